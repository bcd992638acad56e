/*
 * Keeps an ordered list of integer ranges that matches a value when any range contains it, so an
 * empty list matches nothing. toString prints the ranges comma-separated inside brackets.
 */
package unnamed;

public class PredicateList {
   private IntRange[] predicates = new IntRange[0];

   public void add(IntRange range) {
      // The array is replaced by one that is a single slot longer on each add, keeping the
      // insertion order used by toString.
      this.predicates = (IntRange[])DebugLog.appendToArray(this.predicates, range);
   }

   public boolean matches(int val) {

      for(int i = 0; i < this.predicates.length; ++i) {
         IntRange range = this.predicates[i];
         if(range.contains(val)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public String toString() {
      StringBuffer sb = new StringBuffer();
      sb.append("[");

      for(int i = 0; i < this.predicates.length; ++i) {
         IntRange range = this.predicates[i];

         if(i > 0) {
            sb.append(", ");
         }

         sb.append(range.toString());
      }

      sb.append("]");
      return sb.toString();
   }
}
