// Stand-in for the game instance and its loop: an LWJGL window (resizable, F11 full screen), an integrated server (its world flat, with mobs near spawn under -Dmobs=true, or generated from -Dseed, the End with its dragon) the world's client joins over its channel (the game ends when it stops), 20 ticks a second from FrameTimer that tick the server and update the player and the client world's entities, frames that draw the world's sections and entities, post the render events and draw the HUD (with the F3 debug line and a crosshair; Shift+F3 the frame chart), chat and open screen, keyboard input (E opens the inventory, Q drops the held item (Ctrl+Q its stack), M the LAN list, Escape the game menu, from which one can quit to the title screen), the death screen while the player is dead, and the mouse (held by the window while no screen is open: moving it turns the view, a left click attacks the entity under the crosshair and the left button held digs the block under it, a right click uses the entity or block under the crosshair, or the held item, through the player controller), the server world's save (read at start, written at the autosave interval and on quit), and the player's travel through portals between the dimensions' worlds.
package unnamed;

import java.io.File;
import java.io.IOException;

import org.lwjgl.LWJGLException;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

import com.mojang.authlib.GameProfile;

public class Minecraft2 {
    private static Minecraft2 instance;
    public static EventfulClientPlayer player;
    public static World world;
    public final File dataDir;
    public int displayWidth = 854;
    public int displayHeight = 480;
    private int windowedWidth;
    private int windowedHeight;
    public GameSettings2 gameSettings = new GameSettings2();
    public FontRenderer fontRenderer = new FontRenderer();
    public GuiIngame ingameGui;
    public PlayerController playerController;
    public EffectRenderer effectRenderer = new EffectRenderer();
    public ScreenBase currentScreen;
    public FrameTimer timer = new FrameTimer(20.0F);
    private final SoundHandler soundHandler = new SoundHandler();
    private final TextureManager textureManager = new TextureManager();
    private final TextureMap textureMap = new TextureMap();
    private final ModuleListOverlay overlay = new ModuleListOverlay();
    private boolean running = true;
    public boolean loadingWorld;
    public GameRenderer entityRenderer = new GameRenderer(this);
    private final RenderManager renderManager;
    private final DefaultTheme itemRenderer = new DefaultTheme();
    private final BlockRendererDispatcher blockRendererDispatcher = new BlockRendererDispatcher();
    public final RenderGlobal renderGlobal = new RenderGlobal();
    private final ItemRenderer itemInHandRenderer = new ItemRenderer();
    private BoxOffsetChecker frustum;
    private MinecraftServer server;
    private final ReloadableResourceManager resourceManager = new ReloadableResourceManager();
    private BlockStateModels blockStateModels;

    public Minecraft2(File dataDir) {
        instance = this;
        // The renderers, made once the game instance is there for them to find.
        this.renderManager = new RenderManager(this.textureManager, this.fontRenderer);
        Bootstrap.register();
        this.dataDir = dataDir;
        new File(dataDir, "client").mkdirs();
        this.ingameGui = new GuiIngame(this);
        // The resource reload listeners: the colour maps and the block states' model locations,
        // loaded now and again on each reload.
        this.resourceManager.setHandler(new GrassColormapLoader());
        this.resourceManager.setHandler(new FoliageColorLoader());
        this.blockStateModels = new BlockStateModels();
        this.resourceManager.setHandler(this.blockStateModels);
    }

    public ReloadableResourceManager getResourceManager() {
        return this.resourceManager;
    }

    /**
     * Reloads the resources with the chosen packs; the world's sections are built again with
     * what the reload loaded.
     */
    public void refreshResources(java.util.List<ResourcePack> packs) {
        this.resourceManager.setEntries(packs);
        this.renderGlobal.loadRenderers();
    }

    public BlockStateModels getBlockStateModels() {
        return this.blockStateModels;
    }

    public static Minecraft2 getInstance() {
        return instance;
    }

    public static long getSystemTime() {
        return System.currentTimeMillis();
    }

    public TextureManager getTextureManager() {
        return this.textureManager;
    }

    public TextureMap getTextureMap() {
        return this.textureMap;
    }

    public SoundHandler getSoundHandler() {
        return this.soundHandler;
    }

    public RenderManager getRenderManager() {
        return this.renderManager;
    }

    public DefaultTheme getItemRenderer() {
        return this.itemRenderer;
    }

    public Entity getRenderViewEntity() {
        // Always the player here, where the game returns whatever entity the view is set to, such
        // as a mob a spectator looks through.
        return player;
    }

    /**
     * Joins the stand-in world: a local connection, the player controller, and the client
     * player standing on the ground.
     */
    public void loadWorld() {
        String dimension = System.getProperty("dimension", "overworld");
        WorldServer generated = createWorld(System.getProperty("seed", ""), dimension, System.getProperty("preset"));
        world = generated == null ? new World() : new World(providerFor(dimension));
        this.dimensions.clear();
        this.teleporters.clear();
        this.dimensions.put(world.provider.getDimensionId(), world);
        this.renderGlobal.setWorld(world);
        this.renderManager.world = world;
        this.renderManager.gameSettings = this.gameSettings;
        GameProfile profile = MinecraftServer.offlineProfile("Player");
        NetHandlerPlayClient connection = new NetHandlerPlayClient(profile);
        this.playerController = new PlayerController(this, connection);
        player = this.playerController.createPlayer(world, new StatFileWriter());
        player.movementInput = new KeyboardMovementInput(this.gameSettings);
        player.setPosition(0.5D, World.GROUND, 0.5D);
        this.renderManager.renderViewEntity = player;
        world.addEntity(player);
        if (generated != null) {
            // A generated world on the integrated server, with its save (a folder for each seed and preset, and
            // for a start in the Nether or the End, so that the overworld's saved place is kept
            // apart): its chunks around spawn, the player on the ground there, then the saved chunks
            // and the player's saved place, the chunks sent to the client.
            String started = generated.provider.getDimensionId() == 0 ? "" : "-" + dimension;
            String folder = SAVE_NAME + "-" + generated.getSeed() + (generated.getWorldInfo().getTerrainType() == WorldType.FLAT ? "-flat-" + Integer.toHexString(generated.getWorldInfo().getGeneratorOptions().hashCode()) : "") + started;
            this.openSaveFolder(generated, folder);
            generated.provideChunksAround(0.5D, 0.5D, CHUNK_RADIUS);
            double y = standingHeight(generated, 0, 0);
            player.setPosition(0.5D, y, 0.5D);
            this.openSave(generated, folder);
            this.server = new IntegratedServer(generated, this.dataDir, profile.getName());
            if ("end".equals(dimension)) {
                // The End's dragon, where the game puts it when the End is first made.
                EnderDragon dragon = new EnderDragon(generated);
                dragon.setLocationAndAngles(0.0D, 128.0D, 0.0D, generated.rand.nextFloat() * 360.0F, 0.0F);
                generated.addEntity(dragon);
            }
            this.giveHotbar(this.server.connect(connection.getNetworkManager(), profile, player.posX, player.posY, player.posZ));
            connection.getNetworkManager().processReceivedPackets();
            return;
        }
        // The integrated server's world. Something to see near spawn: a chest and another player,
        // in front of the player.
        WorldServer serverWorld = new WorldServer();
        serverWorld.setTileEntity(new BlockPos(2, World.GROUND, 6), Blocks.CHEST, new ChestTileEntity());
        // On the wall's west face two item frames, a map in the lower and a compass in the upper.
        for (int y = World.GROUND + 1; y <= World.GROUND + 2; y++) {
            EntityItemFrame frame = new EntityItemFrame(world);
            frame.facingDirection = EnumFacing.WEST;
            frame.rotationYaw = 90.0F;
            frame.setPosition(3.5D, y, 4.5D);
            frame.setDisplayedItem(new ItemStack(y == World.GROUND + 1 ? Items.filledMap : Items.COMPASS, 1));
            world.addEntity(frame);
        }
        // Beside the other player a cow and a zombie, for their renderers to draw.
        Cow cow = new Cow(world);
        cow.setPosition(-4.0D, World.GROUND, 7.5D);
        world.addEntity(cow);
        Zombie zombie = new Zombie(world);
        zombie.setPosition(0.5D, World.GROUND, 8.0D);
        world.addEntity(zombie);
        // Left of the chest, a crafting table, a furnace, an ender chest and an enchanting table;
        // the chest holds things to try them with, and the player has levels to enchant with.
        serverWorld.setBlockState(new BlockPos(3, World.GROUND, 6), Blocks.CRAFTING_TABLE);
        serverWorld.setTileEntity(new BlockPos(4, World.GROUND, 6), Blocks.FURNACE, new FurnaceTileEntity());
        serverWorld.setTileEntity(new BlockPos(5, World.GROUND, 6), Blocks.ENDER_CHEST, new PlayerHeadModel());
        serverWorld.setBlockState(new BlockPos(6, World.GROUND, 6), Blocks.ENCHANTING_TABLE);
        ContainerInventory chest = (ContainerInventory) serverWorld.getTileEntity(new BlockPos(2, World.GROUND, 6));
        ItemStack[] things = {new ItemStack(Items.PLANKS, 16), new ItemStack(Items.COBBLESTONE, 16), new ItemStack(Items.IRON_ORE, 8), new ItemStack(Items.COAL, 8), new ItemStack(Items.DIAMOND_SWORD), new ItemStack(Items.DIAMOND_PICKAXE), new ItemStack(Items.DIAMOND_CHESTPLATE), new ItemStack(Items.DYE, 32, 4), new ItemStack(Items.BOOK, 4)};
        for (int i = 0; i < things.length; i++) {
            chest.setStack(i, things[i]);
        }
        player.experienceLevel = 30;
        // To the player's right a patch of ice, to the left a ladder against a wall.
        for (int x = -7; x <= -4; x++) {
            for (int z = 0; z <= 5; z++) {
                serverWorld.setBlockState(new BlockPos(x, World.GROUND - 1, z), Blocks.ICE);
            }
        }
        for (int y = World.GROUND; y < World.GROUND + 4; y++) {
            serverWorld.setBlockState(new BlockPos(4, y, 3), Blocks.LADDER);
            serverWorld.setBlockState(new BlockPos(4, y, 4), Blocks.STONE);
        }
        // Further ahead a sapling on dirt, and a dispenser facing the player, loaded with sand.
        serverWorld.setBlockState(new BlockPos(-3, World.GROUND - 1, 9), Blocks.DIRT);
        serverWorld.setBlockState(new BlockPos(-3, World.GROUND, 9), Blocks.SAPLING);
        serverWorld.setBlockState(new BlockPos(1, World.GROUND, 9), Blocks.DISPENSER.getDefaultState().withProperty(BlockDispenser.FACING, EnumFacing.NORTH));
        ((TileEntityDispenser) serverWorld.getTileEntity(new BlockPos(1, World.GROUND, 9))).setStack(0, new ItemStack(Items.SAND, 64));
        // Behind the player a lit Nether portal: an obsidian frame along x, its inside portal blocks.
        for (int x = -1; x <= 2; x++) {
            for (int y = World.GROUND - 1; y <= World.GROUND + 3; y++) {
                boolean frame = x == -1 || x == 2 || y == World.GROUND - 1 || y == World.GROUND + 3;
                serverWorld.setBlockState(new BlockPos(x, y, -6), frame ? Blocks.OBSIDIAN : Blocks.PORTAL.getDefaultState());
            }
        }
        // The save's world info, chunks and the player's place, before the client joins.
        this.openSave(serverWorld, SAVE_NAME);
        this.server = new IntegratedServer(serverWorld, this.dataDir, profile.getName());
        PlayerData other = this.server.addPlayer(MinecraftServer.offlineProfile("Other"), new NetworkManager(false), -1.5D, World.GROUND, 6.5D);
        // Other, saved dead, has no client to press Respawn: it respawns at once.
        if (other.getHealth() <= 0.0F) {
            this.server.respawnPlayer(other);
        }
        // The client logs in over its channel and handles what the server sends at once.
        PlayerData serverPlayer = this.server.connect(connection.getNetworkManager(), profile, player.posX, player.posY, player.posZ);
        if (serverPlayer != null) {
            // The levels to enchant with are the server's.
            serverPlayer.experienceLevel = player.experienceLevel;
        }
        this.giveHotbar(serverPlayer);
        connection.getNetworkManager().processReceivedPackets();
        if ("true".equals(System.getProperty("mobs"))) {
            // Mobs to watch (-Dmobs=true): a villager and two mooshrooms behind the chest, and a
            // zombie further off that comes for the player; and a minecart to the player's left.
            spawnMob(serverWorld, new VillagerEntity2(serverWorld), -3.5D, 12.5D);
            spawnMob(serverWorld, new ShearableSheep(serverWorld), 3.5D, 12.5D);
            spawnMob(serverWorld, new ShearableSheep(serverWorld), 6.5D, 12.5D);
            spawnMob(serverWorld, new Zombie(serverWorld), 0.5D, 24.5D);
            spawnMob(serverWorld, new EntityMinecart(serverWorld), 2.5D, 1.5D);
        }
    }

    private static void spawnMob(WorldServer world, Entity mob, double x, double z) {
        mob.setLocationAndAngles(x, World.GROUND, z, world.rand.nextFloat() * 360.0F, 0.0F);
        // Started as the game starts a mob it spawns (the villager picks its profession).
        if (mob instanceof CreatureEntity) {
            ((CreatureEntity) mob).onInitialSpawn(world.getDifficultyForLocation(new BlockPos(mob)), null);
        }
        world.addEntity(mob);
    }

    /**
     * A hotbar of items to use, on both sides (keys 1 to 9 pick one, the right mouse button uses
     * it); the dye is bone meal.
     */
    public static ItemStack[] hotbar() {
        Item[] items = {Items.FLINT_AND_STEEL, Items.WATER_BUCKET, Items.SAND, Items.OAK_DOOR, Items.BED, Items.BOW, Items.GOLDEN_APPLE, Items.DYE, Items.REDSTONE_BLOCK};
        ItemStack[] stacks = new ItemStack[items.length];
        for (int i = 0; i < items.length; i++) {
            stacks[i] = new ItemStack(items[i], items[i].getItemStackLimit(), items[i] == Items.DYE ? EnumDyeColor.WHITE.getDyeDamage() : 0);
        }
        return stacks;
    }

    private void giveHotbar(PlayerData serverPlayer) {
        // The starting kit, only for a player with no saved data yet.
        if (serverPlayer == null || this.server.world.saveHandler != null && java.util.Arrays.asList(this.server.world.saveHandler.getKeys()).contains(serverPlayer.getName())) {
            return;
        }
        ItemStack[] stacks = hotbar();
        for (int i = 0; i < stacks.length; i++) {
            player.inventory.mainInventory[i] = stacks[i];
            serverPlayer.inventory.mainInventory[i] = stacks[i].copy();
        }
        // In the row just above the hotbar (E, then a number key over one moves it there):
        // villagers' spawn eggs, leads and fences.
        player.inventory.mainInventory[27] = new ItemStack(Items.SPAWN_EGG, 16, 120);
        player.inventory.mainInventory[28] = new ItemStack(Items.LEAD, 16, 0);
        player.inventory.mainInventory[29] = new ItemStack(Items.FENCE, 16, 0);
        for (int i = 27; i < 30; i++) {
            serverPlayer.inventory.mainInventory[i] = player.inventory.mainInventory[i].copy();
        }
    }

    /**
     * The integrated server of the world loaded last.
     */
    public MinecraftServer getIntegratedServer() {
        return this.server;
    }

    public boolean isIntegratedServerRunning() {
        return this.server != null;
    }

    public NetHandlerPlayClient getNetHandler() {
        // Throws when there is no player here, unlike the game's, which returns null then.
        return player.connection;
    }

    /**
     * Leaves the world for the title screen.
     */
    public void quitToTitle() {
        // The server is dropped here without a save. The game's quit to title first shuts its
        // integrated server down, which saves the world.
        this.server = null;
        player = null;
        world = null;
        this.renderGlobal.setWorld(null);
        this.displayScreen(new TitleScreen());
    }

    /** How many chunks around the player the generated world provides. */
    public static final int CHUNK_RADIUS = 4;

    /**
     * No world without a seed (the flat one with the client's fixtures is made then); with one (a
     * number, or any text as its hash), the integrated server's generated world of the dimension:
     * "nether", "end", or else the overworld; with a flat preset (not empty), a flat overworld of
     * the preset's layers.
     */
    static WorldServer createWorld(String seed, String dimension, String preset) {
        if (seed.isEmpty()) {
            return null;
        }
        long value;
        try {
            value = Long.parseLong(seed);
        } catch (NumberFormatException e) {
            value = seed.hashCode();
        }
        WorldProvider provider = providerFor(dimension);
        if (preset != null && !preset.isEmpty() && !"nether".equals(dimension) && !"end".equals(dimension)) {
            return new WorldServer(value, provider, new WorldInfo(WorldType.FLAT, preset));
        }
        return new WorldServer(value, provider, new WorldInfo());
    }

    static WorldProvider providerFor(String dimension) {
        return "nether".equals(dimension) ? new NetherWorldProvider() : "end".equals(dimension) ? new EndWorldProvider() : new WorldProvider();
    }

    /**
     * The lowest height in the column (from 32 up, below a ceiling) with a block that blocks
     * movement below and two free blocks above; the top of the column where there is none.
     */
    static int standingHeight(World world, int x, int z) {
        for (int y = 33; y < 255; y++) {
            if (world.getBlockState(new BlockPos(x, y - 1, z)).getBlock().getMaterial().blocksMovement() && world.isAirBlock(new BlockPos(x, y, z)) && world.isAirBlock(new BlockPos(x, y + 1, z)) && (world.provider.hasNoSky() || new Chunk2(world).canSeeSky(new BlockPos(x, y, z)))) {
                return y;
            }
        }
        return world.getHeight(new BlockPos(x, 0, z)).getY();
    }

    /**
     * The stand-in draws straight to the window, without a framebuffer object.
     */
    public FramebufferObject getFramebuffer() {
        return null;
    }

    public void displayScreen(ScreenBase screen) {
        if (this.currentScreen != null && this.currentScreen != screen) {
            this.currentScreen.onGuiClosed();
        }
        this.currentScreen = screen;
        // A null screen only clears the open one here. The game's displayGuiScreen swaps null for
        // the title screen when there is no world, or for the death screen when the player is
        // dead.
        if (screen != null) {
            KeyBinding.unPressAllKeys();
            ScaledResolution resolution = new ScaledResolution(this, this.displayWidth, this.displayHeight);
            screen.setWorldAndResolution(this, resolution.getScaledWidth(), resolution.getScaledHeight());
        }
    }

    public void shutdown() {
        this.running = false;
    }

    public boolean isRunning() {
        return this.running;
    }

    /**
     * One game tick: the integrated server, the packets it sent the client, the player and the
     * client's per-tick listeners.
     */
    public void runTick() {
        this.ingameGui.updateTick();
        this.textureMap.updateAnimations();
        if (this.server != null) {
            // The server ticks here with any screen open. The game's single-player server stops
            // ticking while a pausing screen, such as the game menu, is open.
            this.server.tick();
            player.connection.getNetworkManager().processReceivedPackets();
            this.tickSave();
            // A stopped server (/stop) ends the game.
            if (this.server.isServerStopped()) {
                this.shutdown();
            }
        }
        this.sendClickBlockToController(this.currentScreen == null && this.gameSettings.keyBindAttack.getIsKeyPressed());
        if (player != null) {
            // Where the view is at the tick's start, which the particles' drawing interpolates from.
            player.lastTickPosX = player.posX;
            player.lastTickPosY = player.posY;
            player.lastTickPosZ = player.posZ;
            player.onUpdate();
            // A dead player gets the death screen, which its respawn closes.
            if (player.isDead && !(this.currentScreen instanceof DeathScreen)) {
                this.displayScreen(new DeathScreen());
            }
            this.tickPortal();
            if (this.currentScreen != null) {
                this.currentScreen.updateScreen();
            }
        }
        if (world != null) {
            world.updateEntities();
        }
        this.soundHandler.update();
        if (player != null) {
            this.effectRenderer.updateEffects();
            world.doVoidFogParticles(MathHelper.floor(player.posX), MathHelper.floor(player.posY), MathHelper.floor(player.posZ));
        }
        EventBus.callEvent(new UpdateEvent());
    }

    /**
     * A key pressed in the game: passed to the open screen, or else to the key bindings and the
     * client. While a screen is open the key bindings stay released.
     */
    public void onKey(int key, char character, boolean down) {
        if (this.currentScreen == null) {
            KeyBinding.setKeyBindState(key, down);
        }
        if (!down) {
            return;
        }
        if (key == Keyboard.KEY_F11) {
            this.toggleFullscreen();
            return;
        }
        if (this.currentScreen != null) {
            try {
                this.currentScreen.keyTyped(character, key);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return;
        }
        if (key == Keyboard.KEY_ESCAPE) {
            this.displayScreen(new GameMenuScreen());
            return;
        }
        KeyBinding.onTick(key);
        if (key == Keyboard.KEY_F3) {
            // F3 the debug screen; with Shift (the sneak key) held, the frame time chart too.
            this.gameSettings.showDebugInfo = !this.gameSettings.showDebugInfo;
            // The sneak binding stands in for Shift here, where the game checks the Shift keys
            // themselves, so the two differ once sneak is rebound.
            this.gameSettings.showDebugProfilerChart = this.gameSettings.showDebugInfo && this.gameSettings.keyBindSneak.getIsKeyPressed();
            return;
        }
        if (key >= Keyboard.KEY_1 && key <= Keyboard.KEY_9 && player != null) {
            player.inventory.currentItem = key - Keyboard.KEY_1;
        }
        if (key == this.gameSettings.keyBindDrop.getKeyCode() && player != null) {
            this.playerController.syncCurrentSlot();
            player.dropOneItem(ScreenBase.isCtrlKeyDown());
        }
        if (key == this.gameSettings.keyBindChat.getKeyCode()) {
            this.displayScreen(new ChatScreen());
            return;
        }
        if (key == this.gameSettings.keyBindInventory.getKeyCode()) {
            this.displayScreen(new InventoryScreen(player));
            return;
        }
        if (key == Keyboard.KEY_M) {
            this.displayScreen(new MultiplayerScreen());
            return;
        }
        EventBus.callEvent(new KeyCodeWrapper(key));
        ClientMain.getInstance().onKey(key);
    }

    /**
     * One frame: the world from the player's eyes, the render events, then the HUD, chat and
     * open screen in scaled GUI units.
     */
    public void renderFrame(float partialTicks) {
        GL11.glViewport(0, 0, this.displayWidth, this.displayHeight);
        // A fixed sky blue here, where the game clears to a fog colour that follows the biome, the
        // time of day and the dimension.
        GL11.glClearColor(0.5F, 0.7F, 1.0F, 1.0F);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        float aspect = this.displayWidth / (float) this.displayHeight;
        // A fixed frustum stands in for the game's perspective, which follows the field-of-view
        // setting. A top of 0.05 at a near plane of 0.05 gives a 90 degree vertical view, out to a
        // far plane at 256.
        GL11.glFrustum(-0.05F * aspect, 0.05F * aspect, -0.05F, 0.05F, 0.05F, 256.0F);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        if (player != null) {
            GL11.glRotatef(player.rotationPitch, 1, 0, 0);
            GL11.glRotatef(player.rotationYaw + 180.0F, 0, 1, 0);
            // The world and the client draw relative to the player's feet, as the game's renderers do.
            GL11.glTranslated(0.0D, -1.62D, 0.0D);
            this.renderTerrain(player);
            RenderManager.setRenderPosition(player);
            RenderManager.renderEntities(world, player, this.fontRenderer);
            EntityRenderDispatcher.instance.renderTileEntities(world, partialTicks);
            this.effectRenderer.renderParticles(player, partialTicks);
            // The client's drawing leaves the game's GL state (lighting, depth test, ...) as it was.
            GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
            EventBus.callEvent(new MinecartSpawnerSubtype());
            GL11.glPopAttrib();
            this.renderTranslucentTerrain(player);
        }
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        // A container screen leaves the lighting on; the HUD is drawn unlit.
        GlStateCache.disableLighting();
        ScaledResolution resolution = new ScaledResolution(this, this.displayWidth, this.displayHeight);
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GL11.glOrtho(0, resolution.getScaledWidth(), resolution.getScaledHeight(), 0, 1000, 3000);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glTranslatef(0, 0, -2000);
        FrameProfiler.sectionGui.start();
        EventBus.callEvent(new RenderEvent());
        this.overlay.update();
        ClientMain.getInstance().getTabGui().render();
        this.ingameGui.renderPlayerList(resolution.getScaledWidth());
        this.ingameGui.renderExpLevel(resolution);

        if (player != null && this.gameSettings.showDebugInfo) {
            this.fontRenderer.drawStringWithShadow(this.debugLine(), 2, resolution.getScaledHeight() - 60, 0xFFFFFF);
        }
        if (this.currentScreen == null) {
            // The crosshair: a right click uses the block under it.
            int centreX = resolution.getScaledWidth() / 2;
            int centreY = resolution.getScaledHeight() / 2;
            // Two light grey bars here. The game draws its crosshair from its icon sheet, blended
            // to invert the colours behind it.
            Gui.drawRect(centreX - 4, centreY, centreX + 5, centreY + 1, 0xFFD0D0D0);
            Gui.drawRect(centreX, centreY - 4, centreX + 1, centreY + 5, 0xFFD0D0D0);
        }
        GL11.glPushMatrix();
        GL11.glTranslatef(0, resolution.getScaledHeight() - 48, 0);
        this.ingameGui.getChatGui().drawChat(this.ingameGui.getUpdateCounter());
        GL11.glPopMatrix();
        FrameProfiler.sectionGui.stop();
        FrameProfiler.renderChart(resolution);
        if (this.currentScreen != null) {
            int mouseX = Mouse.getX() * resolution.getScaledWidth() / this.displayWidth;
            int mouseY = resolution.getScaledHeight() - Mouse.getY() * resolution.getScaledHeight() / this.displayHeight - 1;
            this.currentScreen.drawScreen(mouseX, mouseY, partialTicks);
        }
    }

    /**
     * The sections around the view, rebuilt where marked; the opaque layers of those in view.
     */
    private void renderTerrain(Entity view) {
        FrameProfiler.sectionChunks.start();
        this.renderGlobal.setupTerrain(view);
        FrameProfiler.sectionChunks.stop();
        FrameProfiler.sectionWorld.start();
        this.frustum = new BoxOffsetChecker();
        this.frustum.setPosition(view.posX, view.posY, view.posZ);
        // With texturing off, the block layers show in their vertex colours alone. The game binds
        // its block texture atlas for them.
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glShadeModel(GL11.GL_SMOOTH);
        // The world is drawn with back faces culled, as the game draws it.
        GlStateCache.enableCullFace();
        this.renderGlobal.renderBlockLayer(BlockRenderLayer.SOLID, view.posX, view.posY, view.posZ, this.frustum);
        this.renderGlobal.renderBlockLayer(BlockRenderLayer.CUTOUT_MIPPED, view.posX, view.posY, view.posZ, this.frustum);
        this.renderGlobal.renderBlockLayer(BlockRenderLayer.CUTOUT, view.posX, view.posY, view.posZ, this.frustum);
        FrameProfiler.sectionWorld.stop();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glColor4f(1, 1, 1, 1);
    }

    private void renderTranslucentTerrain(Entity view) {
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        this.renderGlobal.renderBlockLayer(BlockRenderLayer.TRANSLUCENT, view.posX, view.posY, view.posZ, this.frustum);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glColor4f(1, 1, 1, 1);
    }

    /**
     * The debug line (F3): the player's block position and the biome there (the integrated
     * server's world knows it; the client's chunks carry no biomes here).
     */
    public String debugLine() {
        BlockPos pos = new BlockPos(player.posX, player.posY, player.posZ);
        World biomes = this.server != null && !(world instanceof WorldServer) ? this.server.world : world;
        return "XYZ: " + pos.getX() + " / " + pos.getY() + " / " + pos.getZ() + "  Biome: " + biomes.getBiome(pos).biomeName;
    }

    /**
     * Opens the window and runs the loop until the window is closed.
     */
    public void run() {
        // A new loop runs, also after a /stop ended the last one.
        this.running = true;
        try {
            Display.setDisplayMode(new DisplayMode(this.displayWidth, this.displayHeight));
            Display.setTitle("Game");
            Display.setResizable(true);
            // With a stencil buffer, as StencilUtil gives the game's framebuffer one for the client.
            Display.create(new org.lwjgl.opengl.PixelFormat().withDepthBits(24).withStencilBits(8));
        } catch (LWJGLException e) {
            throw new IllegalStateException("Cannot open the game window", e);
        }
        this.loadWorld();
        while (this.running && !Display.isCloseRequested()) {
            while (Keyboard.next()) {
                this.onKey(Keyboard.getEventKey(), Keyboard.getEventCharacter(), Keyboard.getEventKeyState());
            }
            while (Mouse.next()) {
                if (Mouse.getEventButton() == 0) {
                    KeyBinding.setKeyBindState(-100, Mouse.getEventButtonState() && this.currentScreen == null);
                    if (Mouse.getEventButtonState() && this.currentScreen == null) {
                        this.leftClickMouse();
                    }
                }
                if (this.currentScreen != null) {
                    this.currentScreen.handleMouseInput();
                } else if (Mouse.getEventButton() == 1) {
                    if (Mouse.getEventButtonState()) {
                        // One use per press here. The game uses the held item again every four
                        // ticks while the button stays down.
                        this.rightClickMouse();
                    } else {
                        this.releaseRightMouse();
                    }
                } else if (Mouse.isGrabbed()) {
                    // With no screen open the pointer is held by the window and turns the view.
                    player.rotationYaw += Mouse.getEventDX() * 0.3F;
                    player.rotationPitch = (float) MathHelper.clamp(player.rotationPitch - Mouse.getEventDY() * 0.3D, -90.0D, 90.0D);
                }
            }
            if (Mouse.isGrabbed() != (this.currentScreen == null)) {
                Mouse.setGrabbed(this.currentScreen == null);
            }
            this.timer.update();
            FrameProfiler.sectionUpdate.start();
            for (int i = 0; i < this.timer.ticks; i++) {
                this.runTick();
            }
            FrameProfiler.sectionUpdate.stop();
            FrameProfiler.sectionRender.start();
            this.renderFrame(this.timer.partialTicks);
            FrameProfiler.sectionRender.stop();
            FrameProfiler.sectionSwap.start();
            Display.update();
            this.checkWindowResize();
            // Capped at 60 frames a second here, where the game takes the cap from its frame limit
            // setting.
            Display.sync(60);
            FrameProfiler.sectionSwap.stop();
            FrameProfiler.recordFrame();
        }
        this.saveWorld();
        if (this.server.world.saveHandler != null) {
            this.server.world.saveHandler.shutdown();
        }
        Display.destroy();
    }

    public static Minecraft2 getMinecraft() {
        return instance;
    }

    public BlockRendererDispatcher getBlockRendererDispatcher() {
        return this.blockRendererDispatcher;
    }

    public ItemRenderer getItemInHandRenderer() {
        return this.itemInHandRenderer;
    }

    /**
     * The stand-in never hides the HUD.
     */
    public static boolean isGuiEnabled() {
        return true;
    }

    /**
     * The world's folder under saves/, the chunks around the player that are read from and written
     * to the save, and the ticks between autosaves (as the game's integrated server: 45 seconds).
     */
    public static final String SAVE_NAME = "world";
    public static final int SAVE_RADIUS = CHUNK_RADIUS - 1;
    public static final int AUTOSAVE_TICKS = 900;

    /**
     * Whether the world is read from and written to its save (the tests turn it off where they do
     * not test it).
     */
    public boolean savesWorld = true;

    /**
     * The server world's save folder and its saved data, before the world makes its first chunks
     * (its structure generators keep their starts there).
     */
    private void openSaveFolder(WorldServer serverWorld, String worldFolder) {
        if (this.savesWorld && serverWorld.saveHandler == null) {
            serverWorld.saveHandler = new DimensionalSaveHandler(new File(this.dataDir, "saves"), worldFolder, true);
            serverWorld.setMapStorage(new DataStorage(serverWorld.saveHandler));
        }
    }

    /**
     * Opens the server world's save under the data folder's saves/: level.dat's world info (seed,
     * spawn, time, game type) and the player's saved place where there is one, then the saved
     * chunks around the player. A new save starts with the player's place as its spawn.
     */
    public void openSave(WorldServer serverWorld, String worldFolder) {
        if (!this.savesWorld) {
            player.dimension = serverWorld.provider.getDimensionId();
            return;
        }
        this.openSaveFolder(serverWorld, worldFolder);
        for (FileEntry save : BaseSaveHandler.getSaveList(new File(this.dataDir, "saves"))) {
            System.out.println("Saved world: " + save.getName() + " (" + save.getDisplayName() + ", " + save.getType() + ")");
        }
        WorldInfo info = serverWorld.saveHandler.loadWorldInfo();
        if (info != null) {
            serverWorld.setWorldInfo(info);
            if (info.getPlayerNbt() != null) {
                player.readFromNBT(info.getPlayerNbt());
            }
            // The player joins the server's world: one saved in another dimension starts at the spawn.
            if (player.dimension != serverWorld.provider.getDimensionId()) {
                player.setPosition(info.getSpawnX() + 0.5D, info.getSpawnY(), info.getSpawnZ() + 0.5D);
            }
        } else {
            serverWorld.getWorldInfo().setSeed(serverWorld.getSeed());
            serverWorld.getWorldInfo().setWorldName(worldFolder);
            serverWorld.getWorldInfo().setSpawn(player.getPosition());
            serverWorld.getWorldInfo().setInitialized(true);
        }
        player.dimension = serverWorld.provider.getDimensionId();
        serverWorld.provideChunksAround(player.posX, player.posZ, CHUNK_RADIUS);
        serverWorld.loadChunksAround(player.getPosition(), SAVE_RADIUS);
    }

    /**
     * Saves the server's worlds: the chunks of each dimension's, then level.dat with the world info
     * and the server's player.
     */
    public void saveWorld() {
        World serverWorld = this.server == null ? null : this.server.world;
        if (serverWorld == null || serverWorld.saveHandler == null) {
            return;
        }
        serverWorld.saveAllChunks();
        for (World other : this.dimensions.values()) {
            if (other instanceof WorldServer && other.saveHandler != null) {
                other.saveAllChunks();
            }
        }
        NBTTagCompound playerNbt = new NBTTagCompound();
        this.server.getPlayer(player.getName()).writeToNBT(playerNbt);
        serverWorld.saveHandler.writeSaveData(serverWorld.getWorldInfo(), playerNbt);
        serverWorld.getMapStorage().saveAllData();
        // Each of the server's players in playerdata/, as the game keeps them.
        for (PlayerData other : this.server.getPlayers()) {
            serverWorld.saveHandler.save(other);
        }
    }

    /**
     * The chunks the player walks into are read from the save, the portals' teleporters forget the
     * places unused for a while, and at the autosave interval (of the world's time, which its tick
     * counts) the world is saved.
     */
    private void tickSave() {
        World serverWorld = this.server.world;
        if (serverWorld.saveHandler == null) {
            return;
        }
        // Another dimension's world is the client's own, and its chunks are made here; a generated
        // server world reads its saved chunks as it makes them for its players.
        World current = world instanceof WorldServer ? world : serverWorld;
        if (current == world || current.chunkGenerator == null) {
            current.provideChunksAround(player.posX, player.posZ, CHUNK_RADIUS);
            current.loadChunksAround(player.getPosition(), SAVE_RADIUS);
        }
        for (Teleporter teleporter : this.teleporters.values()) {
            teleporter.removeStalePortalLocations(serverWorld.getTotalWorldTime());
        }
        // The interval runs on the world's total time, which a loaded save carries on, where the
        // game counts its server's ticks since start. A save loaded at time 1000 first autosaves
        // at 1800, 800 ticks in rather than 900.
        if (serverWorld.getWorldInfo().getWorldTotalTime() % AUTOSAVE_TICKS == 0L) {
            this.saveWorld();
        }
    }

    /**
     * The worlds of the dimensions the player has been in, by dimension id; the overworld is 0.
     */
    public final java.util.Map<Integer, World> dimensions = new java.util.HashMap<Integer, World>();
    private final java.util.Map<WorldServer, Teleporter> teleporters = new java.util.HashMap<WorldServer, Teleporter>();
    private int portalCounter;

    /**
     * Each block the player's box is in, told of the player; in a portal for the game's delay
     * (getMaxInPortalTime), the player travels to the Nether, or from there back to the overworld.
     */
    private void tickPortal() {
        AxisAlignedBox box = player.getBoundingBox();
        for (int x = MathHelper.floor(box.minX + 0.001D); x <= MathHelper.floor(box.maxX - 0.001D); x++) {
            for (int y = MathHelper.floor(box.minY + 0.001D); y <= MathHelper.floor(box.maxY - 0.001D); y++) {
                for (int z = MathHelper.floor(box.minZ + 0.001D); z <= MathHelper.floor(box.maxZ - 0.001D); z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    IBlockState state = world.getBlockState(pos);
                    state.getBlock().onEntityCollidedWithBlock(world, pos, state, player);
                }
            }
        }
        if (player.inPortal) {
            if (++this.portalCounter >= (player.capabilities.isCreativeMode ? 1 : player.getMaxInPortalTime())) {
                this.portalCounter = 0;
                player.timeUntilPortal = player.getPortalCooldown();
                this.travelToDimension(player.dimension == -1 ? 0 : -1);
            }
        } else if (this.portalCounter > 0) {
            this.portalCounter = Math.max(0, this.portalCounter - 4);
        }
        if (player.timeUntilPortal > 0 && !player.inPortal) {
            --player.timeUntilPortal;
        }
    }

    /**
     * Moves the player into the dimension's world (made the first time: the Nether shares the
     * overworld's info through a read-only view), at the matching place (Nether distances are an
     * eighth), and Teleporter places the player in a portal there, which it finds or builds.
     */
    public void travelToDimension(int dimension) {
        WorldServer overworld = this.server.world;
        World target = this.dimensions.get(dimension);
        if (target == null) {
            target = new WorldServer(overworld.getSeed(), dimension == -1 ? new NetherWorldProvider() : new WorldProvider(), new WorldInfo());
            target.setWorldInfo(new ReadOnlyWorldInfo(overworld.getWorldInfo()));
            target.saveHandler = overworld.saveHandler;
            this.dimensions.put(dimension, target);
        }
        double scale = dimension == -1 ? 0.125D : 8.0D;
        world.loadedEntityList.remove(player);
        player.dimension = this.server.getPlayer(player.getName()).dimension = dimension;
        player.setLocationAndAngles(player.posX * scale, player.posY, player.posZ * scale, player.rotationYaw, player.rotationPitch);
        world = target;
        world.addEntity(player);
        this.renderGlobal.setWorld(world);
        this.renderManager.world = world;
        world.provideChunksAround(player.posX, player.posZ, CHUNK_RADIUS);
        world.loadChunksAround(player.getPosition(), SAVE_RADIUS);
        // The server's world holds its dimension's portals; each world keeps its Teleporter.
        WorldServer portals = dimension == overworld.provider.getDimensionId() ? overworld : (WorldServer) world;
        this.teleporters.computeIfAbsent(portals, Teleporter::new).placeInPortal(player, player.rotationYaw);
        System.out.println("Player moved to dimension " + dimension + " at " + player.getPosition().getX() + " " + player.getPosition().getY() + " " + player.getPosition().getZ());
    }

    /**
     * Once the user has resized the window, the display size and the open screen's scaled size
     * follow it.
     */
    private void checkWindowResize() {
        if (Display.wasResized()) {
            this.resize(Display.getWidth(), Display.getHeight());
        }
    }

    /**
     * F11: full screen at the desktop's size, or back to the window's size before it.
     */
    private void toggleFullscreen() {
        try {
            if (Display.isFullscreen()) {
                Display.setDisplayModeAndFullscreen(new DisplayMode(this.windowedWidth, this.windowedHeight));
            } else {
                this.windowedWidth = this.displayWidth;
                this.windowedHeight = this.displayHeight;
                Display.setDisplayModeAndFullscreen(Display.getDesktopDisplayMode());
            }
        } catch (LWJGLException e) {
            e.printStackTrace();
        }
        this.resize(Display.getWidth(), Display.getHeight());
    }

    private void resize(int width, int height) {
        this.displayWidth = Math.max(1, width);
        this.displayHeight = Math.max(1, height);
        if (this.currentScreen != null) {
            ScaledResolution resolution = new ScaledResolution(this, this.displayWidth, this.displayHeight);
            this.currentScreen.setWorldAndResolution(this, resolution.getScaledWidth(), resolution.getScaledHeight());
        }
    }

    public java.net.Proxy getProxy() {
        // Always no proxy here, where the game returns the proxy it was launched with.
        return java.net.Proxy.NO_PROXY;
    }

    /**
     * While the attack button is held on the block under the crosshair, the player controller
     * digs it (PlayerController.continueDestroyBlock sends the digging packets); let go, or with
     * an entity before the block, it stops.
     */
    private void sendClickBlockToController(boolean leftClick) {
        if (player == null || this.playerController == null) {
            return;
        }
        HitResult hit = leftClick && this.getPointedEntity() == null ? this.getMouseOver() : null;
        if (hit != null) {
            this.playerController.continueDestroyBlock(hit.blockPos, hit.sideHit);
        } else {
            this.playerController.resetBlockRemoving();
        }
    }

    /**
     * The use button pressed: a mob looked at within 3 blocks is interacted with through
     * PlayerController.interactWithEntity (where it takes nothing, the held item is used in the
     * air); otherwise the held item is used on the block looked at, within reach, through
     * PlayerController.rightClickBlock (the block's own onBlockActivated, or the item's onItemUse),
     * and where that does nothing, in the air through PlayerController.useItem (the item's
     * onItemRightClick); with nothing in hand and no block, nothing happens. True where the block
     * looked at took the click.
     */
    public boolean rightClickMouse() {
        // A mob within 3 blocks before any block: the click is an interaction with it; where the
        // mob takes nothing from it, the held item is used (a splash potion thrown at it).
        Entity pointed = this.getPointedEntity();
        if (pointed instanceof EntityLivingBase) {
            if (this.playerController.interactWithEntity(player, pointed)) {
                return true;
            }
            if (player.inventory.getCurrentItem() != null) {
                this.playerController.useItem(player, world, player.inventory.getCurrentItem());
            }
            return false;
        }
        ItemStack held = player.inventory.getCurrentItem();
        HitResult hit = this.getMouseOver();
        if (hit != null) {
            if (this.playerController.rightClickBlock(player, world, held, hit.blockPos, hit.sideHit, hit.hitVector)) {
                player.swingItem();
                if (held != null && held.stackSize == 0) {
                    player.inventory.mainInventory[player.inventory.currentItem] = null;
                }
                return true;
            }
        }
        held = player.inventory.getCurrentItem();
        if (held != null) {
            this.playerController.useItem(player, world, held);
        }
        return false;
    }

    /**
     * The attack button pressed: the entity under the crosshair, within 3 blocks, is attacked
     * through PlayerController.attackEntity (the attack goes to the server), and the arm swings.
     */
    public void leftClickMouse() {
        Entity pointed = this.getPointedEntity();
        if (pointed != null) {
            this.playerController.attackEntity(player, pointed);
            // The arm swings only when an entity is hit here. The game swings it on every attack
            // press, hit or miss.
            player.swingItem();
        }
    }

    /**
     * The first entity that can be hit (a mob, or a part of a many-part one) on the line of sight
     * within 3 blocks, before any block; or null.
     */
    public Entity getPointedEntity() {
        Vec3 look = player.getLookVec();
        // Three blocks in every mode here, where the game reaches entities from six blocks away in
        // creative mode.
        for (double d = 0.0D; d <= 3.0D; d += 0.05D) {
            Vec3 point = new Vec3(player.posX + look.xCoord * d, player.posY + 1.62D + look.yCoord * d, player.posZ + look.zCoord * d);
            if (world.getBlockState(new BlockPos(point.xCoord, point.yCoord, point.zCoord)).getBlock().getMaterial() != Material.AIR) {
                return null;
            }
            for (Entity entity : world.loadedEntityList) {
                for (Entity part : entity.getParts() == null ? new Entity[] {entity} : entity.getParts()) {
                    if (part != player && part.canBeCollidedWith() && part.getBoundingBox().expand(0.1D, 0.1D, 0.1D).containsVec(point)) {
                        return part;
                    }
                }
            }
        }
        return null;
    }

    /**
     * The use button let go: an item in use (food being eaten) is let go.
     */
    public void releaseRightMouse() {
        if (player.isUsingItem()) {
            this.playerController.releaseUsingItem(player);
        }
    }

    /**
     * The first block, neither air nor liquid, on the line of sight within the controller's reach,
     * and the face the line enters it by; or null.
     */
    public HitResult getMouseOver() {
        Vec3 look = player.getLookVec();
        double reach = this.playerController.getBlockReachDistance();
        Vec3 eye = new Vec3(player.posX, player.posY + 1.62D, player.posZ);
        BlockPos last = new BlockPos(eye.xCoord, eye.yCoord, eye.zCoord);
        for (double d = 0.0D; d <= reach; d += 0.01D) {
            Vec3 point = eye.addVector(look.xCoord * d, look.yCoord * d, look.zCoord * d);
            BlockPos pos = new BlockPos(point.xCoord, point.yCoord, point.zCoord);
            Material material = world.getBlockState(pos).getBlock().getMaterial();
            // Every other block is hit as a full cube here. The game traces each block's own
            // selection box, so a slab or a torch is hit only where its shape is.
            if (material != Material.AIR && material != Material.WATER && material != Material.LAVA && material != Material.FIRE) {
                EnumFacing side = last.getY() > pos.getY() ? EnumFacing.UP : last.getY() < pos.getY() ? EnumFacing.DOWN
                    : last.getX() < pos.getX() ? EnumFacing.WEST : last.getX() > pos.getX() ? EnumFacing.EAST
                    : last.getZ() < pos.getZ() ? EnumFacing.NORTH : EnumFacing.SOUTH;
                return new HitResult(point, side, pos);
            }
            last = pos;
        }
        return null;
    }
}
