/*
 * Renders frames with the running client and reads pixels back with glReadPixels to check that the
 * world, entities, a beacon beam, doors and fire particles appear on screen. It also tests the
 * pieces behind drawing directly: quad sorting in BufferBuilder, box culling in BoxOffsetChecker,
 * section compilation, textures, the compass animation, the frame timer and the profiler chart.
 * Most checks go through look, which moves the shared player and reads one pixel, and
 * assertColour, which compares it with some tolerance. The @After method puts the player back at
 * spawn, clears the debug flags and releases keys, and tests that change blocks restore them in
 * finally, so every frame starts from the same scene.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

// The world, its entities and textures drawn through the first commit's renderers, and the loop's
// timer and profiler, through the running client on the stand-in game.
public class RenderingTest {
    @BeforeClass
    public static void startClient() throws Exception {
        TestGame.start();
    }

    @After
    public void backToSpawn() {
        EventfulClientPlayer player = Minecraft2.player;
        player.setPosition(0.5D, World.GROUND, 0.5D);
        player.rotationYaw = player.rotationPitch = 0.0F;
        TestGame.game.gameSettings.showDebugInfo = TestGame.game.gameSettings.showDebugProfilerChart = false;
        KeyBinding.unPressAllKeys();
    }

    /**
     * Stands the player at the position looking the given way, renders a frame and reads the
     * colour at the given offset from beside the middle of the window, as 0xRRGGBB.
     */
    private static int look(double x, double z, float yaw, float pitch, int dx, int dy) {
        EventfulClientPlayer player = Minecraft2.player;
        player.setPosition(x, World.GROUND, z);
        player.rotationYaw = yaw;
        player.rotationPitch = pitch;
        TestGame.game.renderFrame(0.0F);
        ByteBuffer pixel = BufferUtils.createByteBuffer(4);
        // Beside the crosshair, a little up and to the right of the middle.
        GL11.glReadPixels(TestGame.game.displayWidth / 2 + 12 + dx, TestGame.game.displayHeight / 2 + 12 + dy, 1, 1, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixel);
        // glReadPixels wrote the bytes as R, G, B, A. The & 255 undoes Java's signed bytes before
        // packing, so a channel of 200 stays 200 and does not become -56.
        return (pixel.get(0) & 255) << 16 | (pixel.get(1) & 255) << 8 | pixel.get(2) & 255;
    }

    private static void assertColour(int expected, int actual) {
        // The distance is the sum of the three channel differences, and anything under 12 passes.
        // For example, 0x434343 against 0x454140 differs by 2 + 2 + 3 = 7. The red shift has no
        // mask; both colours here are 24-bit, so the shift leaves only red.
        int d = Math.abs((expected >> 16) - (actual >> 16)) + Math.abs((expected >> 8 & 255) - (actual >> 8 & 255)) + Math.abs((expected & 255) - (actual & 255));
        assertTrue(String.format("colour %06x, not %06x", actual, expected), d < 12);
    }

    /**
     * The colour the tests expect wherever nothing is drawn in front of the camera.
     */
    private static final int SKY = 0x7FB2FF;
    /** Stone's map colour 0x707070: times 0.6 on a face towards east or west, 1.0 on top. */
    private static final int STONE_SIDE = 0x434343;
    private static final int STONE_TOP = 0x707070;

    @Test
    public void theWorldIsDrawnInSectionsAndAChangedBlockIsRebuilt() throws Exception {
        TestGame.openWindow();
        // East of the wall at x 4, z 4, looking west at it at eye height: its east face, stone.
        assertColour(STONE_SIDE, look(7.5D, 4.5D, 90.0F, 0.0F, 0, 0));
        // Looking down, the ground: the top of stone, drawn in perspective.
        assertColour(STONE_TOP, look(7.5D, 4.5D, 90.0F, 60.0F, 0, 0));
        // The ice to the right of the spawn, looked at from above: its map colour on top.
        assertColour(0xA0A0FF, look(-5.5D, 2.5D, 0.0F, 90.0F, 0, 0));
        // The wall's lowest block, looked at a little downwards, taken away: its section is rebuilt
        // and the ground behind it shows.
        BlockPos pos = new BlockPos(4, 64, 4);
        // The same view is checked before the block goes, so a later change at this pixel can only
        // come from the removal.
        assertColour(STONE_SIDE, look(7.5D, 4.5D, 90.0F, 22.0F, 0, 0));
        Minecraft2.world.setBlockState(pos, Blocks.AIR);
        try {
            // Changing the block marks the section holding pos for a rebuild. The next look
            // renders a frame, and that frame is expected to rebuild the section and clear the
            // flag.
            assertTrue(TestGame.game.renderGlobal.getSection(pos).isNeedsUpdate());
            assertColour(STONE_TOP, look(7.5D, 4.5D, 90.0F, 22.0F, 0, 0));
            assertFalse(TestGame.game.renderGlobal.getSection(pos).isNeedsUpdate());
        } finally {
            // The stone goes back even if an assert fails. The last look then checks that the
            // section is rebuilt a second time.
            Minecraft2.world.setBlockState(pos, Blocks.STONE);
        }
        assertColour(STONE_SIDE, look(7.5D, 4.5D, 90.0F, 22.0F, 0, 0));
    }

    @Test
    public void theGroundOfAGeneratedWorldIsDrawnFromHighAboveIt() throws Exception {
        TestGame.openWindow();
        // The property is set only around this loadWorld call. finally clears it and loads the
        // world again, so later tests draw their usual world.
        System.setProperty("seed", "1");
        try {
            TestGame.game.loadWorld();
            // Sixty blocks above the ground at spawn, looking straight down: the ground, not the sky.
            EventfulClientPlayer player = Minecraft2.player;
            player.setPosition(0.5D, player.posY + 60.0D, 0.5D);
            player.rotationPitch = 90.0F;
            TestGame.game.renderFrame(0.0F);
            ByteBuffer pixel = BufferUtils.createByteBuffer(4);
            GL11.glReadPixels(TestGame.game.displayWidth / 2 + 12, TestGame.game.displayHeight / 2 + 12, 1, 1, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixel);
            int colour = (pixel.get(0) & 255) << 16 | (pixel.get(1) & 255) << 8 | pixel.get(2) & 255;
            // Only red and blue are compared with SKY, and a difference over 30 counts as not sky.
            // For example, stone top 0x707070 gives |112 - 127| + |112 - 255| = 158.
            assertTrue(String.format("the sky's colour, %06x", colour), Math.abs((colour >> 16) - (SKY >> 16)) + Math.abs((colour & 255) - (SKY & 255)) > 30);
        } finally {
            System.clearProperty("seed");
            TestGame.game.loadWorld();
        }
    }

    @Test
    public void theCowTheZombieAndTheOtherPlayerAreDrawnByTheirRenderers() throws Exception {
        TestGame.openWindow();
        RenderManager renderManager = TestGame.game.getRenderManager();
        Entity cow = null;
        Entity zombie = null;
        // The last Cow and the last Zombie in the list are kept. If either kind is absent, its
        // variable stays null.
        for (Entity entity : Minecraft2.world.loadedEntityList) {
            cow = entity instanceof Cow ? entity : cow;
            zombie = entity instanceof Zombie ? entity : zombie;
        }
        assertTrue(renderManager.getEntityRenderObject(cow) instanceof CowRenderer);
        assertTrue(renderManager.getEntityRenderObject(zombie) instanceof ZombieRenderer);
        // This player is made only for the renderer lookup and is never added to the world. Its
        // profile id is null.
        assertTrue(renderManager.getEntityRenderObject(new FakePlayer(Minecraft2.world, new com.mojang.authlib.GameProfile(null, "P"))) instanceof BipedRenderer);
        // Two blocks in front of the cow, looking at its body: the blank texture, lit, a light
        // grey far from the sky behind it.
        int body = look(cow.posX, cow.posZ - 3.0D, 0.0F, 10.0F, 0, 0);
        // Light grey means red is above 150 and red equals blue. A sky pixel fails this test,
        // since its red is 0x7F and its blue 0xFF.
        assertTrue(String.format("cow drawn light, %06x", body), (body >> 16) > 150 && (body >> 16) == (body & 255));
        // With the cow out of the loaded list, the same view must show the ground instead, which
        // proves the light colour came from the cow. finally puts the cow back.
        Minecraft2.world.loadedEntityList.remove(cow);
        try {
            assertColour(STONE_TOP, look(cow.posX, cow.posZ - 3.0D, 0.0F, 10.0F, 0, 0));
        } finally {
            Minecraft2.world.loadedEntityList.add(cow);
        }
        int zombieBody = look(zombie.posX, zombie.posZ - 3.0D, 0.0F, 0.0F, 0, 0);
        assertTrue(String.format("zombie drawn light, %06x", zombieBody), (zombieBody >> 16) > 150 && (zombieBody >> 16) == (zombieBody & 255));
    }

    @Test
    public void aBeaconsBeamIsDrawnByItsBlockEntityRenderer() throws Exception {
        TestGame.openWindow();
        BeaconTileEntity beacon = new BeaconTileEntity();
        // A single segment coloured red (1, 0, 0), so that the beam stands apart from the blue
        // sky.
        beacon.getBeamSegments().add(new BeaconTileEntity.BeamSegment(new float[] {1.0F, 0.0F, 0.0F}, 256));
        assertTrue(EntityRenderDispatcher.instance.getRenderer(beacon) instanceof BeaconRenderer);
        // Looking up past a beacon at -3 64 12: its beam (red) in place of the sky.
        assertColour(SKY, look(-2.5D, 8.5D, 0.0F, -30.0F, -12, 0));
        // The beacon is placed only after the sky check at the same view, so any change comes from
        // the beacon.
        Minecraft2.world.setTileEntity(new BlockPos(-3, World.GROUND, 12), Blocks.STONE, beacon);
        try {
            int beam = look(-2.5D, 8.5D, 0.0F, -30.0F, -12, 0);
            // Red above blue is enough, because the sky has red 0x7F under blue 0xFF.
            assertTrue(String.format("beam drawn, %06x", beam), (beam >> 16) > (beam & 255));
        } finally {
            // Both the tile entity and its block are taken away, so later frames draw no beam.
            Minecraft2.world.loadedTileEntityList.remove(beacon);
            Minecraft2.world.setBlockState(new BlockPos(-3, World.GROUND, 12), Blocks.AIR);
        }
    }

    /**
     * Two quads facing the camera at the origin, the near one (z 2) put first.
     */
    private static BufferBuilder twoQuads() {
        BufferBuilder buffer = new BufferBuilder(1024);
        buffer.beginQuads();
        buffer.setColor(255, 0, 0);
        // The near quad is written first, then the far one. The checks in
        // translucentQuadsAreSortedFarthestFirst read each vertex as four floats with z third.
        // That puts the first quad's z values at indices 2, 6, 10 and 14 and the second's at 18,
        // 22, 26 and 30.
        for (float z : new float[] {2.0F, 5.0F}) {
            buffer.addVertex(0, 0, z);
            buffer.addVertex(1, 0, z);
            buffer.addVertex(1, 1, z);
            buffer.addVertex(0, 1, z);
        }
        return buffer;
    }

    @Test
    public void aDoorIsDrawnAsItsBoardShutOrOpenAndFireByItsFlames() throws Exception {
        TestGame.openWindow();
        World world = Minecraft2.world;
        // The lower half sits at x 40, z 3, and the upper half goes at lower.up(). Both are
        // cleared in finally.
        BlockPos lower = new BlockPos(40, 64, 3);
        IBlockState door = Blocks.WOODEN_DOOR.getDefaultState().withProperty(BlockDoor.FACING, EnumFacing.SOUTH);
        try {
            // Looking along +z at eye height, at the upper half 2.5 blocks ahead.
            assertColour(SKY, look(40.5D, 0.5D, 0.0F, 0.0F, 0, 0));
            world.setBlockState(lower, door.withProperty(BlockDoor.HALF, BlockDoor.EnumDoorHalf.LOWER));
            world.setBlockState(lower.up(), door.withProperty(BlockDoor.HALF, BlockDoor.EnumDoorHalf.UPPER));
            // With the shut door in place the pixel that showed sky before now shows something
            // else.
            assertNotEquals(SKY, look(40.5D, 0.5D, 0.0F, 0.0F, 0, 0));
            // Open, its board lies along its side (x 40.81 to 41) and the sky shows past it.
            world.setBlockState(lower, world.getBlockState(lower).withProperty(BlockDoor.OPEN, Boolean.TRUE));
            world.setBlockState(lower.up(), world.getBlockState(lower.up()).withProperty(BlockDoor.OPEN, Boolean.TRUE));
            assertColour(SKY, look(40.5D, 0.5D, 0.0F, 0.0F, 0, 0));
            // Sixty pixels left of the usual point is where the open board should still show.
            assertNotEquals(SKY, look(40.5D, 0.5D, 0.0F, 0.0F, -60, 0));
            // Fire in its place is not drawn, and its flames (orange particles) show over it.
            world.setBlockState(lower.up(), Blocks.FIRE.getDefaultState());
            assertColour(SKY, look(40.5D, 0.5D, 0.0F, 0.0F, 0, 0));
            boolean flames = false;
            // Runs up to 400 rounds of a tick and a frame, stopping at the first matching pixel.
            // Particles appear over time, so a single frame may show none.
            for (int i = 0; i < 400 && !flames; i++) {
                TestGame.game.runTick();
                TestGame.game.renderFrame(0.0F);
                int w = TestGame.game.displayWidth, h = TestGame.game.displayHeight;
                ByteBuffer pixels = BufferUtils.createByteBuffer(w * h * 4);
                GL11.glReadPixels(0, 0, w, h, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixels);
                for (int p = 0; p < w * h && !flames; p++) {
                    // The orange test on RGBA bytes wants red over 200, green within 20 of 153 and
                    // blue under 60. For example, 255, 153, 32 passes.
                    flames = (pixels.get(p * 4) & 255) > 200 && Math.abs((pixels.get(p * 4 + 1) & 255) - 153) < 20 && (pixels.get(p * 4 + 2) & 255) < 60;
                }
            }
            assertTrue(flames);
        } finally {
            world.setBlockState(lower, Blocks.AIR);
            world.setBlockState(lower.up(), Blocks.AIR);
        }
    }

    @Test
    public void translucentQuadsAreSortedFarthestFirst() {
        BufferBuilder buffer = twoQuads();
        // With the camera at the origin the quad at z 5 is farther away. It moves to the front of
        // the buffer, and the quad at z 2 moves behind it, starting at float 16.
        buffer.sortQuads(0.0F, 0.0F, 0.0F);
        assertEquals(5.0F, buffer.floatBuffer.get(2), 0.0F);
        assertEquals(2.0F, buffer.floatBuffer.get(4 * 4 + 2), 0.0F);
        // From behind both quads (z 10) the near one is now the one at 5, so it goes last.
        buffer = twoQuads();
        // With the camera at z 10 the distances are 8 for z 2 and 5 for z 5, so the z 2 quad is
        // farthest and comes first.
        buffer.sortQuads(0.0F, 0.0F, 10.0F);
        assertEquals(2.0F, buffer.floatBuffer.get(2), 0.0F);
        // The vertices stay whole: each quad's four corners keep its own depth.
        for (int i = 0; i < 4; i++) {
            assertEquals(2.0F, buffer.floatBuffer.get(i * 4 + 2), 0.0F);
            assertEquals(5.0F, buffer.floatBuffer.get(16 + i * 4 + 2), 0.0F);
        }
        // A second begin without finishing the first is refused.
        try {
            buffer.begin(GL11.GL_QUADS);
            throw new AssertionError("begin twice");
        } catch (IllegalStateException expected) {
            assertEquals("Already building!", expected.getMessage());
        }
    }

    @Test
    public void sectionsOutsideTheViewAreCulledAndFacesAgainstSolidBlocksLeftOut() throws Exception {
        TestGame.openWindow();
        // The camera of a frame at the spawn, looking along +z, set up as the stand-in sets it.
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        float aspect = TestGame.game.displayWidth / (float) TestGame.game.displayHeight;
        // A near plane of 0.05 and a far plane of 256, with horizontal half-widths of 0.05 times
        // the window's aspect.
        GL11.glFrustum(-0.05F * aspect, 0.05F * aspect, -0.05F, 0.05F, 0.05F, 256.0F);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        // The 180-degree turn about y points the view along +z, and the translate puts the eye
        // 1.62 above the feet.
        GL11.glRotatef(180.0F, 0, 1, 0);
        GL11.glTranslated(0.0D, -1.62D, 0.0D);
        BoxOffsetChecker frustum = new BoxOffsetChecker();
        frustum.setPosition(0.5D, World.GROUND, 0.5D);
        // A section-sized box 16 to 32 ahead along +z is in view. The same box at z -32 to -16
        // lies behind the camera.
        assertTrue(frustum.isBoxInFrustum(new AxisAlignedBox(0, 64, 16, 16, 80, 32)));
        assertFalse("behind the camera", frustum.isBoxInFrustum(new AxisAlignedBox(0, 64, -32, 16, 80, -16)));
        // The same box is tested relative to the origin: moved along with it, it is still in view.
        frustum.setPosition(100.5D, World.GROUND, 0.5D);
        // With the camera moved 100 along x, the box at x 0 to 16 drops out of view and the one at
        // x 100 to 116 is straight ahead.
        assertFalse(frustum.isBoxInFrustum(new AxisAlignedBox(0, 64, 16, 16, 80, 32)));
        assertTrue(frustum.isBoxInFrustum(new AxisAlignedBox(100, 64, 16, 116, 80, 32)));
        // A section compiled through the first commit's compile task: a lone block in the air
        // has six faces, one on the ground five.
        World world = Minecraft2.world;
        BlockPos section = new BlockPos(32, 64, 32);
        // A new section at 32 64 32 made for this test. Its buffers are freed in finally by
        // deleteBuffers.
        EnumSlotView chunk = new EnumSlotView(world, TestGame.game.renderGlobal, section, 0);
        try {
            world.setBlockState(new BlockPos(33, 70, 33), Blocks.STONE);
            // Six faces of four vertices each gives 24.
            assertEquals(6 * 4, compiledSolidVertices(chunk));
            world.setBlockState(new BlockPos(33, 64, 33), Blocks.STONE);
            // The block on the ground at 33 64 33 adds its five faces other than its bottom, so 6
            // + 5 = 11 faces give 44 vertices.
            assertEquals(11 * 4, compiledSolidVertices(chunk));
        } finally {
            world.setBlockState(new BlockPos(33, 70, 33), Blocks.AIR);
            world.setBlockState(new BlockPos(33, 64, 33), Blocks.AIR);
            chunk.deleteBuffers();
        }
        // A task that finishes before it is done leaves its section marked for a rebuild.
        ChunkCompileTask task = new ChunkCompileTask(chunk, ChunkCompileTask.Type2.REBUILD_CHUNK);
        // The flag is cleared first, so that finish is what must set it again on a task that never
        // ran.
        chunk.setNeedsUpdate(false);
        task.finish();
        assertTrue(chunk.isNeedsUpdate());
    }

    private static int compiledSolidVertices(EnumSlotView chunk) {
        // Runs one rebuild by hand. The task gets its own RenderBuffers and the COMPILING status
        // before rebuildChunk is called, and the SOLID vertex count is then read from those same
        // buffers. The 0, 70, 0 passed to rebuildChunk are the same for every call. The test also
        // expects canPass to be false for the SOLID layer.
        ChunkCompileTask task = new ChunkCompileTask(chunk, ChunkCompileTask.Type2.REBUILD_CHUNK);
        RenderBuffers buffers = new RenderBuffers();
        task.setSortState(buffers);
        task.setStatus(ChunkCompileTask.Status.COMPILING);
        chunk.rebuildChunk(0.0F, 70.0F, 0.0F, task);
        assertFalse(task.getCompiledData().canPass(BlockRenderLayer.SOLID));
        return buffers.getBuffer(BlockRenderLayer.SOLID).getVertexCount();
    }

    @Test
    public void missingArtIsTheBlankPlaceholderAndDynamicTexturesUpload() throws Exception {
        TestGame.openWindow();
        TextureManager textures = TestGame.game.getTextureManager();
        ResourceLocation missing = new ResourceLocation("textures/entity/none.png");
        // loadTexture returns false for art that is not there, and getTexture then hands back the
        // shared missing texture.
        assertFalse(textures.loadTexture(missing, new SimpleTexture(missing)));
        assertSame(textures.getMissingTexture(), textures.getTexture(missing));
        // The placeholder is opaque white, which texel reports as 0xFFFFFFFF.
        assertEquals(0xFFFFFFFF, texel(textures.getMissingTexture().getGlTextureId()));
        // A texture made in memory: its pixels reach GL on upload.
        DynamicTexture texture = new DynamicTexture(2, 2);
        ResourceLocation location = textures.getDynamicTextureLocation("test", texture);
        // Registering twice under the same name gives two different locations, so names never
        // clash.
        assertNotEquals(location, textures.getDynamicTextureLocation("test", texture));
        // The pixel is changed after registration, and only upload sends it to GL, where texel
        // then reads it back.
        texture.getData()[0] = 0xFF00FF00;
        texture.upload();
        assertEquals(0xFF00FF00, texel(texture.getGlTextureId()));
        textures.deleteTexture(location);
    }

    @Test
    public void theCompassTurnsToTheSpawnAndTheMapShowsTheWorldOnTheItemFrames() throws Exception {
        TestGame.openWindow();
        // Looking at the frames on the wall: the map in the lower one shows the stone around the
        // spawn in its map colour.
        assertColour(STONE_TOP, look(1.5D, 4.5D, -90.0F, 0.0F, 0, 0));
        CompassTexture compass = (CompassTexture) TestGame.game.getTextureMap().getAtlasSprite(CompassTexture.compassName);
        // 32 frames, the count that assertFrame wraps around.
        assertEquals(32, compass.getFrameCount());
        // East of the spawn facing west, towards it: the game's ticks turn the needle up (frame
        // 16, the needle easing in to within a frame); facing east, away from it, down (frame 0).
        EventfulClientPlayer player = Minecraft2.player;
        player.setPosition(100.5D, World.GROUND, 0.0D);
        player.rotationYaw = 90.0F;
        // Sixty animation updates give the needle time to ease in before its frame is read.
        for (int i = 0; i < 60; i++) {
            TestGame.game.getTextureMap().updateAnimations();
        }
        assertFrame(16, compass.frameCounter);
        player.rotationYaw = -90.0F;
        for (int i = 0; i < 60; i++) {
            TestGame.game.getTextureMap().updateAnimations();
        }
        assertFrame(0, compass.frameCounter);
    }

    private static void assertFrame(int expected, int actual) {
        // The distance is measured around a 32-frame circle, and one frame either way passes. For
        // example, expected 0 and actual 31 give d 31 and min(31, 1) = 1.
        int d = Math.abs(expected - actual) % 32;
        assertTrue("compass frame " + actual + ", not " + expected, Math.min(d, 32 - d) <= 1);
    }

    /**
     * The first pixel of the texture, as 0xAARRGGBB.
     */
    private static int texel(int textureId) {
        // Bound through GlStateCache and then rebound, so the GL queries below read this texture
        // at level 0.
        GlStateCache.bindTexture(textureId);
        GlStateCache.rebindCurrentTexture();
        int width = GL11.glGetTexLevelParameteri(GL11.GL_TEXTURE_2D, 0, GL11.GL_TEXTURE_WIDTH);
        int height = GL11.glGetTexLevelParameteri(GL11.GL_TEXTURE_2D, 0, GL11.GL_TEXTURE_HEIGHT);
        ByteBuffer pixels = BufferUtils.createByteBuffer(width * height * 4);
        GL11.glGetTexImage(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixels);
        // Alpha comes from byte 3 and moves to the top; red, green and blue come from bytes 0 to
        // 2.
        return (pixels.get(3) & 255) << 24 | (pixels.get(0) & 255) << 16 | (pixels.get(1) & 255) << 8 | pixels.get(2) & 255;
    }

    @Test
    public void theLoopTicksTwentyTimesASecondFromFrameTimer() throws Exception {
        FrameTimer timer = TestGame.game.timer;
        // The first update marks the start. Half a second at 20 a second is 10 ticks, and 9 to 11
        // allows for sleep being imprecise.
        timer.update();
        Thread.sleep(500);
        timer.update();
        assertTrue("ticks in half a second: " + timer.ticks, timer.ticks >= 9 && timer.ticks <= 11);
        // partialTicks is the fraction of the next tick already elapsed, so it stays below 1.
        assertTrue(timer.partialTicks >= 0.0F && timer.partialTicks < 1.0F);
        // A stall of over a second is not caught up, and the rate after it stays 20 a second.
        Thread.sleep(1100);
        timer.update();
        // A stall of 1.1 s at 20 a second would be 22 ticks, and the test expects 0 of them.
        assertEquals(0, timer.ticks);
        Thread.sleep(500);
        timer.update();
        assertTrue("ticks in half a second after a stall: " + timer.ticks, timer.ticks >= 9 && timer.ticks <= 11);
    }

    /**
     * Renders a frame and reads the 512 by 100 pixels at the bottom left, where the chart goes.
     */
    private static int[] bottomLeft() {
        TestGame.game.renderFrame(0.0F);
        ByteBuffer pixels = BufferUtils.createByteBuffer(512 * 100 * 4);
        GL11.glReadPixels(0, 0, 512, 100, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixels);
        int[] colours = new int[512 * 100];
        // Each pixel's four bytes are read as one int. The values are only compared with each
        // other, so their byte order does not matter.
        pixels.asIntBuffer().get(colours);
        return colours;
    }

    @Test
    public void shiftF3ShowsTheFrameChart() throws Exception {
        TestGame.openWindow();
        // F3 alone: the debug screen, no chart.
        TestGame.game.onKey(Keyboard.KEY_F3, '\0', true);
        assertTrue(TestGame.game.gameSettings.showDebugInfo);
        assertFalse(TestGame.game.gameSettings.showDebugProfilerChart);
        // A second F3 turns the debug screen off again.
        TestGame.game.onKey(Keyboard.KEY_F3, '\0', true);
        assertFalse(TestGame.game.gameSettings.showDebugInfo);
        // With Shift held, the chart too; frames timed by the loop draw their bars bottom left.
        TestGame.game.onKey(Keyboard.KEY_LSHIFT, '\0', true);
        TestGame.game.onKey(Keyboard.KEY_F3, '\0', true);
        assertTrue(TestGame.game.gameSettings.showDebugProfilerChart);
        // Twenty frames are timed by hand with sectionRender, each at least 5 ms long, so the
        // chart has bars to draw.
        for (int i = 0; i < 20; i++) {
            FrameProfiler.sectionRender.start();
            TestGame.game.renderFrame(0.0F);
            Thread.sleep(5);
            FrameProfiler.sectionRender.stop();
            FrameProfiler.recordFrame();
        }
        assertTrue(FrameProfiler.isEnabled());
        int[] withChart = bottomLeft();
        TestGame.game.gameSettings.showDebugProfilerChart = false;
        int[] without = bottomLeft();
        // Counts the pixels that differ between chart on and chart off. More than 100 counts as a
        // drawn chart.
        int changed = 0;
        for (int i = 0; i < without.length; i++) {
            changed += withChart[i] != without[i] ? 1 : 0;
        }
        assertTrue("chart pixels: " + changed, changed > 100);
    }
}
