package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class NametagsModule extends Module2 {

    private FontLoader font;
    public BooleanSetting armorToggle;
    public BooleanSetting invisiblesToggle;

    public NametagsModule() {
        super(new FeatureModule("Nametags", 48, new Color(212, 95, 95)), ModuleCategory.RENDER);

        font = FontLoader.create(FontLoader.FontType.CFONT, new Font("Arial", Font.PLAIN, 20));
        armorToggle = new BooleanSetting("Armor", true);
        invisiblesToggle = new BooleanSetting("invisibles", true);

        addSetting(armorToggle);
        addSetting(invisiblesToggle);
    }

    @MethodAnnotation
    public void onRenderTick(MinecartSpawnerSubtype event) {

        mc.entityRenderer.setupCameraTransform(mc.timer.partialTicks, 0);
        for (Iterator iterator = Minecraft2.world.loadedEntityList.iterator(); iterator.hasNext();) {
            Object object = iterator.next();
            if(object instanceof EntityPlayer) {
                EntityPlayer entity = (EntityPlayer)object;
                if (entity.getName() != Minecraft2.player.getName() && (invisiblesToggle.getValue() || !entity.isInvisible())) {
                    FakePlayer ep = (FakePlayer) entity;
                    double renderX = ep.prevPosX + (ep.posX - ep.prevPosX) * mc.timer.partialTicks - mc.getRenderManager().renderPosX;
                    double renderY = ep.prevPosY + (ep.posY - ep.prevPosY) * mc.timer.partialTicks - mc.getRenderManager().renderPosY;
                    double renderZ = ep.prevPosZ + (ep.posZ - ep.prevPosZ) * mc.timer.partialTicks - mc.getRenderManager().renderPosZ;
                    renderNametag(ep, ep.getName(), renderX, renderY, renderZ);
                }
            }
        }
    }

    public void renderArmor(EntityPlayer player, int x, int y) {
        ItemStack[] items = player.getInventory();
        ItemStack inHand = player.getHeldItem();
        ItemStack boots = items[0];
        ItemStack leggings = items[1];
        ItemStack body = items[2];
        ItemStack helm = items[3];
        ItemStack[] stuff = null;

        if(inHand != null) {
            stuff = new ItemStack[] { inHand, helm, body, leggings, boots };
        } else {
            stuff = new ItemStack[] { helm, body, leggings, boots };
        }

        List stacks = new ArrayList();
        ItemStack[] stuffCopy = stuff;
        int length = stuff.length;

        for(int j = 0; j < length; ++j) {
            ItemStack item = stuffCopy[j];
            if(item != null && item.getTagCompound() != null) {
                stacks.add(item);
            }
        }

        int width = 16 * stacks.size() / 2;
        x -= width;
        GlStateCache.disableDepth();
        for(Iterator it = stacks.iterator(); it.hasNext(); x += 16) {
            ItemStack stack1 = (ItemStack) it.next();
            renderItemEnchants(stack1, x, y);
        }
        GlStateCache.enableDepth();
    }

    public void renderItemEnchants(ItemStack stack, int x, int y) {
        NametagsModule.EnchantEntry[] enchants = new NametagsModule.EnchantEntry[]{new NametagsModule.EnchantEntry(Enchantment.PROTECTION, "Prot"), new NametagsModule.EnchantEntry(Enchantment.THORNS, "Th"), new NametagsModule.EnchantEntry(Enchantment.SHARPNESS, "Sharp"), new NametagsModule.EnchantEntry(Enchantment.FIRE_ASPECT, "Fire"), new NametagsModule.EnchantEntry(Enchantment.KNOCKBACK, "Kb"), new NametagsModule.EnchantEntry(Enchantment.UNBREAKING, "Unb")};
        GlStateCache.pushMatrix();
        GlStateCache.pushMatrix();
        float itemScale = 0.3F;
        GlStateCache.translate(x - 3, y + 10, 0.0F);
        GlStateCache.scale(itemScale, itemScale, itemScale);
        GlStateCache.popMatrix();
        RenderHelper.setupGuiLighting();
        mc.getItemRenderer().zLevel = -100.0F;
        GlStateCache.disableDepth();
        DefaultTheme itemRenderer1 = mc.getItemRenderer();
        itemRenderer1.renderItemIntoGUI(stack, x, y);
        DefaultTheme itemRenderer2 = mc.getItemRenderer();
        FontRenderer fontRenderer = mc.fontRenderer;
        itemRenderer2.renderItemOverlayIntoGUI(fontRenderer, stack, x, y, null);
        GlStateCache.enableDepth();
        NametagsModule.EnchantEntry[] array = enchants;
        int length = enchants.length;

        for(int i6 = 0; i6 < length; ++i6) {
            NametagsModule.EnchantEntry enchant = array[i6];
            int level = EnchantmentHelper.getEnchantmentLevel(enchant.getEnchant().effectId, stack);
            String levelDisplay = "" + level;
            if(level > 10) {
                levelDisplay = "10+";
            }

            if(level > 0) {
                float scale2 = 0.32F;
                GlStateCache.translate(x + 2, y + 1, 0.0F);
                GlStateCache.scale(scale2, scale2, scale2);
                GlStateCache.disableDepth();
                GlStateCache.disableLighting();
                ColorHelper.setColor(Color.white);
                FontRenderer fontRenderer1 = mc.fontRenderer;
                StringBuilder builder = (new StringBuilder("§f")).append(enchant.getName()).append(" ");
                String s2 = builder.append(levelDisplay).toString();
                FontRenderer fontRenderer2 = mc.fontRenderer;
                StringBuilder builder1 = (new StringBuilder("§f")).append(enchant.getName()).append(" ");
                fontRenderer1.drawString(s2, 20 - fontRenderer2.getStringWidth(builder1.append(levelDisplay).toString()) / 2, 0.0F, Color.WHITE.getRGB());
                ColorHelper.setColor(Color.white);
                GlStateCache.enableLighting();
                GlStateCache.enableDepth();
                itemScale = 3.125F;
                GlStateCache.scale(itemScale, itemScale, itemScale);
                GlStateCache.translate(-x - 1, -y - 1, 0.0F);
                y += (int)((float)(mc.fontRenderer.fontHeight + 3) * 0.32F);
            }
        }

        mc.getItemRenderer().zLevel = 0.0F;
        RenderHelper.restoreTextureState();
        GlStateCache.enableAlphaTest();
        GlStateCache.disableBlend();
        GlStateCache.disableLighting();
        GlStateCache.popMatrix();
    }

    @MethodAnnotation
    public void onRenderLiving(EntityHolder event) {
        if(event.getEntity() instanceof FakePlayer) {
            event.setCancelled(true);
        }
    }

    public void renderNametag(EntityPlayer entity, String tag, double renderX, double renderY, double renderZ) {
        if(entity.getName().equals(player.getName())) {
            return;
        } else {
            renderY += entity.isSneaking() ? 0.5D : 0.7D;
            float baseScale = (float) player.getDistanceToEntity(entity) / 4.0F;
            if (baseScale < 1.6F) {
                baseScale = 1.6F;
            }

            Color color = Color.WHITE;
            Color friendColor = new Color(60, 60, 60);
            if (ClientMain.getModuleManager().getFriendManager().hasFriend(entity.getName())) {
                FriendManager.Friend friend = ClientMain.getModuleManager().getFriendManager().getFriend(entity.getName());
                if (friend != null) {
                    tag = "§3" + friend.getNickname();
                    friendColor = new Color(66, 147, 179);
                }
            }

            int health = (int) entity.getHealth();
            if (health <= entity.getMaxHealth() * 0.25D) {
                tag = String.format("%s§4", new Object[]{tag});
            } else if (health <= entity.getMaxHealth() * 0.5D) {
                tag = String.format("%s§6", new Object[]{tag});
            } else if (health <= entity.getMaxHealth() * 0.75D) {
                tag = String.format("%s§e", new Object[]{tag});
            } else if (health <= entity.getMaxHealth()) {
                tag = String.format("%s§2", new Object[]{tag});
            }

            tag = String.format("%s %s", new Object[]{tag, Long.valueOf(Math.round((double) health / 2.0D))});
            RenderManager renderManager = mc.getRenderManager();
            float scale = baseScale / 30.0F;
            scale = (float) ((double) scale * 0.3D);

            GL11.glPushMatrix();
            GL11.glTranslatef((float) renderX, (float) renderY + 1.4F, (float) renderZ);
            GL11.glNormal3f(1.0F, 1.0F, 1.0F);
            GL11.glRotatef(-renderManager.playerViewY, 0.0F, 1.0F, 0.0F);
            GL11.glRotatef(renderManager.playerViewX, 1.0F, 0.0F, 0.0F);
            GL11.glScalef(-scale, -scale, scale);
            GL11.glDisable(2896);
            GL11.glDisable(2929);
            FontRenderer fontRenderer = mc.fontRenderer;
            int width = fontRenderer.getStringWidth(tag) / 2;
            GL11.glEnable(3042);
            GL11.glBlendFunc(770, 771);
            DrawUtils.drawRect(-width - 2, (float) (-(mc.fontRenderer.fontHeight + 1)), (float) (width + 2), 2.0F, new Color(20, 20, 20, 160));
            float topEdge = (float) (-(mc.fontRenderer.fontHeight + 1)) - 1.0F;
            float bottomEdge = (float) (-(mc.fontRenderer.fontHeight + 1));
            DrawUtils.drawRect((float) (-width) - 3.0F, topEdge, (float) width + 3.0F, bottomEdge, friendColor);
            DrawUtils.drawRect((float) (-width) - 3.0F, 3.0F, (float) width + 3.0F, 2.0F, friendColor);
            float leftBarTop = (float) (-(mc.fontRenderer.fontHeight + 1)) - 1.0F;
            DrawUtils.drawRect((float) (-width) - 3.0F, leftBarTop, (float) (-width - 2), 3.0F, friendColor);
            float rightBarTop = (float) (-(mc.fontRenderer.fontHeight + 1)) - 1.0F;
            DrawUtils.drawRect((float) width + 3.0F, rightBarTop, (float) (width + 2), 3.0F, friendColor);
            FontRenderer fontRenderer1 = mc.fontRenderer;
            fontRenderer1.drawString(tag, MathHelper.clamp(0, -width - 2, width + 2) - width, -(mc.fontRenderer.fontHeight - 1), color.getRGB(), true);
            if(entity instanceof EntityPlayer && this.armorToggle.getValue()) {
                GlStateCache.translate(0.0F, 1.0F, 0.0F);
                this.renderArmor(entity, 0, -(mc.fontRenderer.fontHeight + 1) - 20);
                GlStateCache.translate(0.0F, -1.0F, 0.0F);
            }

            GL11.glPushMatrix();
            GL11.glPopMatrix();
            GL11.glEnable(2896);
            GL11.glEnable(2929);
            GL11.glDisable(3042);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            GL11.glPopMatrix();
        }
    }

    public static class EnchantEntry {

        private Enchantment enchant;
        private String name;

        public EnchantEntry(Enchantment enchant, String name) {
            this.enchant = enchant;
            this.name = name;
        }

        public Enchantment getEnchant() {
            return this.enchant;
        }

        public String getName() {
            return this.name;
        }
    }
}
