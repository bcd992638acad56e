package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

// R4 and R5: the game menu, the options screen and its controls list, the quit confirmation, the
// tab list; the sounds and particles the game plays.
public class ScreensSoundsTest {
    @BeforeClass
    public static void openWindow() throws Exception {
        TestGame.openWindow();
    }

    @After
    public void closeScreen() {
        Minecraft2 game = TestGame.game;
        game.displayScreen(null);
        game.gameSettings.setKeyBinding(game.gameSettings.keyBindForward, Keyboard.KEY_W);
        game.gameSettings.selectedKeyBinding = null;
        KeyBinding.resetKeyBindingArrayAndHash();
    }

    private static TexturedButton button(ScreenBase screen, int id) {
        for (Object each : screen.buttonList) {
            if (((TexturedButton) each).buttonId == id) {
                return (TexturedButton) each;
            }
        }
        throw new AssertionError("no button " + id);
    }

    /**
     * A left click on the button, as the user does it.
     */
    private static void click(ScreenBase screen, TexturedButton button) throws Exception {
        screen.mouseClicked(button.xPosition + 5, button.yPosition + 5, 0);
        screen.mouseReleased(button.xPosition + 5, button.yPosition + 5, 0);
        TestGame.game.renderFrame(0.0F);
    }

    private static OptionsScreen openOptions() throws Exception {
        Minecraft2 game = TestGame.game;
        game.onKey(Keyboard.KEY_ESCAPE, '\0', true);
        assertTrue(game.currentScreen instanceof GameMenuScreen);
        game.renderFrame(0.0F);
        click(game.currentScreen, button(game.currentScreen, 1));
        return (OptionsScreen) game.currentScreen;
    }

    /**
     * The controls list's entry for the binding, scrolled into view and drawn.
     */
    private static OptionsList.KeyBindingEntry entry(OptionsScreen screen, KeyBinding binding) throws Exception {
        Field controls = OptionsScreen.class.getDeclaredField("controls");
        controls.setAccessible(true);
        OptionsList list = (OptionsList) controls.get(screen);
        Field option = OptionsList.KeyBindingEntry.class.getDeclaredField("option");
        option.setAccessible(true);
        for (int i = 0; i < list.getItemCount(); i++) {
            ListEntry entry = list.getListEntry(i);
            if (entry instanceof OptionsList.KeyBindingEntry && option.get(entry) == binding) {
                list.scrollBy(-100000);
                list.scrollBy(i * 20 - 40);
                TestGame.game.renderFrame(0.0F);
                return (OptionsList.KeyBindingEntry) entry;
            }
        }
        throw new AssertionError("no entry for " + binding.getKeyDescription());
    }

    private static TexturedButton entryButton(OptionsList.KeyBindingEntry entry, String name) throws Exception {
        Field field = OptionsList.KeyBindingEntry.class.getDeclaredField(name);
        field.setAccessible(true);
        return (TexturedButton) field.get(entry);
    }

    @Test
    public void escapeShowsTheGameMenuAndTheOptionsControlsListSetsAKeyThatWorks() throws Exception {
        Minecraft2 game = TestGame.game;
        OptionsScreen options = openOptions();
        GameSettings2 settings = game.gameSettings;
        OptionsList.KeyBindingEntry forward = entry(options, settings.keyBindForward);
        TexturedButton keyButton = entryButton(forward, "keyButton");
        assertEquals("W", keyButton.displayString);

        click(options, keyButton);
        assertEquals(settings.keyBindForward, settings.selectedKeyBinding);
        game.onKey(Keyboard.KEY_UP, '\0', true);
        game.onKey(Keyboard.KEY_UP, '\0', false);
        game.renderFrame(0.0F);
        assertEquals("UP", keyButton.displayString);
        assertNull(settings.selectedKeyBinding);
        game.onKey(Keyboard.KEY_ESCAPE, '\0', true);
        assertNull(game.currentScreen);

        // The new key walks forward; the old one no longer does. The walk starts at the spawn, with
        // nothing ahead.
        Minecraft2.player.setPosition(0.5D, World.GROUND, 0.5D);
        Minecraft2.player.rotationYaw = 0.0F;
        Minecraft2.player.motionX = Minecraft2.player.motionZ = 0.0D;
        double z = Minecraft2.player.posZ;
        game.onKey(Keyboard.KEY_W, 'w', true);
        assertFalse(settings.keyBindForward.getIsKeyPressed());
        game.onKey(Keyboard.KEY_W, 'w', false);
        game.onKey(Keyboard.KEY_UP, '\0', true);
        for (int i = 0; i < 5; i++) {
            game.runTick();
        }
        game.onKey(Keyboard.KEY_UP, '\0', false);
        assertTrue(Math.abs(Minecraft2.player.posZ - z) > 0.1D);
    }

    @Test
    public void theSliderAndTheToggleKeepTheirValues() throws Exception {
        Minecraft2 game = TestGame.game;
        float gamma = game.gameSettings.gammaSetting;
        boolean colours = game.gameSettings.chatColours;
        try {
            OptionsScreen options = openOptions();
            OptionSlider slider = (OptionSlider) button(options, 1);
            int x = slider.xPosition + 4 + (slider.width - 8) / 4;
            options.mouseClicked(x, slider.yPosition + 5, 0);
            options.mouseReleased(x, slider.yPosition + 5, 0);
            assertEquals(0.25F, game.gameSettings.gammaSetting, 0.01F);
            click(options, button(options, 2));
            assertEquals(!colours, game.gameSettings.chatColours);

            click(options, button(options, 200));
            assertTrue(game.currentScreen instanceof GameMenuScreen);
            click(game.currentScreen, button(game.currentScreen, 1));
            OptionSlider again = (OptionSlider) button(game.currentScreen, 1);
            assertEquals(0.25F, again.getValue(), 0.01F);
            assertTrue(button(game.currentScreen, 2).displayString.endsWith(colours ? "gui.no" : "gui.yes"));
        } finally {
            game.gameSettings.gammaSetting = gamma;
            game.gameSettings.chatColours = colours;
        }
    }

    @Test
    public void quittingToTheTitleAsksFirst() throws Exception {
        Minecraft2 game = TestGame.game;
        game.onKey(Keyboard.KEY_ESCAPE, '\0', true);
        ScreenBase menu = game.currentScreen;
        game.renderFrame(0.0F);
        click(menu, button(menu, 2));
        assertTrue(game.currentScreen instanceof ConfirmScreen);
        click(game.currentScreen, button(game.currentScreen, 1));
        assertEquals(menu, game.currentScreen);
        assertNotNull(Minecraft2.world);

        click(menu, button(menu, 2));
        click(game.currentScreen, button(game.currentScreen, 0));
        assertTrue(game.currentScreen instanceof TitleScreen);
        assertNull(Minecraft2.world);
        game.runTick();
        game.onKey(Keyboard.KEY_ESCAPE, '\0', true);
        assertTrue(game.currentScreen instanceof TitleScreen);

        click(game.currentScreen, button(game.currentScreen, 1));
        assertNull(game.currentScreen);
        assertNotNull(Minecraft2.world);
        assertNotNull(Minecraft2.player);
    }

    /**
     * A key two bindings share shows red on both; Escape while a binding waits for its key unbinds
     * it, and an unbound key conflicts with nothing; reset gives the default back.
     */
    @Test
    public void theControlsListMarksConflictsAndResets() throws Exception {
        Minecraft2 game = TestGame.game;
        GameSettings2 settings = game.gameSettings;
        OptionsScreen options = openOptions();
        OptionsList.KeyBindingEntry forward = entry(options, settings.keyBindForward);
        TexturedButton keyButton = entryButton(forward, "keyButton");
        TexturedButton reset = entryButton(forward, "resetButton");
        assertFalse(reset.enabled);

        click(options, keyButton);
        game.onKey(Keyboard.KEY_S, 's', true);
        entry(options, settings.keyBindForward);
        assertEquals(ChatFormatting.RED + "S", keyButton.displayString);
        assertTrue(reset.enabled);

        click(options, keyButton);
        game.onKey(Keyboard.KEY_ESCAPE, '\0', true);
        assertEquals(options, game.currentScreen);
        assertEquals(0, settings.keyBindForward.getKeyCode());
        entry(options, settings.keyBindForward);
        assertEquals("NONE", keyButton.displayString);

        click(options, reset);
        assertEquals(Keyboard.KEY_W, settings.keyBindForward.getKeyCode());
    }

    private static boolean tabListShown() throws Exception {
        Field visible = PlayerTabOverlay.class.getDeclaredField("visible");
        visible.setAccessible(true);
        return visible.getBoolean(TestGame.game.ingameGui.getTabList());
    }

    @Test
    public void holdingTabShowsThePlayerListWithTheOtherPlayer() throws Exception {
        Minecraft2 game = TestGame.game;
        java.util.List<String> names = new java.util.ArrayList<String>();
        for (NetworkPlayerInfo info : Minecraft2.player.connection.getPlayerInfos()) {
            names.add(game.ingameGui.getTabList().getPlayerName(info));
        }
        assertTrue(names.toString(), names.contains("Other") && names.contains("Player"));

        game.onKey(Keyboard.KEY_TAB, '\t', true);
        game.renderFrame(0.0F);
        assertTrue(tabListShown());
        game.onKey(Keyboard.KEY_TAB, '\t', false);
        game.renderFrame(0.0F);
        assertFalse(tabListShown());
    }

    /**
     * Spectators go last, the others by name; Tab pressed in the chat screen shows no list.
     */
    @Test
    public void theTabListSortsSpectatorsLastAndTabInTheChatShowsNone() throws Exception {
        Field ordering = PlayerTabOverlay.class.getDeclaredField("playerOrdering");
        ordering.setAccessible(true);
        NetworkPlayerInfo bob = new NetworkPlayerInfo(new com.mojang.authlib.GameProfile(java.util.UUID.randomUUID(), "bob"));
        NetworkPlayerInfo alice = new NetworkPlayerInfo(new com.mojang.authlib.GameProfile(java.util.UUID.randomUUID(), "alice"));
        NetworkPlayerInfo spectator = new NetworkPlayerInfo(new com.mojang.authlib.GameProfile(java.util.UUID.randomUUID(), "aaron")) {
            @Override
            public WorldSettings.GameType getGameType() {
                return WorldSettings.GameType.SPECTATOR;
            }
        };
        java.util.List<?> sorted = ((com.google.common.collect.Ordering<Object>) ordering.get(null)).sortedCopy(java.util.Arrays.asList(spectator, bob, alice));
        assertEquals(java.util.Arrays.asList(alice, bob, spectator), sorted);

        Minecraft2 game = TestGame.game;
        game.onKey(Keyboard.KEY_T, 't', true);
        game.onKey(Keyboard.KEY_TAB, '\t', true);
        game.renderFrame(0.0F);
        assertFalse(tabListShown());
        game.onKey(Keyboard.KEY_TAB, '\t', false);
    }

    @Test
    public void aButtonPressedPlaysItsSoundAndAMinecartSoundFollowsItsCartUntilItDies() throws Exception {
        Minecraft2 game = TestGame.game;
        SoundHandler sounds = game.getSoundHandler();
        game.onKey(Keyboard.KEY_ESCAPE, '\0', true);
        game.renderFrame(0.0F);
        click(game.currentScreen, button(game.currentScreen, 1));
        ISound press = sounds.playedSounds.get(sounds.playedSounds.size() - 1);
        assertEquals("gui.button.press", press.getSoundLocation().toString());
        assertEquals(0.25F, press.getVolume(), 0.0F);
        assertEquals(1.0F, press.getPitch(), 0.0F);

        EntityMinecart cart = new EntityMinecart(Minecraft2.world);
        cart.setPosition(3.5D, World.GROUND, 0.5D);
        MinecartSound sound = new MinecartSound(cart);
        sounds.playSound(sound);
        cart.motionX = 0.3D;
        cart.motionZ = 0.4D;
        game.runTick();
        assertEquals(0.35F, sound.getVolume(), 0.001F);
        cart.motionX = 0.0D;
        cart.motionZ = 0.0D;
        game.runTick();
        assertEquals(0.0F, sound.getVolume(), 0.0F);
        assertTrue(sounds.isSoundPlaying(sound));
        cart.isDead = true;
        game.runTick();
        assertFalse(sounds.isSoundPlaying(sound));
    }

    /**
     * The chat line takes what TextSanitizer allows: no section sign (a formatting code) and no
     * control character.
     */
    @Test
    public void theChatLineLeavesOutFormattingAndControlCharacters() throws Exception {
        Minecraft2 game = TestGame.game;
        game.onKey(Keyboard.KEY_T, 't', true);
        for (char c : "a\u00a7c\u0007b".toCharArray()) {
            game.onKey(Keyboard.KEY_NONE, c, true);
        }
        Field input = ChatScreen.class.getDeclaredField("input");
        input.setAccessible(true);
        assertEquals("acb", input.get(game.currentScreen).toString());
    }

    @Test
    public void fireAndLavaShowParticlesUntilTheyDieAndACritBurstsAroundTheEntityHit() throws Exception {
        Minecraft2 game = TestGame.game;
        EffectRenderer effects = game.effectRenderer;
        World world = Minecraft2.world;
        // A patch of fire on the ground and a patch of lava overhead, near the player.
        for (int x = 0; x < 5; x++) {
            for (int z = 0; z < 5; z++) {
                world.setBlockState(new BlockPos(x + 2, World.GROUND, z - 2), Blocks.FIRE.getDefaultState());
                world.setBlockState(new BlockPos(x - 6, World.GROUND + 3, z - 2), Block.getBlockFromName("lava").getDefaultState());
            }
        }
        boolean flames = false;
        boolean drips = false;
        for (int i = 0; i < 1000 && !(flames && drips); i++) {
            game.runTick();
            for (Particle particle : effects.getParticles()) {
                flames |= particle instanceof ParticleFlame && particle.posY > World.GROUND && particle.posX > 2.0D;
                drips |= particle instanceof EntityBubble && particle.posY < World.GROUND + 3 && particle.posX < -1.0D;
            }
        }
        game.renderFrame(0.0F);
        for (int x = 0; x < 5; x++) {
            for (int z = 0; z < 5; z++) {
                world.setBlockState(new BlockPos(x + 2, World.GROUND, z - 2), Blocks.AIR.getDefaultState());
                world.setBlockState(new BlockPos(x - 6, World.GROUND + 3, z - 2), Blocks.AIR.getDefaultState());
            }
        }
        assertTrue("a flame rises from the fire", flames);
        assertTrue("lava drips from its bottom", drips);
        for (int i = 0; i < 400; i++) {
            game.runTick();
        }
        assertTrue(effects.getParticles().isEmpty());

        Entity other = null;
        for (Entity entity : world.loadedEntityList) {
            if (entity instanceof EntityPlayer && entity != Minecraft2.player) {
                other = entity;
            }
        }
        Minecraft2.player.onCriticalHit(other);
        assertFalse(effects.getParticles().isEmpty());
        for (Particle particle : effects.getParticles()) {
            assertTrue(particle instanceof AlphaParticle);
            assertTrue(particle.getDistanceToEntity(other) < 2.0D);
        }
        game.renderFrame(0.0F);
    }

    @Test
    public void aBlockBrokenBurstsIntoDustOfItsColour() throws Exception {
        Minecraft2 game = TestGame.game;
        BlockPos pos = new BlockPos(20, World.GROUND - 1, 20);
        IBlockState stone = Minecraft2.world.getBlockState(pos);
        assertEquals(Blocks.STONE, stone.getBlock());
        game.effectRenderer.getParticles().clear();
        game.playerController.setGameType(WorldSettings.GameType.CREATIVE);
        try {
            game.playerController.startDestroyBlock(pos, EnumFacing.UP);
        } finally {
            game.playerController.setGameType(WorldSettings.GameType.SURVIVAL);
            Minecraft2.world.setBlockState(pos, stone);
        }
        assertEquals(64, game.effectRenderer.getParticles().size());
        int rgb = Blocks.STONE.getMapColor(stone).colorValue;
        for (Particle particle : game.effectRenderer.getParticles()) {
            assertTrue(particle instanceof ThrownItem);
            assertEquals((rgb >> 16 & 255) / 255.0F * 0.6F, particle.getRedColor(), 0.001F);
        }
        game.renderFrame(0.0F);
    }

    /**
     * A minecart the server spawns joins the client's world with its sound playing.
     */
    @Test
    public void aMinecartJoiningTheWorldPlaysItsSound() throws Exception {
        Minecraft2 game = TestGame.game;
        EntityMinecart cart = new EntityMinecart(game.getIntegratedServer().world);
        cart.setLocationAndAngles(2.5D, World.GROUND, 1.5D, 0.0F, 0.0F);
        game.getIntegratedServer().world.addEntity(cart);
        for (int i = 0; i < 3; i++) {
            game.runTick();
        }
        SoundHandler sounds = game.getSoundHandler();
        MinecartSound sound = null;
        for (ISound each : sounds.playedSounds) {
            if (each instanceof MinecartSound) {
                sound = (MinecartSound) each;
            }
        }
        assertNotNull(sound);
        assertEquals("minecraft:minecart.base", sound.getSoundLocation().toString());
        assertTrue(sounds.isSoundPlaying(sound));
        cart.setDead();
    }
}
