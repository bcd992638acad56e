package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Node in the tree of structures that is extended to become individual rooms.
 */
public abstract class StructureComponent {
    protected BoundingBox boundingBox;
    protected EnumFacing coordBaseMode;
    protected int componentType;

    /**
     * Leaves the box and orientation null and the type 0 until readFromNBT or a subclass sets
     * them.
     */
    public StructureComponent() {
    }

    protected StructureComponent(int type) {
        this.componentType = type;
    }

    /**
     * Writes structure base data to NBT.
     */
    public NBTTagCompound writeToNBT()
    {
        NBTTagCompound tagCompound = new NBTTagCompound();
        tagCompound.setString("id", MapGenStructureIO.getStructureComponentName(this));
        tagCompound.setIntArray("BB", this.boundingBox.toIntArray());
        // A null orientation is stored as -1, and readFromNBT maps -1 back to null.
        tagCompound.setInteger("O", this.coordBaseMode == null ? -1 : this.coordBaseMode.getHorizontalIndex());
        tagCompound.setInteger("GD", this.componentType);
        // Subclass data goes into the same compound after the base keys, so a subclass key named
        // id, BB, O or GD would replace base data.
        this.writeStructureToNBT(tagCompound);
        return tagCompound;
    }

    /**
     * (abstract) Writes structure data to NBT. For specific rooms.
     */
    protected abstract void writeStructureToNBT(NBTTagCompound tagCompound);

    /**
     * Used to load data from an NBT. It also ensures
     * that data such as the bounding box and room orientation
     * doesn't get lost while saving and loading. 
     * 
     * @param worldIn the world object.
     * @param tagCompound the NBT object to get data from.
     */
    public void readFromNBT(World worldIn, NBTTagCompound tagCompound) {
        // Without a BB key the current box is kept as it is.
        if (tagCompound.hasKey("BB")) {
            this.boundingBox = new BoundingBox(tagCompound.getIntArray("BB"));
        }

        int facing = tagCompound.getInteger("O");
        this.coordBaseMode = facing == -1 ? null : EnumFacing.byHorizontalIndex(facing);
        this.componentType = tagCompound.getInteger("GD");
        // Runs after the base fields are restored, so subclass reads may use the box, orientation
        // and type.
        this.readStructureFromNBT(tagCompound);
    }

    /**
     * (abstract) Reads structure data (tile entities, etc)
     * from an NBT, similar to readFromNBT().
     * 
     * @param tagCompound the NBT object to get data from.
     */
    protected abstract void readStructureFromNBT(NBTTagCompound tagCompound);

    /**
     * Links this piece with its siblings.
     * 
     * @param componentIn the component this piece is built from.
     * @param listIn the list holding structure pieces.
     * @param rand the rand used to generate the structure.
     */
    public void buildComponent(StructureComponent componentIn, List listIn, Random rand) {
    }

    /**
     * Called to actually place block in the world.
     * 
     * @param worldIn the world object to generate the structure in.
     * @param randomIn the rand used to generate the structure.
     * @param structureBoundingBoxIn the bounding box within which
     * the structure components of a room are placed within.
     */
    public abstract boolean addComponentParts(World worldIn, Random randomIn, BoundingBox structureBoundingBoxIn);

    /**
     * Returns the bounding box of a room, or the structure piece.
     */
    public BoundingBox getBoundingBox() {
        return this.boundingBox;
    }

    /**
     * Returns the component type ID of the components. This is a unique ID of the component. (Basically decides what kind of
     * a component it is).
     */
    public int getComponentType() {
        return this.componentType;
    }
    
    /**
     * Attempts to find a structure object in the provided list whose bounding box intersects the given one.
     * 
     * @param listIn the list containing structure pieces.
     * @param boundingBoxIn the bounding box to check for.
     */
    public static StructureComponent findIntersecting(List listIn, BoundingBox boundingBoxIn) {
        for (Iterator iterator = listIn.iterator(); iterator.hasNext();) {
            StructureComponent structureComponent = (StructureComponent) iterator.next();

            // Pieces without a box are skipped. The first match in list order wins, and null means
            // none intersect, including for an empty list.
            if (structureComponent.getBoundingBox() != null && structureComponent.getBoundingBox().intersects(boundingBoxIn)) {
                return structureComponent;
            }
        }

        return null;
    }

    /**
     * Gets the center of the bounding box as a BlockPos.
     */
    public BlockPos getCenter() {
        return new BlockPos(this.boundingBox.getCenter());
    }

    /**
     * Checks whether any block on the faces of the room's bounding box
     * (grown by one, clipped to the given box) is a liquid.
     */
    protected boolean hasLiquidOnEdges(World worldIn, BoundingBox boundingBoxIn) {
        // The room's box is grown by one on every side, then clipped to boundingBoxIn. If the clip
        // leaves an empty range on any axis, the loops do not run and false is returned.
        int i = Math.max(this.boundingBox.minX - 1, boundingBoxIn.minX);
        int j = Math.max(this.boundingBox.minY - 1, boundingBoxIn.minY);
        int k = Math.max(this.boundingBox.minZ - 1, boundingBoxIn.minZ);
        int l = Math.min(this.boundingBox.maxX + 1, boundingBoxIn.maxX);
        int i1 = Math.min(this.boundingBox.maxY + 1, boundingBoxIn.maxY);
        int j1 = Math.min(this.boundingBox.maxZ + 1, boundingBoxIn.maxZ);
        int k1;

        // Bottom and top layers come first, then the two z faces, then the two x faces. Edges and
        // corners are tested more than once, and the method returns on the first liquid found.
        for (k1 = i; k1 <= l; ++k1) {
            for (int l1 = k; l1 <= j1; ++l1) {
                if (worldIn.getBlockState(new BlockPos(k1, j, l1)).getBlock().getMaterial().isLiquid()) {
                    return true;
                }

                if (worldIn.getBlockState(new BlockPos(k1, i1, l1)).getBlock().getMaterial().isLiquid()) {
                    return true;
                }
            }
        }

        for (k1 = i; k1 <= l; ++k1) {
            for (int i2 = j; i2 <= i1; ++i2) {
                if (worldIn.getBlockState(new BlockPos(k1, i2, k)).getBlock().getMaterial().isLiquid()) {
                    return true;
                }

                if (worldIn.getBlockState(new BlockPos(k1, i2, j1)).getBlock().getMaterial().isLiquid()) {
                    return true;
                }
            }
        }

        for (k1 = k; k1 <= j1; ++k1) {
            for (int j2 = j; j2 <= i1; ++j2) {
                if (worldIn.getBlockState(new BlockPos(i, j2, k1)).getBlock().getMaterial().isLiquid()) {
                    return true;
                }

                if (worldIn.getBlockState(new BlockPos(l, j2, k1)).getBlock().getMaterial().isLiquid()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * This is a utility function that handles x-coord
     * changes that happen due to rotation of the structure/rooms.
     * 
     * @param xIn the current x-coord.
     * @param zIn the current z-coord.
     */
    protected int getXWithOffset(int xIn, int zIn) {
        // With no orientation the coordinates are taken as world coordinates, and no bounding-box
        // offset is added. The same holds for y and z.
        if (this.coordBaseMode == null) {
            return xIn;
        } else {
            switch (this.coordBaseMode) {
                case NORTH:
                case SOUTH:
                    return this.boundingBox.minX + xIn;
                case WEST:
                    // For WEST and EAST the local axes swap, so the local z offset runs along
                    // world x. With minX 10 and maxX 20, local z 3 gives x 17 for WEST and x 13
                    // for EAST.
                    return this.boundingBox.maxX - zIn;
                case EAST:
                    return this.boundingBox.minX + zIn;
                default:
                    return xIn;
            }
        }
    }

    /**
     * This is a utility function that adds initial y-coord
     * offset to room calculations.
     * 
     * @param yIn the current y-coord.
     */
    protected int getYWithOffset(int yIn) {
        // Y is never rotated, only shifted to start at the box bottom; minY 64 and local y 2 give
        // 66.
        return this.coordBaseMode == null ? yIn : yIn + this.boundingBox.minY;
    }

    /**
     * This is a utility function that handles z-coord
     * changes that happen due to rotation of the structure/rooms.
     * 
     * @param xIn the current x-coord.
     * @param zIn the current z-coord.
     */
    protected int getZWithOffset(int xIn, int zIn) {
        if (this.coordBaseMode == null) {
            return zIn;
        } else {
            switch (this.coordBaseMode) {
                case NORTH:
                    // NORTH counts z back from maxZ, while SOUTH counts forward from minZ. With
                    // minZ 30 and maxZ 40, local z 3 gives 37 for NORTH and 33 for SOUTH.
                    return this.boundingBox.maxZ - zIn;
                case SOUTH:
                    return this.boundingBox.minZ + zIn;
                case WEST:
                case EAST:
                    return this.boundingBox.minZ + xIn;
                default:
                    return zIn;
            }
        }
    }

    /**
     * Helper function to get metadata (direction) for differently oriented structures.
     *
     * @param blockIn the Block object getting placed.
     * @param metadataIn the input metadata.
     */
    protected int getMetadataWithOffset(Block blockIn, int metadataIn) {
        // Rails change only for WEST and EAST: metadata 1 becomes 0 and any other value becomes 1.
        // Other orientations keep the input.
        if (blockIn == Blocks.RAIL) {
            if (this.coordBaseMode == EnumFacing.WEST || this.coordBaseMode == EnumFacing.EAST) {
                if (metadataIn == 1) {
                    return 0;
                }

                return 1;
            }
        } else if (blockIn instanceof BlockDoor) {
            // Container metadata is remapped as plain numbers: SOUTH swaps 0 and 2 and leaves the
            // others.
            if (this.coordBaseMode == EnumFacing.SOUTH) {
                if (metadataIn == 0) {
                    return 2;
                }

                if (metadataIn == 2) {
                    return 0;
                }
            } else {
                if (this.coordBaseMode == EnumFacing.WEST) {
                    // Precedence makes this (metadataIn + 1) & 3, one step forward that wraps
                    // within 0..3; for example 3 becomes 0.
                    return metadataIn + 1 & 3;
                }

                if (this.coordBaseMode == EnumFacing.EAST) {
                    // Adding 3 and masking with 3 steps back by one within 0..3; for example 0
                    // becomes 3 and 2 becomes 1.
                    return metadataIn + 3 & 3;
                }
            }
        } else if (blockIn != Blocks.STONE_STAIRS && blockIn != Blocks.OAK_STAIRS && blockIn != Blocks.NETHER_BRICK_STAIRS && blockIn != Blocks.STONE_BRICK_STAIRS && blockIn != Blocks.SANDSTONE_STAIRS) {
            // Ladder values are EnumFacing.getIndex values. SOUTH swaps north and south, while
            // WEST and EAST each turn all four directions.
            if (blockIn == Blocks.LADDER) {
                if (this.coordBaseMode == EnumFacing.SOUTH) {
                    if (metadataIn == EnumFacing.NORTH.getIndex()) {
                        return EnumFacing.SOUTH.getIndex();
                    }

                    if (metadataIn == EnumFacing.SOUTH.getIndex()) {
                        return EnumFacing.NORTH.getIndex();
                    }
                } else if (this.coordBaseMode == EnumFacing.WEST) {
                    if (metadataIn == EnumFacing.NORTH.getIndex()) {
                        return EnumFacing.WEST.getIndex();
                    }

                    if (metadataIn == EnumFacing.SOUTH.getIndex()) {
                        return EnumFacing.EAST.getIndex();
                    }

                    if (metadataIn == EnumFacing.WEST.getIndex()) {
                        return EnumFacing.NORTH.getIndex();
                    }

                    if (metadataIn == EnumFacing.EAST.getIndex()) {
                        return EnumFacing.SOUTH.getIndex();
                    }
                } else if (this.coordBaseMode == EnumFacing.EAST) {
                    if (metadataIn == EnumFacing.NORTH.getIndex()) {
                        return EnumFacing.EAST.getIndex();
                    }

                    if (metadataIn == EnumFacing.SOUTH.getIndex()) {
                        return EnumFacing.WEST.getIndex();
                    }

                    if (metadataIn == EnumFacing.WEST.getIndex()) {
                        return EnumFacing.NORTH.getIndex();
                    }

                    if (metadataIn == EnumFacing.EAST.getIndex()) {
                        return EnumFacing.SOUTH.getIndex();
                    }
                }
            } else if (blockIn == Blocks.STONE_BUTTON) {
                // Buttons use raw numbers 1 to 4. SOUTH swaps 3 and 4; WEST maps 3, 4, 2, 1 to 1,
                // 2, 3, 4, and EAST maps them to 2, 1, 3, 4.
                if (this.coordBaseMode == EnumFacing.SOUTH) {
                    if (metadataIn == 3) {
                        return 4;
                    }

                    if (metadataIn == 4) {
                        return 3;
                    }
                } else if (this.coordBaseMode == EnumFacing.WEST) {
                    if (metadataIn == 3) {
                        return 1;
                    }

                    if (metadataIn == 4) {
                        return 2;
                    }

                    if (metadataIn == 2) {
                        return 3;
                    }

                    if (metadataIn == 1) {
                        return 4;
                    }
                } else if (this.coordBaseMode == EnumFacing.EAST) {
                    if (metadataIn == 3) {
                        return 2;
                    }

                    if (metadataIn == 4) {
                        return 1;
                    }

                    if (metadataIn == 2) {
                        return 3;
                    }

                    if (metadataIn == 1) {
                        return 4;
                    }
                }
            } else if (blockIn != Blocks.TRIPWIRE_HOOK && !(blockIn instanceof BlockDirectional)) {
                // Blocks not listed here fall through and keep their metadata.
                if (blockIn == Blocks.PISTON || blockIn == Blocks.STICKY_PISTON || blockIn == Blocks.LEVER || blockIn == Blocks.DISPENSER) {
                    if (this.coordBaseMode == EnumFacing.SOUTH) {
                        if (metadataIn == EnumFacing.NORTH.getIndex() || metadataIn == EnumFacing.SOUTH.getIndex()) {
                            return EnumFacing.getFront(metadataIn).getOpposite().getIndex();
                        }
                    } else if (this.coordBaseMode == EnumFacing.WEST) {
                        if (metadataIn == EnumFacing.NORTH.getIndex()) {
                            return EnumFacing.WEST.getIndex();
                        }

                        if (metadataIn == EnumFacing.SOUTH.getIndex()) {
                            return EnumFacing.EAST.getIndex();
                        }

                        if (metadataIn == EnumFacing.WEST.getIndex()) {
                            return EnumFacing.NORTH.getIndex();
                        }

                        if (metadataIn == EnumFacing.EAST.getIndex()) {
                            return EnumFacing.SOUTH.getIndex();
                        }
                    } else if (this.coordBaseMode == EnumFacing.EAST) {
                        if (metadataIn == EnumFacing.NORTH.getIndex()) {
                            return EnumFacing.EAST.getIndex();
                        }

                        if (metadataIn == EnumFacing.SOUTH.getIndex()) {
                            return EnumFacing.WEST.getIndex();
                        }

                        if (metadataIn == EnumFacing.WEST.getIndex()) {
                            return EnumFacing.NORTH.getIndex();
                        }

                        if (metadataIn == EnumFacing.EAST.getIndex()) {
                            return EnumFacing.SOUTH.getIndex();
                        }
                    }
                }
            } else {
                // Reached only for the tripwire hook and BlockDirectional blocks. Here metadataIn
                // is read as a horizontal index, not as an EnumFacing.getIndex value like in the
                // ladder and piston branches.
                EnumFacing facing = EnumFacing.byHorizontalIndex(metadataIn);
                if (this.coordBaseMode == EnumFacing.SOUTH) {
                    if (facing == EnumFacing.SOUTH || facing == EnumFacing.NORTH) {
                        return facing.getOpposite().getHorizontalIndex();
                    }
                } else if (this.coordBaseMode == EnumFacing.WEST) {
                    if (facing == EnumFacing.NORTH) {
                        return EnumFacing.WEST.getHorizontalIndex();
                    }

                    if (facing == EnumFacing.SOUTH) {
                        return EnumFacing.EAST.getHorizontalIndex();
                    }

                    if (facing == EnumFacing.WEST) {
                        return EnumFacing.NORTH.getHorizontalIndex();
                    }

                    if (facing == EnumFacing.EAST) {
                        return EnumFacing.SOUTH.getHorizontalIndex();
                    }
                } else if (this.coordBaseMode == EnumFacing.EAST) {
                    if (facing == EnumFacing.NORTH) {
                        return EnumFacing.EAST.getHorizontalIndex();
                    }

                    if (facing == EnumFacing.SOUTH) {
                        return EnumFacing.WEST.getHorizontalIndex();
                    }

                    if (facing == EnumFacing.WEST) {
                        return EnumFacing.NORTH.getHorizontalIndex();
                    }

                    if (facing == EnumFacing.EAST) {
                        return EnumFacing.SOUTH.getHorizontalIndex();
                    }
                }
            }
        } else if (this.coordBaseMode == EnumFacing.SOUTH) {
            if (metadataIn == 2) {
                return 3;
            }

            if (metadataIn == 3) {
                return 2;
            }
        } else if (this.coordBaseMode == EnumFacing.WEST) {
            if (metadataIn == 0) {
                return 2;
            }

            if (metadataIn == 1) {
                return 3;
            }

            if (metadataIn == 2) {
                return 0;
            }

            if (metadataIn == 3) {
                return 1;
            }
        } else if (this.coordBaseMode == EnumFacing.EAST) {
            if (metadataIn == 0) {
                return 2;
            }

            if (metadataIn == 1) {
                return 3;
            }

            if (metadataIn == 2) {
                return 1;
            }

            if (metadataIn == 3) {
                return 0;
            }
        }

        // NORTH, a null orientation, and values that no branch maps all come back unchanged.
        return metadataIn;
    }

    /**
     * Responsible for placing individual blocks in the world.
     * 
     * @param worldIn the world object.
     * @param statePlacementIn the block state to be placed at the selected location.
     * @param x offset on x-axis from the corner of this structure's bounding box.
     * @param y offset on y-axis from the base of this structure's bounding box.
     * @param z offset on z-axis from the corner of this structure's bounding box.
     * @param structureBoundingBoxIn the bounding box object of the individual room.
     */
    protected void setBlockState(World worldIn, IBlockState statePlacementIn, int x, int y, int z, BoundingBox structureBoundingBoxIn) {
        // Translate the relative coordinates into a world position using getXWithOffset(), getYWithOffset(), and getZWithOffset().
        BlockPos pos = new BlockPos(this.getXWithOffset(x, z), this.getYWithOffset(y), this.getZWithOffset(x, z));

        // Only place the blockstate if the position lies inside the bounding box.
        if (structureBoundingBoxIn.contains(pos)) {
            // Positions outside structureBoundingBoxIn are silently dropped, so callers may pass
            // local coordinates that reach beyond the area being generated.
            worldIn.setBlockState(pos, statePlacementIn, 2);
        }
    }

    /**
     * Fetches the blockstate at the supplied coords relative to the structure.
     * Returns air for positions outside the bounding box.
     * 
     * @param worldIn the world object to read blocks from.
     * @param x offset on x-axis from the corner of this structure's bounding box.
     * @param y offset on y-axis from the base of this structure's bounding box.
     * @param z offset on z-axis from the corner of this structure's bounding box.
     * @param structureBoundingBoxIn the bounding box object of the individual room.
     */
    protected IBlockState getBlockStateFromPos(World worldIn, int x, int y, int z, BoundingBox structureBoundingBoxIn) {
        int j = this.getXWithOffset(x, z);
        int k = this.getYWithOffset(y);
        int l = this.getZWithOffset(x, z);
        // Positions outside the box read as air, so with existingOnly set the fill helpers skip them;
        // setBlockState would drop them anyway.
        return !structureBoundingBoxIn.contains(new BlockPos(j, k, l)) ? Blocks.AIR.getDefaultState()
                : worldIn.getBlockState(new BlockPos(j, k, l));
    }

    /**
     * Fill-functions that ultimately uses setBlockState() to set blocks in the world.
     * 
     * @param worldIn the world object to place blocks in.
     * @param structureBoundingBoxIn the bounding box object of the individual room.
     * @param minX the minimum offset of the x-axis relative to the structure's bounding box.
     * @param minY the minimum offset of the y-axis relative to the structure's bounding box.
     * @param minZ the minimum offset of the z-axis relative to the structure's bounding box.
     * @param maxX the maximum offset of the x-axis relative to the structure's bounding box.
     * @param maxY the maximum offset of the y-axis relative to the structure's bounding box.
     * @param maxZ the maximum offset of the z-axis relative to the structure's bounding box.
     */
    protected void fillWithAir(World worldIn, BoundingBox structureBoundingBoxIn, int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        // Loops run y, then x, then z, inclusive at both ends, the same order the other fill
        // helpers use; a min above its max places nothing.
        for (int i = minY; i <= maxY; ++i) {
            for (int j = minX; j <= maxX; ++j) {
                for (int k = minZ; k <= maxZ; ++k) {
                    this.setBlockState(worldIn, Blocks.AIR.getDefaultState(), j, i, k, structureBoundingBoxIn);
                }
            }
        }
    }

    /**
     * Fills a box, using edgeBlockState on its outer shell and centreBlockState inside.
     * If existingOnly is set, positions that currently hold air are skipped.
     */
    protected void fillWithBlocks(World worldIn, BoundingBox boundingBoxIn, int xMin, int yMin, int zMin, int xMax, int yMax, int zMax, IBlockState edgeBlockState, IBlockState centreBlockState, boolean existingOnly) {
        for (int i = yMin; i <= yMax; ++i) {
            for (int j = xMin; j <= xMax; ++j) {
                for (int k = zMin; k <= zMax; ++k) {
                    // With existingOnly set, only positions that currently hold a non-air block are
                    // overwritten.
                    if (!existingOnly || this.getBlockStateFromPos(worldIn, j, i, k, boundingBoxIn).getBlock().getMaterial() != Material.AIR) {
                        // A position is shell if any coordinate lies on a min or max plane. A
                        // 3x3x3 box has a single centre position, and a box one block thick on any
                        // axis is all shell.
                        if (i != yMin && i != yMax && j != xMin && j != xMax && k != zMin && k != zMax) {
                            this.setBlockState(worldIn, centreBlockState, j, i, k, boundingBoxIn);
                        } else {
                            this.setBlockState(worldIn, edgeBlockState, j, i, k, boundingBoxIn);
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills a box with blocks chosen per position by the given BlockSelector.
     */
    protected void fillWithBlockSelector(World worldIn, BoundingBox boundingBoxIn, int xMin, int yMin, int zMin, int xMax, int yMax, int zMax, boolean existingOnly, Random rand, BlockSelector blockSelectorIn) {
        for (int i = yMin; i <= yMax; ++i) {
            for (int j = xMin; j <= xMax; ++j) {
                for (int k = zMin; k <= zMax; ++k) {
                    if (!existingOnly || this.getBlockStateFromPos(worldIn, j, i, k, boundingBoxIn).getBlock().getMaterial() != Material.AIR) {
                        // The selector holds state: getBlockState must be read right after
                        // selectBlocks for the same position, before the next call changes it.
                        blockSelectorIn.selectBlocks(rand, j, i, k, i == yMin || i == yMax || j == xMin || j == xMax || k == zMin || k == zMax);
                        this.setBlockState(worldIn, blockSelectorIn.getBlockState(), j, i, k, boundingBoxIn);
                    }
                }
            }
        }
    }

    /**
     * Like fillWithBlocks, but each position is only filled with the given chance.
     */
    protected void fillWithRandomizedBlocks(World worldIn, BoundingBox boundingBoxIn, Random rand, float chance, int xMin, int yMin, int zMin, int xMax, int yMax, int zMax, IBlockState borderBlockState, IBlockState filledBlockState, boolean existingOnly) {
        for (int i = yMin; i <= yMax; ++i) {
            for (int j = xMin; j <= xMax; ++j) {
                for (int k = zMin; k <= zMax; ++k) {
                    // rand.nextFloat() is drawn for every position before the air check, because
                    // && evaluates its left side first. This keeps the number of random draws set
                    // by the box size, not by what is already in the world. Since nextFloat() can
                    // return 0.0, a chance of 0 can still place a block here, unlike
                    // randomlyPlaceBlock, which uses a strict <.
                    if (rand.nextFloat() <= chance && (!existingOnly || this.getBlockStateFromPos(worldIn, j, i, k, boundingBoxIn).getBlock()
                            .getMaterial() != Material.AIR)) {
                        if (i != yMin && i != yMax && j != xMin && j != xMax && k != zMin && k != zMax) {
                            this.setBlockState(worldIn, filledBlockState, j, i, k, boundingBoxIn);
                        } else {
                            this.setBlockState(worldIn, borderBlockState, j, i, k, boundingBoxIn);
                        }
                    }
                }
            }
        }
    }

    /**
     * Randomly places blocks in a room.
     * 
     * @param worldIn the world object to place blocks in.
     * @param structureBoundingBoxIn the bounding box object of the individual room.
     * @param rand the rand used in the generation of the structure.
     * @param placementChance the chance for a block to get placed in an arbitrary location.
     * @param xIn the x coord of the location to place the block at.
     * @param yIn the y coord of the location to place the block at.
     * @param zIn the z coord of the location to place the block at.
     * @param blockstateIn the blockstate to be placed.
     */
    protected void randomlyPlaceBlock(World worldIn, BoundingBox structureBoundingBoxIn, Random rand, float placementChance, int xIn, int yIn, int zIn, IBlockState blockstateIn) {
        // nextFloat() is in [0,1), so with this strict < a chance of 0 never places and a chance
        // of 1 always does. A random value is drawn even when the position lies outside the box.
        if (rand.nextFloat() < placementChance) {
            this.setBlockState(worldIn, blockstateIn, xIn, yIn, zIn, structureBoundingBoxIn);
        }
    }

    /**
     * Fills the part of a stretched sphere (centred horizontally, starting at yMin) that lies inside the box.
     */
    protected void fillWithSphere(World worldIn, BoundingBox boundingBoxIn, int xMin, int yMin, int zMin, int xMax, int yMax, int zMax, IBlockState blockstateIn, boolean existingOnly) {
        float f = (float) (xMax - xMin + 1);
        float f1 = (float) (yMax - yMin + 1);
        float f2 = (float) (zMax - zMin + 1);
        float f3 = (float) xMin + f / 2.0F;
        float f4 = (float) zMin + f2 / 2.0F;

        for (int i = yMin; i <= yMax; ++i) {
            // f5 runs from 0 at yMin to just under 1 at yMax. The shape's centre therefore sits on
            // the bottom layer, and only its upper half is filled.
            float f5 = (float) (i - yMin) / f1;

            for (int j = xMin; j <= xMax; ++j) {
                // x and z are normalized about a centre half a block past the middle. For xMin 0
                // and xMax 4 the centre is 2.5, giving -1.0 at x 0 but 0.6 at x 4.
                float f6 = ((float) j - f3) / (f * 0.5F);

                for (int k = zMin; k <= zMax; ++k) {
                    float f7 = ((float) k - f4) / (f2 * 0.5F);

                    if (!existingOnly || this.getBlockStateFromPos(worldIn, j, i, k, boundingBoxIn).getBlock().getMaterial() != Material.AIR) {
                        float f8 = f6 * f6 + f5 * f5 + f7 * f7;

                        // The 1.05 bound admits positions slightly beyond the unit surface, so
                        // edge positions such as (-1.0, 0, 0) are included.
                        if (f8 <= 1.05F) {
                            this.setBlockState(worldIn, blockstateIn, j, i, k, boundingBoxIn);
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces blocks with air from the given position upwards. Stops at the first air block or at height 255.
     */
    protected void clearBlocksUpwards(World worldIn, int xIn, int yIn, int zIn, BoundingBox structureBoundingBoxIn) {
        BlockPos pos = new BlockPos(this.getXWithOffset(xIn, zIn), this.getYWithOffset(yIn), this.getZWithOffset(xIn, zIn));

        if (structureBoundingBoxIn.contains(pos)) {
            // Only the start position is checked against the box; blocks above it are cleared
            // whatever box they fall in. The loop stops before y 255, so a block at 255 is never
            // cleared.
            while (!worldIn.isAirBlock(pos) && pos.getY() < 255) {
                worldIn.setBlockState(pos, Blocks.AIR.getDefaultState(), 2);
                pos = pos.up();
            }
        }
    }

    /**
     * Fills air and liquid blocks with the given state from the given position downwards,
     * stopping at the first other block or at height 1.
     */
    protected void fillColumnDown(World worldIn, IBlockState state, int xIn, int yIn, int zIn, BoundingBox structureBoundingBoxIn) {
        int i = this.getXWithOffset(xIn, zIn);
        int j = this.getYWithOffset(yIn);
        int k = this.getZWithOffset(xIn, zIn);

        if (structureBoundingBoxIn.contains(new BlockPos(i, j, k))) {
            // Only the start position is checked against the box. Because the loop needs j > 1,
            // the lowest block written is at y 2: starting at 5 over open air writes 5, 4, 3 and
            // 2.
            while ((worldIn.isAirBlock(new BlockPos(i, j, k)) || worldIn.getBlockState(new BlockPos(i, j, k)).getBlock().getMaterial().isLiquid()) && j > 1) {
                worldIn.setBlockState(new BlockPos(i, j, k), state, 2);
                --j;
            }
        }
    }

    /**
     * Places a chest and fills it with random loot.
     * 
     * @param worldIn the world object to place chest loot in.
     * @param structureBoundingBoxIn the bounding box object of the individual room to check for valid generation coords within.
     * @param rand the rand used to generate the structure.
     * @param xIn the x coord of the chest.
     * @param yIn the y coord of the chest.
     * @param zIn the z coord of the chest.
     * @param listIn the list containing raw data on loot.
     * @param randomLootCountIn the number of times to pick up a random item off of listIn and add it to the container.
     */
    protected boolean generateChest(World worldIn, BoundingBox structureBoundingBoxIn, Random rand, int xIn, int yIn, int zIn, List listIn, int randomLootCountIn) {
        BlockPos pos = new BlockPos(this.getXWithOffset(xIn, zIn), this.getYWithOffset(yIn), this.getZWithOffset(xIn, zIn));

        // An existing chest makes this a no-op that returns false, so a repeat call at the same
        // spot neither places nor fills it again. It also returns false when pos is outside the
        // box.
        if (structureBoundingBoxIn.contains(pos) && worldIn.getBlockState(pos).getBlock() != Blocks.CHEST) {
            IBlockState state = Blocks.CHEST.getDefaultState();
            worldIn.setBlockState(pos, Blocks.CHEST.updateState(worldIn, pos, state), 2);
            TileEntity tileentity = worldIn.getTileEntity(pos);

            if (tileentity instanceof ChestTileEntity) {
                RandomLootItem.addRandomItems(rand, listIn, (ChestTileEntity) tileentity, randomLootCountIn);
            }

            // True is returned even when no ChestTileEntity was found and no loot was added.
            return true;
        } else {
            return false;
        }
    }

    /**
     * Similar to generateChest, but incorporates dispenser directionality.
     */
    protected boolean generateDispenser(World worldIn, BoundingBox boundingBoxIn, Random rand, int xIn, int yIn, int zIn, int meta, List listIn, int randomLootCountIn) {
        BlockPos blockpos = new BlockPos(this.getXWithOffset(xIn, zIn), this.getYWithOffset(yIn), this.getZWithOffset(xIn, zIn));

        if (boundingBoxIn.contains(blockpos) && worldIn.getBlockState(blockpos).getBlock() != Blocks.DISPENSER) {
            // The raw meta is first remapped for this piece's orientation, then turned into the
            // dispenser state.
            worldIn.setBlockState(blockpos, Blocks.DISPENSER
                    .getStateFromMeta(this.getMetadataWithOffset(Blocks.DISPENSER, meta)), 2);
            TileEntity tileentity = worldIn.getTileEntity(blockpos);

            if (tileentity instanceof TileEntityDispenser) {
                RandomLootItem.addRandomItems(rand, listIn, (TileEntityDispenser) tileentity, randomLootCountIn);
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Creates a door with definitive directionality in the supplied location.
     * worldIn the world object to place the door in.
     * structureBoundingBoxIn the bounding box object of the individual room to check for valid generation coords within.
     * rand the rand used to generate the structure.
     * xIn the x coord of the door.
     * yIn the y coord of the door.
     * zIn the z coord of the door.
     * facing the direction that the door will attempt to face.
     */
    protected void placeDoor(World worldIn, BoundingBox structureBoundingBoxIn, Random rand, int xIn, int yIn, int zIn, EnumFacing facingIn) {
        BlockPos pos = new BlockPos(this.getXWithOffset(xIn, zIn), this.getYWithOffset(yIn), this.getZWithOffset(xIn, zIn));

        if (structureBoundingBoxIn.contains(pos)) {
            // Nothing is placed when pos is outside the box.
            DoorItem.placeDoor(worldIn, pos, facingIn, Blocks.WOODEN_DOOR);
        }
    }

    /**
     * Picks the block state to place at each position of a filled region.
     */
    public abstract static class BlockSelector {
        protected IBlockState blockstate;

        protected BlockSelector() {
            // Until the first selectBlocks call, the selector yields air.
            this.blockstate = Blocks.AIR.getDefaultState();
        }

        /**
         * Implementation of this function gets overridden in subclasses.
         * 
         * @param rand the rand used in the generation of the structure.
         * @param xIn the x coord in which to place the block.
         * @param yIn the y coord in which to place the block.
         * @param zIn the z coord in which to place the block.
         * @param isShell whether the position lies on the outer shell of the filled region.
         */
        public abstract void selectBlocks(Random rand, int xIn, int yIn, int zIn, boolean isShell);

        /**
         * Returns the blockstate.
         */
        public IBlockState getBlockState() {
            return this.blockstate;
        }
    }
}
