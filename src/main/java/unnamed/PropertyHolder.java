package unnamed;

import com.google.common.base.Predicate;
import com.google.common.collect.Multimap;

import javax.annotation.Nullable;

public interface PropertyHolder {
   void setOwner(ScanConfiguration owner);

   Multimap<String, String> getProperties();

   void setProperties(Multimap<String, String> properties);

   PropertyHolder filtered(Predicate<String> filter);

   boolean hasProperty(String name);

   Object getValue(FileTree.FileTreeNode node, @Nullable Object defaultValue);

   boolean hasTag(String tag);
}
