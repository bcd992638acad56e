/*
 * Wraps a char annotation value stored in a constant pool as an int entry. It keeps only that
 * entry's index and goes through the pool on every read or write.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Method;

public class CharTag extends AnnotationValue
{
	int valueIndex;

	/**
	 * Takes an existing pool index as it is; the other two constructors add a new entry instead.
	 */
	public CharTag(int v, ConstantPool cp)
	{
		super('C', cp);
		valueIndex = v;
	}

	public CharTag(char v, ConstantPool cp)
	{
		super('C', cp);
		setValue(v);
	}

	public CharTag(ConstantPool cp)
	{
		super('C', cp);
		setValue('\0');
	}

	@Override
	Object toJavaObject(ClassLoader cl, ClassSource generics, Method method)
	{
		return new Character(getValue());
	}

	@Override
	Class getJavaType(ClassLoader cl)
	{
		return char.class;
	}

	public char getValue()
	{
		// The pool entry is read as an int and narrowed to a char.
		return (char) constPool.getIntEntry(valueIndex);
	}

	public void setValue(char v)
	{
		valueIndex = constPool.addIntEntry(v);
	}


	public String toString()
	{
		return Character.toString(getValue());
	}

	@Override
	public void write(AnnotationDataWriter writer) throws IOException
	{
		writer.writeCharValue(getValue());
	}

	@Override
	public void accept(ValueVisitor visitor)
	{
		visitor.visitChar(this);
	}

}
