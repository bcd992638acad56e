package unnamed;

public class PushOutOfBlocksEvent extends CancellableEvent {
}
