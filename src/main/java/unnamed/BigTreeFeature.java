/*
 * Grows a large branching tree into a world: generate checks the ground and the vertical
 * clearance, plans leaf clusters, places the leaves, then the trunk, then a log branch to each
 * cluster. generateFoliageCoords fills foliageCoords with cluster positions, each paired with the
 * trunk height its branch starts from, and placeAllFoliage and placeBranchLines both read that
 * list, so it must be built first. world, startPos and random are set by generate and read by
 * every other method, and once height is nonzero it is kept for later calls, including a height
 * shortened by canGenerate. placeLogLine and getLineObstruction step along lines of blocks the
 * same way.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class BigTreeFeature extends PlantBlockBase {
    private Random random;
    private World world;
    /**
     * Stays at the origin until generate sets it.
     */
    private BlockPos startPos = BlockPos.ORIGIN;
    int height;
    int trunkHeight;
    /**
     * trunkHeight is height times this ratio, e.g. 10 * 0.618 = 6.18, truncated to 6.
     */
    double heightRatio = 0.618D;
    /**
     * For each block of horizontal distance from the trunk, a branch base sits this much lower
     * than its cluster.
     */
    double branchSlopeRatio = 0.381D;
    double radiusScale = 1.0D;
    double heightScale = 1.0D;
    int trunkSize = 1;
    /**
     * Height is drawn as 5 + nextInt(12), giving 5 to 16.
     */
    int heightRandom = 12;
    /**
     * Number of leaf layers in each cluster and the clear column needed above a cluster; reset
     * raises it to 5.
     */
    int leafOffset = 4;
    List foliageCoords;

    public BigTreeFeature(boolean notify) {
        super(notify);
    }

    /**
     * Layers run from height - leafOffset down to 0. With heightScale 1 and height 13,
     * clustersPerLayer is (int)(1.382 + 1) = 2 tries per layer.
     */
    void generateFoliageCoords() {
        this.trunkHeight = (int)((double)this.height * this.heightRatio);
        if(this.trunkHeight >= this.height) {
            this.trunkHeight = this.height - 1;
        }

        int clustersPerLayer = (int)(1.382D + Math.pow(this.heightScale * (double)this.height / 13.0D, 2.0D));
        if(clustersPerLayer < 1) {
            clustersPerLayer = 1;
        }

        int branchTopY = this.startPos.getY() + this.trunkHeight;
        int layer = this.height - this.leafOffset;
        this.foliageCoords = Lists.newArrayList();
        // The top cluster is added without any obstruction check, with its branch starting at the
        // trunk top.
        this.foliageCoords.add(new FoliageCoords(this.startPos.up(layer), branchTopY));

        while(layer >= 0) {
            float radius = this.calcFoliageRadius(layer);
            // Layers below 30% of the height get -1 and produce no clusters.
            if(radius >= 0.0F) {
                for(int i = 0; i < clustersPerLayer; ++i) {
                    // The random factor puts the cluster between 0.328 and 1.328 times the layer
                    // radius from the trunk.
                    double distance = this.radiusScale * (double)radius * ((double)this.random.nextFloat() + 0.328D);
                    double angle = (double)(this.random.nextFloat() * 2.0F) * 3.141592653589793D;
                    // The extra 0.5 shifts each offset by half a block before it becomes a block
                    // position.
                    double offsetX = distance * Math.sin(angle) + 0.5D;
                    double offsetZ = distance * Math.cos(angle) + 0.5D;
                    BlockPos clusterPos = this.startPos.offset(offsetX, (double)(layer - 1), offsetZ);
                    BlockPos clusterTop = clusterPos.up(this.leafOffset);
                    // A cluster is kept only if the column above it, leafOffset blocks high, is
                    // clear.
                    if(this.getLineObstruction(clusterPos, clusterTop) == -1) {
                        int dx = this.startPos.getX() - clusterPos.getX();
                        int dz = this.startPos.getZ() - clusterPos.getZ();
                        // Example: a cluster at y 70, 3 blocks east and 4 north, is 5 blocks out,
                        // so branchY is 70 - 5 * 0.381 = 68.095, truncated to 68.
                        double branchY = (double)clusterPos.getY() - Math.sqrt((double)(dx * dx + dz * dz)) * this.branchSlopeRatio;
                        // Clamping to branchTopY keeps every branch base at or below the trunk
                        // top.
                        int baseY = branchY > (double)branchTopY?branchTopY:(int)branchY;
                        BlockPos branchBase = new BlockPos(this.startPos.getX(), baseY, this.startPos.getZ());
                        // The branch path itself must also be clear before the cluster is
                        // recorded.
                        if(this.getLineObstruction(branchBase, clusterPos) == -1) {
                            this.foliageCoords.add(new FoliageCoords(clusterPos, branchBase.getY()));
                        }
                    }
                }
            }

            --layer;
        }

    }

    /**
     * Fills a flat disc one block thick. A cell counts when its far corner, |dx|+0.5 and |dz|+0.5,
     * lies inside the radius: for radius 3, (2,1) gives 8.5 <= 9 and is filled, while (2,2) gives
     * 12.5 and is not.
     */
    void placeFoliageLayer(BlockPos center, float radius, Block block) {
        int extent = (int)((double)radius + 0.618D);

        for(int dx = -extent; dx <= extent; ++dx) {
            for(int dz = -extent; dz <= extent; ++dz) {
                if(Math.pow((double)Math.abs(dx) + 0.5D, 2.0D) + Math.pow((double)Math.abs(dz) + 0.5D, 2.0D) <= (double)(radius * radius)) {
                    BlockPos pos = center.add(dx, 0, dz);
                    Material material = this.world.getBlockState(pos).getBlock().getMaterial();
                    // Only air or leaves are overwritten, so leaves never replace solid blocks.
                    if(material == Material.AIR || material == Material.LEAVES) {
                        placeAtSlot(this.world, pos, block, 0);
                    }
                }
            }
        }

    }

    /**
     * Radius is half the chord of a circle of diameter height at this layer. For height 16, layer
     * 8 gives 8 * 0.5 = 4 and layer 10 gives sqrt(64 - 4) * 0.5 ≈ 3.87; layers below 4.8 give -1.
     */
    float calcFoliageRadius(int layer) {
        if((float)layer < (float)this.height * 0.3F) {
            return -1.0F;
        } else {
            float halfHeight = (float)this.height / 2.0F;
            float fromCenter = halfHeight - (float)layer;
            float radius = MathHelper.sqrt(halfHeight * halfHeight - fromCenter * fromCenter);
            if(fromCenter == 0.0F) {
                radius = halfHeight;
            } else if(Math.abs(fromCenter) >= halfHeight) {
                return 0.0F;
            }

            return radius * 0.5F;
        }
    }

    /**
     * The bottom and top layers of a cluster get radius 2 and the layers between get 3: 2,3,3,2
     * for leafOffset 4, or 2,3,3,3,2 after reset.
     */
    float getNodeSize(int layer) {
        return layer >= 0 && layer < this.leafOffset?(layer != 0 && layer != this.leafOffset - 1?3.0F:2.0F):-1.0F;
    }

    /**
     * Stacks leafOffset leaf discs upward from the cluster position, narrowing them at both ends
     * through getNodeSize.
     */
    void placeFoliageCluster(BlockPos clusterPos) {
        for(int i = 0; i < this.leafOffset; ++i) {
            BlockPos layerPos = clusterPos.up(i);
            this.placeFoliageLayer(layerPos, this.getNodeSize(i), Blocks.LEAVES);
        }

    }

    /**
     * The step count is the longest axis, so each step moves exactly one block along that axis and
     * at most one along the others; looping to steps inclusive places both ends. Example: (0,0,0)
     * to (4,2,0) steps by (1, 0.5, 0) over 4 steps.
     */
    void placeLogLine(BlockPos start, BlockPos end, Block block) {
        BlockPos delta = end.add(-start.getX(), -start.getY(), -start.getZ());
        int steps = this.getMaxAxisLength(delta);
        float stepX = (float)delta.getX() / (float)steps;
        float stepY = (float)delta.getY() / (float)steps;
        float stepZ = (float)delta.getZ() / (float)steps;

        for(int i = 0; i <= steps; ++i) {
            BlockPos pos = start.offset((double)(0.5F + (float)i * stepX), (double)(0.5F + (float)i * stepY), (double)(0.5F + (float)i * stepZ));
            // Each log's axis follows its displacement from the line's start.
            AxisBlock2.Axis axis = this.getLogAxis(start, pos);
            setBlockState(this.world, pos, block.getDefaultState().withProperty(AxisBlock2.AXIS2, axis));
        }

    }

    /**
     * Largest absolute component; ties go to X, and Y beats X only when strictly larger, so
     * (3,1,3) returns 3 through the X branch.
     */
    private int getMaxAxisLength(BlockPos delta) {
        int lengthX = MathHelper.abs(delta.getX());
        int lengthY = MathHelper.abs(delta.getY());
        int lengthZ = MathHelper.abs(delta.getZ());
        return lengthZ > lengthX && lengthZ > lengthY?lengthZ:(lengthY > lengthX?lengthY:lengthX);
    }

    private AxisBlock2.Axis getLogAxis(BlockPos start, BlockPos pos) {
        AxisBlock2.Axis axis = AxisBlock2.Axis.Y;
        int distanceX = Math.abs(pos.getX() - start.getX());
        int distanceZ = Math.abs(pos.getZ() - start.getZ());
        int maxDistance = Math.max(distanceX, distanceZ);
        if(maxDistance > 0) {
            if(distanceX == maxDistance) {
                axis = AxisBlock2.Axis.X;
            } else if(distanceZ == maxDistance) {
                axis = AxisBlock2.Axis.Z;
            }
        }

        return axis;
    }

    /**
     * Places a cluster for every recorded entry, including the unchecked top one.
     */
    void placeAllFoliage() {
        Iterator iterator = this.foliageCoords.iterator();

        while(iterator.hasNext()) {
            FoliageCoords coords = (FoliageCoords)iterator.next();
            this.placeFoliageCluster(coords);
        }

    }

    /**
     * True from 20% of height upward: for height 10, heightAboveStart must be at least 2.
     */
    boolean isAboveMinHeight(int heightAboveStart) {
        if((double)heightAboveStart >= (double)this.height * 0.2D) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The trunk runs from startPos up trunkHeight blocks.
     */
    void placeTrunk() {
        BlockPos bottom = this.startPos;
        BlockPos top = this.startPos.up(this.trunkHeight);
        Block log = Blocks.LOG;
        this.placeLogLine(bottom, top, log);
        // A trunkSize of 2 widens the trunk to 2x2, toward the east and south.
        if(this.trunkSize == 2) {
            this.placeLogLine(bottom.east(), top.east(), log);
            this.placeLogLine(bottom.east().south(), top.east().south(), log);
            this.placeLogLine(bottom.south(), top.south(), log);
        }

    }

    /**
     * Draws a log line from the trunk at each cluster's recorded base height to the cluster; bases
     * lower than 20% of the height get no branch.
     */
    void placeBranchLines() {
        Iterator iterator = this.foliageCoords.iterator();

        while(iterator.hasNext()) {
            FoliageCoords coords = (FoliageCoords)iterator.next();
            int branchY = coords.getBranchBaseY();
            BlockPos branchBase = new BlockPos(this.startPos.getX(), branchY, this.startPos.getZ());
            if(this.isAboveMinHeight(branchY - this.startPos.getY())) {
                this.placeLogLine(branchBase, coords, Blocks.LOG);
            }
        }

    }

    // Returns the step at which the line is first blocked, or -1 when it is clear.
    int getLineObstruction(BlockPos start, BlockPos end) {
        BlockPos delta = end.add(-start.getX(), -start.getY(), -start.getZ());
        int steps = this.getMaxAxisLength(delta);
        float stepX = (float)delta.getX() / (float)steps;
        float stepY = (float)delta.getY() / (float)steps;
        float stepZ = (float)delta.getZ() / (float)steps;
        // steps is computed before this check, so a zero-length line divides by zero, but those
        // step values are never used because it returns -1 here.
        if(steps == 0) {
            return -1;
        } else {
            for(int i = 0; i <= steps; ++i) {
                BlockPos pos = start.offset((double)(0.5F + (float)i * stepX), (double)(0.5F + (float)i * stepY), (double)(0.5F + (float)i * stepZ));
                if(!this.canGrowInto(this.world.getBlockState(pos).getBlock())) {
                    return i;
                }
            }

            return -1;
        }
    }

    @Override
    public void reset() {
        // One more leaf layer per cluster, and cluster layers then start one block lower, at
        // height - 5.
        this.leafOffset = 5;
    }

    @Override
    public boolean generate(World worldIn, Random rand, BlockPos pos) {
        this.world = worldIn;
        this.startPos = pos;
        // A private Random seeded from one draw of the caller's generator drives all placement in
        // this call.
        this.random = new Random(rand.nextLong());
        // Height is drawn only while unset, so later calls reuse the earlier height.
        if(this.height == 0) {
            this.height = 5 + this.random.nextInt(this.heightRandom);
        }

        // canGenerate may shorten height, so it must run before generateFoliageCoords reads it.
        if(!this.canGenerate()) {
            return false;
        } else {
            this.generateFoliageCoords();
            this.placeAllFoliage();
            this.placeTrunk();
            this.placeBranchLines();
            return true;
        }
    }

    /**
     * Requires dirt, grass or farmland below and a clear column up to height - 1. If the column is
     * blocked at step 6 or more, height becomes that step: height 12 blocked at step 8 leaves
     * height 8; a block at steps 0 to 5 rejects the tree.
     */
    private boolean canGenerate() {
        Block ground = this.world.getBlockState(this.startPos.down()).getBlock();
        if(ground != Blocks.DIRT && ground != Blocks.GRASS && ground != Blocks.FARMLAND) {
            return false;
        } else {
            int obstruction = this.getLineObstruction(this.startPos, this.startPos.up(this.height - 1));
            if(obstruction == -1) {
                return true;
            } else if(obstruction < 6) {
                return false;
            } else {
                this.height = obstruction;
                return true;
            }
        }
    }

    /**
     * A cluster position carrying the trunk y where its branch starts.
     */
    static class FoliageCoords extends BlockPos {
        private final int branchBaseY;

        public FoliageCoords(BlockPos pos, int branchBaseY) {
            super(pos.getX(), pos.getY(), pos.getZ());
            this.branchBaseY = branchBaseY;
        }

        public int getBranchBaseY() {
            return this.branchBaseY;
        }
    }
}
