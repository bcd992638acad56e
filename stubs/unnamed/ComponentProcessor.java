// Stand-in for the game's text processor that fills selectors and scores into a component: the stand-in has none to fill, so the component stays as it is.
package unnamed;

public class ComponentProcessor {
    public static ITextComponent process(ICommandSender sender, ITextComponent component, Entity entity) {
        return component;
    }
}
