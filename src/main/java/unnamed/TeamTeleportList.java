package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

public class TeamTeleportList implements MenuContent, MenuOption
{
    private final List<MenuOption> entries = Lists.newArrayList();

    public TeamTeleportList()
    {
        for (ScorePlayerTeam scoreplayerteam : Minecraft2.getMinecraft().world.getScoreboard().getTeams())
        {
            this.entries.add(new TeamTeleportList.TeamEntry(scoreplayerteam));
        }
    }

    @Override
    public List<MenuOption> getItems()
    {
        return this.entries;
    }

    @Override
    public ITextComponent getTitle()
    {
        return new TextComponent("Select a team to teleport to");
    }

    @Override
    public void activate(PageMenu contentMenu)
    {
        contentMenu.setContent(this);
    }

    @Override
    public ITextComponent getSubtitle()
    {
        return new TextComponent("Teleport to team member");
    }

    @Override
    public void render(float brightness, int alpha)
    {
        Minecraft2.getMinecraft().getTextureManager().bindTexture(GuiTextures.MENU_ICONS);
        Gui.drawTexturedRect(0, 0, 16.0F, 0.0F, 16, 16, 256.0F, 256.0F);
    }

    @Override
    public boolean isEnabled()
    {
        for (MenuOption pageentry : this.entries)
        {
            if (pageentry.isEnabled())
            {
                return true;
            }
        }

        return false;
    }

    class TeamEntry implements MenuOption
    {
        private final ScorePlayerTeam team;
        private final ResourceLocation skinTexture;
        private final List<NetworkPlayerInfo> members;

        public TeamEntry(ScorePlayerTeam playerTeam)
        {
            this.team = playerTeam;
            this.members = Lists.newArrayList();

            for (String s : playerTeam.getMemberNames())
            {
                NetworkPlayerInfo networkplayerinfo = Minecraft2.getMinecraft().getNetHandler().getPlayerInfo(s);

                if (networkplayerinfo != null)
                {
                    this.members.add(networkplayerinfo);
                }
            }

            if (!this.members.isEmpty())
            {
                String s1 = ((NetworkPlayerInfo)this.members.get((new Random()).nextInt(this.members.size()))).getGameProfile().getName();
                this.skinTexture = EntityPlayer.getSkinTexture(s1);
                EntityPlayer.loadSkin(this.skinTexture, s1);
            }
            else
            {
                this.skinTexture = SkinManager2.getDefaultSkin();
            }
        }

        @Override
        public void activate(PageMenu contentMenu)
        {
            contentMenu.setContent(new MemberTeleportList(this.members));
        }

        @Override
        public ITextComponent getSubtitle()
        {
            return new TextComponent(this.team.getTeamName());
        }

        @Override
        public void render(float brightness, int alpha)
        {
            int i = -1;
            String s = Minecraft2.getMinecraft().fontRenderer.getFormatPrefix(this.team.getRegisteredName());

            if (s.length() >= 2)
            {
                i = Minecraft2.getMinecraft().fontRenderer.getColorIndex(s.charAt(1));
            }

            if (i >= 0)
            {
                float f = (float)(i >> 16 & 255) / 255.0F;
                float f1 = (float)(i >> 8 & 255) / 255.0F;
                float f2 = (float)(i & 255) / 255.0F;
                Gui.drawRect(1, 1, 15, 15, MathHelper.packRGB(f * brightness, f1 * brightness, f2 * brightness) | alpha << 24);
            }

            Minecraft2.getMinecraft().getTextureManager().bindTexture(this.skinTexture);
            GlStateCache.color(brightness, brightness, brightness, (float)alpha / 255.0F);
            Gui.drawScaledTexture(2, 2, 8.0F, 8.0F, 8, 8, 12, 12, 64.0F, 64.0F);
            Gui.drawScaledTexture(2, 2, 40.0F, 8.0F, 8, 8, 12, 12, 64.0F, 64.0F);
        }

        @Override
        public boolean isEnabled()
        {
            return !this.members.isEmpty();
        }
    }
}
