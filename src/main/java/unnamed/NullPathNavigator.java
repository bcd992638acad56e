package unnamed;

import java.util.List;

/**
 * This navigator never computes paths. Path queries return null, yet it reports that it can
 * navigate and swim and always has a path available.
 */
public class NullPathNavigator implements PathNavigation {
   private MobEntity entity;

   public NullPathNavigator(MobEntity entity) {
      this.entity = entity;
   }

   @Override
   public List getPathTo(EnumFacing facing) {
      return null;
   }

   @Override
   public List getPathEntries() {
      return null;
   }

   @Override
   public boolean noPathAvailable() {
      return false;
   }

   @Override
   public boolean canNavigate() {
      return true;
   }

   @Override
   public boolean canSwim() {
      return true;
   }

   @Override
   public Path getCurrentPath() {
      return null;
   }

   @Override
   public MobEntity getEntity() {
      return this.entity;
   }
}
