// Stand-in for the game's marker of a mob (EntityTrackerEntry spawns one with EntitySpawnPacket).
package unnamed;

public interface MobMarker {
}
