// Stand-in for the game's entity filters: entities that are not spectating players.
package unnamed;

import com.google.common.base.Predicate;

public final class IEntitySelector {
    public static final Predicate<Entity> notSpectating = new Predicate<Entity>() {
        @Override
        public boolean apply(Entity entity) {
            return !(entity instanceof EntityPlayer) || !((EntityPlayer) entity).isSpectator();
        }
    };

    private IEntitySelector() {
    }
}
