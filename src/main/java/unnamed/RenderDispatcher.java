/*
 * Keeps renderers in the order they were added and passes an object to every renderer whose
 * declared type has the same canonical name as the object's own class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class RenderDispatcher
{
    private List<ObjectRenderer> renderers;
    private FontLoader fontRenderer;
    
    public RenderDispatcher(FontLoader fontRenderer)
    {
        this.renderers = new ArrayList<>();
        this.fontRenderer = fontRenderer;
    }

    public void addRenderer(ObjectRenderer partRenderer)
    {
        this.renderers.add(partRenderer);
    }

    public FontLoader getFontRenderer()
    {
        return this.fontRenderer;
    }


    public void renderObject(Object object)
    {
        for (ObjectRenderer renderer : this.renderers)
        {
            // The names must match exactly, so a subclass instance doesn't reach a renderer of its
            // parent type, and several matching renderers each handle the object in turn.
            if (object.getClass().getCanonicalName().equals(renderer.getType().getCanonicalName())) renderer.handle(object);
        }
    }
}
