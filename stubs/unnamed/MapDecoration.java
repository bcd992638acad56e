// Stand-in for the game's map icon: its type, place on the map and turn (sixteenths).
package unnamed;

public class MapDecoration {
    private final byte type;
    private final byte x;
    private final byte y;
    private final byte rotation;

    public MapDecoration(byte type, byte x, byte y, byte rotation) {
        this.type = type;
        this.x = x;
        this.y = y;
        this.rotation = rotation;
    }

    public byte getType() {
        return this.type;
    }

    public byte getX() {
        return this.x;
    }

    public byte getY() {
        return this.y;
    }

    public byte getRotation() {
        return this.rotation;
    }
}
