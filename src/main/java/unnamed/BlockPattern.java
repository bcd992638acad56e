/*
 * Matches a three-dimensional grid of predicates against blocks in a world. findMatch scans every
 * position in a cube that starts at the given position. At each position it tries each pairing of
 * a forward facing with a perpendicular up facing, and checkPattern tests each predicate against
 * the block state at the position that translatePos maps its offsets to. Block states come from a
 * Guava LoadingCache whose BlockCacheLoader builds a BlockWorldState per position on first
 * request. A successful match keeps that same cache, so later getBlockWorldState calls reuse the
 * states already loaded.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;

import java.util.Iterator;

public class BlockPattern
{
    /**
     * Indexed as [depth][height][width], which is [k][j][i] in checkPattern; the constructor reads
     * the sizes from the first row only, so every row is taken to have the same length.
     */
    private final Predicate[][][] predicates;
    private final int depth;
    private final int height;
    private final int width;

    public BlockPattern(Predicate[][][] predicatesIn)
    {
        this.predicates = predicatesIn;
        // An empty outer array gives zero for all three sizes, and an empty first row gives zero
        // width.
        this.depth = predicatesIn.length;

        if (this.depth > 0)
        {
            this.height = predicatesIn[0].length;

            if (this.height > 0)
            {
                this.width = predicatesIn[0][0].length;
            }
            else
            {
                this.width = 0;
            }
        }
        else
        {
            this.height = 0;
            this.width = 0;
        }
    }

    /**
     * Get the height of this pattern
     */
    public int getHeight()
    {
        return this.height;
    }

    /**
     * Get the width of this pattern
     */
    public int getWidth()
    {
        return this.width;
    }

    /**
     * Offset i runs along the side axis, j along the up axis and k along forwards; it returns null
     * at the first failing predicate, and with a zero size the loops never run and a match is
     * returned at once.
     */
    private BlockPatternMatch checkPattern(BlockPos origin, EnumFacing forwards, EnumFacing up, LoadingCache cache)
    {
        for (int i = 0; i < this.width; ++i)
        {
            for (int j = 0; j < this.height; ++j)
            {
                for (int k = 0; k < this.depth; ++k)
                {
                    if (!this.predicates[k][j][i].apply(cache.getUnchecked(translatePos(origin, forwards, up, i, j, k))))
                    {
                        return null;
                    }
                }
            }
        }

        return new BlockPatternMatch(origin, forwards, up, cache);
    }

    public BlockPatternMatch findMatch(World worldIn, BlockPos pos)
    {
        // Each search builds a new cache, so states loaded during one search are never shared with
        // another call.
        LoadingCache cache = CacheBuilder.newBuilder().build(new BlockPattern.BlockCacheLoader(worldIn));
        // The cube's edge is the largest pattern size; for width 3, height 4 and depth 2 the size
        // is 4, so candidates run from pos to pos plus (3,3,3).
        int size = Math.max(Math.max(this.width, this.height), this.depth);
        Iterator iterator = BlockPos.getAllInBox(pos, pos.add(size - 1, size - 1, size - 1)).iterator();

        while (iterator.hasNext())
        {
            BlockPos candidate = (BlockPos)iterator.next();
            EnumFacing[] forwardFacings = EnumFacing.values();
            int forwardCount = forwardFacings.length;

            for (int i = 0; i < forwardCount; ++i)
            {
                EnumFacing forwards = forwardFacings[i];
                EnumFacing[] upFacings = EnumFacing.values();
                int upCount = upFacings.length;

                for (int j = 0; j < upCount; ++j)
                {
                    EnumFacing up = upFacings[j];

                    // Parallel or opposite pairs are skipped because translatePos throws
                    // IllegalArgumentException for them.
                    if (up != forwards && up != forwards.getOpposite())
                    {
                        BlockPatternMatch match = this.checkPattern(candidate, forwards, up, cache);

                        if (match != null)
                        {
                            return match;
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * Palm offsets move along the side vector built from forwards and up, finger offsets along
     * forwards, and thumb offsets against up, so a larger thumb offset goes downward; with forward
     * offsets (0,0,1) and up offsets (0,1,0), palm 0, thumb 2 and finger 1 give origin plus
     * (0,-2,1).
     */
    protected static BlockPos translatePos(BlockPos origin, EnumFacing forwards, EnumFacing up, int palmOffset, int thumbOffset, int fingerOffset)
    {
        if (forwards != up && forwards != up.getOpposite())
        {
            Vec3i forwardVec = new Vec3i(forwards.getFrontOffsetX(), forwards.getFrontOffsetY(), forwards.getFrontOffsetZ());
            Vec3i upVec = new Vec3i(up.getFrontOffsetX(), up.getFrontOffsetY(), up.getFrontOffsetZ());
            Vec3i sideVec = forwardVec.crossProduct(upVec);
            return origin.add(upVec.getX() * -thumbOffset + sideVec.getX() * palmOffset + forwardVec.getX() * fingerOffset, upVec.getY() * -thumbOffset + sideVec.getY() * palmOffset + forwardVec.getY() * fingerOffset, upVec.getZ() * -thumbOffset + sideVec.getZ() * palmOffset + forwardVec.getZ() * fingerOffset);
        }
        else
        {
            throw new IllegalArgumentException("Invalid forwards & up combination");
        }
    }

    /**
     * Cache loader whose keys are cast to BlockPos; each miss creates a BlockWorldState for the
     * stored world.
     */
    static class BlockCacheLoader extends CacheLoader
    {
        private final World world;

        public BlockCacheLoader(World worldIn)
        {
            this.world = worldIn;
        }

        public BlockWorldState createWorldState(BlockPos pos)
        {
            return new BlockWorldState(this.world, pos);
        }

        public Object load(Object key)
        {
            return this.createWorldState((BlockPos)key);
        }
    }

    /**
     * Records where and in which orientation a pattern matched; getBlockWorldState runs offsets
     * through the same translatePos, so (i,j,k) reaches the block that predicate [k][j][i]
     * accepted.
     */
    public static class BlockPatternMatch
    {
        private final BlockPos origin;
        private final EnumFacing forwards;
        private final EnumFacing up;
        private final LoadingCache cache;

        public BlockPatternMatch(BlockPos originIn, EnumFacing forwardsIn, EnumFacing upIn, LoadingCache cacheIn)
        {
            this.origin = originIn;
            this.forwards = forwardsIn;
            this.up = upIn;
            this.cache = cacheIn;
        }

        public EnumFacing getForwards()
        {
            return this.forwards;
        }

        public EnumFacing getUp()
        {
            return this.up;
        }

        public BlockWorldState getBlockWorldState(int palmOffset, int thumbOffset, int fingerOffset)
        {
            return (BlockWorldState)this.cache.getUnchecked(BlockPattern.translatePos(this.origin, this.getForwards(), this.getUp(), palmOffset, thumbOffset, fingerOffset));
        }
    }
}
