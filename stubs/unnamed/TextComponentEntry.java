// Stand-in for the game's statistic entry.
package unnamed;

public class TextComponentEntry {
    public boolean independent;
    public String id;
    public ITextComponent name;
    public ITextComponent2 type;

    public TextComponentEntry() {
    }

    public TextComponentEntry(String id, ITextComponent name, ITextComponent2 type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public TextComponentEntry(String id, ITextComponent name) {
        this(id, name, null);
    }

    /**
     * Returns itself only, where the game's statistic also joins the stat lists here.
     */
    public TextComponentEntry register() {
        return this;
    }
}
