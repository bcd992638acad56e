/*
 * Draws the tab player list overlay from the connection's player info. renderPlayerList sorts
 * players, measures names and scores, caps the list at 80 entries, and lays them out in columns of
 * at most 20 rows, drawing an optional wrapped header, then each row's head, name, score and ping
 * icon, then an optional footer. setVisible stamps the time the list was last opened, and
 * renderHealthObjective compares that stamp with each player's stored visibility id to tell
 * whether health changes should start a blink or simply reset. Header and footer persist until
 * their setters replace them.
 */
package unnamed;

import com.google.common.collect.ComparisonChain;
import com.google.common.collect.Ordering;

import java.util.Comparator;
import java.util.List;

public class PlayerTabOverlay extends Gui {

    /**
     * Sorts non-spectators before spectators, then by team registered name (empty when teamless),
     * then by profile name.
     */
    private static final Ordering playerOrdering = Ordering.from(new PlayerComparator());
    private final Minecraft2 minecraft;
    private final GuiIngame guiIngame;

    /**
     * The string drawn below the player list
     */
    private ITextComponent footer;

    /**
     * The string drawn above the player list
     */
    private ITextComponent header;

    /**
     * The time at which the player list was last made visible
     */
    private long lastUpdateTime;

    /**
     * Whether the player list is being rendered or not
     */
    private boolean visible;

	public PlayerTabOverlay(Minecraft2 mcIn, GuiIngame guiIngame) {
        this.minecraft = mcIn;
        this.guiIngame = guiIngame;
    }

    /**
     * Returns the name that should be displayed for the player.
     */
    public String getPlayerName(NetworkPlayerInfo playerInfo) {
        // A custom display name wins; otherwise the profile name is formatted through the player's
        // team.
        return playerInfo.getDisplayName() != null ? playerInfo.getDisplayName().getFormattedText() : ScorePlayerTeam.formatPlayerName(playerInfo.getPlayerTeam(), playerInfo.getGameProfile().getName());
    }

    /**
     * Sets the visible flag; records the current time when the list goes from hidden to visible.
     */
    public void setVisible(boolean visible) {
        // Stamps only on the hidden-to-visible transition, so calling setVisible(true) every frame
        // keeps the first time, which acts as the id of the current viewing session.
        if (visible && !this.visible) {
            this.lastUpdateTime = Minecraft2.getSystemTime();
        }

        this.visible = visible;
    }

    public void renderPlayerList(int width, ScoreFormatter scoreFormatter, ScoreEntry objective) {
        NetHandlerPlayClient netHandler = Minecraft2.player.connection;
        // Widths below are measured over all players before the cap to 80, so a player cut off by
        // the cap can still widen the columns.
        List<NetworkPlayerInfo> players = PlayerTabOverlay.playerOrdering.sortedCopy(netHandler.getPlayerInfos());
        int maxNameWidth = 0;
        int maxScoreWidth = 0;

        for (NetworkPlayerInfo playerInfo : players) {
            int textWidth = this.minecraft.fontRenderer.getStringWidth(this.getPlayerName(playerInfo));
            maxNameWidth = Math.max(maxNameWidth, textWidth);

            // Heart objectives use a fixed 90 pixel score width, so only numeric scores are
            // measured.
            if (objective != null && objective.getRenderType() != ScoreCriteria.RenderType.HEARTS) {
                textWidth = this.minecraft.fontRenderer.getStringWidth(" " + scoreFormatter.getScore(playerInfo.getGameProfile().getName(), objective).getPoints());
                maxScoreWidth = Math.max(maxScoreWidth, textWidth);
            }
        }

        players = players.subList(0, Math.min(players.size(), 80));
        int playerCount = players.size();
        int rows = playerCount;
        int columns;

        // Add columns until no column holds more than 20 rows
        for (columns = 1; rows > 20; rows = (playerCount + columns - 1) / columns) {
            // Rows is the ceiling of players divided by columns; for 45 players, 2 columns give 23
            // rows, and 3 columns give 15 rows, which ends the loop. With no players, rows is 0
            // and columns stays 1.
            ++columns;
        }

        // Skin heads are drawn only for an integrated server or an encrypted connection.
        boolean showHeads = this.minecraft.isIntegratedServerRunning() || this.minecraft.getNetHandler().getNetworkManager().isEncrypted();
        int scoreWidth;

        if (objective != null) {
            if (objective.getRenderType() == ScoreCriteria.RenderType.HEARTS) {
                scoreWidth = 90;
            } else {
                scoreWidth = maxScoreWidth;
            }
        } else {
            scoreWidth = 0;
        }

        // Each column needs 9 pixels for a head, the widest name, the score width and 13 pixels of
        // padding; for 2 columns with heads, names of 60 and no objective, that is 164, capped at
        // width minus 50.
        int totalWidth = Math.min(columns * ((showHeads ? 9 : 0) + maxNameWidth + scoreWidth + 13), width - 50);
        int columnWidth = totalWidth / columns;
        // Centres the grid, counting the 5 pixel gap between neighbouring columns.
        int left = width / 2 - (columnWidth * columns + (columns - 1) * 5) / 2;
        int y = 10;
        // The background box starts at the grid width and grows to fit the widest header or footer
        // line.
        int boxWidth = columnWidth * columns + (columns - 1) * 5;
        List<String> headerLines = null;
        List<String> footerLines = null;

        if (this.header != null) {
            headerLines = this.minecraft.fontRenderer.wrapText(this.header.getFormattedText(), width - 50);

            for (String line : headerLines) {
                boxWidth = Math.max(boxWidth, this.minecraft.fontRenderer.getStringWidth(line));
            }
        }

        if (this.footer != null) {
            footerLines = this.minecraft.fontRenderer.wrapText(this.footer.getFormattedText(), width - 50);

            for (String line : footerLines) {
                boxWidth = Math.max(boxWidth, this.minecraft.fontRenderer.getStringWidth(line));
            }
        }

        if (headerLines != null) {
            // The header background extends one pixel past the text on each side.
            drawRect(width / 2 - boxWidth / 2 - 1, y - 1, width / 2 + boxWidth / 2 + 1, y + headerLines.size() * this.minecraft.fontRenderer.fontHeight, Integer.MIN_VALUE);

            for (String line : headerLines) {
                int lineWidth = this.minecraft.fontRenderer.getStringWidth(line);
                this.minecraft.fontRenderer.drawString(line, (float) (width / 2 - lineWidth / 2), (float) y, -1);
                y += this.minecraft.fontRenderer.fontHeight;
            }

            // Leaves a one pixel gap between the header and the player rows.
            ++y;
        }

        // Rows are 9 pixels apart, so the grid background is rows times 9 tall.
        drawRect(width / 2 - boxWidth / 2 - 1, y - 1, width / 2 + boxWidth / 2 + 1, y + rows * 9, Integer.MIN_VALUE);

        for (int index = 0; index < playerCount; ++index) {
            // Fills column by column: with 15 rows, index 17 lands in column 1, row 2.
            int column = index / rows;
            int row = index % rows;
            int x = left + column * columnWidth + column * 5;
            int rowY = y + row * 9;
            // Each cell is 8 pixels tall on a 9 pixel pitch, leaving a one pixel line between
            // rows.
            drawRect(x, rowY, x + columnWidth, rowY + 8, 553648127);
            GlStateCache.color(1.0F, 1.0F, 1.0F, 1.0F);
            GlStateCache.enableAlphaTest();
            GlStateCache.enableBlend();
            GlStateCache.blendFuncSeparate(770, 771, 1, 0);

            if (index < players.size()) {
                NetworkPlayerInfo playerInfo = players.get(index);
                String name = this.getPlayerName(playerInfo);

                if (showHeads) {
                    this.minecraft.getTextureManager().bindTexture(playerInfo.getSkinLocation());
                    // Copies the 8 by 8 face region at (8, 8) of the 64 by 64 skin; the hat layer
                    // at (40, 8) is drawn over it only when the world holds that player and the
                    // hat part is worn.
                    drawScaledTexture(x, rowY, 8.0F, 8.0F, 8, 8, 8, 8, 64.0F, 64.0F);
                    EntityPlayer player = Minecraft2.world.getPlayerByUuid(playerInfo.getGameProfile().getId());

                    if (player != null && player.isWearing(PlayerModelPart.HAT)) {
                        drawScaledTexture(x, rowY, 40.0F, 8.0F, 8, 8, 8, 8, 64.0F, 64.0F);
                    }

                    // Shifts the name past the head.
                    x += 9;
                }

                // Spectators are drawn italic in a separate colour, and the next check gives them
                // no score.
                if (playerInfo.getGameType() == WorldSettings.GameType.SPECTATOR) {
                    name = ChatFormatting.ITALIC + name;
                    this.minecraft.fontRenderer.drawString(name, (float) x, (float) rowY, -1862270977);
                } else {
                    this.minecraft.fontRenderer.drawString(name, (float) x, (float) rowY, -1);
                }

                if (objective != null && playerInfo.getGameType() != WorldSettings.GameType.SPECTATOR) {
                    // Scores start just past the widest name, so they line up in every row of the
                    // column.
                    int scoreLeft = x + maxNameWidth + 1;
                    int scoreRight = scoreLeft + scoreWidth;

                    // The score is skipped when it has 5 pixels or less of room.
                    if (scoreRight - scoreLeft > 5) {
                        this.renderHealthObjective(objective, rowY, playerInfo.getGameProfile().getName(), scoreLeft, scoreRight, playerInfo);
                    }
                }

                // Undoes the head shift so the ping icon is placed from the column's left edge.
                this.renderPingIcon(columnWidth, x - (showHeads ? 9 : 0), rowY, playerInfo);
            }
        }

        if (footerLines != null) {
            // Moves below the player rows plus a one pixel gap.
            y += rows * 9 + 1;
            drawRect(width / 2 - boxWidth / 2 - 1, y - 1, width / 2 + boxWidth / 2 + 1, y + footerLines.size() * this.minecraft.fontRenderer.fontHeight, Integer.MIN_VALUE);

            for (String line : footerLines) {
                int lineWidth = this.minecraft.fontRenderer.getStringWidth(line);
                this.minecraft.fontRenderer.drawString(line, (float) (width / 2 - lineWidth / 2), (float) y, -1);
                y += this.minecraft.fontRenderer.fontHeight;
            }
        }
    }

    /**
     * Renders the ping icon for a single player
     */
    protected void renderPingIcon(int columnWidth, int x, int y, NetworkPlayerInfo playerInfo) {
        GlStateCache.color(1.0F, 1.0F, 1.0F, 1.0F);
        this.minecraft.getTextureManager().bindTexture(ICONS);
        int iconColumn = 0;
        final int pingLevel;

        // A negative response time selects level 5; otherwise the thresholds 150, 300, 600 and
        // 1000 ms select levels 0 to 4, so 420 ms gives level 2 and texture row 176 + 16 = 192.
        if (playerInfo.getResponseTime() < 0) {
            pingLevel = 5;
        } else if (playerInfo.getResponseTime() < 150) {
            pingLevel = 0;
        } else if (playerInfo.getResponseTime() < 300) {
            pingLevel = 1;
        } else if (playerInfo.getResponseTime() < 600) {
            pingLevel = 2;
        } else if (playerInfo.getResponseTime() < 1000) {
            pingLevel = 3;
        } else {
            pingLevel = 4;
        }

        // Raises the depth by 100 while drawing the icon and restores it afterwards.
        zLevel += 100.0F;
        this.drawTexturedRect(x + columnWidth - 11, y, 0 + iconColumn * 10, 176 + pingLevel * 8, 10, 8);
        zLevel -= 100.0F;
    }

    /**
     * Renders a player's score for the objective, either as hearts or as a yellow number
     */
    private void renderHealthObjective(ScoreEntry objective, int y, String playerName, int left, int right, NetworkPlayerInfo playerInfo) {
        // The score is looked up through the objective's own formatter, not the one passed to
        // renderPlayerList.
        int score = objective.getScoreFormatter().getScore(playerName, objective).getPoints();

        if (objective.getRenderType() == ScoreCriteria.RenderType.HEARTS) {
            this.minecraft.getTextureManager().bindTexture(ICONS);

            // Health changes are animated only if this player was already drawn in the current
            // viewing session: a drop blinks for 20 update ticks, a rise for 10.
            if (this.lastUpdateTime == playerInfo.getRenderVisibilityId()) {
                if (score < playerInfo.getLastHealth()) {
                    playerInfo.setLastHealthTime(Minecraft2.getSystemTime());
                    playerInfo.setHealthBlinkTime(this.guiIngame.getUpdateCounter() + 20);
                } else if (score > playerInfo.getLastHealth()) {
                    playerInfo.setLastHealthTime(Minecraft2.getSystemTime());
                    playerInfo.setHealthBlinkTime(this.guiIngame.getUpdateCounter() + 10);
                }
            }

            // After more than a second since the last change, or in a new session, the displayed
            // health catches up to the current score.
            if (Minecraft2.getSystemTime() - playerInfo.getLastHealthTime() > 1000L || this.lastUpdateTime != playerInfo.getRenderVisibilityId()) {
                playerInfo.setLastHealth(score);
                playerInfo.setDisplayHealth(score);
                playerInfo.setLastHealthTime(Minecraft2.getSystemTime());
            }

            // Records the session so the next frame compares against this score.
            playerInfo.setRenderVisibilityId(this.lastUpdateTime);
            playerInfo.setLastHealth(score);
            // For a score of 7 and displayed health 10 this gives 5 hearts; maxHearts is at least
            // 10.
            int hearts = MathHelper.ceil(Math.max(score, playerInfo.getDisplayHealth()) / 2.0F);
            int maxHearts = Math.max(MathHelper.ceil(score / 2), Math.max(MathHelper.ceil(playerInfo.getDisplayHealth() / 2), 10));
            // Blinks while the blink time is still ahead of the counter, toggling every 3 ticks by
            // the parity of the remaining ticks divided by 3.
            boolean blinking = playerInfo.getHealthBlinkTime() > (long) this.guiIngame.getUpdateCounter() && (playerInfo.getHealthBlinkTime() - (long) this.guiIngame.getUpdateCounter()) / 3L % 2L == 1L;

            if (hearts > 0) {
                // Spacing shrinks so maxHearts fit the score width, up to 9 pixels; at 3 pixels or
                // less the score is drawn as text instead.
                float heartSpacing = Math.min((float) (right - left - 4) / (float) maxHearts, 9.0F);

                if (heartSpacing > 3.0F) {
                    // Empty containers fill the slots beyond the current hearts, then the current
                    // hearts are drawn over their own containers.
                    for (int heart = hearts; heart < maxHearts; ++heart) {
                        this.drawTexturedRectFloat(left + (float) heart * heartSpacing, y, blinking ? 25 : 16, 0, 9, 9);
                    }

                    for (int heart = 0; heart < hearts; ++heart) {
                        this.drawTexturedRectFloat(left + (float) heart * heartSpacing, y, blinking ? 25 : 16, 0, 9, 9);

                        if (blinking) {
                            if (heart * 2 + 1 < playerInfo.getDisplayHealth()) {
                                this.drawTexturedRectFloat(left + (float) heart * heartSpacing, y, 70, 0, 9, 9);
                            }

                            if (heart * 2 + 1 == playerInfo.getDisplayHealth()) {
                                this.drawTexturedRectFloat(left + (float) heart * heartSpacing, y, 79, 0, 9, 9);
                            }
                        }

                        // A heart is full when heart*2+1 is below the score and half when equal:
                        // for 7, hearts 0 to 2 are full and heart 3 is half. Hearts from index 10
                        // on use a different texture.
                        if (heart * 2 + 1 < score) {
                            this.drawTexturedRectFloat(left + (float) heart * heartSpacing, y, heart >= 10 ? 160 : 52, 0, 9, 9);
                        }

                        if (heart * 2 + 1 == score) {
                            this.drawTexturedRectFloat(left + (float) heart * heartSpacing, y, heart >= 10 ? 169 : 61, 0, 9, 9);
                        }
                    }
                } else {
                    // Colour fades from red at score 0 to green at 20 or more, with no blue part.
                    float healthRatio = MathHelper.clamp((float) score / 20.0F, 0.0F, 1.0F);
                    int color = (int) ((1.0F - healthRatio) * 255.0F) << 16 | (int) (healthRatio * 255.0F) << 8;
                    // Shows half the score, so 17 reads 8.5, with "hp" appended only if it still
                    // fits between left and right.
                    String text = "" + (float) score / 2.0F;

                    if (right - this.minecraft.fontRenderer.getStringWidth(text + "hp") >= left) {
                        text = text + "hp";
                    }

                    this.minecraft.fontRenderer.drawString(text, (float) ((right + left) / 2 - this.minecraft.fontRenderer.getStringWidth(text) / 2), (float) y, color);
                }
            }
        } else {
            // Non-heart scores are drawn as yellow numbers aligned to the right edge.
            String text = ChatFormatting.YELLOW + "" + score;
            this.minecraft.fontRenderer.drawString(text, (float) (right - this.minecraft.fontRenderer.getStringWidth(text)), (float) y, 16777215);
        }
    }

    public void setFooter(ITextComponent footer) {
        this.footer = footer;
    }

    public void setHeader(ITextComponent header) {
        this.header = header;
    }

    /**
     * Raw Comparator whose compare casts both arguments and passes them to comparePlayers.
     */
    static class PlayerComparator implements Comparator {
        private PlayerComparator() {
        }

        public int comparePlayers(NetworkPlayerInfo first, NetworkPlayerInfo second) {
            ScorePlayerTeam firstTeam = first.getPlayerTeam();
            ScorePlayerTeam secondTeam = second.getPlayerTeam();
            return ComparisonChain.start().compareTrueFirst(first.getGameType() != WorldSettings.GameType.SPECTATOR, second.getGameType() != WorldSettings.GameType.SPECTATOR).compare(firstTeam != null ? firstTeam.getRegisteredName() : "", secondTeam != null ? secondTeam.getRegisteredName() : "").compare(first.getGameProfile().getName(), second.getGameProfile().getName()).result();
        }

		@Override
		public int compare(Object first, Object second) {
			return this.comparePlayers((NetworkPlayerInfo)first, (NetworkPlayerInfo)second);
		}
    }
}
