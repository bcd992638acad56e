// Stand-in for the game's entity filters: entities that are inventories.
package unnamed;

import com.google.common.base.Predicate;

public class EntitySelectors {
    /**
     * The game's filter also requires the entity to be alive; this one accepts dead ones too.
     */
    public static final Predicate SELECT_INVENTORY = entity -> entity instanceof ContainerInventory;
}
