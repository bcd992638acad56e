// Stand-in for the game's base of the block-state model mappers: each state of a block mapped to its model location, and the variant text of a state's property values ("normal" for none).
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class StateMapper {
    public Map<IBlockState, ModelResourceLocation> mapStates(Block block) {
        Map<IBlockState, ModelResourceLocation> map = new LinkedHashMap<IBlockState, ModelResourceLocation>();
        for (IBlockState state : block.getBlockState().getValidStates()) {
            map.put(state, this.getModelLocation(state));
        }
        return map;
    }

    public String getPropertyString(Map values) {
        StringBuilder text = new StringBuilder();
        for (Iterator iterator = values.entrySet().iterator(); iterator.hasNext();) {
            Map.Entry entry = (Map.Entry) iterator.next();
            ResourceSource property = (ResourceSource) entry.getKey();
            if (text.length() != 0) {
                text.append(",");
            }
            text.append(property.getName()).append("=").append(property.getDisplayName((Comparable) entry.getValue()));
        }
        return text.length() == 0 ? "normal" : text.toString();
    }

    protected abstract ModelResourceLocation getModelLocation(IBlockState state);
}
