/*
 * Tests block states against one block plus per-property predicates. of() captures a block's state
 * container, withCondition() registers conditions on that same instance and returns it for
 * chaining, and matches() accepts a non-null state of the same block only when every registered
 * predicate accepts that state's value for its property.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.collect.Maps;

import java.util.Map;

public class BlockStatePredicate implements Predicate
{
    private final BlockStateContainer blockState;
    /**
     * Keyed by property, so adding a condition for a property that already has one replaces the
     * earlier predicate.
     */
    private final Map conditions = Maps.newHashMap();

    private BlockStatePredicate(final BlockStateContainer blockState)
    {
        this.blockState = blockState;
    }

    public static BlockStatePredicate of(final Block block)
    {
        return new BlockStatePredicate(block.getBlockState());
    }

    public boolean matches(final IBlockState blockState) {
        if ((blockState == null || !blockState.getBlock().equals(this.blockState.getBlock()))) {
            return false;
        }
        for (final Object object : this.conditions.entrySet()) {
            final Map.Entry entry = (Map.Entry) object;
            final Comparable comparable = blockState.getValue((ResourceSource) entry.getKey());
            if (!((Predicate) entry.getValue()).apply(comparable)) {
                return false;
            }
        }
        return true;
    }

    public BlockStatePredicate withCondition(final ResourceSource resourceSource, final Predicate predicate) {
        // Only properties listed in the container are accepted, so matches() never asks a state
        // for a property its block lacks.
        if (!this.blockState.getPropertyList().contains(resourceSource)) {
            throw new IllegalArgumentException(this.blockState + " cannot support property " + resourceSource);
        }
        this.conditions.put(resourceSource, predicate);
        return this;
    }
    
    @Override
    public boolean apply(final Object o) {
        return this.matches((IBlockState)o);
    }
}
