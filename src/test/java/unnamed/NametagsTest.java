/*
 * Checks the Nametags module by rendering frames with the player two blocks from Other and
 * counting pixels of a given colour in a 300 by 200 area above the centre of the window. A second
 * test checks that friends written by save are read back by a fresh FriendManager. The first test
 * toggles the module with the B key through the game's key handler, and its finally block undoes
 * every change: invisibility, the invisibles setting, the friend and the player's position.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

// Nametags through the running client: its tag over "Other" in place of the game's own, a
// friend's colour, and the friends kept in friends.json.
public class NametagsTest {
    @BeforeClass
    public static void startClient() throws Exception {
        TestGame.start();
    }

    /**
     * Searches the loaded entities for the FakePlayer named Other and fails the test if there is
     * none.
     */
    private static EntityPlayer other() {
        for (Entity entity : Minecraft2.world.loadedEntityList) {
            if (entity instanceof FakePlayer && ((FakePlayer) entity).getName().equals("Other")) {
                return (EntityPlayer) entity;
            }
        }
        throw new AssertionError("no player named Other");
    }

    /**
     * Renders a frame and counts the pixels close to the colour in the middle of the window,
     * above the line of sight, where the tags over "Other" appear.
     */
    private static int pixels(int r, int g, int b) {
        TestGame.game.renderFrame(0.0F);
        // The area is centred horizontally and runs upward from the middle row, because
        // glReadPixels counts y from the bottom.
        int x = TestGame.game.displayWidth / 2 - 150;
        int y = TestGame.game.displayHeight / 2;
        ByteBuffer buffer = BufferUtils.createByteBuffer(300 * 200 * 4);
        GL11.glReadPixels(x, y, 300, 200, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, buffer);
        int count = 0;
        for (int i = 0; i < 300 * 200; i++) {
            // Uses the same closeness rule as the other tests: summed channel distance under 60.
            int d = Math.abs((buffer.get(i * 4) & 255) - r) + Math.abs((buffer.get(i * 4 + 1) & 255) - g) + Math.abs((buffer.get(i * 4 + 2) & 255) - b);
            if (d < 60) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void tagOverOtherReplacesTheGamesOwnFramedInTheFriendColour() throws Exception {
        TestGame.openWindow();
        NametagsModule nametags = (NametagsModule) ClientMain.getModuleManager().getModules().getModuleByName("Nametags");
        FriendManager.Friend friend = new FriendManager.Friend("Other", "Buddy");
        EntityPlayer other = other();
        // Two blocks in front of Other, looking at it.
        Minecraft2.player.setPosition(other.posX, World.GROUND, other.posZ - 2.0D);
        Minecraft2.player.rotationYaw = Minecraft2.player.rotationPitch = 0.0F;
        // Other is added as a friend before any frame is drawn, so the module's tag over Other
        // uses the friend colour.
        ClientMain.getModuleManager().getFriendManager().add(friend);
        try {
            // Off: the game's own tag, a white name, and nothing in the friend's colour.
            assertTrue(pixels(255, 255, 255) > 10);
            assertEquals(0, pixels(66, 147, 179));
            // A press and a release of key 48 with the character 'b', which acts as the B binding.
            TestGame.game.onKey(48, 'b', true);
            TestGame.game.onKey(48, 'b', false);
            assertTrue(nametags.isEnabled());
            assertTrue(pixels(66, 147, 179) > 50);
            // An invisible player with invisibles off gets no tag, and the game's stays hidden.
            nametags.invisiblesToggle.setValue(false);
            other.setInvisible(true);
            assertEquals(0, pixels(66, 147, 179));
            assertEquals(0, pixels(255, 255, 255));
        } finally {
            other.setInvisible(false);
            nametags.invisiblesToggle.setValue(true);
            // B also toggles Fullbright: pressed again, both are off.
            if (nametags.isEnabled()) {
                TestGame.game.onKey(48, 'b', true);
                TestGame.game.onKey(48, 'b', false);
            }
            ClientMain.getModuleManager().getFriendManager().remove(friend);
            Minecraft2.player.setPosition(0.5D, World.GROUND, 0.5D);
        }
    }

    @Test
    public void friendsAreSavedAndReadBackAtStart() {
        FriendManager friends = ClientMain.getModuleManager().getFriendManager();
        FriendManager.Friend friend = new FriendManager.Friend("Other", "Buddy");
        friends.add(friend);
        friends.save();
        try {
            // A new manager with nothing added can only know what save wrote to the file.
            FriendManager read = new FriendManager();
            read.load();
            assertTrue(read.hasFriend("Other"));
            assertEquals("Buddy", read.getFriend("Other").getNickname());
            // Only saved names are friends; Player was never added.
            assertFalse(read.hasFriend("Player"));
        } finally {
            // Removing Other and saving again leaves the file without Other for later runs.
            friends.remove(friend);
            friends.save();
        }
    }
}
