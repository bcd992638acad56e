/*
 * Drives the shared client player through its update, slot, sprint, position, attack and walking
 * calls while listeners sit on the EventBus, and checks that each hook posts its event and applies
 * what a listener changed or cancelled. Every listener goes through listen, which records it so
 * the @After method can unregister it. Without that step a cancelling listener from one test would
 * still cancel in the next, because the client started in @BeforeClass and its player are shared
 * by all the tests. sent reads the packets queued on the player's connection, so a test clears it
 * just before the call it checks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

// The player hooks post their events, and a cancelled event stops its action.
public class PlayerHooksTest {
    /**
     * JUnit makes a new instance for each test, so this list only ever holds the current test's
     * listeners and needs no clearing.
     */
    private final List<Object> listeners = new ArrayList<Object>();

    @BeforeClass
    public static void startClient() throws Exception {
        TestGame.start();
    }

    @After
    public void removeListeners() {
        for (Object listener : this.listeners) {
            EventBus.unregister(listener);
        }
    }

    /**
     * The listener is recorded before it is registered, so removeListeners reaches every listener
     * that got onto the bus.
     */
    private <T> void listen(EventListener<T> listener) {
        this.listeners.add(listener);
        EventBus.register(listener);
    }

    private static List<Packet> sent() {
        // Returns the connection's own list, not a copy, so clearing it here resets what the next
        // assertion reads.
        return Minecraft2.player.connection.sentPackets;
    }

    @Test
    public void motionUpdateSendsTheEventsRotationAndCancelStopsIt() {
        EventfulClientPlayer player = Minecraft2.player;
        List<EntityType> phases = new ArrayList<EntityType>();
        listen(new EventListener<PositionHolder>() {
            public void onEvent(PositionHolder event) {
                phases.add(event.getType());
            }
        });
        // This listener acts on the PRE phase only: it turns the yaw to 90 and lifts the reported
        // y by 5. The asserts below expect the packet to carry both values while the player's own
        // posY is left as it was.
        listen(new EventListener<MovementUpdate>() {
            public void onEvent(MovementUpdate event) {
                if (event.getType() == EntityType.PRE) {
                    event.setYaw(90.0F);
                    event.setLocation(new Vec3(event.getLocation().getX(), event.getLocation().getY() + 5.0D, event.getLocation().getZ()));
                }
            }
        });
        // Y before the update, kept so the packet can be checked against y + 5 and the player
        // against y.
        double y = player.posY;
        sent().clear();
        player.onUpdate();
        assertEquals(List.of(EntityType.PRE, EntityType.POST), phases);
        // The last packet queued is taken as this update's movement packet.
        C03PacketPlayer packet = (C03PacketPlayer) sent().get(sent().size() - 1);
        assertEquals(90.0F, packet.getYaw(), 0.0F);
        assertEquals(y + 5.0D, packet.getY(), 0.01D);
        assertEquals(y, player.posY, 0.01D);

        // This listener is added on top of the first two, which stay registered. A cancelled
        // MovementUpdate is expected to keep onUpdateWalkingPlayer from queuing any packet at all.
        listen(new EventListener<MovementUpdate>() {
            public void onEvent(MovementUpdate event) {
                event.setCancelled(true);
            }
        });
        sent().clear();
        player.onUpdateWalkingPlayer();
        assertTrue(sent().isEmpty());
    }

    @Test
    public void cancelledEventsStopTheirActions() {
        EventfulClientPlayer player = Minecraft2.player;
        // Set before the cancelling listener is added, so 2 is the slot that the cancelled change
        // to 5 must leave in place.
        player.setHeldItemSlot(2);
        listen(new EventListener<SlotEvent>() {
            public void onEvent(SlotEvent event) {
                event.setCancelled(true);
            }
        });
        player.setHeldItemSlot(5);
        assertEquals(2, player.inventory.currentItem);

        assertTrue(player.canSprint());
        listen(new EventListener<SprintEvent>() {
            public void onEvent(SprintEvent event) {
                event.setCancelled(true);
            }
        });
        assertFalse(player.canSprint());

        // This listener edits the event instead of cancelling it. setPosition should use the
        // edited posY, so the player ends one block above World.GROUND.
        listen(new EventListener<PositionEvent>() {
            public void onEvent(PositionEvent event) {
                event.posY += 1.0D;
            }
        });
        player.setPosition(0.5D, World.GROUND, 0.5D);
        assertEquals(World.GROUND + 1.0D, player.posY, 0.0D);

        Entity target = new EntityItem(Minecraft2.world);
        List<EntityType> attacks = new ArrayList<EntityType>();
        // Records each phase and cancels at once. A list holding only PRE shows that a cancelled
        // attack never reaches its POST phase, and attackEntity then returns false.
        listen(new EventListener<EntityTypePair>() {
            public void onEvent(EntityTypePair event) {
                attacks.add(event.getType());
                event.setCancelled(true);
            }
        });
        assertFalse(player.attackEntity(target));
        assertEquals(List.of(EntityType.PRE), attacks);
    }

    @Test
    public void walkingMovesThePlayerAndJumpLeavesTheGround() {
        EventfulClientPlayer player = Minecraft2.player;
        // Spawn, facing yaw 0. Five updates let the player settle so that the onGround check
        // starts from standing.
        player.setPosition(0.5D, World.GROUND, 0.5D);
        player.rotationYaw = 0.0F;
        for (int i = 0; i < 5; i++) {
            player.onUpdate();
        }
        assertTrue(player.onGround);
        TestGame.game.gameSettings.keyBindForward.pressed = true;
        TestGame.game.gameSettings.keyBindJump.pressed = true;
        // The keys are released in finally so that a failing update cannot leave them held for
        // later tests. A rising posZ shows that yaw 0 walks towards +z.
        try {
            player.onUpdate();
            player.onUpdate();
        } finally {
            TestGame.game.gameSettings.keyBindForward.pressed = false;
            TestGame.game.gameSettings.keyBindJump.pressed = false;
        }
        assertFalse(player.onGround);
        assertTrue(player.posY > World.GROUND);
        assertTrue(player.posZ > 0.5D);
    }
}
