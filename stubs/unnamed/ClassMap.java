// Stand-in for the bytecode library's javassist.scopedpool.SoftValueHashMap: hands on to it.
package unnamed;

public class ClassMap extends javassist.scopedpool.SoftValueHashMap<Object, Object> {
}
