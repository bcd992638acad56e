package unnamed;

import java.awt.Color;

public class InvMoveModule extends Module2
{
    public InvMoveModule()
    {
        // Defines only the name, key code 0, colour and category; no behaviour is added here.
        super(new FeatureModule("InvMove", 0, new Color(40, 255, 10)), ModuleCategory.PLAYER);
    }
}
