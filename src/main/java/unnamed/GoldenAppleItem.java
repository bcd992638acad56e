/*
 * Food item with two listed variants, metadata 0 and 1. Metadata 0 is rare with hasEffect false;
 * any higher metadata is epic with hasEffect true. On eating, every variant gives absorption on
 * the server; metadata above 0 adds regeneration, resistance and fire resistance, while metadata 0
 * also runs the parent's food effect.
 */
package unnamed;

import java.util.List;

public class GoldenAppleItem extends EffectFoodItem {

	public GoldenAppleItem(int nutrition, float saturation, boolean wolfsFavorite) {
		super(nutrition, saturation, wolfsFavorite);
		setHasSubtypes(true);
	}
	
	@Override
	public boolean hasEffect(ItemStack stack) {
		if (stack.getMetadata() > 0) return true;
		return false;
	}
	
	@Override
	public Rarity getRarity(ItemStack stack) {
		return stack.getMetadata() == 0 ? Rarity.RARE : Rarity.EPIC;
	}
	
	@Override
    protected void addFoodEffect(ItemStack stack, World worldIn, EntityPlayer player)
    {
		// Potion effects are added only when isRemote is false, that is, on the server side.
		if (!worldIn.isRemote) {
			player.addPotionEffect(new PotionEffect(Potion.absorption.id, 2400, 0));
		}
		
		if (stack.getMetadata() > 0) {
	        if (!worldIn.isRemote)
	        {
	            // Durations are in ticks: 600 for regeneration at amplifier 4, and 6000 for the
	            // other two.
	            player.addPotionEffect(new PotionEffect(Potion.regeneration.id, 600, 4));
	            player.addPotionEffect(new PotionEffect(Potion.resistance.id, 6000, 0));
	            player.addPotionEffect(new PotionEffect(Potion.fireResistance.id, 6000, 0));
	        }
		} else
		{
	        super.addFoodEffect(stack, worldIn, player);
		}
    }
	
	@Override
	public void getSubItems(Item itemIn, ItemGroup tab, List subItems)
    {
        subItems.add(new ItemStack(itemIn, 1, 0));
        subItems.add(new ItemStack(itemIn, 1, 1));
    }
}
