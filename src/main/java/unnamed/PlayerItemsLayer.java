package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class PlayerItemsLayer implements Drawable {
	
	private PlayerRenderer renderPlayer = null;
	
	public PlayerItemsLayer(PlayerRenderer renderPlayer) {
		this.renderPlayer = renderPlayer;
	}
	
	@Override
	public void draw(EntityLivingBase entityLiving, float limbSwing, float limbSwingAmount, float partialTicks, float ticksExisted, float headYaw, float rotationPitch, float scale) {
		this.renderItems(entityLiving, scale, partialTicks);
	}
	
	protected void renderItems(EntityLivingBase entityLiving, float scale, float partialTicks) {
		if(entityLiving instanceof EntityPlayer) {
			EntityPlayer player = (EntityPlayer) entityLiving;
			GlStateCache.color(1.0f, 1.0f, 1.0f, 1.0f);
			{
				GlStateCache.disableRescaleNormal();
				
				HumanoidModel modelBipedMain = (HumanoidModel) this.renderPlayer.getModel();
				PlayerConfigCache.applyConfig(modelBipedMain, player, scale, partialTicks);
			}
		}
	}
	
	@Override
	public boolean isVisible() {
		return false;
	}
	
	public static void register(Map renderPlayerMap) {
		Set playerModels = renderPlayerMap.keySet();
		boolean registered = false;
		for(Iterator it = playerModels.iterator(); it.hasNext(); ) {
			Object playerModel = it.next();
			Object renderPlayer = renderPlayerMap.get(playerModel);
			if(renderPlayer instanceof PlayerRenderer) {
				PlayerRenderer renderPlayerPlayer = (PlayerRenderer)renderPlayer;
				renderPlayerPlayer.addLayer(new PlayerItemsLayer(renderPlayerPlayer));
				registered = true;
			}
		}
		if(!registered) {
			DebugLog.warn("PlayerItemsLayer not registered");
		}
	}
	
}
