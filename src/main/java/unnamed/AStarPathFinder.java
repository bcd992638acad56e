/*
 * Finds a path across a WorldRule grid with A* and returns it as a PointList running from start to
 * target, or null. findPath resets one preallocated Node per cell. It then repeatedly expands the
 * open node with the lowest cost plus heuristic, closes it, and scores its four or eight
 * neighbours. The finder passes itself to the map as the context object for every blocked-cell and
 * cost query. Before each query, isValidMove and getMoveCost overwrite mover, targetX and targetY,
 * so after a search those fields hold the origin of the last query rather than the goal. All
 * search state lives in fields, so one instance can run only one search at a time.
 */
package unnamed;

import org.newdawn.slick.util.pathfinding.Mover;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class AStarPathFinder implements BlockModelGetter, Locatable {

    /**
     * Mirrors the closed flags on the nodes; membership tests read the flags, and this list is
     * only added to, removed from and cleared.
     */
    private ArrayList closedNodes = new ArrayList();
   
    /**
     * Kept sorted by ascending cost plus heuristic, so its head is always the next node to expand.
     */
    private NodeList openNodes = new NodeList();
   
    private WorldRule map;
   
    /**
     * Bounds the depth of the deepest parent link created, not the number of nodes expanded; the
     * loop ends once any neighbour is linked at this depth.
     */
    private int maxSearchDistance;
   
    /**
     * Indexed [x][y] and sized once, from the map's dimensions at construction.
     */
    private Node[][] nodes;
   
    private boolean allowDiagMovement;
   
    private BlockBrightnessGetter heuristic;
   
    /**
     * The node being expanded; getCurrentX and getCurrentY return -1 until the first expansion.
     */
    private Node currentNode;
   
    private Mover mover;
   
    private int targetX;
   
    private int targetY;
   
    private int currentDepth;

    public AStarPathFinder(WorldRule map, int maxSearchDistance, 
		boolean allowDiagMovement) {
        // Uses a DefaultHeuristic when none is given.
        this(map, maxSearchDistance, allowDiagMovement, new DefaultHeuristic());
    }
    
    public AStarPathFinder(WorldRule map, int maxSearchDistance, 
		boolean allowDiagMovement, BlockBrightnessGetter heuristic) {
        this.heuristic = heuristic;
        this.map = map;
        this.maxSearchDistance = maxSearchDistance;
        this.allowDiagMovement = allowDiagMovement;
        
        nodes = new Node[map.getWidth()][map.getHeight()];
        for (int x = 0; x < map.getWidth(); x++) {
            for (int y = 0; y < map.getHeight(); y++) {
                nodes[x][y] = new Node(x,y);
            }
        }
    }
    
    public PointList findPath(Mover mover, int sx, int sy, int tx, int ty) {

        // Resets per-search state; targetX and targetY hold the goal only until the first map
        // query overwrites them.
        currentNode = null;
        this.mover = mover;
        targetX = tx;
        targetY = ty;
        currentDepth = 0;
        // A blocked goal returns null without any search; at this point the map sees this finder
        // with targetX and targetY set to the goal.
        if (map.isBlocked(this, tx, ty)) {
            return null;
        }
        
        // reset clears cost, depth and flags but not parent, so every link the path walk follows
        // is created during this search.
        for (int x = 0; x < map.getWidth(); x++) {
            for (int y = 0; y < map.getHeight(); y++) {
        	nodes[x][y].reset();
            }
        }
        
        // The start gets cost 0 and depth 0, so its neighbours are linked at depth 1.
        nodes[sx][sy].cost = 0;
        nodes[sx][sy].depth = 0;
        closedNodes.clear();
        openNodes.clear();
        addToOpen(nodes[sx][sy]);
        
        // Clearing this makes a non-null parent after the loop proof that the target was reached
        // in this search; for start equal to target the parent stays null and the result is null.
        nodes[tx][ty].parent = null;
        
        // Example: with maxSearchDistance 100, the loop stops as soon as any node is linked at
        // depth 100.
        int maxDepth = 0;
        while ((maxDepth < maxSearchDistance) && (openNodes.size() != 0)) {
	   
            // Cell of the previously expanded node (the start on the first pass); it is used as
            // the origin when validating the final step into the target.
            int lx = sx;
            int ly = sy;
            if (currentNode != null) {
                lx = currentNode.column;
                ly = currentNode.row;
            }
	   
            currentNode = popOpenNode();	   
            currentDepth = currentNode.depth;
	   
            // Popping the target ends the search only if the map allows the move from the previous
            // cell; otherwise the target is closed and the search goes on.
            if (currentNode == nodes[tx][ty]) {
        		if(isValidMove(mover, lx, ly, tx, ty)) {
        			break;
        		}
            }
	   
            // popOpenNode only peeks, so the node is taken out of the open list here.
            removeFromOpen(currentNode);
            addToClosed(currentNode);
	   
            // Offsets run from -1 to 1 on each axis, skipping (0,0); with diagonals off, only the
            // four orthogonal neighbours remain.
            for (int x = -1; x < 2; x++) {
                for (int y = -1; y < 2; y++) {
        	    if ((x == 0) && (y == 0)) {
        		continue;
        	    }
		
                    if (!allowDiagMovement) {
                        if ((x != 0) && (y != 0)) {
            		continue;
                        }
                    }
		
                    int xp = x + currentNode.column;
                    int yp = y + currentNode.row;
		
                    // isValidMove rejects cells outside the grid before nodes is indexed, so the
                    // index below stays within bounds.
                    if (isValidMove(mover, currentNode.column, currentNode.row, xp, yp)) {
                        float nextStepCost = currentNode.cost
                                + getMoveCost(mover, currentNode.column, currentNode.row, xp, yp);
                        Node neighbour = nodes[xp][yp];
                        map.pathFinderVisited(xp, yp);
			
                        // A cheaper route pulls the node out of both sets, so the next block
                        // re-scores it. Example: a closed node with cost 5 reached for 3 is
                        // reopened with cost 3 and the new parent.
                        if (nextStepCost < neighbour.cost) {
            		if (isOpen(neighbour)) {
                                removeFromOpen(neighbour);
            		}
            		if (isClosed(neighbour)) {
                                removeFromClosed(neighbour);
            		}
                        }
			
                        // Only nodes in neither set are scored; an open node reached at equal or
                        // higher cost keeps its old parent.
                        if (!isOpen(neighbour) && !(isClosed(neighbour))) {
            		neighbour.cost = nextStepCost;
            		neighbour.heuristic = getHeuristicCost(mover, xp, yp, tx, ty);
            		// linkParent returns parent depth plus one, which feeds the depth limit.
            		maxDepth = Math.max(maxDepth, neighbour.linkParent(currentNode));
            		addToOpen(neighbour);
                        }
                    }
                }
            }
        }

        if (nodes[tx][ty].parent == null) {
            return null;
        }
	
        PointList path = new PointList();
        Node target = nodes[tx][ty];
        // Walks parent links from the target back to the start, inserting each cell; the start is
        // inserted last because the loop stops on reaching it.
        while (target != nodes[sx][sy]) {
            path.insertPoint(target.column, target.row);
            target = target.parent;
        }
        path.insertPoint(sx,sy);
        
        return path;
    }
    
    public int getCurrentX() {
        if (currentNode == null) {
            return -1;
        }
        return currentNode.column;
    }

    public int getCurrentY() {
        if (currentNode == null) {
            return -1;
        }
        return currentNode.row;
    }

    /**
     * Returns the head without removing it; the caller removes it, and the loop's size check keeps
     * get(0) from running on an empty list.
     */
    protected Node popOpenNode() {
        return (Node) openNodes.first();
    }

    protected void addToOpen(Node node) {
        node.setOpen(true);
        openNodes.add(node);
    }

    protected boolean isOpen(Node node) {
        return node.isOpen();
    }

    protected void removeFromOpen(Node node) {
        node.setOpen(false);
        openNodes.remove(node);
    }

    protected void addToClosed(Node node) {
        node.setClosed(true);
        closedNodes.add(node);
    }

    protected boolean isClosed(Node node) {
        return node.isClosed();
    }

    protected void removeFromClosed(Node node) {
        node.setClosed(false);
        closedNodes.remove(node);
    }
    
    /**
     * Cells outside the grid are invalid, and staying on the same cell is valid without a map
     * query. Any other move asks map.isBlocked, with the origin passed through targetX and
     * targetY.
     */
    protected boolean isValidMove(Mover mover, int sx, int sy, int x, int y) {
        
        boolean invalid = (x < 0) || (y < 0) || (x >= map.getWidth()) || (y >= map.getHeight());
        
        if ((!invalid) && ((sx != x) || (sy != y))) {
            this.mover = mover;
            this.targetX = sx;
            this.targetY = sy;
            invalid = map.isBlocked(this, x, y);
        }
        
        return !invalid;
    }

    /**
     * The cost of entering (tx,ty) comes from map.getValueAt, with the origin passed through
     * targetX and targetY as in isValidMove.
     */
    public float getMoveCost(Mover mover, int sx, int sy, int tx, int ty) {
        this.mover = mover;
        this.targetX = sx;
        this.targetY = sy;
        return map.getValueAt(this, tx, ty);
    }

    public float getHeuristicCost(Mover mover, int x, int y, int tx, int ty) {
        return heuristic.getCost(map, mover, x, y, tx, ty);
    }

    public Mover getMover() {
        return mover;
    }

    public int getCurrentDepth() {
        return currentDepth;
    }
    
    public int getTargetX() {
        return targetX;
    }

    public int getTargetY() {
        return targetY;
    }

    private class Node implements Comparable {
        
        private int column;
        private int row;
        private float cost;
        private Node parent;
        private float heuristic;
        private int depth;
        private boolean open;
        private boolean closed;
        
        public Node(int x, int y) {
            this.column = x;
            this.row = y;
        }
        
        /**
         * Returns the new depth so findPath can track the deepest link.
         */
        public int linkParent(Node parent) {
            depth = parent.depth + 1;
            this.parent = parent;
            
            return depth;
        }

        /**
         * Orders by total estimated cost; if either total is NaN both comparisons are false, so 0
         * is returned.
         */
        @Override
        public int compareTo(Object other) {
            Node o = (Node) other;
            
            float total = heuristic + cost;
            float otherTotal = o.heuristic + o.cost;
            
            if (total < otherTotal) {
                return -1;
            } else if (total > otherTotal) {
                return 1;
            } else {
                return 0;
            }
        }
	
	public void setOpen(boolean open) {
	    this.open = open;
	}
        
        public boolean isOpen() {
            return open;
        }
	
	public void setClosed(boolean closed) {
	    this.closed = closed;
	}
        
        public boolean isClosed() {
            return closed;
        }
        
        /**
         * Leaves parent and heuristic untouched; both are overwritten when the node is next
         * linked.
         */
        public void reset() {
            closed = false;
            open = false;
            cost = 0;
            depth = 0;
        }
        
        @Override
        public String toString() {
            return "[Node " + column + "," + row + "]";
        }
    }
    
    /**
     * A LinkedList kept sorted by insertion rather than a heap.
     */
    private class NodeList  {
        
        private List list;

        private NodeList() {
            list = new LinkedList();
        }
        
        public Object first() {
            return list.get(0);
        }
        
        @SuppressWarnings("unchecked")
        public void clear() {
            list.clear();
        }
        
        // Inserts before the first element that compares greater, keeping the list sorted.
        @SuppressWarnings("unchecked")
        public void add(Object o) {
            
            for (int i=0;i<list.size();i++) {
                if (((Comparable) list.get(i)).compareTo(o) > 0) {
                    list.add(i, o);
                    break;
                }
            }
            
            // Runs when no element compared greater, so ties go after existing equals. Example:
            // totals [2,5,5] with 3 added become [2,3,5,5], and a new 5 is appended at the end.
            if (!list.contains(o)) {
                list.add(o);
            }
        }
        
        public void remove(Object o) {
            list.remove(o);
        }

        public int size() {
            return list.size();
        }
        
        public boolean contains(Object o) {
            return list.contains(o);
        }
        
        @Override
        public String toString() {
            String temp = "{";
            
            for (int i=0;i<size();i++) {
                temp += list.get(i).toString()+",";
            }
            
            temp += "}";
            
            return temp;
        }
    }
}
