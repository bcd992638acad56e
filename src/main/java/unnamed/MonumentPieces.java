/*
 * Lays out and draws a walled underwater structure of prismarine, sea lanterns, water and sponge,
 * with elder guardians spawned inside. MonumentStart builds a grid of room cells and links
 * neighbouring cells. It then closes random openings as long as every grid cell can still reach
 * the entrance cell. Each unclaimed cell goes to the first PieceBuilder whose matches test passes;
 * that builder claims the cells it covers and returns a room piece sized in whole cells. Piece
 * boxes are then shifted into place, and two wings and a penthouse with ready-made boxes are
 * appended. When drawn, the start piece paints its outer shell and then lets each child whose box
 * meets the requested area draw itself, so the RoomCell state the builders and rooms share must be
 * final before any room draws.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Groups every piece type as a static nested class; the outer class holds no state of its own.
 */
public class MonumentPieces {
    /**
     * Registers twelve piece classes with MapGenStructureIO under short string ids. Each of the
     * twelve also declares a public no-argument constructor next to the constructor used during
     * planning.
     */
    public static void registerPieces() {
        MapGenStructureIO.registerComponent(MonumentStart.class, "OMB");
        MapGenStructureIO.registerComponent(MonumentPieces.Entrance.class, "OMCR");
        MapGenStructureIO.registerComponent(MonumentPieces.DoubleXRoom.class, "OMDXR");
        MapGenStructureIO.registerComponent(MonumentPieces.DoubleXYRoom.class, "OMDXYR");
        MapGenStructureIO.registerComponent(MonumentPieces.DoubleYRoom.class, "OMDYR");
        MapGenStructureIO.registerComponent(MonumentPieces.DoubleYZRoom.class, "OMDYZR");
        MapGenStructureIO.registerComponent(MonumentPieces.DoubleZRoom.class, "OMDZR");
        MapGenStructureIO.registerComponent(MonumentPieces.EntryRoom.class, "OMEntry");
        MapGenStructureIO.registerComponent(MonumentPieces.Penthouse.class, "OMPenthouse");
        MapGenStructureIO.registerComponent(MonumentPieces.SimpleRoom.class, "OMSimple");
        MapGenStructureIO.registerComponent(MonumentPieces.SimpleTopRoom.class, "OMSimpleT");
        MapGenStructureIO.registerComponent(MonumentPieces.MonumentWing.class, "OMWing");
    }

    /**
     * Room covering two cells side by side along x, one layer high. The piece's own cell is local
     * x 0 to 7 and its east neighbour is x 8 to 15. Sizes 2, 1, 1 make the box 16 by 4 by 8 before
     * rotation.
     */
    public static class DoubleXRoom extends MonumentPieces.MonumentPiece {
        public DoubleXRoom() {
        }

        /**
         * DoubleXBuilder has already claimed both cells before this runs; the super call turns the
         * base cell's index into the box.
         */
        public DoubleXRoom(EnumFacing facing, MonumentPieces.RoomCell cell, Random random) {
            super(1, facing, cell, 2, 1, 1);
        }

        @Override
        public boolean addComponentParts(World worldIn, Random randomIn, BoundingBox boundingBoxIn) {
            // Non-null because DoubleXBuilder only matches when the east side is open, and a side
            // is only marked open when its neighbour exists.
            MonumentPieces.RoomCell eastCell = this.roomCell.neighbors[EnumFacing.EAST.getIndex()];
            MonumentPieces.RoomCell baseCell = this.roomCell;
            // index / 25 is the cell's layer, so only layers 1 and 2 draw their own floor. For
            // example, index 31 gives layer 1 and a floor, while index 12 gives layer 0 and none.
            // Each half gets its own floor, holed only if that half is open downward.
            if (this.roomCell.index / 25 > 0) {
                this.generateRoomFloor(worldIn, boundingBoxIn, 8, 0, eastCell.connected[EnumFacing.DOWN.getIndex()]);
                this.generateRoomFloor(worldIn, boundingBoxIn, 0, 0, baseCell.connected[EnumFacing.DOWN.getIndex()]);
            }

            // With no cell above, the row at local y 4, one above this 4-high box, is where a
            // floor of the next layer would sit. That row is sealed over the inner 7 by 6 area of
            // this half.
            if (baseCell.neighbors[EnumFacing.UP.getIndex()] == null) {
                this.fillReplaceable(worldIn, boundingBoxIn, 1, 4, 1, 7, 4, 6, wallBlock);
            }

            if (eastCell.neighbors[EnumFacing.UP.getIndex()] == null) {
                this.fillReplaceable(worldIn, boundingBoxIn, 8, 4, 1, 14, 4, 6, wallBlock);
            }

            // Three rings around the full 16 by 8 footprint, with roofBlock in rows 1 and 3 and
            // wallBlock in row 2. Each ring takes four fills, and the north side stops at x 14
            // because the east fill already covered x 15.
            this.fillWithBlocks(worldIn, boundingBoxIn, 0, 3, 0, 0, 3, 7, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 15, 3, 0, 15, 3, 7, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 1, 3, 0, 15, 3, 0, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 1, 3, 7, 14, 3, 7, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 0, 2, 0, 0, 2, 7, wallBlock, wallBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 15, 2, 0, 15, 2, 7, wallBlock, wallBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 1, 2, 0, 15, 2, 0, wallBlock, wallBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 1, 2, 7, 14, 2, 7, wallBlock, wallBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 0, 1, 0, 0, 1, 7, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 15, 1, 0, 15, 1, 7, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 1, 1, 0, 15, 1, 0, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 1, 1, 7, 14, 1, 7, roofBlock, roofBlock, false);
            // Partition jutting in from the south wall between the halves: a 6 by 5 slab at rows 1
            // and 3 with a narrower wall band between. The two lamps are set afterwards, so they
            // replace band blocks at z 3.
            this.fillWithBlocks(worldIn, boundingBoxIn, 5, 1, 0, 10, 1, 4, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 6, 2, 0, 9, 2, 3, wallBlock, wallBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 5, 3, 0, 10, 3, 4, roofBlock, roofBlock, false);
            this.setBlockState(worldIn, lampBlock, 6, 2, 3, boundingBoxIn);
            this.setBlockState(worldIn, lampBlock, 9, 2, 3, boundingBoxIn);

            // Openings are cut only after every ring is placed, so each 2 by 2 water patch
            // replaces ring blocks. The base half can open south, north and west, and the east
            // half south, north and east. The shared middle side needs no opening because the room
            // is one space.
            if (baseCell.connected[EnumFacing.SOUTH.getIndex()]) {
                this.fillWithBlocks(worldIn, boundingBoxIn, 3, 1, 0, 4, 2, 0, waterBlock, waterBlock, false);
            }

            if (baseCell.connected[EnumFacing.NORTH.getIndex()]) {
                this.fillWithBlocks(worldIn, boundingBoxIn, 3, 1, 7, 4, 2, 7, waterBlock, waterBlock, false);
            }

            if (baseCell.connected[EnumFacing.WEST.getIndex()]) {
                this.fillWithBlocks(worldIn, boundingBoxIn, 0, 1, 3, 0, 2, 4, waterBlock, waterBlock, false);
            }

            if (eastCell.connected[EnumFacing.SOUTH.getIndex()]) {
                this.fillWithBlocks(worldIn, boundingBoxIn, 11, 1, 0, 12, 2, 0, waterBlock, waterBlock, false);
            }

            if (eastCell.connected[EnumFacing.NORTH.getIndex()]) {
                this.fillWithBlocks(worldIn, boundingBoxIn, 11, 1, 7, 12, 2, 7, waterBlock, waterBlock, false);
            }

            if (eastCell.connected[EnumFacing.EAST.getIndex()]) {
                this.fillWithBlocks(worldIn, boundingBoxIn, 15, 1, 3, 15, 2, 4, waterBlock, waterBlock, false);
            }

            return true;
        }
    }

    /**
     * Room two cells wide along x and two layers high, covering the base cell, its east neighbour
     * and the cells above both. Sizes 2, 2, 1 give a 16 by 8 by 8 box, and DoubleXYBuilder claims
     * all four cells.
     */
    public static class DoubleXYRoom extends MonumentPieces.MonumentPiece {
        public DoubleXYRoom() {
        }

        public DoubleXYRoom(EnumFacing facing, MonumentPieces.RoomCell cell, Random random) {
            super(1, facing, cell, 2, 2, 1);
        }

        @Override
        public boolean addComponentParts(World worldIn, Random randomIn, BoundingBox boundingBoxIn) {
            // eastCell, upperCell and upperEastCell are all non-null, because the builder's match
            // requires the east side, the up side and the east cell's up side to be open.
            MonumentPieces.RoomCell eastCell = this.roomCell.neighbors[EnumFacing.EAST.getIndex()];
            MonumentPieces.RoomCell baseCell = this.roomCell;
            MonumentPieces.RoomCell upperCell = baseCell.neighbors[EnumFacing.UP.getIndex()];
            MonumentPieces.RoomCell upperEastCell = eastCell.neighbors[EnumFacing.UP.getIndex()];

            // Only the lower layer's floor is drawn; the upper layer shares the open interior, so
            // no floor is laid between the storeys.
            if (this.roomCell.index / 25 > 0) {
                this.generateRoomFloor(worldIn, boundingBoxIn, 8, 0, eastCell.connected[EnumFacing.DOWN.getIndex()]);
                this.generateRoomFloor(worldIn, boundingBoxIn, 0, 0, baseCell.connected[EnumFacing.DOWN.getIndex()]);
            }

            // Checks above the upper layer, since the room reaches two layers. Row 8 is just over
            // this 8-high box and gets sealed only where nothing sits above.
            if (upperCell.neighbors[EnumFacing.UP.getIndex()] == null) {
                this.fillReplaceable(worldIn, boundingBoxIn, 1, 8, 1, 7, 8, 6, wallBlock);
            }

            if (upperEastCell.neighbors[EnumFacing.UP.getIndex()] == null) {
                this.fillReplaceable(worldIn, boundingBoxIn, 8, 8, 1, 14, 8, 6, wallBlock);
            }

            // Outer walls rise through rows 1 to 7 in a single loop. Rows 2 and 6, the middle band
            // of each storey, are wallBlock and the others roofBlock; for example, row 4 between
            // the storeys is roofBlock.
            for (int i = 1; i <= 7; ++i) {
                IBlockState state = roofBlock;

                if (i == 2 || i == 6) {
                    state = wallBlock;
                }

                this.fillWithBlocks(worldIn, boundingBoxIn, 0, i, 0, 0, i, 7, state, state, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 15, i, 0, 15, i, 7, state, state, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 1, i, 0, 15, i, 0, state, state, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 1, i, 7, 14, i, 7, state, state, false);
            }

            // Full-height pillar clusters stand near each end wall, in front of the west and east
            // side openings: x 2 to 4 at the west end and x 11 to 13 at the east end, z 2 to 5.
            this.fillWithBlocks(worldIn, boundingBoxIn, 2, 1, 3, 2, 7, 4, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 3, 1, 2, 4, 7, 2, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 3, 1, 5, 4, 7, 5, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 13, 1, 3, 13, 7, 4, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 11, 1, 2, 12, 7, 2, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 11, 1, 5, 12, 7, 5, roofBlock, roofBlock, false);
            // Centre structure: low stubs at x 5 and 10 from rows 1 to 3, a slab at row 7 over x 5
            // to 10 on corner posts from row 5, and short ledges at row 4 from each stub inward.
            // The four lamps at the ledge corners are set last and replace nothing already placed
            // there.
            this.fillWithBlocks(worldIn, boundingBoxIn, 5, 1, 3, 5, 3, 4, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 10, 1, 3, 10, 3, 4, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 5, 7, 2, 10, 7, 5, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 5, 5, 2, 5, 7, 2, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 10, 5, 2, 10, 7, 2, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 5, 5, 5, 5, 7, 5, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 10, 5, 5, 10, 7, 5, roofBlock, roofBlock, false);
            this.setBlockState(worldIn, roofBlock, 6, 6, 2, boundingBoxIn);
            this.setBlockState(worldIn, roofBlock, 9, 6, 2, boundingBoxIn);
            this.setBlockState(worldIn, roofBlock, 6, 6, 5, boundingBoxIn);
            this.setBlockState(worldIn, roofBlock, 9, 6, 5, boundingBoxIn);
            this.fillWithBlocks(worldIn, boundingBoxIn, 5, 4, 3, 6, 4, 4, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 9, 4, 3, 10, 4, 4, roofBlock, roofBlock, false);
            this.setBlockState(worldIn, lampBlock, 5, 4, 2, boundingBoxIn);
            this.setBlockState(worldIn, lampBlock, 5, 4, 5, boundingBoxIn);
            this.setBlockState(worldIn, lampBlock, 10, 4, 2, boundingBoxIn);
            this.setBlockState(worldIn, lampBlock, 10, 4, 5, boundingBoxIn);

            // Lower-storey openings in rows 1 and 2 follow the base and east cells, and
            // upper-storey openings in rows 5 and 6 follow the cells above them. All are cut after
            // the walls so the water replaces wall blocks.
            if (baseCell.connected[EnumFacing.SOUTH.getIndex()]) {
                this.fillWithBlocks(worldIn, boundingBoxIn, 3, 1, 0, 4, 2, 0, waterBlock, waterBlock, false);
            }

            if (baseCell.connected[EnumFacing.NORTH.getIndex()]) {
                this.fillWithBlocks(worldIn, boundingBoxIn, 3, 1, 7, 4, 2, 7, waterBlock, waterBlock, false);
            }

            if (baseCell.connected[EnumFacing.WEST.getIndex()]) {
                this.fillWithBlocks(worldIn, boundingBoxIn, 0, 1, 3, 0, 2, 4, waterBlock, waterBlock, false);
            }

            if (eastCell.connected[EnumFacing.SOUTH.getIndex()]) {
                this.fillWithBlocks(worldIn, boundingBoxIn, 11, 1, 0, 12, 2, 0, waterBlock, waterBlock, false);
            }

            if (eastCell.connected[EnumFacing.NORTH.getIndex()]) {
                this.fillWithBlocks(worldIn, boundingBoxIn, 11, 1, 7, 12, 2, 7, waterBlock, waterBlock, false);
            }

            if (eastCell.connected[EnumFacing.EAST.getIndex()]) {
                this.fillWithBlocks(worldIn, boundingBoxIn, 15, 1, 3, 15, 2, 4, waterBlock, waterBlock, false);
            }

            if (upperCell.connected[EnumFacing.SOUTH.getIndex()]) {
                this.fillWithBlocks(worldIn, boundingBoxIn, 3, 5, 0, 4, 6, 0, waterBlock, waterBlock, false);
            }

            if (upperCell.connected[EnumFacing.NORTH.getIndex()]) {
                this.fillWithBlocks(worldIn, boundingBoxIn, 3, 5, 7, 4, 6, 7, waterBlock, waterBlock, false);
            }

            if (upperCell.connected[EnumFacing.WEST.getIndex()]) {
                this.fillWithBlocks(worldIn, boundingBoxIn, 0, 5, 3, 0, 6, 4, waterBlock, waterBlock, false);
            }

            if (upperEastCell.connected[EnumFacing.SOUTH.getIndex()]) {
                this.fillWithBlocks(worldIn, boundingBoxIn, 11, 5, 0, 12, 6, 0, waterBlock, waterBlock, false);
            }

            if (upperEastCell.connected[EnumFacing.NORTH.getIndex()]) {
                this.fillWithBlocks(worldIn, boundingBoxIn, 11, 5, 7, 12, 6, 7, waterBlock, waterBlock, false);
            }

            if (upperEastCell.connected[EnumFacing.EAST.getIndex()]) {
                this.fillWithBlocks(worldIn, boundingBoxIn, 15, 5, 3, 15, 6, 4, waterBlock, waterBlock, false);
            }

            return true;
        }
    }

    /**
     * Single-cell footprint two layers tall, covering the base cell and the one above, which
     * DoubleYBuilder claims together. Sizes 1, 2, 1 make the box 8 by 8 by 8.
     */
    public static class DoubleYRoom extends MonumentPieces.MonumentPiece {
        public DoubleYRoom() {
        }

        public DoubleYRoom(EnumFacing facing, MonumentPieces.RoomCell cell, Random random) {
            super(1, facing, cell, 1, 2, 1);
        }

        @Override
        public boolean addComponentParts(World worldIn, Random randomIn, BoundingBox boundingBoxIn) {
            // Same layer test as the other rooms: a floor is drawn only when the base cell is on
            // layer 1 or 2, holed when it is open downward.
            if (this.roomCell.index / 25 > 0) {
                this.generateRoomFloor(worldIn, boundingBoxIn, 0, 0, this.roomCell.connected[EnumFacing.DOWN.getIndex()]);
            }

            // Non-null because DoubleYBuilder only matches with the up side open; the same cell is
            // used for both the roof check and the second loop pass.
            MonumentPieces.RoomCell upperCell = this.roomCell.neighbors[EnumFacing.UP.getIndex()];

            // Row 8 sits just above this 8-high box; it is sealed only if the upper cell has
            // nothing above it.
            if (upperCell.neighbors[EnumFacing.UP.getIndex()] == null) {
                this.fillReplaceable(worldIn, boundingBoxIn, 1, 8, 1, 6, 8, 6, wallBlock);
            }

            // Band at row 4 between the storeys: a roofBlock ring around the edge plus small
            // L-shaped ledges near each corner. The middle at x 3 to 4 stays open so the two
            // storeys form one space.
            this.fillWithBlocks(worldIn, boundingBoxIn, 0, 4, 0, 0, 4, 7, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 7, 4, 0, 7, 4, 7, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 1, 4, 0, 6, 4, 0, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 1, 4, 7, 6, 4, 7, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 2, 4, 1, 2, 4, 2, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 1, 4, 2, 1, 4, 2, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 5, 4, 1, 5, 4, 2, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 6, 4, 2, 6, 4, 2, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 2, 4, 5, 2, 4, 6, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 1, 4, 5, 1, 4, 5, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 5, 4, 5, 5, 4, 6, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 6, 4, 5, 6, 4, 5, roofBlock, roofBlock, false);
            MonumentPieces.RoomCell currentCell = this.roomCell;

            // lower storey first, then the upper one
            for (int i = 1; i <= 5; i += 4) {
                // i is 1 on the first pass and 5 on the second, so each side spans rows i to i +
                // 2: rows 1 to 3 below and rows 5 to 7 above. An open side keeps a 2-wide gap
                // framed by posts at 2 and 5 and a lintel on the top row. A closed side becomes a
                // solid panel.
                if (currentCell.connected[EnumFacing.SOUTH.getIndex()]) {
                    this.fillWithBlocks(worldIn, boundingBoxIn, 2, i, 0, 2, i + 2, 0, roofBlock, roofBlock, false);
                    this.fillWithBlocks(worldIn, boundingBoxIn, 5, i, 0, 5, i + 2, 0, roofBlock, roofBlock, false);
                    this.fillWithBlocks(worldIn, boundingBoxIn, 3, i + 2, 0, 4, i + 2, 0, roofBlock, roofBlock, false);
                } else {
                    // Closed side: the whole 8-wide panel is filled with roofBlock and then its
                    // middle row is overwritten with wallBlock, so the two fills must stay in this
                    // order.
                    this.fillWithBlocks(worldIn, boundingBoxIn, 0, i, 0, 7, i + 2, 0, roofBlock, roofBlock, false);
                    this.fillWithBlocks(worldIn, boundingBoxIn, 0, i + 1, 0, 7, i + 1, 0, wallBlock, wallBlock, false);
                }

                if (currentCell.connected[EnumFacing.NORTH.getIndex()]) {
                    this.fillWithBlocks(worldIn, boundingBoxIn, 2, i, 7, 2, i + 2, 7, roofBlock, roofBlock, false);
                    this.fillWithBlocks(worldIn, boundingBoxIn, 5, i, 7, 5, i + 2, 7, roofBlock, roofBlock, false);
                    this.fillWithBlocks(worldIn, boundingBoxIn, 3, i + 2, 7, 4, i + 2, 7, roofBlock, roofBlock, false);
                } else {
                    this.fillWithBlocks(worldIn, boundingBoxIn, 0, i, 7, 7, i + 2, 7, roofBlock, roofBlock, false);
                    this.fillWithBlocks(worldIn, boundingBoxIn, 0, i + 1, 7, 7, i + 1, 7, wallBlock, wallBlock, false);
                }

                if (currentCell.connected[EnumFacing.WEST.getIndex()]) {
                    this.fillWithBlocks(worldIn, boundingBoxIn, 0, i, 2, 0, i + 2, 2, roofBlock, roofBlock, false);
                    this.fillWithBlocks(worldIn, boundingBoxIn, 0, i, 5, 0, i + 2, 5, roofBlock, roofBlock, false);
                    this.fillWithBlocks(worldIn, boundingBoxIn, 0, i + 2, 3, 0, i + 2, 4, roofBlock, roofBlock, false);
                } else {
                    this.fillWithBlocks(worldIn, boundingBoxIn, 0, i, 0, 0, i + 2, 7, roofBlock, roofBlock, false);
                    this.fillWithBlocks(worldIn, boundingBoxIn, 0, i + 1, 0, 0, i + 1, 7, wallBlock, wallBlock, false);
                }

                if (currentCell.connected[EnumFacing.EAST.getIndex()]) {
                    this.fillWithBlocks(worldIn, boundingBoxIn, 7, i, 2, 7, i + 2, 2, roofBlock, roofBlock, false);
                    this.fillWithBlocks(worldIn, boundingBoxIn, 7, i, 5, 7, i + 2, 5, roofBlock, roofBlock, false);
                    this.fillWithBlocks(worldIn, boundingBoxIn, 7, i + 2, 3, 7, i + 2, 4, roofBlock, roofBlock, false);
                } else {
                    this.fillWithBlocks(worldIn, boundingBoxIn, 7, i, 0, 7, i + 2, 7, roofBlock, roofBlock, false);
                    this.fillWithBlocks(worldIn, boundingBoxIn, 7, i + 1, 0, 7, i + 1, 7, wallBlock, wallBlock, false);
                }

                // From here the second pass tests the upper cell's sides. After that pass i
                // becomes 9 and the loop ends, so the reassignment has no further effect.
                currentCell = upperCell;
            }

            return true;
        }
    }

    /**
     * Room two cells deep along z and two layers high, covering the base cell, its north neighbour
     * and the cells above both. Sizes 1, 2, 2 give an 8 by 8 by 16 box, and DoubleYZBuilder claims
     * all four cells.
     */
    public static class DoubleYZRoom extends MonumentPieces.MonumentPiece {
        public DoubleYZRoom() {
        }

        public DoubleYZRoom(EnumFacing facing, MonumentPieces.RoomCell cell, Random random) {
            super(1, facing, cell, 1, 2, 2);
        }

        @Override
        public boolean addComponentParts(World worldIn, Random randomIn, BoundingBox boundingBoxIn) {
            // All three extra cells are non-null: the builder requires the north side, the up side
            // and the north cell's up side to be open.
            MonumentPieces.RoomCell northCell = this.roomCell.neighbors[EnumFacing.NORTH.getIndex()];
            MonumentPieces.RoomCell baseCell = this.roomCell;
            MonumentPieces.RoomCell upperNorthCell = northCell.neighbors[EnumFacing.UP.getIndex()];
            MonumentPieces.RoomCell upperCell = baseCell.neighbors[EnumFacing.UP.getIndex()];

            if (this.roomCell.index / 25 > 0) {
                // The north cell's floor starts at local z 8 and the base cell's at z 0. Each
                // floor is holed only if its own cell is open downward.
                this.generateRoomFloor(worldIn, boundingBoxIn, 0, 8, northCell.connected[EnumFacing.DOWN.getIndex()]);
                this.generateRoomFloor(worldIn, boundingBoxIn, 0, 0, baseCell.connected[EnumFacing.DOWN.getIndex()]);
            }

            // Each half's roof row at y 8 is sealed separately: z 1 to 7 over the base half and z
            // 8 to 14 over the north half.
            if (upperCell.neighbors[EnumFacing.UP.getIndex()] == null) {
                this.fillReplaceable(worldIn, boundingBoxIn, 1, 8, 1, 6, 8, 7, wallBlock);
            }

            if (upperNorthCell.neighbors[EnumFacing.UP.getIndex()] == null) {
                this.fillReplaceable(worldIn, boundingBoxIn, 1, 8, 8, 6, 8, 14, wallBlock);
            }

            // Outer walls for rows 1 to 7 along the full 16-long footprint, with wallBlock in rows
            // 2 and 6 and roofBlock elsewhere, as in the other two-storey rooms.
            for (int i = 1; i <= 7; ++i) {
                IBlockState state = roofBlock;

                if (i == 2 || i == 6) {
                    state = wallBlock;
                }

                this.fillWithBlocks(worldIn, boundingBoxIn, 0, i, 0, 0, i, 15, state, state, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 7, i, 0, 7, i, 15, state, state, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 1, i, 0, 6, i, 0, state, state, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 1, i, 15, 6, i, 15, state, state, false);
            }

            // Central pillar where the halves meet, 2 by 2 at x 3 to 4 and z 7 to 8, through all
            // seven rows. Rows 2 and 6 are lamps and the rest secondaryBlock.
            for (int j = 1; j <= 7; ++j) {
                IBlockState pillarState = secondaryBlock;

                if (j == 2 || j == 6) {
                    pillarState = lampBlock;
                }

                this.fillWithBlocks(worldIn, boundingBoxIn, 3, j, 7, 4, j, 8, pillarState, pillarState, false);
            }

            // Lower-storey openings in rows 1 and 2: the base half can open south, east and west,
            // and the north half north, west and east. The shared middle needs no opening.
            if (baseCell.connected[EnumFacing.SOUTH.getIndex()]) {
                this.fillWithBlocks(worldIn, boundingBoxIn, 3, 1, 0, 4, 2, 0, waterBlock, waterBlock, false);
            }

            if (baseCell.connected[EnumFacing.EAST.getIndex()]) {
                this.fillWithBlocks(worldIn, boundingBoxIn, 7, 1, 3, 7, 2, 4, waterBlock, waterBlock, false);
            }

            if (baseCell.connected[EnumFacing.WEST.getIndex()]) {
                this.fillWithBlocks(worldIn, boundingBoxIn, 0, 1, 3, 0, 2, 4, waterBlock, waterBlock, false);
            }

            if (northCell.connected[EnumFacing.NORTH.getIndex()]) {
                this.fillWithBlocks(worldIn, boundingBoxIn, 3, 1, 15, 4, 2, 15, waterBlock, waterBlock, false);
            }

            if (northCell.connected[EnumFacing.WEST.getIndex()]) {
                this.fillWithBlocks(worldIn, boundingBoxIn, 0, 1, 11, 0, 2, 12, waterBlock, waterBlock, false);
            }

            if (northCell.connected[EnumFacing.EAST.getIndex()]) {
                this.fillWithBlocks(worldIn, boundingBoxIn, 7, 1, 11, 7, 2, 12, waterBlock, waterBlock, false);
            }

            // Upper-storey openings in rows 5 and 6 follow the two upper cells the same way.
            if (upperCell.connected[EnumFacing.SOUTH.getIndex()]) {
                this.fillWithBlocks(worldIn, boundingBoxIn, 3, 5, 0, 4, 6, 0, waterBlock, waterBlock, false);
            }

            // An upper east or west opening also lays a 2-wide ledge at row 4 inside it, carried
            // on two posts from row 1 to row 3, giving that opening its own platform. South and
            // north openings get no ledge.
            if (upperCell.connected[EnumFacing.EAST.getIndex()]) {
                this.fillWithBlocks(worldIn, boundingBoxIn, 7, 5, 3, 7, 6, 4, waterBlock, waterBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 5, 4, 2, 6, 4, 5, roofBlock, roofBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 6, 1, 2, 6, 3, 2, roofBlock, roofBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 6, 1, 5, 6, 3, 5, roofBlock, roofBlock, false);
            }

            if (upperCell.connected[EnumFacing.WEST.getIndex()]) {
                this.fillWithBlocks(worldIn, boundingBoxIn, 0, 5, 3, 0, 6, 4, waterBlock, waterBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 1, 4, 2, 2, 4, 5, roofBlock, roofBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 1, 1, 2, 1, 3, 2, roofBlock, roofBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 1, 1, 5, 1, 3, 5, roofBlock, roofBlock, false);
            }

            if (upperNorthCell.connected[EnumFacing.NORTH.getIndex()]) {
                this.fillWithBlocks(worldIn, boundingBoxIn, 3, 5, 15, 4, 6, 15, waterBlock, waterBlock, false);
            }

            if (upperNorthCell.connected[EnumFacing.WEST.getIndex()]) {
                this.fillWithBlocks(worldIn, boundingBoxIn, 0, 5, 11, 0, 6, 12, waterBlock, waterBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 1, 4, 10, 2, 4, 13, roofBlock, roofBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 1, 1, 10, 1, 3, 10, roofBlock, roofBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 1, 1, 13, 1, 3, 13, roofBlock, roofBlock, false);
            }

            if (upperNorthCell.connected[EnumFacing.EAST.getIndex()]) {
                this.fillWithBlocks(worldIn, boundingBoxIn, 7, 5, 11, 7, 6, 12, waterBlock, waterBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 5, 4, 10, 6, 4, 13, roofBlock, roofBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 6, 1, 10, 6, 3, 10, roofBlock, roofBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 6, 1, 13, 6, 3, 13, roofBlock, roofBlock, false);
            }

            return true;
        }
    }

    /**
     * Room two cells deep along z, one layer high, covering the base cell and its north neighbour,
     * which DoubleZBuilder claims. Sizes 1, 1, 2 make the box 8 by 4 by 16.
     */
    public static class DoubleZRoom extends MonumentPieces.MonumentPiece {
        public DoubleZRoom() {
        }

        public DoubleZRoom(EnumFacing facing, MonumentPieces.RoomCell cell, Random random) {
            super(1, facing, cell, 1, 1, 2);
        }

        @Override
        public boolean addComponentParts(World worldIn, Random randomIn, BoundingBox boundingBoxIn) {
            // Non-null because DoubleZBuilder only matches with the north side open.
            MonumentPieces.RoomCell northCell = this.roomCell.neighbors[EnumFacing.NORTH.getIndex()];
            MonumentPieces.RoomCell baseCell = this.roomCell;

            // The floors sit at z 8 for the north half and z 0 for the base half, each holed when
            // its own cell is open downward.
            if (this.roomCell.index / 25 > 0) {
                this.generateRoomFloor(worldIn, boundingBoxIn, 0, 8, northCell.connected[EnumFacing.DOWN.getIndex()]);
                this.generateRoomFloor(worldIn, boundingBoxIn, 0, 0, baseCell.connected[EnumFacing.DOWN.getIndex()]);
            }

            // Each half's roof row at y 4, just over this 4-high box, is sealed only where that
            // half has no cell above it.
            if (baseCell.neighbors[EnumFacing.UP.getIndex()] == null) {
                this.fillReplaceable(worldIn, boundingBoxIn, 1, 4, 1, 6, 4, 7, wallBlock);
            }

            if (northCell.neighbors[EnumFacing.UP.getIndex()] == null) {
                this.fillReplaceable(worldIn, boundingBoxIn, 1, 4, 8, 6, 4, 14, wallBlock);
            }

            // Three rings around the 8 by 16 footprint, with roofBlock in rows 1 and 3 and
            // wallBlock in row 2. The north side stops at x 6 because the east fill already
            // covered x 7.
            this.fillWithBlocks(worldIn, boundingBoxIn, 0, 3, 0, 0, 3, 15, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 7, 3, 0, 7, 3, 15, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 1, 3, 0, 7, 3, 0, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 1, 3, 15, 6, 3, 15, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 0, 2, 0, 0, 2, 15, wallBlock, wallBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 7, 2, 0, 7, 2, 15, wallBlock, wallBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 1, 2, 0, 7, 2, 0, wallBlock, wallBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 1, 2, 15, 6, 2, 15, wallBlock, wallBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 0, 1, 0, 0, 1, 15, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 7, 1, 0, 7, 1, 15, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 1, 1, 0, 7, 1, 0, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 1, 1, 15, 6, 1, 15, roofBlock, roofBlock, false);
            // Corner stubs at rows 1 and 3 near each end, then an arch frame spanning z 6 to 9
            // across the middle. Lamps just outside the arch, at z 5 and 10, are each capped by a
            // roofBlock set in row 3 afterwards.
            this.fillWithBlocks(worldIn, boundingBoxIn, 1, 1, 1, 1, 1, 2, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 6, 1, 1, 6, 1, 2, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 1, 3, 1, 1, 3, 2, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 6, 3, 1, 6, 3, 2, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 1, 1, 13, 1, 1, 14, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 6, 1, 13, 6, 1, 14, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 1, 3, 13, 1, 3, 14, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 6, 3, 13, 6, 3, 14, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 2, 1, 6, 2, 3, 6, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 5, 1, 6, 5, 3, 6, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 2, 1, 9, 2, 3, 9, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 5, 1, 9, 5, 3, 9, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 3, 2, 6, 4, 2, 6, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 3, 2, 9, 4, 2, 9, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 2, 2, 7, 2, 2, 8, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 5, 2, 7, 5, 2, 8, roofBlock, roofBlock, false);
            this.setBlockState(worldIn, lampBlock, 2, 2, 5, boundingBoxIn);
            this.setBlockState(worldIn, lampBlock, 5, 2, 5, boundingBoxIn);
            this.setBlockState(worldIn, lampBlock, 2, 2, 10, boundingBoxIn);
            this.setBlockState(worldIn, lampBlock, 5, 2, 10, boundingBoxIn);
            this.setBlockState(worldIn, roofBlock, 2, 3, 5, boundingBoxIn);
            this.setBlockState(worldIn, roofBlock, 5, 3, 5, boundingBoxIn);
            this.setBlockState(worldIn, roofBlock, 2, 3, 10, boundingBoxIn);
            this.setBlockState(worldIn, roofBlock, 5, 3, 10, boundingBoxIn);

            // Openings are cut last so the water replaces ring blocks. The base half can open
            // south, east and west and the north half north, west and east.
            if (baseCell.connected[EnumFacing.SOUTH.getIndex()]) {
                this.fillWithBlocks(worldIn, boundingBoxIn, 3, 1, 0, 4, 2, 0, waterBlock, waterBlock, false);
            }

            if (baseCell.connected[EnumFacing.EAST.getIndex()]) {
                this.fillWithBlocks(worldIn, boundingBoxIn, 7, 1, 3, 7, 2, 4, waterBlock, waterBlock, false);
            }

            if (baseCell.connected[EnumFacing.WEST.getIndex()]) {
                this.fillWithBlocks(worldIn, boundingBoxIn, 0, 1, 3, 0, 2, 4, waterBlock, waterBlock, false);
            }

            if (northCell.connected[EnumFacing.NORTH.getIndex()]) {
                this.fillWithBlocks(worldIn, boundingBoxIn, 3, 1, 15, 4, 2, 15, waterBlock, waterBlock, false);
            }

            if (northCell.connected[EnumFacing.WEST.getIndex()]) {
                this.fillWithBlocks(worldIn, boundingBoxIn, 0, 1, 11, 0, 2, 12, waterBlock, waterBlock, false);
            }

            if (northCell.connected[EnumFacing.EAST.getIndex()]) {
                this.fillWithBlocks(worldIn, boundingBoxIn, 7, 1, 11, 7, 2, 12, waterBlock, waterBlock, false);
            }

            return true;
        }
    }

    /**
     * Single-cell room for the entrance cell, drawn with no floor or roof handling. The south wall
     * covers only x 1 to 2 and 5 to 6, so a 2-wide gap at x 3 to 4 from rows 1 to 3 always stays
     * open and no south check is made.
     */
    public static class EntryRoom extends MonumentPieces.MonumentPiece {
        public EntryRoom() {
        }

        /**
         * Takes no Random. MonumentStart claims the entrance cell before building this piece, so
         * no builder also covers it.
         */
        public EntryRoom(EnumFacing facing, MonumentPieces.RoomCell cell) {
            super(1, facing, cell, 1, 1, 1);
        }

        @Override
        public boolean addComponentParts(World worldIn, Random randomIn, BoundingBox boundingBoxIn) {
            // Side walls thicken with height: one block at row 1, two at row 2 and three at row 3
            // on each side. The north wall is a solid panel at z 7.
            this.fillWithBlocks(worldIn, boundingBoxIn, 0, 3, 0, 2, 3, 7, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 5, 3, 0, 7, 3, 7, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 0, 2, 0, 1, 2, 7, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 6, 2, 0, 7, 2, 7, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 0, 1, 0, 0, 1, 7, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 7, 1, 0, 7, 1, 7, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 0, 1, 7, 7, 3, 7, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 1, 1, 0, 2, 3, 0, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 5, 1, 0, 6, 3, 0, roofBlock, roofBlock, false);

            if (this.roomCell.connected[EnumFacing.NORTH.getIndex()]) {
                this.fillWithBlocks(worldIn, boundingBoxIn, 3, 1, 7, 4, 2, 7, waterBlock, waterBlock, false);
            }

            // West and east openings are two blocks deep, matching the two-thick wall at row 2;
            // the north opening is one deep, matching the single north panel.
            if (this.roomCell.connected[EnumFacing.WEST.getIndex()]) {
                this.fillWithBlocks(worldIn, boundingBoxIn, 0, 1, 3, 1, 2, 4, waterBlock, waterBlock, false);
            }

            if (this.roomCell.connected[EnumFacing.EAST.getIndex()]) {
                this.fillWithBlocks(worldIn, boundingBoxIn, 6, 1, 3, 7, 2, 4, waterBlock, waterBlock, false);
            }

            return true;
        }
    }

    /**
     * Fallback builder: it matches any cell. Because it is last in the list, every unclaimed
     * inside cell that reaches it gets a single-cell room.
     */
    static class SimpleRoomBuilder implements MonumentPieces.PieceBuilder {
        private SimpleRoomBuilder() {
        }

        @Override
        public boolean matches(MonumentPieces.RoomCell cell) {
            return true;
        }

        @Override
        public MonumentPieces.MonumentPiece createPiece(EnumFacing dir, MonumentPieces.RoomCell cell, Random random) {
            // Claims only this one cell; neighbours stay available for later cells in the loop.
            cell.claimed = true;
            return new MonumentPieces.SimpleRoom(dir, cell, random);
        }
    }

    /**
     * Builder for cells whose only possible open side is down. It is tried before
     * SimpleRoomBuilder, so those cells become SimpleTopRoom.
     */
    static class SimpleTopBuilder implements MonumentPieces.PieceBuilder {
        private SimpleTopBuilder() {
        }

        @Override
        public boolean matches(MonumentPieces.RoomCell cell) {
            // Pruning keeps every grid cell linked to the root, and only the root and claimed
            // cells are exempt. So a cell matching here normally still has its down side open and
            // is reached only from below.
            return !cell.connected[EnumFacing.WEST.getIndex()] && !cell.connected[EnumFacing.EAST.getIndex()] && !cell.connected[EnumFacing.NORTH.getIndex()] && !cell.connected[EnumFacing.SOUTH.getIndex()] && !cell.connected[EnumFacing.UP.getIndex()];
        }

        @Override
        public MonumentPieces.MonumentPiece createPiece(EnumFacing dir, MonumentPieces.RoomCell cell, Random random) {
            cell.claimed = true;
            return new MonumentPieces.SimpleTopRoom(dir, cell, random);
        }
    }

    /**
     * Root piece. Its constructor plans the whole layout and collects every child piece, and its
     * addComponentParts draws the outer shell and then delegates to the children.
     */
    public static class MonumentStart extends MonumentPieces.MonumentPiece {
        /**
         * Both are set inside buildCellGrid. The constructor reads them right after that call, so
         * buildCellGrid must run before either is used.
         */
        private MonumentPieces.RoomCell entranceCell;
        private MonumentPieces.RoomCell stairCell;
        /**
         * Child pieces in insertion order: entry room, stair block, grid rooms, two wings,
         * penthouse. Drawing follows this order, so later pieces overwrite earlier ones where
         * boxes overlap.
         */
        private List<MonumentPieces.MonumentPiece> pieces = Lists.<MonumentPieces.MonumentPiece>newArrayList();

        public MonumentStart() {
        }

        public MonumentStart(Random rand, int x, int z, EnumFacing rotation) {
            // Type 0, unlike the child pieces, which use type 1.
            super(0);
            // The rotation is stored before any box or offset is computed. The same value is then
            // passed to every child piece.
            this.coordBaseMode = rotation;

            // The box is 58 blocks on each horizontal side from the given corner, spanning heights
            // 39 to 61. For example, corner x 1000 gives x 1000 to 1057.
            switch (this.coordBaseMode) {
                case NORTH:
                case SOUTH:
                    this.boundingBox = new BoundingBox(x, 39, z, x + 58 - 1, 61, z + 58 - 1);
                    break;
                default:
                    this.boundingBox = new BoundingBox(x, 39, z, x + 58 - 1, 61, z + 58 - 1);
            }

            // Besides returning the cells in shuffled order, this call sets entranceCell and
            // stairCell and claims the stair block.
            List<MonumentPieces.RoomCell> cells = this.buildCellGrid(rand);
            // Claiming the entrance cell here keeps every builder in the loop below from covering
            // it.
            this.entranceCell.claimed = true;
            this.pieces.add(new MonumentPieces.EntryRoom(this.coordBaseMode, this.entranceCell));
            // The stair cell and its seven neighbours were claimed in buildCellGrid, forming the 2
            // by 2 by 2 block that this piece spans.
            this.pieces.add(new MonumentPieces.Entrance(this.coordBaseMode, this.stairCell, rand));
            // The list order is priority and the first match wins: four-cell shapes come first,
            // then two-cell, then single cells. For example, a free cell open east and up, whose
            // east and up neighbours are free and whose east neighbour is open upward to a free
            // cell, becomes DoubleXYRoom before DoubleXBuilder is ever asked.
            List<MonumentPieces.PieceBuilder> builders = Lists.<MonumentPieces.PieceBuilder>newArrayList();
            builders.add(new MonumentPieces.DoubleXYBuilder());
            builders.add(new MonumentPieces.DoubleYZBuilder());
            builders.add(new MonumentPieces.DoubleZBuilder());
            builders.add(new MonumentPieces.DoubleXBuilder());
            builders.add(new MonumentPieces.DoubleYBuilder());
            builders.add(new MonumentPieces.SimpleTopBuilder());
            builders.add(new MonumentPieces.SimpleRoomBuilder());

            // the first matching builder takes the cell
            for (MonumentPieces.RoomCell cell : cells) {
                // Skips cells already claimed by a multi-cell piece earlier in this loop, plus the
                // three extra cells with indices from 1001.
                if (!cell.claimed && !cell.isOutside()) {
                    for (MonumentPieces.PieceBuilder builder : builders) {
                        if (builder.matches(cell)) {
                            // createPiece marks its cells claimed before the loop reaches them,
                            // which is what makes the claimed test above skip them.
                            this.pieces.add(builder.createPiece(this.coordBaseMode, cell, rand));
                            break;
                        }
                    }
                }
            }

            // Room boxes were built in grid units from the origin, so they are shifted to put grid
            // corner (0, 0, 0) at local (9, 22) of this piece and at the box's bottom height. For
            // example, with minY 39 a layer-1 room box that started at y 4 now starts at y 43.
            int offsetY = this.boundingBox.minY;
            int offsetX = this.getXWithOffset(9, 22);
            int offsetZ = this.getZWithOffset(9, 22);

            // Only the pieces added so far are shifted. The wings and penthouse below get boxes
            // already in final coordinates, which is why they are appended after this loop.
            for (MonumentPieces.MonumentPiece piece : this.pieces) {
                piece.getBoundingBox().offset(offsetX, offsetY, offsetZ);
            }

            // Wings sit at local x 1 to 23 and 34 to 56, z 1 to 21, rows 1 to 8. The penthouse
            // sits at local x and z 22 to 35, rows 13 to 17, above the centre.
            BoundingBox firstWingBox = BoundingBox.createProper(this.getXWithOffset(1, 1), this.getYWithOffset(1), this.getZWithOffset(1, 1), this.getXWithOffset(23, 21), this.getYWithOffset(8), this.getZWithOffset(23, 21));
            BoundingBox secondWingBox = BoundingBox.createProper(this.getXWithOffset(34, 1), this.getYWithOffset(1), this.getZWithOffset(34, 1), this.getXWithOffset(56, 21), this.getYWithOffset(8), this.getZWithOffset(56, 21));
            BoundingBox penthouseBox = BoundingBox.createProper(this.getXWithOffset(22, 22), this.getYWithOffset(13), this.getZWithOffset(22, 22), this.getXWithOffset(35, 35), this.getYWithOffset(17), this.getZWithOffset(35, 35));
            // seed and seed + 1 always differ in their lowest bit, even when the increment wraps
            // past the largest int. The two wings therefore always get different variants.
            int seed = rand.nextInt();
            this.pieces.add(new MonumentPieces.MonumentWing(this.coordBaseMode, firstWingBox, seed++));
            this.pieces.add(new MonumentPieces.MonumentWing(this.coordBaseMode, secondWingBox, seed++));
            this.pieces.add(new MonumentPieces.Penthouse(this.coordBaseMode, penthouseBox));
        }

        /**
         * Allocates a 75-slot grid of 5 x by 3 layers by 5 z, but fills only 46 slots. That is 20
         * on layer 0 and 20 on layer 1 (x 0 to 4, z 0 to 3) and 6 on layer 2 (x 1 to 3, z 0 to 1).
         * The other slots stay null and are never linked.
         */
        private List<MonumentPieces.RoomCell> buildCellGrid(Random random) {
            MonumentPieces.RoomCell[] cells = new MonumentPieces.RoomCell[75];

            for (int i = 0; i < 5; ++i) {
                for (int j = 0; j < 4; ++j) {
                    int k = 0;
                    int r = roomIndex(i, k, j);
                    cells[r] = new MonumentPieces.RoomCell(r);
                }
            }

            for (int i = 0; i < 5; ++i) {
                for (int j = 0; j < 4; ++j) {
                    int k = 1;
                    int r = roomIndex(i, k, j);
                    cells[r] = new MonumentPieces.RoomCell(r);
                }
            }

            for (int i = 1; i < 4; ++i) {
                for (int j = 0; j < 2; ++j) {
                    int k = 2;
                    int r = roomIndex(i, k, j);
                    cells[r] = new MonumentPieces.RoomCell(r);
                }
            }

            // entranceCellIndex works out to 2: x 2, layer 0, z 0.
            this.entranceCell = cells[entranceCellIndex];

            // Visits every existing cell and each of its six facings, linking to any existing cell
            // one step away inside the 5 by 3 by 5 bounds. connect writes both directions, so each
            // pair is written once from each side.
            for (int x = 0; x < 5; ++x) {
                for (int z = 0; z < 5; ++z) {
                    for (int y = 0; y < 3; ++y) {
                        int index = roomIndex(x, y, z);

                        if (cells[index] != null) {
                            for (EnumFacing facing : EnumFacing.values()) {
                                int nx = x + facing.getFrontOffsetX();
                                int ny = y + facing.getFrontOffsetY();
                                int nz = z + facing.getFrontOffsetZ();

                                // The bounds test keeps the neighbour index within the 75-slot
                                // array. Positions at z 4 are in range but always empty, so the
                                // null check below also matters.
                                if (nx >= 0 && nx < 5 && nz >= 0 && nz < 5 && ny >= 0 && ny < 3) {
                                    int neighborIndex = roomIndex(nx, ny, nz);

                                    if (cells[neighborIndex] != null) {
                                        // neighbours along z are linked through the opposite facing
                                        if (nz == z) {
                                            cells[index].connect(facing, cells[neighborIndex]);
                                        } else {
                                            cells[index].connect(facing.getOpposite(), cells[neighborIndex]);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Three extra cells are created beyond the grid with indices 1003, 1001 and 1002, so
            // isOutside is true for them. They hang off cell 52 (x 2, layer 2, z 0) upward, and
            // off cells 25 and 29 (x 0 and x 4, layer 1, z 0) southward.
            MonumentPieces.RoomCell topCell = new MonumentPieces.RoomCell(1003);
            cells[topCellIndex].connect(EnumFacing.UP, topCell);
            MonumentPieces.RoomCell northCell = new MonumentPieces.RoomCell(1001);
            cells[northCellIndex].connect(EnumFacing.SOUTH, northCell);
            MonumentPieces.RoomCell lampCell = new MonumentPieces.RoomCell(1002);
            cells[lampCellIndex].connect(EnumFacing.SOUTH, lampCell);
            // Claimed as well as outside, so neither test in the builder loop would let a builder
            // touch them.
            topCell.claimed = true;
            northCell.claimed = true;
            lampCell.claimed = true;
            // The entrance cell becomes the target of every reachability walk; canReach stops
            // there with true.
            this.entranceCell.isRoot = true;
            // x is drawn from 0 to 3, so the east neighbour at x + 1 always exists. At z 2, the
            // positions z 1 and 3 exist on both lower layers, so every neighbour read below finds
            // a cell. The chosen index is 10 to 13.
            this.stairCell = cells[roomIndex(random.nextInt(4), 0, 2)];
            this.stairCell.claimed = true;
            // Claims the seven other cells of the 2 by 2 by 2 block: east, north, their shared
            // corner, and the four cells above those.
            this.stairCell.neighbors[EnumFacing.EAST.getIndex()].claimed = true;
            this.stairCell.neighbors[EnumFacing.NORTH.getIndex()].claimed = true;
            this.stairCell.neighbors[EnumFacing.EAST.getIndex()].neighbors[EnumFacing.NORTH.getIndex()].claimed = true;
            this.stairCell.neighbors[EnumFacing.UP.getIndex()].claimed = true;
            this.stairCell.neighbors[EnumFacing.EAST.getIndex()].neighbors[EnumFacing.UP.getIndex()].claimed = true;
            this.stairCell.neighbors[EnumFacing.NORTH.getIndex()].neighbors[EnumFacing.UP.getIndex()].claimed = true;
            this.stairCell.neighbors[EnumFacing.EAST.getIndex()].neighbors[EnumFacing.NORTH.getIndex()].neighbors[EnumFacing.UP.getIndex()].claimed = true;
            // Every existing cell gets its links turned into open sides and is listed. From here
            // on, connected[i] being true implies neighbors[i] is non-null, which every builder
            // relies on when reading a neighbour's claim.
            List<MonumentPieces.RoomCell> list = Lists.<MonumentPieces.RoomCell>newArrayList();

            for (MonumentPieces.RoomCell cell : cells) {
                if (cell != null) {
                    cell.updateConnections();
                    list.add(cell);
                }
            }

            // topCell is not in the array, so it is refreshed on its own. northCell and lampCell
            // are never refreshed, so all their sides stay closed.
            topCell.updateConnections();
            // Shuffling randomizes both the pruning order below and the order in which the builder
            // loop later visits cells.
            Collections.shuffle(list, random);
            // Starting at 1 keeps every walk id apart from visitMark's default 0. Each canReach
            // call then takes a fresh value, so marks left by earlier walks never block a new one.
            int walkId = 1;

            // close up to two openings per cell as long as both sides can still reach the root
            for (MonumentPieces.RoomCell cell : list) {
                int removed = 0;
                int attempts = 0;

                // Up to five random sides are tried per cell, stopping after two closures. Drawing
                // a side that is already closed just spends an attempt, so a cell may end with
                // zero, one or two closures.
                while (removed < 2 && attempts < 5) {
                    ++attempts;
                    int side = random.nextInt(6);

                    // nextInt(6) covers all six facing indices. getFront turns the index back into
                    // a facing so the matching slot on the neighbour can be found.
                    if (cell.connected[side]) {
                        int opposite = EnumFacing.getFront(side).getOpposite().getIndex();
                        // The side is closed on both cells and then tested. If either end can no
                        // longer reach the root, it is reopened. Links to the three extra cells
                        // always reopen, because the extra cell has no open side left and its
                        // canReach returns false.
                        cell.connected[side] = false;
                        cell.neighbors[side].connected[opposite] = false;

                        // The && short-circuits: if this cell fails, the neighbour is not walked
                        // and walkId advances once, not twice. Either way no walk id is ever
                        // reused.
                        if (cell.canReach(walkId++) && cell.neighbors[side].canReach(walkId++)) {
                            ++removed;
                        } else {
                            cell.connected[side] = true;
                            cell.neighbors[side].connected[opposite] = true;
                        }
                    }
                }
            }

            // The extra cells are appended only after pruning, so they are never picked for
            // closing. isOutside still keeps them out of the builder loop.
            list.add(topCell);
            list.add(northCell);
            list.add(lampCell);
            return list;
        }

        @Override
        public boolean addComponentParts(World worldIn, Random randomIn, BoundingBox boundingBoxIn) {
            // Two side sections at local x offsets 0 and 33, the second one mirrored.
            this.generateSide(false, 0, worldIn, randomIn, boundingBoxIn);
            this.generateSide(true, 33, worldIn, randomIn, boundingBoxIn);
            this.generateHall(worldIn, randomIn, boundingBoxIn);
            this.generateLowerHall(worldIn, randomIn, boundingBoxIn);
            this.generateCenter(worldIn, randomIn, boundingBoxIn);
            this.generateSideWings(worldIn, randomIn, boundingBoxIn);
            this.generateLongHalls(worldIn, randomIn, boundingBoxIn);
            this.generateNorthHalls(worldIn, randomIn, boundingBoxIn);

            // Foundation pillars, 4 by 4 each, on a 9-block grid: k = i * 9 and l = j * 9. Rows i
            // 0 and 6 place all seven j slots, rows 1, 2, 4 and 5 place only j 0 and 6, and row 3
            // places only j 6, giving 23 pillars. For example, i 6 gives k 54, covering x 54 to 57
            // at the box's far edge.
            for (int i = 0; i < 7; ++i) {
                int j = 0;

                while (j < 7) {
                    // On row i 3 the j 0 slot is skipped by jumping straight to 6, so that row's
                    // only pillar is at l 54.
                    if (j == 0 && i == 3) {
                        j = 6;
                    }

                    int k = i * 9;
                    int l = j * 9;

                    for (int dx = 0; dx < 4; ++dx) {
                        for (int dz = 0; dz < 4; ++dz) {
                            this.setBlockState(worldIn, roofBlock, k + dx, 0, l + dz, boundingBoxIn);
                            this.fillColumnDown(worldIn, roofBlock, k + dx, -1, l + dz, boundingBoxIn);
                        }
                    }

                    // Interior rows advance j by 6, so j runs 0, 6 and then 12, which ends the
                    // loop. The outer rows step by 1 through all seven slots.
                    if (i != 0 && i != 6) {
                        j += 6;
                    } else {
                        ++j;
                    }
                }
            }

            // Five water rings just outside the 58-block footprint, each one block further out and
            // starting two rows higher, all reaching row 23. For example, ring i 4 sits at x -5
            // and 62 and z -5 and 62, from row 8 upward.
            for (int i = 0; i < 5; ++i) {
                this.fillWithBlocks(worldIn, boundingBoxIn, -1 - i, 0 + i * 2, -1 - i, -1 - i, 23, 58 + i, waterBlock, waterBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 58 + i, 0 + i * 2, -1 - i, 58 + i, 23, 58 + i, waterBlock, waterBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 0 - i, 0 + i * 2, -1 - i, 57 + i, 23, -1 - i, waterBlock, waterBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 0 - i, 0 + i * 2, 58 + i, 57 + i, 23, 58 + i, waterBlock, waterBlock, false);
            }

            // A child is drawn only when its box intersects the requested box, and it receives
            // that same box to pass on to its own block writes.
            for (MonumentPieces.MonumentPiece piece : this.pieces) {
                if (piece.getBoundingBox().intersects(boundingBoxIn)) {
                    piece.addComponentParts(worldIn, randomIn, boundingBoxIn);
                }
            }

            return true;
        }

        /**
         * Draws one of the two front sections, spanning local x xOffset to xOffset + 24 and z 0 to
         * 20. With offsets 0 and 33 the sections cover x 0 to 24 and 33 to 57. mirrored flips the
         * decor columns so the two sections match each other.
         */
        private void generateSide(boolean mirrored, int xOffset, World worldIn, Random randomIn, BoundingBox structurebb) {
            if (this.isAreaInside(structurebb, xOffset, 0, xOffset + 23, 20)) {
                this.fillWithBlocks(worldIn, structurebb, xOffset + 0, 0, 0, xOffset + 24, 0, 20, wallBlock, wallBlock, false);
                // Water fills the section up to row 10 first; the stepped roofs and shelves drawn
                // next replace it where they overlap.
                this.fillWithBlocks(worldIn, structurebb, xOffset + 0, 1, 0, xOffset + 24, 10, 20, waterBlock, waterBlock, false);

                // Each pass lays one step of four stepped edges, each step one block higher and
                // one block further inward. The outer slope climbs from row 1 to 4 starting at the
                // section's edges, and the inner slope from row 5 to 8 starting at x 7 to 17.
                for (int j = 0; j < 4; ++j) {
                    this.fillWithBlocks(worldIn, structurebb, xOffset + j, j + 1, j, xOffset + j, j + 1, 20, roofBlock, roofBlock, false);
                    this.fillWithBlocks(worldIn, structurebb, xOffset + j + 7, j + 5, j + 7, xOffset + j + 7, j + 5, 20, roofBlock, roofBlock, false);
                    this.fillWithBlocks(worldIn, structurebb, xOffset + 17 - j, j + 5, j + 7, xOffset + 17 - j, j + 5, 20, roofBlock, roofBlock, false);
                    this.fillWithBlocks(worldIn, structurebb, xOffset + 24 - j, j + 1, j, xOffset + 24 - j, j + 1, 20, roofBlock, roofBlock, false);
                    this.fillWithBlocks(worldIn, structurebb, xOffset + j + 1, j + 1, j, xOffset + 23 - j, j + 1, j, roofBlock, roofBlock, false);
                    this.fillWithBlocks(worldIn, structurebb, xOffset + j + 8, j + 5, j + 7, xOffset + 16 - j, j + 5, j + 7, roofBlock, roofBlock, false);
                }

                // Row 4 shelf shaped like a U: two long arms at x 4 to 6 and 18 to 20 joined
                // across z 4 to 6. A narrower row 8 shelf runs over x 11 to 13 from z 11.
                this.fillWithBlocks(worldIn, structurebb, xOffset + 4, 4, 4, xOffset + 6, 4, 20, wallBlock, wallBlock, false);
                this.fillWithBlocks(worldIn, structurebb, xOffset + 7, 4, 4, xOffset + 17, 4, 6, wallBlock, wallBlock, false);
                this.fillWithBlocks(worldIn, structurebb, xOffset + 18, 4, 4, xOffset + 20, 4, 20, wallBlock, wallBlock, false);
                this.fillWithBlocks(worldIn, structurebb, xOffset + 11, 8, 11, xOffset + 13, 8, 20, wallBlock, wallBlock, false);
                this.setBlockState(worldIn, decorBlock, xOffset + 12, 9, 12, structurebb);
                this.setBlockState(worldIn, decorBlock, xOffset + 12, 9, 15, structurebb);
                this.setBlockState(worldIn, decorBlock, xOffset + 12, 9, 18, structurebb);
                // mirrored swaps two decor columns between xOffset + 5 and xOffset + 19.
                // Unmirrored, the six-block column at z 20, 17, 14, 11, 8 and 5 sits at +5, and
                // the five-block column at z 19 down to 7 sits at +19.
                int outerX = mirrored ? xOffset + 19 : xOffset + 5;
                int innerX = mirrored ? xOffset + 5 : xOffset + 19;

                for (int k = 20; k >= 5; k -= 3) {
                    this.setBlockState(worldIn, decorBlock, outerX, 5, k, structurebb);
                }

                for (int l = 19; l >= 7; l -= 3) {
                    this.setBlockState(worldIn, decorBlock, innerX, 5, l, structurebb);
                }

                for (int i = 0; i < 4; ++i) {
                    // Reflects within the 25-wide section. For example, i 0 puts the block at
                    // xOffset + 17 unmirrored and at xOffset + 7 mirrored, and i 3 gives +8 and
                    // +16.
                    int decorX = mirrored ? xOffset + (24 - (17 - i * 3)) : xOffset + 17 - i * 3;
                    this.setBlockState(worldIn, decorBlock, decorX, 5, 5, structurebb);
                }

                this.setBlockState(worldIn, decorBlock, innerX, 5, 5, structurebb);
                // Cross-shaped column at x + 12, z 12, from row 1 to 7, under the row 8 shelf.
                this.fillWithBlocks(worldIn, structurebb, xOffset + 11, 1, 12, xOffset + 13, 7, 12, wallBlock, wallBlock, false);
                this.fillWithBlocks(worldIn, structurebb, xOffset + 12, 1, 11, xOffset + 12, 7, 13, wallBlock, wallBlock, false);
            }
        }

        /**
         * Central entrance hall between the two side sections. Water fills x 25 to 32, z 0 to 20,
         * up to row 8. Four arch ribs follow at z 5, 9, 13 and 17, each a mirrored pair of posts
         * and lamps joined by a wall span over x 27 to 30 at row 6.
         */
        private void generateHall(World worldIn, Random randomIn, BoundingBox structurebb) {
            if (this.isAreaInside(structurebb, 22, 5, 35, 17)) {
                this.fillWithBlocks(worldIn, structurebb, 25, 0, 0, 32, 8, 20, waterBlock, waterBlock, false);

                for (int i = 0; i < 4; ++i) {
                    this.fillWithBlocks(worldIn, structurebb, 24, 2, 5 + i * 4, 24, 4, 5 + i * 4, roofBlock, roofBlock, false);
                    this.fillWithBlocks(worldIn, structurebb, 22, 4, 5 + i * 4, 23, 4, 5 + i * 4, roofBlock, roofBlock, false);
                    this.setBlockState(worldIn, roofBlock, 25, 5, 5 + i * 4, structurebb);
                    this.setBlockState(worldIn, roofBlock, 26, 6, 5 + i * 4, structurebb);
                    this.setBlockState(worldIn, lampBlock, 26, 5, 5 + i * 4, structurebb);
                    this.fillWithBlocks(worldIn, structurebb, 33, 2, 5 + i * 4, 33, 4, 5 + i * 4, roofBlock, roofBlock, false);
                    this.fillWithBlocks(worldIn, structurebb, 34, 4, 5 + i * 4, 35, 4, 5 + i * 4, roofBlock, roofBlock, false);
                    this.setBlockState(worldIn, roofBlock, 32, 5, 5 + i * 4, structurebb);
                    this.setBlockState(worldIn, roofBlock, 31, 6, 5 + i * 4, structurebb);
                    this.setBlockState(worldIn, lampBlock, 31, 5, 5 + i * 4, structurebb);
                    this.fillWithBlocks(worldIn, structurebb, 27, 6, 5 + i * 4, 30, 6, 5 + i * 4, wallBlock, wallBlock, false);
                }
            }
        }

        /**
         * Draws a single wall slice at z 21 from x 15 to 42. Solid wallBlock rows go first and the
         * water fills at the end carve the stepped archway. For example, at x 17 to 20 water takes
         * rows 1 to 4 and 13 to 15, leaving the wall from row 5 to 11.
         */
        private void generateLowerHall(World worldIn, Random randomIn, BoundingBox structurebb) {
            if (this.isAreaInside(structurebb, 15, 20, 42, 21)) {
                this.fillWithBlocks(worldIn, structurebb, 15, 0, 21, 42, 0, 21, wallBlock, wallBlock, false);
                this.fillWithBlocks(worldIn, structurebb, 26, 1, 21, 31, 3, 21, waterBlock, waterBlock, false);
                this.fillWithBlocks(worldIn, structurebb, 21, 12, 21, 36, 12, 21, wallBlock, wallBlock, false);
                this.fillWithBlocks(worldIn, structurebb, 17, 11, 21, 40, 11, 21, wallBlock, wallBlock, false);
                this.fillWithBlocks(worldIn, structurebb, 16, 10, 21, 41, 10, 21, wallBlock, wallBlock, false);
                this.fillWithBlocks(worldIn, structurebb, 15, 7, 21, 42, 9, 21, wallBlock, wallBlock, false);
                this.fillWithBlocks(worldIn, structurebb, 16, 6, 21, 41, 6, 21, wallBlock, wallBlock, false);
                this.fillWithBlocks(worldIn, structurebb, 17, 5, 21, 40, 5, 21, wallBlock, wallBlock, false);
                this.fillWithBlocks(worldIn, structurebb, 21, 4, 21, 36, 4, 21, wallBlock, wallBlock, false);
                this.fillWithBlocks(worldIn, structurebb, 22, 3, 21, 26, 3, 21, wallBlock, wallBlock, false);
                this.fillWithBlocks(worldIn, structurebb, 31, 3, 21, 35, 3, 21, wallBlock, wallBlock, false);
                this.fillWithBlocks(worldIn, structurebb, 23, 2, 21, 25, 2, 21, wallBlock, wallBlock, false);
                this.fillWithBlocks(worldIn, structurebb, 32, 2, 21, 34, 2, 21, wallBlock, wallBlock, false);
                // A 2-wide roofBlock lintel at row 4 over x 28 to 29 reaches back to z 20. Stepped
                // roofBlock blocks follow on both sides down to row 1.
                this.fillWithBlocks(worldIn, structurebb, 28, 4, 20, 29, 4, 21, roofBlock, roofBlock, false);
                this.setBlockState(worldIn, roofBlock, 27, 3, 21, structurebb);
                this.setBlockState(worldIn, roofBlock, 30, 3, 21, structurebb);
                this.setBlockState(worldIn, roofBlock, 26, 2, 21, structurebb);
                this.setBlockState(worldIn, roofBlock, 31, 2, 21, structurebb);
                this.setBlockState(worldIn, roofBlock, 25, 1, 21, structurebb);
                this.setBlockState(worldIn, roofBlock, 32, 1, 21, structurebb);

                // Two diagonals climb outward from the centre pair x 28 and 29, one block out per
                // row from row 6 to 12, ending at x 22 and 35. A steeper pair from row 9 to 12
                // ends at x 25 and 32.
                for (int i = 0; i < 7; ++i) {
                    this.setBlockState(worldIn, secondaryBlock, 28 - i, 6 + i, 21, structurebb);
                    this.setBlockState(worldIn, secondaryBlock, 29 + i, 6 + i, 21, structurebb);
                }

                for (int j = 0; j < 4; ++j) {
                    this.setBlockState(worldIn, secondaryBlock, 28 - j, 9 + j, 21, structurebb);
                    this.setBlockState(worldIn, secondaryBlock, 29 + j, 9 + j, 21, structurebb);
                }

                this.setBlockState(worldIn, secondaryBlock, 28, 12, 21, structurebb);
                this.setBlockState(worldIn, secondaryBlock, 29, 12, 21, structurebb);

                // Secondary pillars at x 22, 20 and 18 on one side and 35, 37 and 39 on the other,
                // each two rows tall at rows 8 and 9.
                for (int k = 0; k < 3; ++k) {
                    this.setBlockState(worldIn, secondaryBlock, 22 - k * 2, 8, 21, structurebb);
                    this.setBlockState(worldIn, secondaryBlock, 22 - k * 2, 9, 21, structurebb);
                    this.setBlockState(worldIn, secondaryBlock, 35 + k * 2, 8, 21, structurebb);
                    this.setBlockState(worldIn, secondaryBlock, 35 + k * 2, 9, 21, structurebb);
                }

                // These water fills run last so they replace the wall rows already placed, shaping
                // the arch: tallest at the outer edges (rows 1 to 6) and shrinking inward to row 1
                // only at x 23 to 24 and 33 to 34.
                this.fillWithBlocks(worldIn, structurebb, 15, 13, 21, 42, 15, 21, waterBlock, waterBlock, false);
                this.fillWithBlocks(worldIn, structurebb, 15, 1, 21, 15, 6, 21, waterBlock, waterBlock, false);
                this.fillWithBlocks(worldIn, structurebb, 16, 1, 21, 16, 5, 21, waterBlock, waterBlock, false);
                this.fillWithBlocks(worldIn, structurebb, 17, 1, 21, 20, 4, 21, waterBlock, waterBlock, false);
                this.fillWithBlocks(worldIn, structurebb, 21, 1, 21, 21, 3, 21, waterBlock, waterBlock, false);
                this.fillWithBlocks(worldIn, structurebb, 22, 1, 21, 22, 2, 21, waterBlock, waterBlock, false);
                this.fillWithBlocks(worldIn, structurebb, 23, 1, 21, 24, 1, 21, waterBlock, waterBlock, false);
                this.fillWithBlocks(worldIn, structurebb, 42, 1, 21, 42, 6, 21, waterBlock, waterBlock, false);
                this.fillWithBlocks(worldIn, structurebb, 41, 1, 21, 41, 5, 21, waterBlock, waterBlock, false);
                this.fillWithBlocks(worldIn, structurebb, 37, 1, 21, 40, 4, 21, waterBlock, waterBlock, false);
                this.fillWithBlocks(worldIn, structurebb, 36, 1, 21, 36, 3, 21, waterBlock, waterBlock, false);
                this.fillWithBlocks(worldIn, structurebb, 35, 1, 21, 35, 2, 21, waterBlock, waterBlock, false);
                this.fillWithBlocks(worldIn, structurebb, 33, 1, 21, 34, 1, 21, waterBlock, waterBlock, false);
            }
        }

        /**
         * Core block over x 21 to 36. It lays a floor at row 0 and water up to row 23 from z 22. A
         * four-step roof ring rises from row 13 inward, topped by a platform at row 16, corner
         * posts and lamps up to row 21.
         */
        private void generateCenter(World worldIn, Random randomIn, BoundingBox structurebb) {
            if (this.isAreaInside(structurebb, 21, 21, 36, 36)) {
                this.fillWithBlocks(worldIn, structurebb, 21, 0, 22, 36, 0, 36, wallBlock, wallBlock, false);
                this.fillWithBlocks(worldIn, structurebb, 21, 1, 22, 36, 23, 36, waterBlock, waterBlock, false);

                for (int i = 0; i < 4; ++i) {
                    // Step i draws a ring at row 13 + i, inset by i on every side. For example, i
                    // 0 runs x 21 to 36 at row 13 and i 3 runs x 24 to 33 at row 16, just inside
                    // the row 16 platform.
                    this.fillWithBlocks(worldIn, structurebb, 21 + i, 13 + i, 21 + i, 36 - i, 13 + i, 21 + i, roofBlock, roofBlock, false);
                    this.fillWithBlocks(worldIn, structurebb, 21 + i, 13 + i, 36 - i, 36 - i, 13 + i, 36 - i, roofBlock, roofBlock, false);
                    this.fillWithBlocks(worldIn, structurebb, 21 + i, 13 + i, 22 + i, 21 + i, 13 + i, 35 - i, roofBlock, roofBlock, false);
                    this.fillWithBlocks(worldIn, structurebb, 36 - i, 13 + i, 22 + i, 36 - i, 13 + i, 35 - i, roofBlock, roofBlock, false);
                }

                this.fillWithBlocks(worldIn, structurebb, 25, 16, 25, 32, 16, 32, wallBlock, wallBlock, false);
                this.fillWithBlocks(worldIn, structurebb, 25, 17, 25, 25, 19, 25, roofBlock, roofBlock, false);
                this.fillWithBlocks(worldIn, structurebb, 32, 17, 25, 32, 19, 25, roofBlock, roofBlock, false);
                this.fillWithBlocks(worldIn, structurebb, 25, 17, 32, 25, 19, 32, roofBlock, roofBlock, false);
                this.fillWithBlocks(worldIn, structurebb, 32, 17, 32, 32, 19, 32, roofBlock, roofBlock, false);
                this.setBlockState(worldIn, roofBlock, 26, 20, 26, structurebb);
                this.setBlockState(worldIn, roofBlock, 27, 21, 27, structurebb);
                this.setBlockState(worldIn, lampBlock, 27, 20, 27, structurebb);
                this.setBlockState(worldIn, roofBlock, 26, 20, 31, structurebb);
                this.setBlockState(worldIn, roofBlock, 27, 21, 30, structurebb);
                this.setBlockState(worldIn, lampBlock, 27, 20, 30, structurebb);
                this.setBlockState(worldIn, roofBlock, 31, 20, 31, structurebb);
                this.setBlockState(worldIn, roofBlock, 30, 21, 30, structurebb);
                this.setBlockState(worldIn, lampBlock, 30, 20, 30, structurebb);
                this.setBlockState(worldIn, roofBlock, 31, 20, 26, structurebb);
                this.setBlockState(worldIn, roofBlock, 30, 21, 27, structurebb);
                this.setBlockState(worldIn, lampBlock, 30, 20, 27, structurebb);
                this.fillWithBlocks(worldIn, structurebb, 28, 21, 27, 29, 21, 27, wallBlock, wallBlock, false);
                this.fillWithBlocks(worldIn, structurebb, 27, 21, 28, 27, 21, 29, wallBlock, wallBlock, false);
                this.fillWithBlocks(worldIn, structurebb, 28, 21, 30, 29, 21, 30, wallBlock, wallBlock, false);
                this.fillWithBlocks(worldIn, structurebb, 30, 21, 28, 30, 21, 29, wallBlock, wallBlock, false);
            }
        }

        /**
         * Outer shell along the two sides and the back: a west strip at x 0 to 6, an east strip at
         * x 51 to 57, both over z 21 to 57, and a back strip at z 51 to 57 between them. Each
         * strip draws only if its area meets the box.
         */
        private void generateSideWings(World worldIn, Random randomIn, BoundingBox structurebb) {
            if (this.isAreaInside(structurebb, 0, 21, 6, 58)) {
                this.fillWithBlocks(worldIn, structurebb, 0, 0, 21, 6, 0, 57, wallBlock, wallBlock, false);
                this.fillWithBlocks(worldIn, structurebb, 0, 1, 21, 6, 7, 57, waterBlock, waterBlock, false);
                this.fillWithBlocks(worldIn, structurebb, 4, 4, 21, 6, 4, 53, wallBlock, wallBlock, false);

                for (int i = 0; i < 4; ++i) {
                    this.fillWithBlocks(worldIn, structurebb, i, i + 1, 21, i, i + 1, 57 - i, roofBlock, roofBlock, false);
                }

                // j runs 23, 26, ... 50, so ten decor blocks are placed at x 5, row 5, plus one
                // more at z 52.
                for (int j = 23; j < 53; j += 3) {
                    this.setBlockState(worldIn, decorBlock, 5, 5, j, structurebb);
                }

                this.setBlockState(worldIn, decorBlock, 5, 5, 52, structurebb);

                for (int k = 0; k < 4; ++k) {
                    this.fillWithBlocks(worldIn, structurebb, k, k + 1, 21, k, k + 1, 57 - k, roofBlock, roofBlock, false);
                }

                // Cross-shaped column at x 5, z 52, from row 1 to 3, matching the one drawn in the
                // east strip.
                this.fillWithBlocks(worldIn, structurebb, 4, 1, 52, 6, 3, 52, wallBlock, wallBlock, false);
                this.fillWithBlocks(worldIn, structurebb, 5, 1, 51, 5, 3, 53, wallBlock, wallBlock, false);
            }

            if (this.isAreaInside(structurebb, 51, 21, 58, 58)) {
                this.fillWithBlocks(worldIn, structurebb, 51, 0, 21, 57, 0, 57, wallBlock, wallBlock, false);
                this.fillWithBlocks(worldIn, structurebb, 51, 1, 21, 57, 7, 57, waterBlock, waterBlock, false);
                this.fillWithBlocks(worldIn, structurebb, 51, 4, 21, 53, 4, 53, wallBlock, wallBlock, false);

                for (int i = 0; i < 4; ++i) {
                    this.fillWithBlocks(worldIn, structurebb, 57 - i, i + 1, 21, 57 - i, i + 1, 57 - i, roofBlock, roofBlock, false);
                }

                for (int j = 23; j < 53; j += 3) {
                    this.setBlockState(worldIn, decorBlock, 52, 5, j, structurebb);
                }

                this.setBlockState(worldIn, decorBlock, 52, 5, 52, structurebb);
                this.fillWithBlocks(worldIn, structurebb, 51, 1, 52, 53, 3, 52, wallBlock, wallBlock, false);
                this.fillWithBlocks(worldIn, structurebb, 52, 1, 51, 52, 3, 53, wallBlock, wallBlock, false);
            }

            if (this.isAreaInside(structurebb, 0, 51, 57, 57)) {
                // The back strip spans x 7 to 50 only, between the side strips. Its stepped roof
                // runs four rows along z 57 down to z 54.
                this.fillWithBlocks(worldIn, structurebb, 7, 0, 51, 50, 0, 57, wallBlock, wallBlock, false);
                this.fillWithBlocks(worldIn, structurebb, 7, 1, 51, 50, 10, 57, waterBlock, waterBlock, false);

                for (int i = 0; i < 4; ++i) {
                    this.fillWithBlocks(worldIn, structurebb, i + 1, i + 1, 57 - i, 56 - i, i + 1, 57 - i, roofBlock, roofBlock, false);
                }
            }
        }

        /**
         * Second ring of halls: a west hall at x 7 to 13 and an east hall at x 44 to 50, both over
         * z 21 to 50, and a back hall at z 44 to 50 between them. Each gets a floor, water up to
         * row 10 and stepped roofs from row 5 inward.
         */
        private void generateLongHalls(World worldIn, Random randomIn, BoundingBox structurebb) {
            if (this.isAreaInside(structurebb, 7, 21, 13, 50)) {
                this.fillWithBlocks(worldIn, structurebb, 7, 0, 21, 13, 0, 50, wallBlock, wallBlock, false);
                this.fillWithBlocks(worldIn, structurebb, 7, 1, 21, 13, 10, 50, waterBlock, waterBlock, false);
                // The row 8 shelf and the stepped roofs run past the hall's end at z 50, to z 53
                // and z 54, reaching into the back hall's area.
                this.fillWithBlocks(worldIn, structurebb, 11, 8, 21, 13, 8, 53, wallBlock, wallBlock, false);

                for (int i = 0; i < 4; ++i) {
                    this.fillWithBlocks(worldIn, structurebb, i + 7, i + 5, 21, i + 7, i + 5, 54, roofBlock, roofBlock, false);
                }

                // j runs 21 to 45 in steps of 3, giving nine decor blocks at x 12, row 9.
                for (int j = 21; j <= 45; j += 3) {
                    this.setBlockState(worldIn, decorBlock, 12, 9, j, structurebb);
                }
            }

            if (this.isAreaInside(structurebb, 44, 21, 50, 54)) {
                this.fillWithBlocks(worldIn, structurebb, 44, 0, 21, 50, 0, 50, wallBlock, wallBlock, false);
                this.fillWithBlocks(worldIn, structurebb, 44, 1, 21, 50, 10, 50, waterBlock, waterBlock, false);
                this.fillWithBlocks(worldIn, structurebb, 44, 8, 21, 46, 8, 53, wallBlock, wallBlock, false);

                for (int i = 0; i < 4; ++i) {
                    this.fillWithBlocks(worldIn, structurebb, 50 - i, i + 5, 21, 50 - i, i + 5, 54, roofBlock, roofBlock, false);
                }

                for (int j = 21; j <= 45; j += 3) {
                    this.setBlockState(worldIn, decorBlock, 45, 9, j, structurebb);
                }
            }

            if (this.isAreaInside(structurebb, 8, 44, 49, 54)) {
                this.fillWithBlocks(worldIn, structurebb, 14, 0, 44, 43, 0, 50, wallBlock, wallBlock, false);
                this.fillWithBlocks(worldIn, structurebb, 14, 1, 44, 43, 10, 50, waterBlock, waterBlock, false);

                // i runs 12, 15, ... 45, twelve positions, each decorated at z 45 and 52. Six of
                // them (12, 18, 24, 33, 39 and 45) also get an arch outline over z 45 to 52
                // reaching row 12.
                for (int i = 12; i <= 45; i += 3) {
                    this.setBlockState(worldIn, decorBlock, i, 9, 45, structurebb);
                    this.setBlockState(worldIn, decorBlock, i, 9, 52, structurebb);

                    if (i == 12 || i == 18 || i == 24 || i == 33 || i == 39 || i == 45) {
                        this.setBlockState(worldIn, decorBlock, i, 9, 47, structurebb);
                        this.setBlockState(worldIn, decorBlock, i, 9, 50, structurebb);
                        this.setBlockState(worldIn, decorBlock, i, 10, 45, structurebb);
                        this.setBlockState(worldIn, decorBlock, i, 10, 46, structurebb);
                        this.setBlockState(worldIn, decorBlock, i, 10, 51, structurebb);
                        this.setBlockState(worldIn, decorBlock, i, 10, 52, structurebb);
                        this.setBlockState(worldIn, decorBlock, i, 11, 47, structurebb);
                        this.setBlockState(worldIn, decorBlock, i, 11, 50, structurebb);
                        this.setBlockState(worldIn, decorBlock, i, 12, 48, structurebb);
                        this.setBlockState(worldIn, decorBlock, i, 12, 49, structurebb);
                    }
                }

                // Three stepped wall rows across the back at z 54, each one block higher and one
                // block narrower at each end, capped by a roofBlock row at row 8.
                for (int j = 0; j < 3; ++j) {
                    this.fillWithBlocks(worldIn, structurebb, 8 + j, 5 + j, 54, 49 - j, 5 + j, 54, wallBlock, wallBlock, false);
                }

                this.fillWithBlocks(worldIn, structurebb, 11, 8, 54, 46, 8, 54, roofBlock, roofBlock, false);
                this.fillWithBlocks(worldIn, structurebb, 14, 8, 44, 43, 8, 53, wallBlock, wallBlock, false);
            }
        }

        /**
         * Innermost ring of halls: a west hall at x 14 to 20 and an east hall at x 37 to 43, both
         * over z 21 to 43, and a back hall at z 37 to 43 between them. Water rises to row 14 and
         * the stepped roofs start at row 9.
         */
        private void generateNorthHalls(World worldIn, Random randomIn, BoundingBox structurebb) {
            if (this.isAreaInside(structurebb, 14, 21, 20, 43)) {
                this.fillWithBlocks(worldIn, structurebb, 14, 0, 21, 20, 0, 43, wallBlock, wallBlock, false);
                this.fillWithBlocks(worldIn, structurebb, 14, 1, 22, 20, 14, 43, waterBlock, waterBlock, false);
                this.fillWithBlocks(worldIn, structurebb, 18, 12, 22, 20, 12, 39, wallBlock, wallBlock, false);
                this.fillWithBlocks(worldIn, structurebb, 18, 12, 21, 20, 12, 21, roofBlock, roofBlock, false);

                for (int i = 0; i < 4; ++i) {
                    this.fillWithBlocks(worldIn, structurebb, i + 14, i + 9, 21, i + 14, i + 9, 43 - i, roofBlock, roofBlock, false);
                }

                // j runs 23, 26, ... 38, six decor blocks on the row 12 shelf at row 13.
                for (int j = 23; j <= 39; j += 3) {
                    this.setBlockState(worldIn, decorBlock, 19, 13, j, structurebb);
                }
            }

            if (this.isAreaInside(structurebb, 37, 21, 43, 43)) {
                this.fillWithBlocks(worldIn, structurebb, 37, 0, 21, 43, 0, 43, wallBlock, wallBlock, false);
                this.fillWithBlocks(worldIn, structurebb, 37, 1, 22, 43, 14, 43, waterBlock, waterBlock, false);
                this.fillWithBlocks(worldIn, structurebb, 37, 12, 22, 39, 12, 39, wallBlock, wallBlock, false);
                this.fillWithBlocks(worldIn, structurebb, 37, 12, 21, 39, 12, 21, roofBlock, roofBlock, false);

                for (int i = 0; i < 4; ++i) {
                    this.fillWithBlocks(worldIn, structurebb, 43 - i, i + 9, 21, 43 - i, i + 9, 43 - i, roofBlock, roofBlock, false);
                }

                for (int j = 23; j <= 39; j += 3) {
                    this.setBlockState(worldIn, decorBlock, 38, 13, j, structurebb);
                }
            }

            if (this.isAreaInside(structurebb, 15, 37, 42, 43)) {
                this.fillWithBlocks(worldIn, structurebb, 21, 0, 37, 36, 0, 43, wallBlock, wallBlock, false);
                this.fillWithBlocks(worldIn, structurebb, 21, 1, 37, 36, 14, 43, waterBlock, waterBlock, false);
                this.fillWithBlocks(worldIn, structurebb, 21, 12, 37, 36, 12, 39, wallBlock, wallBlock, false);

                for (int i = 0; i < 4; ++i) {
                    this.fillWithBlocks(worldIn, structurebb, 15 + i, i + 9, 43 - i, 42 - i, i + 9, 43 - i, roofBlock, roofBlock, false);
                }

                // j runs 21, 24, ... 36, six decor blocks across the back hall at z 38, row 13.
                for (int j = 21; j <= 36; j += 3) {
                    this.setBlockState(worldIn, decorBlock, j, 13, 38, structurebb);
                }
            }
        }
    }

    /**
     * Piece built on the stair block of 2 by 2 by 2 cells claimed in buildCellGrid, so no builder
     * creates it. The box is 16 by 8 by 16. It draws a fixed chamber with a gold core and never
     * looks at cell connections.
     */
    public static class Entrance extends MonumentPieces.MonumentPiece {
        public Entrance() {
        }

        /**
         * Sizes 2, 2, 2 give the 16 by 8 by 16 box. The random argument is not read here.
         */
        public Entrance(EnumFacing facing, MonumentPieces.RoomCell cell, Random random) {
            super(1, facing, cell, 2, 2, 2);
        }

        @Override
        public boolean addComponentParts(World worldIn, Random randomIn, BoundingBox boundingBoxIn) {
            // Row 8, just above this 8-high box, is sealed over x 1 to 14, z 0 to 14, replacing
            // only water, whatever lies above.
            this.fillReplaceable(worldIn, boundingBoxIn, 1, 8, 0, 14, 8, 14, wallBlock);
            int i = 7;
            IBlockState state = roofBlock;
            // Top ring at row 7 with roofBlock; the north side stops at x 14 because the east fill
            // already covered x 15.
            this.fillWithBlocks(worldIn, boundingBoxIn, 0, i, 0, 0, i, 15, state, state, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 15, i, 0, 15, i, 15, state, state, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 1, i, 0, 15, i, 0, state, state, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 1, i, 15, 14, i, 15, state, state, false);

            // Rows 1 to 6 leave 4-wide openings in three walls. On the x 0 and x 15 sides, z 2 to
            // 5 and 10 to 13 stay open, and on the z 0 side so do x 2 to 5 and 10 to 13. The z 15
            // side is solid. Rows 2 and 6 use wallBlock and the others roofBlock.
            for (i = 1; i <= 6; ++i) {
                state = roofBlock;

                if (i == 2 || i == 6) {
                    state = wallBlock;
                }

                for (int j = 0; j <= 15; j += 15) {
                    this.fillWithBlocks(worldIn, boundingBoxIn, j, i, 0, j, i, 1, state, state, false);
                    this.fillWithBlocks(worldIn, boundingBoxIn, j, i, 6, j, i, 9, state, state, false);
                    this.fillWithBlocks(worldIn, boundingBoxIn, j, i, 14, j, i, 15, state, state, false);
                }

                this.fillWithBlocks(worldIn, boundingBoxIn, 1, i, 0, 1, i, 0, state, state, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 6, i, 0, 9, i, 0, state, state, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 14, i, 0, 14, i, 0, state, state, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 1, i, 15, 14, i, 15, state, state, false);
            }

            // Central secondaryBlock column, 4 by 4, over rows 3 to 6. The 2 by 2 by 2 gold core
            // and the eight lamps at the column's corners are placed after it, so they replace
            // column blocks.
            this.fillWithBlocks(worldIn, boundingBoxIn, 6, 3, 6, 9, 6, 9, secondaryBlock, secondaryBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 7, 4, 7, 8, 5, 8, Blocks.GOLD_BLOCK.getDefaultState(), Blocks.GOLD_BLOCK.getDefaultState(), false);

            for (i = 3; i <= 6; i += 3) {
                for (int k = 6; k <= 9; k += 3) {
                    this.setBlockState(worldIn, lampBlock, k, i, 6, boundingBoxIn);
                    this.setBlockState(worldIn, lampBlock, k, i, 9, boundingBoxIn);
                }
            }

            // Short posts at rows 1 to 2 around the column's base, taller corner posts to row 6,
            // and a cross of roofBlock beams at row 7 meeting the top ring on all four sides.
            this.fillWithBlocks(worldIn, boundingBoxIn, 5, 1, 6, 5, 2, 6, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 5, 1, 9, 5, 2, 9, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 10, 1, 6, 10, 2, 6, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 10, 1, 9, 10, 2, 9, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 6, 1, 5, 6, 2, 5, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 9, 1, 5, 9, 2, 5, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 6, 1, 10, 6, 2, 10, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 9, 1, 10, 9, 2, 10, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 5, 2, 5, 5, 6, 5, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 5, 2, 10, 5, 6, 10, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 10, 2, 5, 10, 6, 5, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 10, 2, 10, 10, 6, 10, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 5, 7, 1, 5, 7, 6, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 10, 7, 1, 10, 7, 6, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 5, 7, 9, 5, 7, 14, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 10, 7, 9, 10, 7, 14, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 1, 7, 5, 6, 7, 5, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 1, 7, 10, 6, 7, 10, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 9, 7, 5, 14, 7, 5, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 9, 7, 10, 14, 7, 10, roofBlock, roofBlock, false);
            // Small L-shaped floor details in each of the four corners at row 1.
            this.fillWithBlocks(worldIn, boundingBoxIn, 2, 1, 2, 2, 1, 3, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 3, 1, 2, 3, 1, 2, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 13, 1, 2, 13, 1, 3, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 12, 1, 2, 12, 1, 2, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 2, 1, 12, 2, 1, 13, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 3, 1, 13, 3, 1, 13, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 13, 1, 12, 13, 1, 13, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 12, 1, 13, 12, 1, 13, roofBlock, roofBlock, false);
            return true;
        }
    }

    /**
     * A builder's matches tests a single cell, and its createPiece claims every cell the new piece
     * covers before building it. MonumentStart asks builders in a fixed order and uses the first
     * that matches.
     */
    interface PieceBuilder {
        boolean matches(MonumentPieces.RoomCell cell);

        MonumentPieces.MonumentPiece createPiece(EnumFacing dir, MonumentPieces.RoomCell cell, Random rand);
    }

    /**
     * Top structure over the centre, built from a box given directly rather than from a cell. It
     * draws from local row -1 upward and spawns one elder guardian.
     */
    public static class Penthouse extends MonumentPieces.MonumentPiece {
        public Penthouse() {
        }

        public Penthouse(EnumFacing facing, BoundingBox boundingBox) {
            super(facing, boundingBox);
        }

        @Override
        public boolean addComponentParts(World worldIn, Random randomIn, BoundingBox boundingBoxIn) {
            // Row -1 lies one below the box's lowest row, so the base slab sits just under the
            // piece's own box: a roofBlock centre inside a two-wide wallBlock border.
            this.fillWithBlocks(worldIn, boundingBoxIn, 2, -1, 2, 11, -1, 11, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 0, -1, 0, 1, -1, 11, wallBlock, wallBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 12, -1, 0, 13, -1, 11, wallBlock, wallBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 2, -1, 0, 11, -1, 1, wallBlock, wallBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 2, -1, 12, 11, -1, 13, wallBlock, wallBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 0, 0, 0, 0, 0, 13, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 13, 0, 0, 13, 0, 13, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 1, 0, 0, 12, 0, 0, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 1, 0, 13, 12, 0, 13, roofBlock, roofBlock, false);

            // i runs 2, 5, 8 and 11, so four lamps each go on the x 0, x 13 and z 0 sides of the
            // row 0 rim. The z 13 side gets none.
            for (int i = 2; i <= 11; i += 3) {
                this.setBlockState(worldIn, lampBlock, 0, 0, i, boundingBoxIn);
                this.setBlockState(worldIn, lampBlock, 13, 0, i, boundingBoxIn);
                this.setBlockState(worldIn, lampBlock, i, 0, 0, boundingBoxIn);
            }

            this.fillWithBlocks(worldIn, boundingBoxIn, 2, 0, 3, 4, 0, 9, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 9, 0, 3, 11, 0, 9, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 4, 0, 9, 9, 0, 11, roofBlock, roofBlock, false);
            this.setBlockState(worldIn, roofBlock, 5, 0, 8, boundingBoxIn);
            this.setBlockState(worldIn, roofBlock, 8, 0, 8, boundingBoxIn);
            this.setBlockState(worldIn, roofBlock, 10, 0, 10, boundingBoxIn);
            this.setBlockState(worldIn, roofBlock, 3, 0, 10, boundingBoxIn);
            this.fillWithBlocks(worldIn, boundingBoxIn, 3, 0, 3, 3, 0, 7, secondaryBlock, secondaryBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 10, 0, 3, 10, 0, 7, secondaryBlock, secondaryBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 6, 0, 10, 7, 0, 10, secondaryBlock, secondaryBlock, false);
            // j is 3 on the first pass and 10 on the second, giving two rows of three posts at z
            // 2, 5 and 8, each reaching row 2.
            int j = 3;

            for (int k = 0; k < 2; ++k) {
                for (int l = 2; l <= 8; l += 3) {
                    this.fillWithBlocks(worldIn, boundingBoxIn, j, 0, l, j, 2, l, roofBlock, roofBlock, false);
                }

                j = 10;
            }

            this.fillWithBlocks(worldIn, boundingBoxIn, 5, 0, 10, 5, 2, 10, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 8, 0, 10, 8, 2, 10, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 6, -1, 7, 7, -1, 8, secondaryBlock, secondaryBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 6, -1, 3, 7, -1, 4, waterBlock, waterBlock, false);
            // The guardian stands at local (6, 1, 6), over the secondaryBlock and water patches
            // laid at row -1.
            this.spawnElderGuardian(worldIn, boundingBoxIn, 6, 1, 6);
            return true;
        }
    }

    /**
     * Pairs a cell with its east neighbour into a DoubleXRoom.
     */
    static class DoubleXBuilder implements MonumentPieces.PieceBuilder {
        private DoubleXBuilder() {
        }

        @Override
        public boolean matches(MonumentPieces.RoomCell cell) {
            // An open east side implies the neighbour exists, so its claimed flag can be read
            // without a null check.
            return cell.connected[EnumFacing.EAST.getIndex()] && !cell.neighbors[EnumFacing.EAST.getIndex()].claimed;
        }

        @Override
        public MonumentPieces.MonumentPiece createPiece(EnumFacing dir, MonumentPieces.RoomCell cell, Random random) {
            // Both cells are claimed here, so the builder loop skips the east cell when it reaches
            // it.
            cell.claimed = true;
            cell.neighbors[EnumFacing.EAST.getIndex()].claimed = true;
            return new MonumentPieces.DoubleXRoom(dir, cell, random);
        }
    }

    /**
     * Joins four cells: the base, its east neighbour, and the cell above each.
     */
    static class DoubleXYBuilder implements MonumentPieces.PieceBuilder {
        private DoubleXYBuilder() {
        }

        @Override
        public boolean matches(MonumentPieces.RoomCell cell) {
            // Requires the east side open to a free cell, the up side open to a free cell, and the
            // east cell's up side open to a free cell. The base cell's own claim is checked by the
            // caller before any builder runs.
            if (!cell.connected[EnumFacing.EAST.getIndex()] || cell.neighbors[EnumFacing.EAST.getIndex()].claimed) {
                return false;
            } else if (!cell.connected[EnumFacing.UP.getIndex()] || cell.neighbors[EnumFacing.UP.getIndex()].claimed) {
                return false;
            } else {
                MonumentPieces.RoomCell eastCell = cell.neighbors[EnumFacing.EAST.getIndex()];
                return eastCell.connected[EnumFacing.UP.getIndex()] && !eastCell.neighbors[EnumFacing.UP.getIndex()].claimed;
            }
        }

        @Override
        public MonumentPieces.MonumentPiece createPiece(EnumFacing dir, MonumentPieces.RoomCell cell, Random random) {
            // Claims all four cells, reached through the same links the match test checked.
            cell.claimed = true;
            cell.neighbors[EnumFacing.EAST.getIndex()].claimed = true;
            cell.neighbors[EnumFacing.UP.getIndex()].claimed = true;
            cell.neighbors[EnumFacing.EAST.getIndex()].neighbors[EnumFacing.UP.getIndex()].claimed = true;
            return new MonumentPieces.DoubleXYRoom(dir, cell, random);
        }
    }

    /**
     * Stacks a cell and the one above it into a DoubleYRoom.
     */
    static class DoubleYBuilder implements MonumentPieces.PieceBuilder {
        private DoubleYBuilder() {
        }

        @Override
        public boolean matches(MonumentPieces.RoomCell cell) {
            // Only the up side matters; the cell's other sides are handled by the room's walls.
            return cell.connected[EnumFacing.UP.getIndex()] && !cell.neighbors[EnumFacing.UP.getIndex()].claimed;
        }

        @Override
        public MonumentPieces.MonumentPiece createPiece(EnumFacing dir, MonumentPieces.RoomCell cell, Random random) {
            cell.claimed = true;
            cell.neighbors[EnumFacing.UP.getIndex()].claimed = true;
            return new MonumentPieces.DoubleYRoom(dir, cell, random);
        }
    }

    /**
     * Joins four cells: the base, its north neighbour, and the cell above each.
     */
    static class DoubleYZBuilder implements MonumentPieces.PieceBuilder {
        private DoubleYZBuilder() {
        }

        @Override
        public boolean matches(MonumentPieces.RoomCell cell) {
            // Same three-step check as DoubleXYBuilder, with north in place of east. Each open
            // side guarantees the neighbour it leads to exists.
            if (!cell.connected[EnumFacing.NORTH.getIndex()] || cell.neighbors[EnumFacing.NORTH.getIndex()].claimed) {
                return false;
            } else if (!cell.connected[EnumFacing.UP.getIndex()] || cell.neighbors[EnumFacing.UP.getIndex()].claimed) {
                return false;
            } else {
                MonumentPieces.RoomCell northCell = cell.neighbors[EnumFacing.NORTH.getIndex()];
                return northCell.connected[EnumFacing.UP.getIndex()] && !northCell.neighbors[EnumFacing.UP.getIndex()].claimed;
            }
        }

        @Override
        public MonumentPieces.MonumentPiece createPiece(EnumFacing dir, MonumentPieces.RoomCell cell, Random random) {
            // Claims all four cells, reached through the links the match test checked.
            cell.claimed = true;
            cell.neighbors[EnumFacing.NORTH.getIndex()].claimed = true;
            cell.neighbors[EnumFacing.UP.getIndex()].claimed = true;
            cell.neighbors[EnumFacing.NORTH.getIndex()].neighbors[EnumFacing.UP.getIndex()].claimed = true;
            return new MonumentPieces.DoubleYZRoom(dir, cell, random);
        }
    }

    /**
     * Pairs a cell with its north neighbour into a DoubleZRoom.
     */
    static class DoubleZBuilder implements MonumentPieces.PieceBuilder {
        private DoubleZBuilder() {
        }

        @Override
        public boolean matches(MonumentPieces.RoomCell cell) {
            return cell.connected[EnumFacing.NORTH.getIndex()] && !cell.neighbors[EnumFacing.NORTH.getIndex()].claimed;
        }

        @Override
        public MonumentPieces.MonumentPiece createPiece(EnumFacing dir, MonumentPieces.RoomCell cell, Random random) {
            // Only the cell passed in and its north neighbour are claimed; the room is anchored on
            // the base cell.
            MonumentPieces.RoomCell baseCell = cell;

            if (!cell.connected[EnumFacing.NORTH.getIndex()] || cell.neighbors[EnumFacing.NORTH.getIndex()].claimed) {
                baseCell = cell.neighbors[EnumFacing.SOUTH.getIndex()];
            }

            baseCell.claimed = true;
            baseCell.neighbors[EnumFacing.NORTH.getIndex()].claimed = true;
            return new MonumentPieces.DoubleZRoom(dir, baseCell, random);
        }
    }

    /**
     * Shared base for every piece. It holds the block palette, fixed cell indices, the cell-to-box
     * conversion used by room pieces, and helpers for floors, roof sealing, area tests and
     * guardian spawning.
     */
    public abstract static class MonumentPiece extends StructureComponent {
        /**
         * Palette shared by all pieces: rough, brick and dark prismarine, sea lanterns and water.
         * decorBlock is the same state as roofBlock.
         */
        protected static final IBlockState wallBlock = Blocks.PRISMARINE.withVariant(PrismarineType.ROUGH);
        protected static final IBlockState roofBlock = Blocks.PRISMARINE.withVariant(PrismarineType.BRICKS);
        protected static final IBlockState secondaryBlock = Blocks.PRISMARINE.withVariant(PrismarineType.DARK);
        protected static final IBlockState decorBlock = roofBlock;
        protected static final IBlockState lampBlock = Blocks.SEA_LANTERN.getDefaultState();
        protected static final IBlockState waterBlock = Blocks.WATER.getDefaultState();
        /**
         * Worked from roomIndex: entrance 2 is x 2, layer 0, z 0; top 52 is x 2, layer 2, z 0;
         * north 25 is x 0, layer 1, z 0; lamp 29 is x 4, layer 1, z 0.
         */
        protected static final int entranceCellIndex = roomIndex(2, 0, 0);
        protected static final int topCellIndex = roomIndex(2, 2, 0);
        protected static final int northCellIndex = roomIndex(0, 1, 0);
        protected static final int lampCellIndex = roomIndex(4, 1, 0);
        /**
         * The grid cell this piece was built for. It is set only by the cell constructor, so
         * Penthouse, MonumentWing and MonumentStart leave it null. Every cell-based room except
         * Entrance reads it while drawing.
         */
        protected MonumentPieces.RoomCell roomCell;

        // cells are packed as y * 25 + z * 5 + x
        protected static final int roomIndex(int x, int y, int z) {
            // For example, x 2, y 2, z 0 gives 52. The inverse used by the cell constructor is x =
            // i % 5, z = i / 5 % 5, y = i / 25.
            return y * 25 + z * 5 + x;
        }

        public MonumentPiece() {
            // Type 0, the same as MonumentStart.
            super(0);
        }

        public MonumentPiece(int type) {
            super(type);
        }

        /**
         * Type 1 with the box supplied whole, for pieces not tied to a grid cell. The caller's box
         * and rotation are stored as given.
         */
        public MonumentPiece(EnumFacing facing, BoundingBox boundingBox) {
            super(1);
            this.coordBaseMode = facing;
            this.boundingBox = boundingBox;
        }

        /**
         * Turns a cell index into a box in which each cell is 8 by 4 by 8 blocks. For example,
         * index 37 gives x 2, z 2, layer 1. A 1 by 1 by 1 room facing SOUTH then spans x 16 to 23,
         * y 4 to 7, z 16 to 23. Facing NORTH, its z runs from -23 to -16, since the offset is -(2
         * + 1) * 8 + 1.
         */
        protected MonumentPiece(int type, EnumFacing facing, MonumentPieces.RoomCell cell, int sizeX, int sizeY, int sizeZ) {
            super(type);
            this.coordBaseMode = facing;
            this.roomCell = cell;
            int i = cell.index;
            int j = i % 5;
            int k = i / 5 % 5;
            int l = i / 25;

            // For facings other than NORTH and SOUTH, the x and z sizes swap. For example,
            // DoubleXRoom's 2 by 1 cells become 8 blocks along x and 16 along z.
            if (facing != EnumFacing.NORTH && facing != EnumFacing.SOUTH) {
                this.boundingBox = new BoundingBox(0, 0, 0, sizeZ * 8 - 1, sizeY * 4 - 1, sizeX * 8 - 1);
            } else {
                this.boundingBox = new BoundingBox(0, 0, 0, sizeX * 8 - 1, sizeY * 4 - 1, sizeZ * 8 - 1);
            }

            // NORTH and WEST push the cell's z position into negative z or negative x
            // respectively, counting back from the far edge of the room. SOUTH keeps it positive,
            // and any other facing puts z on x and x on z.
            switch (this.coordBaseMode) {
                case NORTH:
                    this.boundingBox.offset(j * 8, l * 4, -(k + sizeZ) * 8 + 1);
                    break;
                case SOUTH:
                    this.boundingBox.offset(j * 8, l * 4, k * 8);
                    break;
                case WEST:
                    this.boundingBox.offset(-(k + sizeZ) * 8 + 1, l * 4, j * 8);
                    break;
                default:
                    this.boundingBox.offset(k * 8, l * 4, j * 8);
            }
        }

        @Override
        protected void writeStructureToNBT(NBTTagCompound tagCompound) {
        }

        @Override
        protected void readStructureFromNBT(NBTTagCompound tagCompound) {
        }

        /**
         * Lays the floor row of one 8 by 8 cell at offset (x, z). If the cell is open downward, a
         * 2 by 2 area at x+3 to x+4, z+3 to z+4 is left unfilled and ringed by roofBlock;
         * otherwise the whole floor is wallBlock.
         */
        protected void generateRoomFloor(World worldIn, BoundingBox structurebb, int x, int z, boolean connectedBelow) {
            if (connectedBelow) {
                this.fillWithBlocks(worldIn, structurebb, x + 0, 0, z + 0, x + 2, 0, z + 8 - 1, wallBlock, wallBlock, false);
                this.fillWithBlocks(worldIn, structurebb, x + 5, 0, z + 0, x + 8 - 1, 0, z + 8 - 1, wallBlock, wallBlock, false);
                this.fillWithBlocks(worldIn, structurebb, x + 3, 0, z + 0, x + 4, 0, z + 2, wallBlock, wallBlock, false);
                this.fillWithBlocks(worldIn, structurebb, x + 3, 0, z + 5, x + 4, 0, z + 8 - 1, wallBlock, wallBlock, false);
                this.fillWithBlocks(worldIn, structurebb, x + 3, 0, z + 2, x + 4, 0, z + 2, roofBlock, roofBlock, false);
                this.fillWithBlocks(worldIn, structurebb, x + 3, 0, z + 5, x + 4, 0, z + 5, roofBlock, roofBlock, false);
                this.fillWithBlocks(worldIn, structurebb, x + 2, 0, z + 3, x + 2, 0, z + 4, roofBlock, roofBlock, false);
                this.fillWithBlocks(worldIn, structurebb, x + 5, 0, z + 3, x + 5, 0, z + 4, roofBlock, roofBlock, false);
            } else {
                this.fillWithBlocks(worldIn, structurebb, x + 0, 0, z + 0, x + 8 - 1, 0, z + 8 - 1, wallBlock, wallBlock, false);
            }
        }

        // replaces only the water blocks inside the given area
        protected void fillReplaceable(World worldIn, BoundingBox boundingBoxIn, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, IBlockState state) {
            // Only blocks whose state is exactly the water state waterBlock are replaced.
            // Every other block is kept.
            for (int i = minY; i <= maxY; ++i) {
                // Walks y, then x, then z over the inclusive ranges. Reads and writes both go
                // through the given box, which is passed unchanged to both calls.
                for (int j = minX; j <= maxX; ++j) {
                    for (int k = minZ; k <= maxZ; ++k) {
                        if (this.getBlockStateFromPos(worldIn, j, i, k, boundingBoxIn) == waterBlock) {
                            this.setBlockState(worldIn, state, j, i, k, boundingBoxIn);
                        }
                    }
                }
            }
        }

        /**
         * Maps both corners of a local x-z rectangle through the rotation helpers. It then sorts
         * them with min and max, since a rotation can reverse either axis, before testing against
         * the box with intersectsXZ. Height plays no part.
         */
        protected boolean isAreaInside(BoundingBox structurebb, int minX, int minZ, int maxX, int maxZ) {
            int i = this.getXWithOffset(minX, minZ);
            int j = this.getZWithOffset(minX, minZ);
            int k = this.getXWithOffset(maxX, maxZ);
            int l = this.getZWithOffset(maxX, maxZ);
            return structurebb.intersectsXZ(Math.min(i, k), Math.min(j, l), Math.max(i, k), Math.max(j, l));
        }

        /**
         * Returns true only when it spawned. The guardian is added only if the target block,
         * converted to world coordinates, lies inside structurebb, so a pass whose box misses that
         * block adds none.
         */
        protected boolean spawnElderGuardian(World worldIn, BoundingBox structurebb, int x, int y, int z) {
            int i = this.getXWithOffset(x, z);
            int j = this.getYWithOffset(y);
            int k = this.getZWithOffset(x, z);

            if (structurebb.contains(new BlockPos(i, j, k))) {
                EntityElderGuardian guardian = new EntityElderGuardian(worldIn);
                // Marked elder and then healed to its maximum health, so the health it starts with
                // matches the elder's maximum.
                guardian.setElder(true);
                guardian.heal(guardian.getMaxHealth());
                // Centred on the block in x and z, with both angles zero. The position must be set
                // first, because the BlockPos used for the difficulty lookup is built from the
                // guardian itself.
                guardian.setPositionAndRotation(i + 0.5D, j, k + 0.5D, 0.0F, 0.0F);
                guardian.onInitialSpawn(worldIn.getDifficultyForLocation(new BlockPos(guardian)), null);
                worldIn.addEntity(guardian);
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Wing room with two fixed layouts chosen by variant, drawn in a box supplied by
     * MonumentStart.
     */
    public static class MonumentWing extends MonumentPieces.MonumentPiece {
        /**
         * 0 or 1, set from the seed's lowest bit.
         */
        private int variant;

        public MonumentWing() {
        }

        public MonumentWing(EnumFacing facing, BoundingBox boundingBox, int seed) {
            super(facing, boundingBox);
            // Masking keeps only the lowest bit, so variant is 0 or 1 even for a negative seed,
            // and the two branches below cover both values.
            this.variant = seed & 1;
        }

        @Override
        public boolean addComponentParts(World worldIn, Random randomIn, BoundingBox boundingBoxIn) {
            int i;

            if (this.variant == 0) {
                // Stepped ramp toward the z 20 edge: step i sits at row 3 - i, one block wider on
                // the low side and one deeper per step, from row 3 down to row 0.
                for (i = 0; i < 4; ++i) {
                    this.fillWithBlocks(worldIn, boundingBoxIn, 10 - i, 3 - i, 20 - i, 12 + i, 3 - i, 20, roofBlock, roofBlock, false);
                }

                // Raised floor and side walls with entry posts at z 6. Secondary strips at z 7 and
                // at x 8 and 14 follow, then a short roofBlock row at z 5.
                this.fillWithBlocks(worldIn, boundingBoxIn, 7, 0, 6, 15, 0, 16, roofBlock, roofBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 6, 0, 6, 6, 3, 20, roofBlock, roofBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 16, 0, 6, 16, 3, 20, roofBlock, roofBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 7, 1, 7, 7, 1, 20, roofBlock, roofBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 15, 1, 7, 15, 1, 20, roofBlock, roofBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 7, 1, 6, 9, 3, 6, roofBlock, roofBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 13, 1, 6, 15, 3, 6, roofBlock, roofBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 8, 1, 7, 9, 1, 7, roofBlock, roofBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 13, 1, 7, 14, 1, 7, roofBlock, roofBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 9, 0, 5, 13, 0, 5, roofBlock, roofBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 10, 0, 7, 12, 0, 7, secondaryBlock, secondaryBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 8, 0, 10, 8, 0, 12, secondaryBlock, secondaryBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 14, 0, 10, 14, 0, 12, secondaryBlock, secondaryBlock, false);
                // i runs 18, 15, 12 and 9, giving four lamp pairs along the two side walls at row
                // 3.
                i = 18;

                while (i >= 7) {
                    this.setBlockState(worldIn, lampBlock, 6, 3, i, boundingBoxIn);
                    this.setBlockState(worldIn, lampBlock, 16, 3, i, boundingBoxIn);
                    i -= 3;
                }

                this.setBlockState(worldIn, lampBlock, 10, 0, 10, boundingBoxIn);
                this.setBlockState(worldIn, lampBlock, 12, 0, 10, boundingBoxIn);
                this.setBlockState(worldIn, lampBlock, 10, 0, 12, boundingBoxIn);
                this.setBlockState(worldIn, lampBlock, 12, 0, 12, boundingBoxIn);
                this.setBlockState(worldIn, lampBlock, 8, 3, 6, boundingBoxIn);
                this.setBlockState(worldIn, lampBlock, 14, 3, 6, boundingBoxIn);
                // Three-block corner posts at local (4, 4), (18, 4), (4, 18) and (18, 18), each a
                // lamp between two roofBlock blocks.
                this.setBlockState(worldIn, roofBlock, 4, 2, 4, boundingBoxIn);
                this.setBlockState(worldIn, lampBlock, 4, 1, 4, boundingBoxIn);
                this.setBlockState(worldIn, roofBlock, 4, 0, 4, boundingBoxIn);
                this.setBlockState(worldIn, roofBlock, 18, 2, 4, boundingBoxIn);
                this.setBlockState(worldIn, lampBlock, 18, 1, 4, boundingBoxIn);
                this.setBlockState(worldIn, roofBlock, 18, 0, 4, boundingBoxIn);
                this.setBlockState(worldIn, roofBlock, 4, 2, 18, boundingBoxIn);
                this.setBlockState(worldIn, lampBlock, 4, 1, 18, boundingBoxIn);
                this.setBlockState(worldIn, roofBlock, 4, 0, 18, boundingBoxIn);
                this.setBlockState(worldIn, roofBlock, 18, 2, 18, boundingBoxIn);
                this.setBlockState(worldIn, lampBlock, 18, 1, 18, boundingBoxIn);
                this.setBlockState(worldIn, roofBlock, 18, 0, 18, boundingBoxIn);
                this.setBlockState(worldIn, roofBlock, 9, 7, 20, boundingBoxIn);
                this.setBlockState(worldIn, roofBlock, 13, 7, 20, boundingBoxIn);
                this.fillWithBlocks(worldIn, boundingBoxIn, 6, 0, 21, 7, 4, 21, roofBlock, roofBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 15, 0, 21, 16, 4, 21, roofBlock, roofBlock, false);
                // Each wing spawns one elder guardian, whichever variant it uses.
                this.spawnElderGuardian(worldIn, boundingBoxIn, 11, 2, 16);
            } else if (this.variant == 1) {
                // Slab at row 3 over x 9 to 13 near z 20, on two posts at z 18.
                this.fillWithBlocks(worldIn, boundingBoxIn, 9, 3, 18, 13, 3, 20, roofBlock, roofBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 9, 0, 18, 9, 2, 18, roofBlock, roofBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 13, 0, 18, 13, 2, 18, roofBlock, roofBlock, false);
                i = 9;
                int j = 20;
                int k = 5;

                // i is 9 on the first pass and 13 on the second, while j stays 20 and k stays 5.
                // That gives two lamps at row 5, each with a roofBlock just above and below.
                for (int l = 0; l < 2; ++l) {
                    this.setBlockState(worldIn, roofBlock, i, k + 1, j, boundingBoxIn);
                    this.setBlockState(worldIn, lampBlock, i, k, j, boundingBoxIn);
                    this.setBlockState(worldIn, roofBlock, i, k - 1, j, boundingBoxIn);
                    i = 13;
                }

                // Wide slab at row 3 over x 7 to 15, z 7 to 14, which the pillars below pass
                // through.
                this.fillWithBlocks(worldIn, boundingBoxIn, 7, 3, 7, 15, 3, 14, roofBlock, roofBlock, false);
                i = 10;

                // i is 10 then 12, so four pillars stand at z 10 and 12 from row 0 to 6. The lamps
                // at rows 0 and 4 are set afterwards and replace pillar blocks.
                for (int l = 0; l < 2; ++l) {
                    this.fillWithBlocks(worldIn, boundingBoxIn, i, 0, 10, i, 6, 10, roofBlock, roofBlock, false);
                    this.fillWithBlocks(worldIn, boundingBoxIn, i, 0, 12, i, 6, 12, roofBlock, roofBlock, false);
                    this.setBlockState(worldIn, lampBlock, i, 0, 10, boundingBoxIn);
                    this.setBlockState(worldIn, lampBlock, i, 0, 12, boundingBoxIn);
                    this.setBlockState(worldIn, lampBlock, i, 4, 10, boundingBoxIn);
                    this.setBlockState(worldIn, lampBlock, i, 4, 12, boundingBoxIn);
                    i = 12;
                }

                // i is 8 then 14, so four short posts at z 7 and 14 reach row 2 under the slab's
                // edges.
                i = 8;

                for (int l = 0; l < 2; ++l) {
                    this.fillWithBlocks(worldIn, boundingBoxIn, i, 0, 7, i, 2, 7, roofBlock, roofBlock, false);
                    this.fillWithBlocks(worldIn, boundingBoxIn, i, 0, 14, i, 2, 14, roofBlock, roofBlock, false);
                    i = 14;
                }

                // Secondary strips at row 3 along x 8 and 14, laid over the slab.
                this.fillWithBlocks(worldIn, boundingBoxIn, 8, 3, 8, 8, 3, 13, secondaryBlock, secondaryBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 14, 3, 8, 14, 3, 13, secondaryBlock, secondaryBlock, false);
                this.spawnElderGuardian(worldIn, boundingBoxIn, 11, 5, 13);
            }

            return true;
        }
    }

    /**
     * One node of the layout graph. It has six neighbour slots and six open flags, both indexed by
     * facing index, plus the claim, root and walk-mark state used while planning.
     */
    static class RoomCell {
        /**
         * Grid index from roomIndex for real cells, at most 74, or 1001 to 1003 for the three
         * extra cells.
         */
        int index;
        /**
         * Filled by connect; a slot stays null at the grid edges and next to empty grid positions.
         */
        MonumentPieces.RoomCell[] neighbors = new MonumentPieces.RoomCell[6];
        /**
         * Open sides. All start false until updateConnections opens every linked side; pruning
         * then closes some.
         */
        boolean[] connected = new boolean[6];
        /**
         * Set once a piece covers the cell; it decides whether builders and the builder loop may
         * still use it.
         */
        boolean claimed;
        /**
         * True only for the entrance cell; canReach stops there.
         */
        boolean isRoot;
        /**
         * Id of the last canReach walk that entered this cell. It defaults to 0, which no walk id
         * ever equals.
         */
        int visitMark;

        public RoomCell(int index) {
            this.index = index;
        }

        /**
         * Links both ways, setting this cell's slot for the facing and the other cell's opposite
         * slot. Open flags are not touched.
         */
        public void connect(EnumFacing facing, MonumentPieces.RoomCell cell) {
            this.neighbors[facing.getIndex()] = cell;
            cell.neighbors[facing.getOpposite().getIndex()] = this;
        }

        /**
         * Opens every side that has a neighbour. It is called once per real cell, and on topCell,
         * before pruning, which afterwards only closes sides.
         */
        public void updateConnections() {
            for (int i = 0; i < 6; ++i) {
                this.connected[i] = this.neighbors[i] != null;
            }
        }

        // depth-first search towards the root; walkCount marks cells visited in this walk
        public boolean canReach(int walkCount) {
            // The root answers true without marking itself. Any other cell marks itself with
            // walkCount before recursing, so each cell is entered at most once per walk and cycles
            // end. A reused walkCount would let marks from an earlier walk pass for visits in this
            // one.
            if (this.isRoot) {
                return true;
            } else {
                this.visitMark = walkCount;

                for (int i = 0; i < 6; ++i) {
                    // Only open sides are followed, so a side the caller has just closed is not
                    // used, and unvisited neighbours are tried in facing-index order.
                    if (this.neighbors[i] != null && this.connected[i] && this.neighbors[i].visitMark != walkCount && this.neighbors[i].canReach(walkCount)) {
                        return true;
                    }
                }

                return false;
            }
        }

        /**
         * True only for the extra cells, whose indices start at 1001; every grid index is at most
         * 74.
         */
        public boolean isOutside() {
            return this.index >= 75;
        }

        /**
         * Counts open sides, 0 to 6. SimpleRoom uses it to decide whether a centre pillar may be
         * added.
         */
        public int countConnections() {
            int i = 0;

            for (int j = 0; j < 6; ++j) {
                if (this.connected[j]) {
                    ++i;
                }
            }

            return i;
        }
    }

    /**
     * Single-cell room in one of three layouts picked when it is built.
     */
    public static class SimpleRoom extends MonumentPieces.MonumentPiece {
        private int variant;

        public SimpleRoom() {
        }

        public SimpleRoom(EnumFacing facing, MonumentPieces.RoomCell cell, Random random) {
            super(1, facing, cell, 1, 1, 1);
            // nextInt(3) gives 0, 1 or 2, one value per layout branch below.
            this.variant = random.nextInt(3);
        }

        @Override
        public boolean addComponentParts(World worldIn, Random randomIn, BoundingBox boundingBoxIn) {
            // Floor only on layers 1 and 2, holed when the cell is open downward.
            if (this.roomCell.index / 25 > 0) {
                this.generateRoomFloor(worldIn, boundingBoxIn, 0, 0, this.roomCell.connected[EnumFacing.DOWN.getIndex()]);
            }

            // Row 4, just over this 4-high box, is sealed across the inner 6 by 6 area only when
            // nothing sits above.
            if (this.roomCell.neighbors[EnumFacing.UP.getIndex()] == null) {
                this.fillReplaceable(worldIn, boundingBoxIn, 1, 4, 1, 6, 4, 6, wallBlock);
            }

            // The && order matters: with variant 0, no boolean is drawn from randomIn, which
            // shifts any later draws. For example, variant 1 with boolean true, no up or down
            // link, and open north and east sides gives a count of 2, so a pillar is added.
            boolean centerPillar = this.variant != 0 && randomIn.nextBoolean() && !this.roomCell.connected[EnumFacing.DOWN.getIndex()] && !this.roomCell.connected[EnumFacing.UP.getIndex()] && this.roomCell.countConnections() > 1;

            // Variant 0 builds four corner alcoves, each with a lamp at row 2. Each side's middle
            // is then finished below according to whether that side is open.
            if (this.variant == 0) {
                this.fillWithBlocks(worldIn, boundingBoxIn, 0, 1, 0, 2, 1, 2, roofBlock, roofBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 0, 3, 0, 2, 3, 2, roofBlock, roofBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 0, 2, 0, 0, 2, 2, wallBlock, wallBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 1, 2, 0, 2, 2, 0, wallBlock, wallBlock, false);
                this.setBlockState(worldIn, lampBlock, 1, 2, 1, boundingBoxIn);
                this.fillWithBlocks(worldIn, boundingBoxIn, 5, 1, 0, 7, 1, 2, roofBlock, roofBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 5, 3, 0, 7, 3, 2, roofBlock, roofBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 7, 2, 0, 7, 2, 2, wallBlock, wallBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 5, 2, 0, 6, 2, 0, wallBlock, wallBlock, false);
                this.setBlockState(worldIn, lampBlock, 6, 2, 1, boundingBoxIn);
                this.fillWithBlocks(worldIn, boundingBoxIn, 0, 1, 5, 2, 1, 7, roofBlock, roofBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 0, 3, 5, 2, 3, 7, roofBlock, roofBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 0, 2, 5, 0, 2, 7, wallBlock, wallBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 1, 2, 7, 2, 2, 7, wallBlock, wallBlock, false);
                this.setBlockState(worldIn, lampBlock, 1, 2, 6, boundingBoxIn);
                this.fillWithBlocks(worldIn, boundingBoxIn, 5, 1, 5, 7, 1, 7, roofBlock, roofBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 5, 3, 5, 7, 3, 7, roofBlock, roofBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 7, 2, 5, 7, 2, 7, wallBlock, wallBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 5, 2, 7, 6, 2, 7, wallBlock, wallBlock, false);
                this.setBlockState(worldIn, lampBlock, 6, 2, 6, boundingBoxIn);

                // An open side keeps only a roofBlock lintel at row 3 on the edge. A closed side
                // gets a panel two blocks deep at rows 1 and 3 and one deep at row 2.
                if (this.roomCell.connected[EnumFacing.SOUTH.getIndex()]) {
                    this.fillWithBlocks(worldIn, boundingBoxIn, 3, 3, 0, 4, 3, 0, roofBlock, roofBlock, false);
                } else {
                    this.fillWithBlocks(worldIn, boundingBoxIn, 3, 3, 0, 4, 3, 1, roofBlock, roofBlock, false);
                    this.fillWithBlocks(worldIn, boundingBoxIn, 3, 2, 0, 4, 2, 0, wallBlock, wallBlock, false);
                    this.fillWithBlocks(worldIn, boundingBoxIn, 3, 1, 0, 4, 1, 1, roofBlock, roofBlock, false);
                }

                if (this.roomCell.connected[EnumFacing.NORTH.getIndex()]) {
                    this.fillWithBlocks(worldIn, boundingBoxIn, 3, 3, 7, 4, 3, 7, roofBlock, roofBlock, false);
                } else {
                    this.fillWithBlocks(worldIn, boundingBoxIn, 3, 3, 6, 4, 3, 7, roofBlock, roofBlock, false);
                    this.fillWithBlocks(worldIn, boundingBoxIn, 3, 2, 7, 4, 2, 7, wallBlock, wallBlock, false);
                    this.fillWithBlocks(worldIn, boundingBoxIn, 3, 1, 6, 4, 1, 7, roofBlock, roofBlock, false);
                }

                if (this.roomCell.connected[EnumFacing.WEST.getIndex()]) {
                    this.fillWithBlocks(worldIn, boundingBoxIn, 0, 3, 3, 0, 3, 4, roofBlock, roofBlock, false);
                } else {
                    this.fillWithBlocks(worldIn, boundingBoxIn, 0, 3, 3, 1, 3, 4, roofBlock, roofBlock, false);
                    this.fillWithBlocks(worldIn, boundingBoxIn, 0, 2, 3, 0, 2, 4, wallBlock, wallBlock, false);
                    this.fillWithBlocks(worldIn, boundingBoxIn, 0, 1, 3, 1, 1, 4, roofBlock, roofBlock, false);
                }

                if (this.roomCell.connected[EnumFacing.EAST.getIndex()]) {
                    this.fillWithBlocks(worldIn, boundingBoxIn, 7, 3, 3, 7, 3, 4, roofBlock, roofBlock, false);
                } else {
                    this.fillWithBlocks(worldIn, boundingBoxIn, 6, 3, 3, 7, 3, 4, roofBlock, roofBlock, false);
                    this.fillWithBlocks(worldIn, boundingBoxIn, 7, 2, 3, 7, 2, 4, wallBlock, wallBlock, false);
                    this.fillWithBlocks(worldIn, boundingBoxIn, 6, 1, 3, 7, 1, 4, roofBlock, roofBlock, false);
                }
            } else if (this.variant == 1) {
                // Variant 1 builds four inner pillars with lamps at row 2, and L-shaped corner
                // walls whose middle row is wallBlock.
                this.fillWithBlocks(worldIn, boundingBoxIn, 2, 1, 2, 2, 3, 2, roofBlock, roofBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 2, 1, 5, 2, 3, 5, roofBlock, roofBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 5, 1, 5, 5, 3, 5, roofBlock, roofBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 5, 1, 2, 5, 3, 2, roofBlock, roofBlock, false);
                this.setBlockState(worldIn, lampBlock, 2, 2, 2, boundingBoxIn);
                this.setBlockState(worldIn, lampBlock, 2, 2, 5, boundingBoxIn);
                this.setBlockState(worldIn, lampBlock, 5, 2, 5, boundingBoxIn);
                this.setBlockState(worldIn, lampBlock, 5, 2, 2, boundingBoxIn);
                this.fillWithBlocks(worldIn, boundingBoxIn, 0, 1, 0, 1, 3, 0, roofBlock, roofBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 0, 1, 1, 0, 3, 1, roofBlock, roofBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 0, 1, 7, 1, 3, 7, roofBlock, roofBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 0, 1, 6, 0, 3, 6, roofBlock, roofBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 6, 1, 7, 7, 3, 7, roofBlock, roofBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 7, 1, 6, 7, 3, 6, roofBlock, roofBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 6, 1, 0, 7, 3, 0, roofBlock, roofBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 7, 1, 1, 7, 3, 1, roofBlock, roofBlock, false);
                this.setBlockState(worldIn, wallBlock, 1, 2, 0, boundingBoxIn);
                this.setBlockState(worldIn, wallBlock, 0, 2, 1, boundingBoxIn);
                this.setBlockState(worldIn, wallBlock, 1, 2, 7, boundingBoxIn);
                this.setBlockState(worldIn, wallBlock, 0, 2, 6, boundingBoxIn);
                this.setBlockState(worldIn, wallBlock, 6, 2, 7, boundingBoxIn);
                this.setBlockState(worldIn, wallBlock, 7, 2, 6, boundingBoxIn);
                this.setBlockState(worldIn, wallBlock, 6, 2, 0, boundingBoxIn);
                this.setBlockState(worldIn, wallBlock, 7, 2, 1, boundingBoxIn);

                // Only closed sides get a full wall across x or z 1 to 6. An open side keeps the
                // 4-wide gap between the corner walls.
                if (!this.roomCell.connected[EnumFacing.SOUTH.getIndex()]) {
                    this.fillWithBlocks(worldIn, boundingBoxIn, 1, 3, 0, 6, 3, 0, roofBlock, roofBlock, false);
                    this.fillWithBlocks(worldIn, boundingBoxIn, 1, 2, 0, 6, 2, 0, wallBlock, wallBlock, false);
                    this.fillWithBlocks(worldIn, boundingBoxIn, 1, 1, 0, 6, 1, 0, roofBlock, roofBlock, false);
                }

                if (!this.roomCell.connected[EnumFacing.NORTH.getIndex()]) {
                    this.fillWithBlocks(worldIn, boundingBoxIn, 1, 3, 7, 6, 3, 7, roofBlock, roofBlock, false);
                    this.fillWithBlocks(worldIn, boundingBoxIn, 1, 2, 7, 6, 2, 7, wallBlock, wallBlock, false);
                    this.fillWithBlocks(worldIn, boundingBoxIn, 1, 1, 7, 6, 1, 7, roofBlock, roofBlock, false);
                }

                if (!this.roomCell.connected[EnumFacing.WEST.getIndex()]) {
                    this.fillWithBlocks(worldIn, boundingBoxIn, 0, 3, 1, 0, 3, 6, roofBlock, roofBlock, false);
                    this.fillWithBlocks(worldIn, boundingBoxIn, 0, 2, 1, 0, 2, 6, wallBlock, wallBlock, false);
                    this.fillWithBlocks(worldIn, boundingBoxIn, 0, 1, 1, 0, 1, 6, roofBlock, roofBlock, false);
                }

                if (!this.roomCell.connected[EnumFacing.EAST.getIndex()]) {
                    this.fillWithBlocks(worldIn, boundingBoxIn, 7, 3, 1, 7, 3, 6, roofBlock, roofBlock, false);
                    this.fillWithBlocks(worldIn, boundingBoxIn, 7, 2, 1, 7, 2, 6, wallBlock, wallBlock, false);
                    this.fillWithBlocks(worldIn, boundingBoxIn, 7, 1, 1, 7, 1, 6, roofBlock, roofBlock, false);
                }
            } else if (this.variant == 2) {
                // Variant 2 draws walls on all four sides with secondaryBlock in row 2 and a 2 by
                // 2 secondaryBlock patch in the middle of each side.
                this.fillWithBlocks(worldIn, boundingBoxIn, 0, 1, 0, 0, 1, 7, roofBlock, roofBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 7, 1, 0, 7, 1, 7, roofBlock, roofBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 1, 1, 0, 6, 1, 0, roofBlock, roofBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 1, 1, 7, 6, 1, 7, roofBlock, roofBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 0, 2, 0, 0, 2, 7, secondaryBlock, secondaryBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 7, 2, 0, 7, 2, 7, secondaryBlock, secondaryBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 1, 2, 0, 6, 2, 0, secondaryBlock, secondaryBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 1, 2, 7, 6, 2, 7, secondaryBlock, secondaryBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 0, 3, 0, 0, 3, 7, roofBlock, roofBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 7, 3, 0, 7, 3, 7, roofBlock, roofBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 1, 3, 0, 6, 3, 0, roofBlock, roofBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 1, 3, 7, 6, 3, 7, roofBlock, roofBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 0, 1, 3, 0, 2, 4, secondaryBlock, secondaryBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 7, 1, 3, 7, 2, 4, secondaryBlock, secondaryBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 3, 1, 0, 4, 2, 0, secondaryBlock, secondaryBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 3, 1, 7, 4, 2, 7, secondaryBlock, secondaryBlock, false);

                // On open sides, water replaces that middle patch, so the patch is cut only after
                // it is drawn.
                if (this.roomCell.connected[EnumFacing.SOUTH.getIndex()]) {
                    this.fillWithBlocks(worldIn, boundingBoxIn, 3, 1, 0, 4, 2, 0, waterBlock, waterBlock, false);
                }

                if (this.roomCell.connected[EnumFacing.NORTH.getIndex()]) {
                    this.fillWithBlocks(worldIn, boundingBoxIn, 3, 1, 7, 4, 2, 7, waterBlock, waterBlock, false);
                }

                if (this.roomCell.connected[EnumFacing.WEST.getIndex()]) {
                    this.fillWithBlocks(worldIn, boundingBoxIn, 0, 1, 3, 0, 2, 4, waterBlock, waterBlock, false);
                }

                if (this.roomCell.connected[EnumFacing.EAST.getIndex()]) {
                    this.fillWithBlocks(worldIn, boundingBoxIn, 7, 1, 3, 7, 2, 4, waterBlock, waterBlock, false);
                }
            }

            // A 2 by 2 column at the room's centre, roofBlock at rows 1 and 3 with wallBlock
            // between, added after any layout.
            if (centerPillar) {
                this.fillWithBlocks(worldIn, boundingBoxIn, 3, 1, 3, 4, 1, 4, roofBlock, roofBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 3, 2, 3, 4, 2, 4, wallBlock, wallBlock, false);
                this.fillWithBlocks(worldIn, boundingBoxIn, 3, 3, 3, 4, 3, 4, roofBlock, roofBlock, false);
            }

            return true;
        }
    }

    /**
     * Single-cell room given to cells matched by SimpleTopBuilder. It draws a ring of walls and
     * scattered sponge inside.
     */
    public static class SimpleTopRoom extends MonumentPieces.MonumentPiece {
        public SimpleTopRoom() {
        }

        public SimpleTopRoom(EnumFacing facing, MonumentPieces.RoomCell cell, Random random) {
            super(1, facing, cell, 1, 1, 1);
        }

        @Override
        public boolean addComponentParts(World worldIn, Random randomIn, BoundingBox boundingBoxIn) {
            // Floor only on layers 1 and 2, holed when the cell is open downward; cells matched by
            // SimpleTopBuilder are normally open downward.
            if (this.roomCell.index / 25 > 0) {
                this.generateRoomFloor(worldIn, boundingBoxIn, 0, 0, this.roomCell.connected[EnumFacing.DOWN.getIndex()]);
            }

            // Row 4 above the box is sealed over the inner 6 by 6 area when there is no cell
            // above.
            if (this.roomCell.neighbors[EnumFacing.UP.getIndex()] == null) {
                this.fillReplaceable(worldIn, boundingBoxIn, 1, 4, 1, 6, 4, 6, wallBlock);
            }

            // Each of the 36 interior columns gets sponge with a two-in-three chance from
            // nextInt(3) != 0. k is 2 when nextInt(4) returns 0, a one-in-four chance, and 3
            // otherwise, so the column fills rows 2 to 3 or row 3 alone.
            for (int i = 1; i <= 6; ++i) {
                for (int j = 1; j <= 6; ++j) {
                    if (randomIn.nextInt(3) != 0) {
                        int k = 2 + (randomIn.nextInt(4) == 0 ? 0 : 1);
                        this.fillWithBlocks(worldIn, boundingBoxIn, i, k, j, i, 3, j, Blocks.SPONGE.getStateFromMeta(1), Blocks.SPONGE.getStateFromMeta(1), false);
                    }
                }
            }

            // The walls occupy only the edge rows at 0 and 7, so they never overlap the interior
            // sponge placed above. The side middles get secondaryBlock patches as in SimpleRoom's
            // variant 2.
            this.fillWithBlocks(worldIn, boundingBoxIn, 0, 1, 0, 0, 1, 7, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 7, 1, 0, 7, 1, 7, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 1, 1, 0, 6, 1, 0, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 1, 1, 7, 6, 1, 7, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 0, 2, 0, 0, 2, 7, secondaryBlock, secondaryBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 7, 2, 0, 7, 2, 7, secondaryBlock, secondaryBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 1, 2, 0, 6, 2, 0, secondaryBlock, secondaryBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 1, 2, 7, 6, 2, 7, secondaryBlock, secondaryBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 0, 3, 0, 0, 3, 7, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 7, 3, 0, 7, 3, 7, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 1, 3, 0, 6, 3, 0, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 1, 3, 7, 6, 3, 7, roofBlock, roofBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 0, 1, 3, 0, 2, 4, secondaryBlock, secondaryBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 7, 1, 3, 7, 2, 4, secondaryBlock, secondaryBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 3, 1, 0, 4, 2, 0, secondaryBlock, secondaryBlock, false);
            this.fillWithBlocks(worldIn, boundingBoxIn, 3, 1, 7, 4, 2, 7, secondaryBlock, secondaryBlock, false);

            if (this.roomCell.connected[EnumFacing.SOUTH.getIndex()]) {
                this.fillWithBlocks(worldIn, boundingBoxIn, 3, 1, 0, 4, 2, 0, waterBlock, waterBlock, false);
            }

            return true;
        }
    }
}
