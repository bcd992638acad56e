package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class KeyBinding implements Comparable {
   private static final List allKeyBindings = Lists.newArrayList();
   private static final IntHashMap hash = new IntHashMap();
   private static final Set keybindSet = Sets.newHashSet();
   private final String description;
   private final int keyCodeDefault;
   private final String category;
   private int keyCode;
   public boolean pressed;
   private int pressTime;

   public static void onTick(int keyCode) {
      if(keyCode != 0) {
         KeyBinding binding = (KeyBinding)hash.get(keyCode);
         if(binding != null) {
            ++binding.pressTime;
         }
      }

   }

   public static void setKeyBindState(int keyCode, boolean pressed) {
      if(keyCode != 0) {
         KeyBinding binding = (KeyBinding)hash.get(keyCode);
         if(binding != null) {
            binding.pressed = pressed;
         }
      }

   }

   public static void unPressAllKeys() {
      Iterator iterator = allKeyBindings.iterator();

      while(iterator.hasNext()) {
         KeyBinding binding = (KeyBinding)iterator.next();
         binding.unpressKey();
      }

   }

   public static void resetKeyBindingArrayAndHash() {
      hash.clear();
      Iterator iterator = allKeyBindings.iterator();

      while(iterator.hasNext()) {
         KeyBinding binding = (KeyBinding)iterator.next();
         hash.put(binding.keyCode, binding);
      }

   }

   public static Set getCategories() {
      return keybindSet;
   }

   public KeyBinding(String description, int keyCode, String category) {
      this.description = description;
      this.keyCode = keyCode;
      this.keyCodeDefault = keyCode;
      this.category = category;
      allKeyBindings.add(this);
      hash.put(keyCode, this);
      keybindSet.add(category);
   }

   public boolean getIsKeyPressed() {
      return this.pressed;
   }

   public String getKeyCategory() {
      return this.category;
   }

   public boolean isPressed() {
      if(this.pressTime == 0) {
         return false;
      } else {
         --this.pressTime;
         return true;
      }
   }

   private void unpressKey() {
      this.pressTime = 0;
      this.pressed = false;
   }

   public String getKeyDescription() {
      return this.description;
   }

   public int getKeyCodeDefault() {
      return this.keyCodeDefault;
   }

   public int getKeyCode() {
      return this.keyCode;
   }

   public void setKeyCode(int keyCode) {
      this.keyCode = keyCode;
   }

   public int compareTo(KeyBinding other) {
      int result = Translations.translate(this.category).compareTo(Translations.translate(other.category));
      return result == 0?Translations.translate(this.description).compareTo(Translations.translate(other.description)):result;
   }

   @Override
   public int compareTo(Object other) {
      return this.compareTo((KeyBinding)other);
   }
}
