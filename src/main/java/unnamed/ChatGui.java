/*
 * Keeps the chat overlay's state and draws it. Each incoming message is logged, kept once in a
 * 100-entry history, and wrapped into display rows in a second 100-entry list; both lists hold the
 * newest entry at index 0. drawChat reads the rows from scrollPos, fades each row by its age
 * unless the chat screen is open, and passes each row's text through a ChatEvent before drawing.
 * rebuildChat re-wraps the whole history, for example after a width or scale change. Commands the
 * player sent are kept separately, oldest first.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ChatGui extends Gui
{
    /**
     * Receives each printed message's unformatted text, prefixed with "[CHAT]".
     */
    private static final Logger logger;
    private final Minecraft2 minecraft;
    /**
     * Strings the player sent, oldest first, with no entry equal to the one before it.
     */
    private final List sentHistory;
    /**
     * One ChatLine per message as received (not wrapped), newest at index 0, capped at 100.
     */
    private final List chatHistory;
    /**
     * Wrapped display rows, newest at index 0, capped at 100; rows from one message share its id.
     */
    private final List drawnChatLines;
    /**
     * Number of newest rows skipped when drawing, kept between 0 and rows minus lines per page.
     */
    private int scrollPos;
    /**
     * Set when new rows arrive while the view is scrolled up; it picks the scroll bar colour and
     * is cleared when scrollPos returns to 0.
     */
    private boolean scrolledNewMessages;
    
    static {
        logger = LogManager.getLogger();
    }
    
    public ChatGui(final Minecraft2 mc) {
        this.sentHistory = Lists.newArrayList();
        this.chatHistory = Lists.newArrayList();
        this.drawnChatLines = Lists.newArrayList();
        this.minecraft = mc;
    }
    
    /**
     * updateCounter is compared with each row's stored tick to work out its age. The size > 0
     * guard also keeps the scroll bar maths from dividing by zero.
     */
    public void drawChat(final int updateCounter) {
        if (this.minecraft.gameSettings.chatVisibility != EntityPlayer.ChatVisibility.HIDDEN) {
            final int linesPerPage = this.getLinesPerPage();
            boolean flag = false;
            int i = 0;
            final int size = this.drawnChatLines.size();
            // Maps the opacity setting from 0..1 onto 0.1..1, so full opacity gives 1.0 and 0
            // still gives 0.1.
            final float f = this.minecraft.gameSettings.chatOpacity * 0.9f + 0.1f;
            if (size > 0) {
                if (this.isChatOpen()) {
                    flag = true;
                }
                final float f2 = this.getChatScale();
                // Width in unscaled units, so after the scale below the background still spans the
                // configured pixel width.
                final int k = MathHelper.ceil(this.getChatWidth() / f2);
                GlStateCache.pushMatrix();
                GlStateCache.translate(2.0f, 20.0f, 0.0f);
                GlStateCache.scale(f2, f2, 1.0f);
                // Row l is drawn 9 units above row l-1, so the newest visible row sits at the
                // bottom.
                for (int l = 0; l + this.scrollPos < this.drawnChatLines.size() && l < linesPerPage; ++l) {
                    final ChatLine chatline = (ChatLine)this.drawnChatLines.get(l + this.scrollPos);
                    if (chatline != null) {
                        final int i2 = updateCounter - chatline.getUpdatedCounter();
                        // Rows older than 200 ticks are skipped unless the chat screen is open.
                        if (i2 < 200 || flag) {
                            // Fade: ages up to 180 ticks give full alpha, and it falls off over
                            // the last 20. For an age of 190: 1 - 0.95 = 0.05, times 10 is 0.5,
                            // squared is 0.25, so alpha is 63 before opacity is applied.
                            double d0 = i2 / 200.0;
                            d0 = 1.0 - d0;
                            d0 *= 10.0;
                            d0 = MathHelper.clamp(d0, 0.0, 1.0);
                            d0 *= d0;
                            int j2 = (int)(255.0 * d0);
                            if (flag) {
                                j2 = 255;
                            }
                            j2 = (int)(j2 * f);
                            // Counts rows that passed the age check, even ones too faint to draw;
                            // the scroll bar size uses this count.
                            ++i;
                            if (j2 > 3) {
                                final byte b0 = 0;
                                final int j3 = -l * 9;
                                String string2 = chatline.getComponent().getFormattedText();
                                // Listeners may replace the displayed line
                                final ChatEvent event = EventBus.callEvent(new ChatEvent(string2));
                                string2 = event.getMessage();
                                // The background alpha is half the text alpha, shifted into the
                                // top byte of the ARGB colour.
                                this.drawRect(b0, j3 - 9, b0 + k + 4, j3, j2 / 2 << 24);
                                GlStateCache.enableBlend();
                                // White text with the row's alpha in the top byte.
                                this.minecraft.fontRenderer.drawStringWithShadow(string2, b0, j3 - 8, 16777215 + (j2 << 24));
                                GlStateCache.disableAlphaTest();
                                GlStateCache.disableBlend();
                            }
                        }
                    }
                }
                if (flag) {
                    final int i3 = this.minecraft.fontRenderer.fontHeight;
                    GlStateCache.translate(-3.0f, 0.0f, 0.0f);
                    // l2 is the pixel height of all rows and i4 that of the counted rows; each row
                    // takes fontHeight plus 1. With 100 rows, 20 counted and a font height of 9:
                    // l2 = 1000, i4 = 200, the bar offset is scrollPos * 2, and the bar length is
                    // 200 * 200 / 1000 = 40.
                    final int l2 = size * i3 + size;
                    final int i4 = i * i3 + i;
                    final int j4 = this.scrollPos * i4 / size;
                    final int k2 = i4 * i4 / l2;
                    // No bar when every row fits on screen.
                    if (l2 != i4) {
                        // The bar is drawn more opaque once the view is scrolled away from the
                        // newest rows.
                        final int k3 = (j4 > 0) ? 170 : 96;
                        final int l3 = this.scrolledNewMessages ? 13382451 : 3355562;
                        this.drawRect(0, -j4, 2, -j4 - k2, l3 + (k3 << 24));
                        this.drawRect(2, -j4, 1, -j4 - k2, 13421772 + (k3 << 24));
                    }
                }
                GlStateCache.popMatrix();
            }
        }
    }
    
    public void clearAll() {
        this.drawnChatLines.clear();
        this.chatHistory.clear();
        this.sentHistory.clear();
    }
    
    /**
     * Id 0 means the message never replaces an earlier one.
     */
    public void printChatMessage(final ITextComponent itextcomponent) {
        this.printChatMessageWithId(itextcomponent, 0);
    }
    
    public void printChatMessageWithId(final ITextComponent itextcomponent1, final int id) {
        this.addMessage(itextcomponent1, id, this.minecraft.ingameGui.getUpdateCounter(), false);
        ChatGui.logger.info("[CHAT] " + itextcomponent1.getUnformattedText());
    }
    
    /**
     * A non-zero id first removes earlier rows and history entries with that id, so the message
     * replaces them. replaying stops rebuildChat from adding history entries again.
     */
    private void addMessage(final ITextComponent chat, final int id, final int currentTick, final boolean replaying) {
        if (id != 0) {
            this.removeChatLine(id);
        }
        final int i = MathHelper.floor(this.getChatWidth() / this.getChatScale());
        final List<ITextComponent> list = TextUtils.splitText(chat, i, this.minecraft.fontRenderer, false, false);
        final boolean flag = this.isChatOpen();
        for (final ITextComponent itextcomponent : list) {
            // While the chat is open and scrolled up, each new row moves the view up by one, so
            // the rows being read stay in place.
            if (flag && this.scrollPos > 0) {
                this.scrolledNewMessages = true;
                this.scrollChat(1);
            }
            this.drawnChatLines.add(0, new ChatLine(currentTick, itextcomponent, id));
        }
        while (this.drawnChatLines.size() > 100) {
            this.drawnChatLines.remove(this.drawnChatLines.size() - 1);
        }
        if (!replaying) {
            this.chatHistory.add(0, new ChatLine(currentTick, chat, id));
            while (this.chatHistory.size() > 100) {
                this.chatHistory.remove(this.chatHistory.size() - 1);
            }
        }
    }
    
    public void rebuildChat() {
        this.drawnChatLines.clear();
        this.resetScroll();
        // History is newest-first, so walking it backwards re-adds messages oldest first, and
        // insertion at index 0 restores the original order. Original ticks are kept, so fading
        // carries on unchanged.
        for (int i = this.chatHistory.size() - 1; i >= 0; --i) {
            final ChatLine chatline = (ChatLine)this.chatHistory.get(i);
            this.addMessage(chatline.getComponent(), chatline.getId(), chatline.getUpdatedCounter(), true);
        }
    }
    
    /**
     * Returns the live list, not a copy.
     */
    public List getSentHistory() {
        return this.sentHistory;
    }
    
    /**
     * Skips a message only when it equals the last one sent, so A, A, B, A is stored as A, B, A.
     */
    public void addSentMessage(final String message) {
        if (this.sentHistory.isEmpty() || !this.sentHistory.get(this.sentHistory.size() - 1).equals(message)) {
            this.sentHistory.add(message);
        }
    }
    
    public void resetScroll() {
        this.scrollPos = 0;
        this.scrolledNewMessages = false;
    }
    
    public void scrollChat(final int amount) {
        this.scrollPos += amount;
        final int i = this.drawnChatLines.size();
        // If there are fewer rows than fit on a page, this bound is negative and the check below
        // brings it back to 0. For example, 5 rows and 10 lines gives -5, then 0.
        if (this.scrollPos > i - this.getLinesPerPage()) {
            this.scrollPos = i - this.getLinesPerPage();
        }
        if (this.scrollPos <= 0) {
            this.scrollPos = 0;
            this.scrolledNewMessages = false;
        }
    }
    
    /**
     * Converts the mouse position to scaled chat units, offset by 3 and 27 to match where the chat
     * is drawn, and picks a row counted from the newest visible row. It then adds up the drawn
     * widths of that row's plain-text parts and returns the first part whose running width passes
     * the x position. It returns null when the chat is closed or the point lies outside the rows.
     */
    public ITextComponent getChatComponent(final int mouseX, final int mouseY) {
        if (!this.isChatOpen()) {
            return null;
        }
        final ScaledResolution scaledresolution = new ScaledResolution(this.minecraft, this.minecraft.displayWidth, this.minecraft.displayHeight);
        final int i = scaledresolution.getScaleFactor();
        final float f = this.getChatScale();
        int j = mouseX / i - 3;
        int k = mouseY / i - 27;
        j = MathHelper.floor(j / f);
        k = MathHelper.floor(k / f);
        if (j >= 0 && k >= 0) {
            final int l = Math.min(this.getLinesPerPage(), this.drawnChatLines.size());
            if (j <= MathHelper.floor(this.getChatWidth() / this.getChatScale()) && k < this.minecraft.fontRenderer.fontHeight * l + l) {
                final int i2 = k / this.minecraft.fontRenderer.fontHeight + this.scrollPos;
                if (i2 >= 0 && i2 < this.drawnChatLines.size()) {
                    final ChatLine chatline = (ChatLine)this.drawnChatLines.get(i2);
                    int j2 = 0;
                    for (final ITextComponent itextcomponent : chatline.getComponent()) {
                        // Parts that are not TextComponent add no width and are never returned.
                        if (itextcomponent instanceof TextComponent && (j2 += this.minecraft.fontRenderer.getStringWidth(TextUtils.removeFormatting(((TextComponent)itextcomponent).getText(), false))) > j) {
                            return itextcomponent;
                        }
                    }
                    return null;
                }
                return null;
            }
            return null;
        }
        return null;
    }
    
    public boolean isChatOpen() {
        return this.minecraft.currentScreen instanceof ChatScreen;
    }
    
    /**
     * All display rows with the id are removed, because one message can wrap into several rows.
     * Only the first history entry with the id is removed, since history holds one entry per
     * message.
     */
    public void removeChatLine(final int id) {
        Iterator iterator = this.drawnChatLines.iterator();
        while (iterator.hasNext()) {
            final ChatLine chatline = (ChatLine)iterator.next();
            if (chatline.getId() == id) {
                iterator.remove();
            }
        }
        iterator = this.chatHistory.iterator();
        while (iterator.hasNext()) {
            final ChatLine chatline2 = (ChatLine)iterator.next();
            if (chatline2.getId() == id) {
                iterator.remove();
                break;
            }
        }
    }
    
    public int getChatWidth() {
        return calculateChatWidth(this.minecraft.gameSettings.chatWidth);
    }
    
    public int getChatHeight() {
        return calculateChatHeight(this.isChatOpen() ? this.minecraft.gameSettings.chatHeightFocused : this.minecraft.gameSettings.chatHeightUnfocused);
    }
    
    public float getChatScale() {
        return this.minecraft.gameSettings.chatScale;
    }
    
    /**
     * Maps a 0..1 setting linearly onto 40..320 pixels; 0.5 gives floor(0.5 * 280 + 40) = 180.
     */
    public static int calculateChatWidth(final float scale) {
        final short short1 = 320;
        final byte b0 = 40;
        return MathHelper.floor(scale * (short1 - b0) + b0);
    }
    
    /**
     * Maps a 0..1 setting onto 20..180 pixels; 0.5 gives 100.
     */
    public static int calculateChatHeight(final float scale) {
        final short short1 = 180;
        final byte b0 = 20;
        return MathHelper.floor(scale * (short1 - b0) + b0);
    }
    
    /**
     * 9 units per row, matching the row spacing in drawChat; a height of 180 gives 20 lines.
     */
    public int getLinesPerPage() {
        return this.getChatHeight() / 9;
    }
}
