/*
 * Builds one identity-keyed map from the states of every registered block to model locations.
 * Callers first register per-block mappers and ignored blocks, then buildStateMap walks the block
 * registry. It skips ignored blocks and falls back to a new DefaultBlockStateMapper for any block
 * with no registered mapper.
 */
package unnamed;

import com.google.common.base.Objects;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class BlockStateMapBuilder {
    private Map stateMappers = Maps.newIdentityHashMap();
    private Set ignoredBlocks = Sets.newIdentityHashSet();

    public void putStateMapper(Block blockIn, StateMapper statesMapper) {
        this.stateMappers.put(blockIn, statesMapper);
    }

    public void addIgnoredBlocks(Block... ignores) {
        Collections.addAll(this.ignoredBlocks, ignores);
    }

    public Map buildStateMap() {
        IdentityHashMap map = Maps.newIdentityHashMap();
        Iterator iterator = Block.REGISTRY.iterator();

        while (iterator.hasNext()) {
            Block block = (Block) iterator.next();

            // Both collections compare by identity, so a block is skipped or custom-mapped only
            // when it is the exact same instance that was registered.
            if (!this.ignoredBlocks.contains(block)) {
                map.putAll(((StateMapper) Objects.firstNonNull(
                        this.stateMappers.get(block),
                        new DefaultBlockStateMapper())).mapStates(block));
            }
        }

        return map;
    }
}
