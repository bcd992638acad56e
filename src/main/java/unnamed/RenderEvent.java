package unnamed;

public class RenderEvent extends CancellableEvent {
}
