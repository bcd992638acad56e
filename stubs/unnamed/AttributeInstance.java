// Stand-in for the game's attribute of one entity: the attribute, a base value and the modifiers on it (operation 0 adds, 1 and 2 multiply).
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AttributeInstance {
    private final IAttribute attribute;
    private double baseValue;
    private final List<AttributeModifier> modifiers = new ArrayList<AttributeModifier>();

    public AttributeInstance(IAttribute attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = baseValue;
    }

    public AttributeInstance(double baseValue) {
        this(null, baseValue);
    }

    public IAttribute getAttribute() {
        return this.attribute;
    }

    public double getBaseValue() {
        return this.baseValue;
    }

    public void setBaseValue(double value) {
        this.baseValue = value;
    }

    public Collection<AttributeModifier> getModifiers() {
        return this.modifiers;
    }

    public void applyModifier(AttributeModifier modifier) {
        // A modifier whose id is already applied is added again here, where the game throws
        // IllegalArgumentException.
        this.modifiers.add(modifier);
    }

    public void removeModifier(AttributeModifier modifier) {
        this.modifiers.remove(modifier);
    }

    public double getAttributeValue() {
        double value = this.baseValue;
        for (AttributeModifier modifier : this.modifiers) {
            if (modifier.getOperation() == 0) {
                value += modifier.getAmount();
            }
        }
        double result = value;
        for (AttributeModifier modifier : this.modifiers) {
            if (modifier.getOperation() == 1) {
                result += value * modifier.getAmount();
            }
        }
        for (AttributeModifier modifier : this.modifiers) {
            if (modifier.getOperation() == 2) {
                result *= 1.0D + modifier.getAmount();
            }
        }
        // The result is not clamped to the attribute's range here, unlike the game.
        return result;
    }
}
