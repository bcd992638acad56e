// Stand-in for the game's potion item: the effects a potion stack carries, read from its damage value as the game's potions of healing (5) and harming (12) have them; bit 5 strengthens; a splash potion (bit 14) is thrown by a right click.
package unnamed;

import java.util.List;

public class ItemPotion extends Item {
    public List<PotionEffect> getEffects(ItemStack stack) {
        int damage = stack.getMetadata();
        int amplifier = (damage >> 5) & 1;
        switch (damage & 15) {
            case 5:
                return java.util.Collections.singletonList(new PotionEffect(Potion.HEAL.id, 1, amplifier));
            case 12:
                return java.util.Collections.singletonList(new PotionEffect(Potion.HARM.id, 1, amplifier));
            default:
                return null;
        }
    }

    /**
     * A splash potion is thrown (as ThrownPotion) the way the player looks.
     */
    @Override
    public ItemStack onItemRightClick(ItemStack stack, World world, EntityPlayer player) {
        if (isSplash(stack.getMetadata())) {
            if (!player.capabilities.isCreativeMode) {
                --stack.stackSize;
            }
            world.playSoundAtEntity(player, "random.bow", 0.5F, 0.4F / (itemRand.nextFloat() * 0.4F + 0.8F));
            if (!world.isRemote) {
                world.spawnEntityInWorld(new ThrownPotion(world, player, stack));
            }
        }
        // A potion that is not a splash potion is not drunk here; the game's starts drinking it.
        return stack;
    }

    public static boolean isSplash(int damage) {
        return (damage & 16384) != 0;
    }
}
