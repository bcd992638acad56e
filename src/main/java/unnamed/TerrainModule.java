package unnamed;

import java.awt.Color;

public class TerrainModule extends Module2{
	public BooleanSetting ladderSetting = new BooleanSetting("ladder", true);
	public BooleanSetting iceSetting = new BooleanSetting("ice", true);
    public TerrainModule()
    {
        super(new FeatureModule("Terrain", 0, new Color(0, 0, 0)), ModuleCategory.PLAYER);
        this.addSetting(ladderSetting);
        this.addSetting(iceSetting);
    }
    
	@Override
    public void onDisable()
    {
		Blocks.ICE.slipperiness = 0.98F;
		Blocks.PACKED_ICE.slipperiness = 0.98F;

    }
	
    @MethodAnnotation
    public void onPreMotion(PositionHolder e)
    {
    	if (e.getType() == EntityType.PRE)
        {
    		if(ladderSetting.getValue() == Boolean.TRUE) {
        	if (!Minecraft2.player.isCollidedHorizontally
    			|| !this.mc.gameSettings.keyBindForward.pressed) {
            } else Minecraft2.player.motionY = 0.24D;
			}
			if (iceSetting.getValue() == Boolean.TRUE) {
			Blocks.ICE.slipperiness = 0.4F;
			Blocks.PACKED_ICE.slipperiness = 0.4F;
			} else if (iceSetting.getValue() == Boolean.FALSE) {
			Blocks.ICE.slipperiness = 0.98F;
			Blocks.PACKED_ICE.slipperiness = 0.98F;
			}
        }
    }
}
