/*
 * Name-to-ArrayType map with an optional parent, searched from this scope outward.
 */
package unnamed;

import java.util.HashMap;

public final class Scope extends HashMap {
  private Scope parent;

  public Scope() {
    this(null);
  }

  public Scope(Scope parentScope) {
    this.parent = parentScope;
  }

  public Scope getParent() {
    return this.parent;
  }

  public ArrayType lookup(String name) {
    ArrayType found = (ArrayType)get(name);
    // A name missing here, or mapped to null, is looked up in the parent, so inner registrations
    // shadow outer ones.
    if (found == null && parent != null)
      return parent.lookup(name);
    return found;
  }

  public void register(String name, ArrayType value) {
    put(name, value);
  }
}
