/*
 * Keeps a name fixed at construction; update() does nothing.
 */
package unnamed;

public class NameHolder {
   private String name;

   public NameHolder(String name) {
      this.name = name;
   }

   public void update() {
   }

   public String getName()
   {
      return this.name;
   }
}
