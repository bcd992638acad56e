/*
 * A cancellable event carrying a reach distance that handlers can read and replace.
 */
package unnamed;

public class ReachAttribute extends CancellableEvent {

    private float reach;

    public ReachAttribute(float reach) {
        this.reach = reach;
    }

    public float getReach() {
        return reach;
    }

    public void setReach(float reach) {
        this.reach = reach;
    }
}
