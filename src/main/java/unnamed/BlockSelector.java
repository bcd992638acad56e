/*
 * Reads and writes a semicolon-separated preset string made of a format version, a comma list of
 * layer entries, a default biome id, and an optional comma list of named properties with
 * space-separated key=value arguments. parse splits the string and builds entries through
 * parseEntries and parseEntry. It then runs computeOffsets so that each entry's offset is the sum
 * of the counts before it, and it falls back to createDefault on bad input. toString writes the
 * same layout back, always with version 3.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BlockSelector
{
  private final List entries = Lists.newArrayList();
  private final Map properties = Maps.newHashMap();
  private int defaultValue;
  
  public int getDefaultValue()
  {
    return this.defaultValue;
  }
  
  public void setDefaultValue(int value)
  {
    this.defaultValue = value;
  }
  
  public Map getProperties()
  {
    return this.properties;
  }
  
  public List getEntries()
  {
    return this.entries;
  }
  
  /**
   * Counts 1, 2 and 1 give offsets 0, 1 and 3.
   */
  public void computeOffsets()
  {
    int i = 0;
    for (Iterator iterator = this.entries.iterator(); iterator.hasNext();)
    {
      BlockEntry entry = (BlockEntry)iterator.next();
      entry.setOffset(i);
      i += entry.getCount();
    }
  }
  
  @Override
  public String toString()
  {
    StringBuilder stringbuilder = new StringBuilder();
    stringbuilder.append(3);
    stringbuilder.append(";");
    for (int i = 0; i < this.entries.size(); i++)
    {
      if (i > 0) {
        stringbuilder.append(",");
      }
      stringbuilder.append(((BlockEntry)this.entries.get(i)).toString());
    }
    stringbuilder.append(";");
    stringbuilder.append(this.defaultValue);
    // An empty property map still writes a trailing separator, leaving an empty last section that
    // parse reads as no properties rather than as the default village entry.
    if (!this.properties.isEmpty())
    {
      stringbuilder.append(";");
      int i = 0;
      for (Iterator iterator1 = this.properties.entrySet().iterator(); iterator1.hasNext();)
      {
        Map.Entry<String, Map<String, String>> entry = 
          (Map.Entry)iterator1.next();
        if (i++ > 0) {
          stringbuilder.append(",");
        }
        stringbuilder.append(((String)entry.getKey()).toLowerCase());
        Map<String, String> map = (Map)entry.getValue();
        if (!map.isEmpty())
        {
          stringbuilder.append("(");
          int j = 0;
          for (Iterator iterator2 = map.entrySet().iterator(); iterator2.hasNext();)
          {
            Map.Entry<String, String> entry1 = 
              (Map.Entry)iterator2.next();
            if (j++ > 0) {
              stringbuilder.append(" ");
            }
            stringbuilder.append((String)entry1.getKey());
            stringbuilder.append("=");
            stringbuilder.append((String)entry1.getValue());
          }
          stringbuilder.append(")");
        }
      }
    }
    else
    {
      stringbuilder.append(";");
    }
    return stringbuilder.toString();
  }
  
  /**
   * Returns null on any unparsable count, id, name or metadata, which makes parseEntries reject
   * the whole list.
   */
  private static BlockEntry parseEntry(int version, String input, int offset)
  {
    BlockEntry entry = null;
    int i = 1;
    int j = 0;
    String[] parts = version >= 3 ? input.split("\\*", 2) : input.split("x", 2);
    if (parts.length == 2) {
      try
      {
        i = Integer.parseInt(parts[0]);
        // Caps the count so the layer ends by 256: at offset 250, "10*minecraft:stone" keeps 6
        // layers.
        if (offset + i >= 256) {
          i = 256 - offset;
        }
        if (i < 0) {
          i = 0;
        }
      }
      catch (Throwable e)
      {
        return null;
      }
    }
    Block block = null;
    try
    {
      String s1 = parts[(parts.length - 1)];
      if (version < 3)
      {
        parts = s1.split(":", 2);
        if (parts.length > 1) {
          j = Integer.parseInt(parts[1]);
        }
        block = Block.getBlockById(Integer.parseInt(parts[0]));
      }
      else
      {
        // Version 3 first tries the first two parts as one name, so "minecraft:stone:2" gives meta
        // 2; if that name is unknown, "stone:2" falls back to the name "stone" with meta 2.
        parts = s1.split(":", 3);
        block = parts.length > 1 ? Block.getBlockFromName(parts[0] + ":" + parts[1]) : null;
        if (block != null)
        {
          j = parts.length > 2 ? Integer.parseInt(parts[2]) : 0;
        }
        else
        {
          block = Block.getBlockFromName(parts[0]);
          if (block != null) {
            j = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
          }
        }
        if (block == null) {
          return null;
        }
      }
      if (block == Blocks.AIR) {
        j = 0;
      }
      // Metadata outside 0 to 15 falls back to 0 rather than failing.
      if ((j < 0) || (j > 15)) {
        j = 0;
      }
    }
    catch (Throwable e)
    {
      return null;
    }
    entry = new BlockEntry(version, i, block, j);
    entry.setOffset(offset);
    return entry;
  }
  
  private static List parseEntries(int version, String input)
  {
    // Null or empty input, or any single bad entry, yields null, and parse then uses the default
    // preset.
    if ((input == null) || (input.length() < 1)) {
      return null;
    }
    ArrayList arraylist = Lists.newArrayList();
    String[] parts = input.split(",");
    int i = 0;
    for (String s : parts)
    {
      BlockEntry entry = parseEntry(version, s, i);
      if (entry == null) {
        return null;
      }
      arraylist.add(entry);
      i += entry.getCount();
    }
    return arraylist;
  }
  
  public static BlockSelector parse(String input)
  {
    if (input == null) {
      return createDefault();
    }
    // The -1 limit keeps trailing empty sections, so "3;1*minecraft:bedrock;1;" has four parts and
    // an empty property section.
    String[] parts = input.split(";", -1);
    // A string with no semicolon is read as version 0 with layers only; otherwise the first part
    // is the version, read with a default of 0.
    int i = parts.length == 1 ? 0 : MathHelper.parseIntWithDefault(parts[0], 0);
    if ((i < 0) || (i > 3)) {
      return createDefault();
    }
    BlockSelector blockselector = new BlockSelector();
    int j = parts.length == 1 ? 0 : 1;
    List<BlockEntry> list = parseEntries(i, parts[(j++)]);
    if ((list == null) || (list.isEmpty())) {
      return createDefault();
    }
    blockselector.getEntries().addAll(list);
    blockselector.computeOffsets();
    int k = Biome.PLAINS.id;
    // Version 0 ignores any further sections; otherwise the next section replaces the plains id as
    // the default value.
    if ((i > 0) && (parts.length > j)) {
      k = MathHelper.parseIntWithDefault(parts[(j++)], k);
    }
    blockselector.setDefaultValue(k);
    if ((i > 0) && (parts.length > j))
    {
      String s = parts[(j++)].toLowerCase();
      String[] features = s.split(",");
      for (String s1 : features)
      {
        String[] nameAndArgs = s1.split("\\(", 2);
        HashMap<String, String> hashmap = Maps.newHashMap();
        if (nameAndArgs[0].length() > 0)
        {
          blockselector.getProperties().put(nameAndArgs[0], hashmap);
          // Arguments are taken only when the text after "(" ends with ")" and holds more than
          // that bracket: "village(size=1 distance=9)" yields size and distance, and pairs without
          // "=" are dropped.
          if ((nameAndArgs.length > 1) && (nameAndArgs[1].endsWith(")")) && (nameAndArgs[1].length() > 1))
          {
            String[] args = nameAndArgs[1].substring(0, nameAndArgs[1].length() - 1).split(" ");
            for (int l = 0; l < args.length; l++)
            {
              String[] keyValue = args[l].split("=", 2);
              if (keyValue.length == 2) {
                hashmap.put(keyValue[0], keyValue[1]);
              }
            }
          }
        }
      }
      // an explicit property section replaces the default village entry
      return blockselector;
    }
    // Reached when the version is 0 or when no property section follows the default value.
    blockselector.getProperties().put("village", Maps.newHashMap());
    return blockselector;
  }
  
  public static BlockSelector createDefault()
  {
    BlockSelector blockselector = new BlockSelector();
    blockselector.setDefaultValue(Biome.PLAINS.id);
    // One bedrock, two dirt and one grass layer, at offsets 0, 1 and 3 after computeOffsets.
    blockselector.getEntries().add(new BlockEntry(1, Blocks.BEDROCK));
    blockselector.getEntries().add(new BlockEntry(2, Blocks.DIRT));
    blockselector.getEntries().add(new BlockEntry(1, Blocks.GRASS));
    blockselector.computeOffsets();
    blockselector.getProperties().put("village", Maps.newHashMap());
    return blockselector;
  }
}
