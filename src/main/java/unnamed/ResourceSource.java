/*
 * Describes a named set of values of one key class, each with a display name.
 */
package unnamed;

import java.util.Collection;

public interface ResourceSource {

    String getName();

    Collection getValues();

    Class getKeyClass();

    String getDisplayName(Comparable value);
}
