/*
 * Tests the 2D framework in two ways. launcherRunsAStateThatFillsATriangulatedShapeThenCloses
 * closes the shared game window and then lets GameLauncher run ShapeGame. ShapeGame's single
 * ShapeState triangulates L_SHAPE every frame, fills the triangles in green, reads two pixels back
 * from the frame buffer and asks the container to exit on the third frame; the test then checks
 * what the state recorded. triangulatorTakesEitherWindingAndNudgesARepeatedPoint feeds point lists
 * straight to PolygonTriangulator and checks the triangle counts and the area they cover.
 */
package unnamed;

import org.newdawn.slick.Game;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;

import org.junit.Assume;
import org.junit.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.newdawn.slick.Color;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.geom.Polygon;
import org.newdawn.slick.state.BasicGameState;
import org.newdawn.slick.state.StateBasedGame;

// The 2D framework: GameLauncher runs a game in the library's own window; its state fills an L
// shape through the triangles PolygonTriangulator cuts it into, and the game closes itself.
public class GameLauncherTest {
    private static final int WIDTH = 320;
    private static final int HEIGHT = 240;
    /**
     * The six corners are given as x then y. They form a 160 by 60 bar along the top and a 60 by
     * 100 leg down the left side, which cuts into n - 2 = 4 triangles.
     */
    private static final float[] L_SHAPE = {40, 40, 200, 40, 200, 100, 100, 100, 100, 200, 40, 200};

    static class ShapeState extends BasicGameState {
        /**
         * frames counts calls to render; the third call asks the container to exit, so frames ends
         * at 3.
         */
        int frames;
        int triangles;
        /**
         * inside holds the RGB read at (60, 180), within the leg; notch holds the RGB read at
         * (150, 150), in the corner the L leaves empty.
         */
        int[] inside;
        int[] notch;

        public int getID() {
            return 1;
        }

        public void init(GameContainer container, StateBasedGame game) {
            // setForceExit(false) lets exit() end the game loop without ending the JVM that runs
            // the tests. setAlwaysRender keeps frames coming when the window lacks focus.
            container.setForceExit(false);
            container.setAlwaysRender(true);
        }

        public void update(GameContainer container, StateBasedGame game, int delta) {
        }

        public void render(GameContainer container, StateBasedGame game, Graphics g) {
            // The triangulator is rebuilt each frame, so every frame's count comes from a fresh
            // run.
            PolygonTriangulator triangulator = new PolygonTriangulator();
            for (int i = 0; i < L_SHAPE.length; i += 2) {
                triangulator.addPoint(L_SHAPE[i], L_SHAPE[i + 1]);
            }
            assertTrue(triangulator.tryTriangulate());
            this.triangles = triangulator.getTriangleCount();
            g.setColor(Color.green);
            for (int t = 0; t < this.triangles; t++) {
                Polygon triangle = new Polygon();
                for (int v = 0; v < 3; v++) {
                    float[] point = triangulator.getTriangleVertex(t, v);
                    triangle.addPoint(point[0], point[1]);
                }
                g.fill(triangle);
            }
            // flush pushes the buffered fills to GL before glReadPixels reads them back.
            g.flush();
            this.inside = pixel(60, 180);
            this.notch = pixel(150, 150);
            if (++this.frames == 3) {
                container.exit();
            }
        }

        private static int[] pixel(int x, int y) {
            ByteBuffer buffer = BufferUtils.createByteBuffer(4);
            // GL counts rows from the bottom and Graphics counts y from the top, so y becomes
            // HEIGHT - 1 - y; for example, y 180 reads row 59.
            GL11.glReadPixels(x, HEIGHT - 1 - y, 1, 1, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, buffer);
            // Masking with & 255 turns the signed bytes into 0 to 255; alpha is read but dropped.
            return new int[] {buffer.get(0) & 255, buffer.get(1) & 255, buffer.get(2) & 255};
        }
    }

    static class ShapeGame extends StateBasedGame implements Game {
        final ShapeState state = new ShapeState();

        ShapeGame() {
            super("Shapes");
        }

        public void initStatesList(GameContainer container) {
            addState(this.state);
        }
    }

    @Test
    public void launcherRunsAStateThatFillsATriangulatedShapeThenCloses() throws Exception {
        String arch = System.getProperty("os.arch");
        Assume.assumeTrue("LWJGL 2 natives exist for x86 only; this machine is " + arch, arch.contains("86") || arch.contains("amd64"));
        Assume.assumeTrue("no X display: run the tests under xvfb-run", System.getenv("DISPLAY") != null);
        // The library's container makes its own Display; LWJGL 2 holds one at a time.
        TestGame.closeWindow();
        ShapeGame game = new ShapeGame();
        // launch returns only once the container has exited, which is why the state's fields can
        // be read right after.
        GameLauncher.launch(game, WIDTH, HEIGHT, false);
        assertEquals(3, game.state.frames);
        assertEquals(4, game.state.triangles);
        // A green fill means red is 0 and green is high inside the shape, while green is 0 in the
        // notch.
        assertEquals(0, game.state.inside[0]);
        assertTrue(game.state.inside[1] > 200);
        assertEquals(0, game.state.notch[1]);
        assertFalse(org.lwjgl.opengl.Display.isCreated());
    }

    private static PolygonTriangulator triangulate(float... points) {
        PolygonTriangulator triangulator = new PolygonTriangulator();
        for (int i = 0; i < points.length; i += 2) {
            triangulator.addPoint(points[i], points[i + 1]);
        }
        assertTrue(triangulator.tryTriangulate());
        return triangulator;
    }

    @Test
    public void triangulatorTakesEitherWindingAndNudgesARepeatedPoint() {
        float[] clockwise = new float[L_SHAPE.length];
        for (int i = 0; i < L_SHAPE.length; i += 2) {
            // The loop reverses whole pairs, not single floats: position i takes the pair that
            // starts at length - 2 - i, so (40, 200) comes first and x still precedes y.
            clockwise[i] = L_SHAPE[L_SHAPE.length - 2 - i];
            clockwise[i + 1] = L_SHAPE[L_SHAPE.length - 1 - i];
        }
        assertEquals(4, triangulate(clockwise).getTriangleCount());
        // Two points bound no area; tryTriangulate still succeeds, with no triangles.
        assertEquals(0, triangulate(0, 0, 10, 0).getTriangleCount());
        // A corner given twice is moved a millionth down and the square still triangulates.
        PolygonTriangulator square = triangulate(0, 0, 10, 0, 10, 0, 10, 10, 0, 10);
        assertEquals(3, square.getTriangleCount());
        float area = 0;
        for (int t = 0; t < square.getTriangleCount(); t++) {
            float[] a = square.getTriangleVertex(t, 0);
            float[] b = square.getTriangleVertex(t, 1);
            float[] c = square.getTriangleVertex(t, 2);
            // Half the absolute cross product of two edges is the triangle's area. The square is
            // 10 by 10, so the three triangles must add up to 100 even with the nudged corner.
            area += Math.abs((b[0] - a[0]) * (c[1] - a[1]) - (c[0] - a[0]) * (b[1] - a[1])) / 2;
        }
        assertEquals(100, area, 0.01);
    }
}
