/*
 * Keeps a stack of TabPanels. The category panel is built once in the constructor and stays at the
 * bottom; Right pushes a module panel on it and then a settings panel, and Left pops the top one.
 * onKey, registered with the EventBus in the constructor, always acts on the top panel. render
 * walks the stack from left to right and shifts each level down to the row selected in the level
 * before. widthFor sizes each new panel with the dispatcher's font before the panel is built.
 */
package unnamed;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.lwjgl.input.Keyboard;

/**
 * The tab GUI on the HUD, below the watermark: a panel of the module categories, then the opened
 * category's modules, then the opened module's modes and boolean settings. The arrow keys, posted
 * as KeyCodeWrapper, drive it. Its render dispatcher, a theme, is the render item of the
 * ObjectRenderers that draw the panels and their entries.
 */
public class TabGui {
    private static final int LEFT = 2;
    /**
     * Screen position of the first panel; each later panel is placed relative to the one before it
     * in render.
     */
    private static final int TOP = 22;
    private static final int WIDTH = 70;
    private static final int ROW_HEIGHT = 12;
    private static final Color SELECTED = new Color(60, 84, 104);

    private final Theme renderDispatcher = new CoffeeTheme();
    /** The open panels, the categories first and the one the keys act on last. */
    private final List<TabPanel> open = new ArrayList<>();

    public TabGui() {
        // The renderers are registered once, here; render later hands every panel and entry to
        // this dispatcher.
        this.renderDispatcher.addRenderer(new ShadowRenderer());
        this.renderDispatcher.addRenderer(new SettingsWidgetRenderer());
        this.renderDispatcher.addRenderer(new NameTagRenderer());
        this.renderDispatcher.addRenderer(new NameTagRenderer2());
        this.renderDispatcher.addRenderer(new ColoredLabelRenderer());
        this.renderDispatcher.addRenderer(new TextRenderer2());
        // The category panel has no parent and one entry per ModuleCategory in declaration order,
        // so its row index equals the enum ordinal that modulePanel reads back.
        TabPanel categories = new TabPanel(null, WIDTH, ROW_HEIGHT);
        for (ModuleCategory category : ModuleCategory.values()) {
            categories.addEntry(new SettingsWidget(categories, category.name()));
        }
        this.open.add(categories);
        // Registered only after the list holds the category panel, so onKey always finds at least
        // one panel.
        EventBus.register(this);
    }

    public Theme getRenderDispatcher() {
        return this.renderDispatcher;
    }

    public List<TabPanel> getOpenPanels() {
        return this.open;
    }

    /**
     * Up and Down move the selection in the last panel; Left closes it, unless it is the
     * categories; Right opens the selected category, or a module with modes or boolean settings,
     * and otherwise hands the key to the selected entry.
     */
    @MethodAnnotation
    public void onKey(KeyCodeWrapper event) {
        // The top panel; the list is never empty, because Left never removes the last panel.
        TabPanel panel = this.open.get(this.open.size() - 1);
        switch (event.getKeyCode()) {
        case Keyboard.KEY_UP:
            panel.moveSelection(-1);
            break;
        case Keyboard.KEY_DOWN:
            panel.moveSelection(1);
            break;
        case Keyboard.KEY_LEFT:
            // The category panel is never closed, which keeps the stack at least one deep.
            if (this.open.size() > 1) {
                this.open.remove(panel);
            }
            break;
        case Keyboard.KEY_RIGHT:
            // The depth decides what Right opens: one open panel gives a module panel and two give
            // a settings panel. At three or more nothing opens, so a Right on the settings panel
            // goes to its selected entry.
            TabPanel next = this.open.size() == 1 ? this.modulePanel(panel) : this.open.size() == 2 ? this.settingsPanel(panel) : null;
            if (next != null) {
                this.open.add(next);
            } else if (panel.getSelected() != null) {
                panel.getSelected().handleKey(event.getKeyCode());
            }
            break;
        default:
        }
    }

    /**
     * The modules of the selected category, by name; null for a category without modules.
     */
    private TabPanel modulePanel(TabPanel categories) {
        // This relies on the category panel's rows being in enum order, which the constructor
        // guarantees.
        ModuleCategory category = ModuleCategory.values()[categories.getSelectedIndex()];
        List<Module2> modules = new ArrayList<>();
        for (Module2 module : ClientMain.getModuleManager().getModules().getItems()) {
            if (module.getCategory() == category) {
                modules.add(module);
            }
        }
        if (modules.isEmpty()) {
            return null;
        }
        // Sorting by name makes the row order independent of the order the module manager keeps.
        modules.sort(Comparator.comparing(Module2::getName));
        List<String> names = new ArrayList<>();
        for (Module2 module : modules) {
            names.add(module.getName());
        }
        // The width is worked out from all the names first, because a TabPanel's width is fixed
        // when it is constructed.
        TabPanel panel = new TabPanel(categories, this.widthFor(names), ROW_HEIGHT);
        for (Module2 module : modules) {
            panel.addEntry(new Button(panel, module));
        }
        return panel;
    }

    /**
     * The selected module itself (Right toggles it), then under a heading each its mode values
     * and its boolean settings; null for a module with neither, which Right then toggles.
     */
    private TabPanel settingsPanel(TabPanel modules) {
        // The cast holds because every selectable entry of a module panel is a Button made in
        // modulePanel.
        Module2 module = ((Button) modules.getSelected()).getTarget();
        // The names measured include the module, every mode and every setting, even non-boolean
        // settings that get no row, so the panel can be wider than its rows need.
        List<String> names = new ArrayList<>();
        names.add(module.getName());
        for (ModeOption option : module.getModes()) {
            names.add(option.getName());
        }
        for (Setting setting : module.getConfig().getSettings()) {
            names.add(setting.getName());
        }
        int width = this.widthFor(names);
        TabPanel panel = new TabPanel(modules, width, ROW_HEIGHT);
        panel.addEntry(new Button(panel, module));
        if (module.hasModes()) {
            // An anonymous Setting that reads and writes the module's live mode, so every mode
            // entry compares against and sets the same current mode.
            Setting<ModeOption> mode = new Setting<ModeOption>("Mode", null) {
                @Override
                public ModeOption getValue() {
                    return module.getMode();
                }

                @Override
                public void setValue(ModeOption value) {
                    module.setMode(value);
                }
            };
            // A heading row labelling the mode entries below it; it is built with no parent.
            panel.addEntry(new TextWidget("Mode", null, 0, 0, width, ROW_HEIGHT));
            for (ModeOption option : module.getModes()) {
                panel.addEntry(new ColoredWidget(panel, option.getName(), mode, option));
            }
        }
        for (Setting setting : module.getConfig().getSettings()) {
            if (setting instanceof BooleanSetting) {
                panel.addEntry(new TextWidget(setting.getName(), null, 0, 0, width, ROW_HEIGHT));
                panel.addEntry(new BooleanWidget(panel, (BooleanSetting) setting));
            }
        }
        // The module's own Button is always the first entry, so a single entry means no modes and
        // no boolean settings. Returning null then makes onKey pass Right to the selected Button.
        return panel.getEntries().size() > 1 ? panel : null;
    }

    /**
     * A panel's width: enough for the widest of the texts, and at least WIDTH.
     */
    private int widthFor(List<String> texts) {
        // Starting at WIDTH sets the minimum, and each text adds 8 pixels of padding: a widest
        // name of 80 pixels gives 88, while names all under 62 pixels keep 70.
        int width = WIDTH;
        for (String text : texts) {
            width = Math.max(width, this.renderDispatcher.getFontRenderer().getStringWidth(text) + 8);
        }
        return width;
    }

    /**
     * Draws the open panels side by side, each level with the row that opened it; every panel and
     * entry is drawn by the renderer registered for its class, the selected row on a lighter band.
     */
    public void render() {
        int x = LEFT;
        int y = TOP;
        // Panels are drawn in stack order, each inside its own pushed matrix so that its
        // translation does not carry over to the next panel.
        for (TabPanel panel : this.open) {
            GlStateCache.pushMatrix();
            GlStateCache.translate(x, y, 0.0F);
            this.renderDispatcher.renderObject(panel);
            List<Object> entries = panel.getEntries();
            for (int row = 0; row < entries.size(); row++) {
                GlStateCache.pushMatrix();
                // Each entry's origin is the top of its row, row times row height: row 2 at height
                // 12 sits at y 24.
                GlStateCache.translate(0.0F, row * panel.getRowHeight(), 0.0F);
                // The band is drawn before the entry, so the entry's own drawing lies on top of
                // it.
                if (row == panel.getSelectedIndex()) {
                    DrawUtils.drawRect(0.0F, 0.0F, panel.getWidth(), panel.getRowHeight(), SELECTED);
                }
                this.renderDispatcher.renderObject(entries.get(row));
                GlStateCache.popMatrix();
            }
            GlStateCache.popMatrix();
            // The next panel starts 4 pixels to the right of this one and as far down as this
            // panel's selected row; a selected row 3 with height 12 moves it 36 pixels down.
            x += panel.getWidth() + 4;
            y += panel.getSelectedIndex() * panel.getRowHeight();
        }
    }
}
