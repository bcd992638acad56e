/*
 * Maps objects to integer ids by reference identity and keeps a list indexed by id for reverse
 * lookup; register updates both together.
 */
package unnamed;

import com.google.common.base.Predicates;
import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;

public class IdentityRegistry implements Registry {
   private final IdentityHashMap<Object, Integer> identityMap = new IdentityHashMap(512);
   private final List<Object> entries = Lists.newArrayList();

   public void register(Object registered, int id) {
      this.identityMap.put(registered, id);

      // Gaps below id are filled with null, so registering only id 5 leaves slots 0 to 4 null;
      // iterator skips these, but asList returns them.
      while(this.entries.size() <= id) {
         this.entries.add(null);
      }

      this.entries.set(id, registered);
   }

   public int getId(Object registered) {
      Integer integer = (Integer)this.identityMap.get(registered);
      return integer == null ? -1 : integer;
   }

   public final Object getById(int id) {
      return id >= 0 && id < this.entries.size() ? this.entries.get(id) : null;
   }

   @Override
   public Iterator iterator() {
      return Iterators.filter(this.entries.iterator(), Predicates.notNull());
   }

   public List asList() {
      return this.entries;
   }
}
