package unnamed;

/**
 * A* search over points supplied by the node processor, with cost and estimate both measured by
 * distanceSquared.
 */
public class PathFinder
{
    /** Selection of path points to be used for pathfinding */
    private PointHeap openSet = new PointHeap();

    /**
     * Buffer that receives the neighbouring points of the current point
     */
    private PathPoint[] pathOptions = new PathPoint[32];

    private WorldGenerator2 nodeProcessor;

    public PathFinder(WorldGenerator2 nodeProcessorIn)
    {
        this.nodeProcessor = nodeProcessorIn;
    }

    /**
     * Creates a path from one entity to another within a maximum distance
     */
    public EntityPath findPathToEntity(World worldIn, Entity entityFrom, Entity entityTo, float dist)
    {
        return this.findPath(worldIn, entityFrom, entityTo.posX, entityTo.getBoundingBox().minY, entityTo.posZ, dist);
    }

    /**
     * Creates a path to a block within a maximum distance
     */
    public EntityPath findPathToPos(World worldIn, Entity entityFrom, BlockPos pos, float dist)
    {
        return this.findPath(worldIn, entityFrom, pos.getX() + 0.5F, pos.getY() + 0.5F, pos.getZ() + 0.5F, dist);
    }

    /**
     * Internal implementation of creating a path from one entity to a point with a maximum distance
     */
    private EntityPath findPath(World worldIn, Entity entityIn, double x, double y, double z, float distance)
    {
        this.openSet.clear();
        // The processor is initialised before the start and end points are made and reset after
        // the search, so both points come from one processor state.
        this.nodeProcessor.init(worldIn, entityIn);
        PathPoint pathPoint = this.nodeProcessor.generate(entityIn);
        PathPoint pathPoint1 = this.nodeProcessor.findNearest(entityIn, x, y, z);
        EntityPath pathentity = this.searchPath(entityIn, pathPoint, pathPoint1, distance);
        this.nodeProcessor.reset();
        return pathentity;
    }

    /**
     * Internal implementation of creating a path from an entity to a point, within a maximum distance.
     */
    private EntityPath searchPath(Entity entityIn, PathPoint pathPointStart, PathPoint pathPointEnd, float maxDistance)
    {
        // The start costs nothing, so its estimate to the end is also its full priority.
        pathPointStart.distanceFromStart = 0.0F;
        pathPointStart.distanceToEnd = pathPointStart.distanceSquared(pathPointEnd);
        pathPointStart.totalCost = pathPointStart.distanceToEnd;
        this.openSet.clear();
        this.openSet.insert(pathPointStart);
        PathPoint pathpoint = pathPointStart;

        while (!this.openSet.isEmpty())
        {
            PathPoint pathpoint1 = this.openSet.pollFirst();

            if (pathpoint1.equals(pathPointEnd))
            {
                return this.reconstructPath(pathPointStart, pathPointEnd);
            }

            // Remembers the point closest to the end, so a partial path can be returned if the end
            // is never reached.
            if (pathpoint1.distanceSquared(pathPointEnd) < pathpoint.distanceSquared(pathPointEnd))
            {
                pathpoint = pathpoint1;
            }

            pathpoint1.visited = true;
            // pathOptions receives the neighbours and i is how many were written; the buffer holds
            // 32.
            int i = this.nodeProcessor.getPath(this.pathOptions, entityIn, pathpoint1, pathPointEnd, maxDistance);

            for (int j = 0; j < i; ++j)
            {
                PathPoint pathpoint2 = this.pathOptions[j];
                float f = pathpoint1.distanceFromStart + pathpoint1.distanceSquared(pathpoint2);

                // Accepts a neighbour only if its cost stays below twice maxDistance and it is new
                // to the heap or now cheaper. Example: maxDistance 16 allows costs below 32.
                if (f < maxDistance * 2.0F && (!pathpoint2.hasIndex() || f < pathpoint2.distanceFromStart))
                {
                    pathpoint2.previousPoint = pathpoint1;
                    pathpoint2.distanceFromStart = f;
                    pathpoint2.distanceToEnd = pathpoint2.distanceSquared(pathPointEnd);

                    // Points already in the heap get a new priority; new points have
                    // totalCost set before insertion.
                    if (pathpoint2.hasIndex())
                    {
                        this.openSet.changePriority(pathpoint2, pathpoint2.distanceFromStart + pathpoint2.distanceToEnd);
                    }
                    else
                    {
                        pathpoint2.totalCost = pathpoint2.distanceFromStart + pathpoint2.distanceToEnd;
                        this.openSet.insert(pathpoint2);
                    }
                }
            }
        }

        // If no point came closer to the end than the start, there is no useful path and null is
        // returned.
        if (pathpoint == pathPointStart)
        {
            return null;
        }
        else
        {
            return this.reconstructPath(pathPointStart, pathpoint);
        }
    }

    /**
     * Returns a new EntityPath for a given start and end point
     */
    private EntityPath reconstructPath(PathPoint start, PathPoint end)
    {
        // Counts points by following previousPoint back from end, with end counted first. Example:
        // end←a←start gives 3.
        int i = 1;

        for (PathPoint pathpoint = end; pathpoint.previousPoint != null; pathpoint = pathpoint.previousPoint)
        {
            ++i;
        }

        PathPoint[] apathpoint = new PathPoint[i];
        PathPoint pathpoint1 = end;
        --i;

        // Fills the array from the back, so index 0 is the start and the last index is end.
        for (apathpoint[i] = end; pathpoint1.previousPoint != null; apathpoint[i] = pathpoint1)
        {
            pathpoint1 = pathpoint1.previousPoint;
            --i;
        }

        return new EntityPath(apathpoint);
    }
}
