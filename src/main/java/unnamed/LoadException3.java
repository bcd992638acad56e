/*
 * Checked exception holding either a plain message or a wrapped exception's text prefixed with "by
 * ".
 */
package unnamed;

public class LoadException3 extends Exception {
   public LoadException3(String message) {
      super(message);
   }

   public LoadException3(Exception exception) {
      super("by " + exception.toString());
   }
}
