/*
 * A generic handler tied to a Class; handle does nothing here, and getRenderItem fetches the
 * dispatcher from the client singleton on every call.
 */
package unnamed;

public class ObjectRenderer<T> {

    private Class type;

    public ObjectRenderer(Class type) {
        this.type = type;
    }

    public Class getType() {
        return type;
    }

    public RenderDispatcher getRenderItem() {
        return ClientMain.getInstance().getTabGui().getRenderDispatcher();
    }

    public void handle(T object) {
    }

}
