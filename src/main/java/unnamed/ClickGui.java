package unnamed;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.vecmath.Vector2d;

public class ClickGui extends PanelScreen {

    private ScrollableContainer selectedFrame;
    private boolean dragging = false;
    private List<ScrollableContainer> frames = new ArrayList<>();

    private Theme theme;
    private Vector2d dragOffset;

    /**
     * Builds the Themes frame plus one frame per ModuleCategory, each holding one collapsible
     * panel per module of that category.
     */
    public ClickGui() {
        theme=new CoffeeTheme();
        int x = 20;
        int y = 20;



        // The Themes frame is part of frames but is not registered with the window manager here.
        ScrollableContainer themeFrame = new ScrollableContainer("Themes",0,0,82,100);

        frames.add(themeFrame);
        for(ModuleCategory type : ModuleCategory.values())
        {
            String categoryName = type.name();

            ScrollableContainer frame = new ScrollableContainer(categoryName, x, y, 82, 130);

            // Every module is scanned once per category, and only matching ones are added.
            for (Module2 module : ClientMain.getModuleManager().getModules().getItems()) {
                if(module.getCategory() != type)
                    continue;

                CollapsiblePanel button = new CollapsiblePanel(module.getName(),frame,0,0,80, 100, 16);
                button.setSelected(module.isEnabled());

                final CheckBox visibleButton = new CheckBox("Visible",frame,0,0,80,16);
                // The Visible checkbox tracks the config enabled flag, not whether the module is
                // active.
                visibleButton.setChecked(module.getConfig().isEnabled());
                visibleButton.addClickListener(new ValueCallback<CheckBox>()
                {
                    public void accept(CheckBox checkBox, int button)
                    {
                        // Only button 0 toggles; other buttons are ignored. Every toggle saves the
                        // config at once.
                        if(button == 0)
                        {
                            module.getConfig().setEnabled(!module.getConfig().isEnabled());
                            visibleButton.setChecked(module.getConfig().isEnabled());
                            GameHolder.getMinecraft().getSoundHandler().playSound(AttenuatedSound.withPitch(new ResourceLocation("gui.button.press"), 1.0F));

                            ClientMain.getModuleManager().getConfigManager().save();
                        }
                    }
                });


                if (module.hasModes()) {
                    List modes = new ArrayList<String>();

                    for(ModeOption modeOption : module.getModes()) {
                        modes.add(modeOption.getName());
                    }

                    SelectionBox modeSelectionBox = new SelectionBox("Mode", frame, 0, 0,80,16, module.getMode().getName(), modes);
                    modeSelectionBox.addSelectionListener(new SelectionListener<SelectionBox>() {

                        @Override
                        public void onSelect(SelectionBox selectionbox) {
                            GameHolder.getMinecraft().getSoundHandler().playSound(AttenuatedSound.withPitch(new ResourceLocation("gui.button.press"), 1.0F));

                            for(ModeOption mode : module.getModes()) {
                                // Names are matched ignoring case, and the config is saved for
                                // each match.
                                if(mode.getName().equalsIgnoreCase(selectionbox.getSelected())) {
                                    module.setMode(mode);
                                    ClientMain.getModuleManager().getConfigManager().save();
                                }
                            }
                        }
                    });

                    button.addChild(modeSelectionBox);
                }

                for(Setting setting : module.getConfig().getSettings()) {
                    if (setting instanceof BooleanSetting) {
                        BooleanSetting value = (BooleanSetting) setting;

                        // The label shows the first letter upper case and the rest lower, so
                        // "AUTO_JUMP" becomes "Auto_jump". An empty name makes charAt(0) throw.
                        final CheckBox vButton = new CheckBox(Character.toString(value.getName().toLowerCase().charAt(0)).toUpperCase() + value.getName().toLowerCase().substring(1), frame, 0,0,80,16);
                        vButton.setChecked(value.getValue());

                        vButton.addClickListener(new ValueCallback<CheckBox>() {
                            public void accept(CheckBox checkBox, int button) {
                                if(button == 0) {
                                    value.setValue(!value.getValue());
                                    vButton.setChecked(value.getValue());
                                    GameHolder.getMinecraft().getSoundHandler().playSound(AttenuatedSound.withPitch(new ResourceLocation("gui.button.press"), 1.0F));

                                    ClientMain.getModuleManager().getConfigManager().save();
                                }
                            }
                        });
                        button.addChild(vButton);
                    } else if (setting instanceof NumericSetting) {
                        NumericSetting value = (NumericSetting) setting;

                        // Any exception while building a slider is printed, and that setting is
                        // left out of the panel.
                        try {

                            SliderButton vSlider = new SliderButton<>(Character.toString(value.getName().toLowerCase().charAt(0)).toUpperCase() + value.getName().toLowerCase().substring(1),frame,0,0,80,16,(Number) value.getValue(), value.getMinValue(), value.getMaxValue());
                            vSlider.addCallback(new SliderButton.Callback() {

                                @Override
                                public void onSlide(SliderButton slider) {
                                    // The config is saved on every slide event.
                                    NumericSetting.setFromNumber(slider.getValue(), value);

                                    ClientMain.getModuleManager().getConfigManager().save();
                                }
                            });

                            button.addChild(vSlider);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                button.addClickListener(new ValueCallback<CollapsiblePanel>() {

                    public void accept(CollapsiblePanel cButton, int button) {
                        if (button == 0) {
                            // A panel click toggles the module itself, and the selected state is
                            // then re-read from it.
                            module.toggle();
                            GameHolder.getMinecraft().getSoundHandler().playSound(AttenuatedSound.withPitch(new ResourceLocation("gui.button.press"), 1.0F));

                            cButton.setSelected(module.isEnabled());
                        }
                    }

                });

                button.addExpandListener(new ComponentCallback<CollapsiblePanel>() {
                    public void accept(CollapsiblePanel complexButton) {
                        // Re-reads the module state on expand so the panel matches changes made
                        // while it was collapsed.
                        complexButton.setSelected(module.isEnabled());
                    }
                });
                button.addChild(visibleButton);
                frame.addChild(button);
            }


            WindowManager wm = ClientMain.getModuleManager().getWindowManager();

            // Each category frame is registered before the load below, which can then replace
            // positions by title.
            wm.add(WindowState.fromFrame(frame));


            frames.add(frame);
            // Frames are 100 px apart, six per row: x runs from 20 to 520, and 620 wraps back to
            // 20 with y raised by 150.
            x += 100;
            if(x > 600){
                x = 20;
                y += 150;
            }
        }

        // Frames receive onUpdate on each UpdateEvent through this listener.
        EventBus.register(new EventListener<UpdateEvent>() {
            public void onEvent(UpdateEvent event) {


                for (ScrollableContainer frame : frames) {
                    frame.onUpdate();
                }
            }
        });

        ClientMain.getModuleManager().getWindowManager().load();

        for(ScrollableContainer frame : frames)
        {
            WindowState info = ClientMain.getModuleManager().getWindowManager().getWindowState(frame.getTitle());

            // Frames without a saved state keep their constructor position.
            if(info != null)
            {
                frame.applyBounds(info);
            }
        }

    }

    @Override
    public void mouseMoved(int x, int y){
        // Only the first frame in list order that contains the point gets the event.
        for (ScrollableContainer frame : frames) {
            if(frame.contains(x, y))
            {
                frame.mouseDragged(x, y);
                break;
            }

        }
    }

    @Override
    public void render() {
        GlStateCache.pushMatrix();

        for (ScrollableContainer frame : frames) {
            theme.preRender(frame);
            theme.renderFrame(frame, MouseHelper.position[0], MouseHelper.position[1]);

            // Children are drawn only while the frame is maximized.
            if(frame.isMaximized())
                frame.renderChildren(MouseHelper.position[0], MouseHelper.position[1]);
        }

        ColorHelper.setColor(Color.WHITE);
        GlStateCache.popMatrix();
    }

    @Override
    public void mouseClicked(int x, int y, int button){

        // The frame drawn on top, the last one in the list that contains the point, gets the click.
        for (int i = frames.size() - 1; i >= 0; i--) {
            ScrollableContainer frame = frames.get(i);
            if(frame.contains(x, y))
            {
                this.selectedFrame = frame;
                // Dragging starts only with button 0 on the header.
                if(frame.isInsideHeader(x,y) && button == 0) {
                    dragging = true;
                    // The offset from the frame corner keeps the grab point under the cursor. A
                    // click at (50, 25) on a frame at (20, 20) stores (30, 5).
                    dragOffset = new Vector2d(x - frame.getX(), y - frame.getY());

                }

                frame.mouseClicked(x, y, button);
                getTheme().getRenderer(frame).handleClick(frame, x, y, button);

                break;
            }
        }
    }

    @Override
    public void handleMouseWheel(int ammount){
        for(ScrollableContainer f : frames){
            if(f.contains(MouseHelper.position[0],MouseHelper.position[1])){
                    // Unlike clicks, every frame under the cursor scrolls, by four times the wheel
                    // amount.
                    f.scroll(ammount*4);
            }
        }
    }

    @Override
    public void mouseReleased(int x, int y, int button){

        for (int i = frames.size() - 1; i >= 0; i--) {
            ScrollableContainer frame = frames.get(i);
            if(frame.contains(x, y))
            {
                if(frame.isInsideHeader(x,y) && button == 0) {
                    // Dragging ends only when the release is on a frame header with button 0.
                    dragging = false;

                    dragOffset = new Vector2d(x - frame.getX(), y - frame.getY());

                }

                frame.mouseReleased(x, y, button);

                break;
            }
        }
    }

    @Override
    public void mouseDragged(int x, int y){
        for (ScrollableContainer f : frames) {
            for (TextWidget c : f.getChildren()) {
                // Every child under the cursor in every frame receives the drag, whether or not a
                // frame is being moved.
                if (c.contains(x, y))
                    c.mouseDragged(x, y);
            }
        }

        if(dragging && this.selectedFrame != null)
        {
            // With the stored offset (30, 5), dragging to (100, 60) puts the frame at (70, 55).
            this.selectedFrame.setX((int) (x - dragOffset.getX()));
            this.selectedFrame.setY((int) (y - dragOffset.getY()));

            // Window states are rebuilt from all frames and saved on each drag event.
            ClientMain.getModuleManager().getWindowManager().getItems().clear();

            for(ScrollableContainer frame : frames) {
                ClientMain.getModuleManager().getWindowManager().add(WindowState.fromFrame(frame));
            }

            ClientMain.getModuleManager().getWindowManager().save();
        }
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
    }

    public Theme getTheme() {
        return theme;
    }
}
