package unnamed;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;

import java.util.Collection;

public class DirectionProperty extends PropertyEnum
{
    protected DirectionProperty(String name, Collection<EnumFacing> values)
    {
        super(name, EnumFacing.class, values);
    }

    public static DirectionProperty createAll(String propertyName)
    {
        return createFiltered(propertyName, Predicates.alwaysTrue());
    }

    public static DirectionProperty createFiltered(String propertyName, Predicate filter)
    {
        return create(propertyName, Collections2.filter(Lists.newArrayList(EnumFacing.values()), filter));
    }

    public static DirectionProperty create(String propertyName, Collection values)
    {
        return new DirectionProperty(propertyName, values);
    }
}
