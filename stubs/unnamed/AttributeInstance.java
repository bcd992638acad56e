// Stand-in for the game's attribute of one entity: the attribute, its base value and modifiers.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public class AttributeInstance {
    private final IAttribute attribute;
    private final double baseValue;
    private final Collection<AttributeModifier> modifiers = new ArrayList<AttributeModifier>();

    public AttributeInstance(IAttribute attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = baseValue;
    }

    public IAttribute getAttribute() {
        return this.attribute;
    }

    public double getBaseValue() {
        return this.baseValue;
    }

    public Collection<AttributeModifier> getModifiers() {
        return this.modifiers;
    }
}
