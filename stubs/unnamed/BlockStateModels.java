// Stand-in for the part of the game's model manager that, on each resource reload, takes every block state's model location from BlockStateMapBuilder (sand named by its variant, as the game registers it); it logs each block's locations.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class BlockStateModels implements EntityListener {
    private static final Logger LOGGER = LogManager.getLogger();
    private final BlockStateMapBuilder blockStateMapper = new BlockStateMapBuilder();
    private Map<IBlockState, ModelResourceLocation> locations = Collections.emptyMap();

    public BlockStateModels() {
        this.blockStateMapper.putStateMapper(Blocks.SAND, new StatePropertyNameFormatter.Builder().withProperty(SandBlock.VARIANT).build());
    }

    public BlockStateMapBuilder getBlockStateMapper() {
        return this.blockStateMapper;
    }

    public void onResourcesReloaded(ResourcePackLoader resourceManager) {
        this.locations = this.blockStateMapper.buildStateMap();
        Map<Block, List<String>> byBlock = new LinkedHashMap<Block, List<String>>();
        for (Map.Entry<IBlockState, ModelResourceLocation> entry : this.locations.entrySet()) {
            if (!byBlock.containsKey(entry.getKey().getBlock())) {
                byBlock.put(entry.getKey().getBlock(), new ArrayList<String>());
            }
            byBlock.get(entry.getKey().getBlock()).add(entry.getValue().toString());
        }
        for (Map.Entry<Block, List<String>> entry : byBlock.entrySet()) {
            Collections.sort(entry.getValue());
            LOGGER.info("Block state models of {}: {}", Block.REGISTRY.getNameForObject(entry.getKey()), entry.getValue());
        }
        LOGGER.info("Block state models: {} states of {} blocks", this.locations.size(), byBlock.size());
    }

    /**
     * The model location of the state: of the mapped state with its block and property values.
     */
    public ModelResourceLocation getModelLocation(IBlockState state) {
        ModelResourceLocation location = this.locations.get(state);
        // The game needs only the map lookup, as its states are shared instances; here states with
        // equal values are different objects, so a miss falls back to a scan matching block and
        // property values.
        if (location == null) {
            for (Map.Entry<IBlockState, ModelResourceLocation> entry : this.locations.entrySet()) {
                if (entry.getKey().getBlock() == state.getBlock() && entry.getKey().getProperties().equals(state.getProperties())) {
                    return entry.getValue();
                }
            }
        }
        return location;
    }
}
