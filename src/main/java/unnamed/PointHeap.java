/*
 * Queues PathPoints by totalCost. insert adds a point that is not already queued, pollFirst
 * removes the cheapest, and changePriority reorders a queued point after its cost changes. siftUp
 * and siftDown restore the order and keep each moved point's index equal to its slot.
 */
package unnamed;

/**
 * Binary min-heap ordered by totalCost. Each point's index holds its slot, and -1 means the
 * point is not in the heap.
 */
public class PointHeap
{
  private PathPoint[] heap = new PathPoint[1024];
  private int size;
  
  public PathPoint insert(PathPoint point)
  {
    if (point.index >= 0) {
      throw new IllegalStateException("OW KNOWS!");
    }
    // A full array doubles, so the 1025th insert grows 1024 slots to 2048.
    if (this.size == this.heap.length)
    {
      PathPoint[] newHeap = new PathPoint[this.size << 1];
      System.arraycopy(this.heap, 0, newHeap, 0, this.size);
      this.heap = newHeap;
    }
    this.heap[this.size] = point;
    point.index = this.size;
    siftUp(this.size++);
    return point;
  }
  
  public void clear()
  {
    this.size = 0;
  }
  
  public PathPoint pollFirst()
  {
    // Must not be called when empty: the decrement would read slot -1 and throw.
    PathPoint pathpoint = this.heap[0];
    this.heap[0] = this.heap[(--this.size)];
    this.heap[this.size] = null;
    if (this.size > 0) {
      siftDown(0);
    }
    pathpoint.index = -1;
    return pathpoint;
  }
  
  /**
   * The point must already be queued, since its index picks the slot; a lower cost moves it toward
   * the root, and any other cost toward the leaves.
   */
  public void changePriority(PathPoint point, float newPriority)
  {
    float f = point.totalCost;
    point.totalCost = newPriority;
    if (newPriority < f) {
      siftUp(point.index);
    } else {
      siftDown(point.index);
    }
  }
  
  private void siftUp(int index)
  {
    PathPoint pathpoint = this.heap[index];
    float f = pathpoint.totalCost;
    int i;
    while (index > 0)
    {
      // The parent is at (index - 1) / 2, so slot 5 compares with slot 2; parents shift down and
      // the point is written once at the end.
      i = index - 1 >> 1;
      PathPoint pathpoint1 = this.heap[i];
      if (f >= pathpoint1.totalCost) {
        break;
      }
      this.heap[index] = pathpoint1;
      pathpoint1.index = index;
      index = i;
    }
    this.heap[index] = pathpoint;
    pathpoint.index = index;
  }
  
  private void siftDown(int index)
  {
    PathPoint pathpoint = this.heap[index];
    float f = pathpoint.totalCost;
    for (;;)
    {
      // Children are at 2*index + 1 and 2*index + 2; a missing right child counts as infinite
      // cost, and on equal costs the right child is taken.
      int i = 1 + (index << 1);
      int j = i + 1;
      if (i >= this.size) {
        break;
      }
      PathPoint pathpoint1 = this.heap[i];
      float f1 = pathpoint1.totalCost;
      
      PathPoint pathpoint2;
      float f2;
      if (j >= this.size)
      {
        pathpoint2 = null;
        f2 = Float.POSITIVE_INFINITY;
      }
      else
      {
        pathpoint2 = this.heap[j];
        f2 = pathpoint2.totalCost;
      }
      if (f1 < f2)
      {
        if (f1 >= f) {
          break;
        }
        this.heap[index] = pathpoint1;
        pathpoint1.index = index;
        index = i;
      }
      else
      {
        if (f2 >= f) {
          break;
        }
        this.heap[index] = pathpoint2;
        pathpoint2.index = index;
        index = j;
      }
    }
    this.heap[index] = pathpoint;
    pathpoint.index = index;
  }
  
  public boolean isEmpty()
  {
    if (this.size == 0) {
      return true;
    }
    return false;
  }
}
