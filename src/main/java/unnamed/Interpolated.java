/*
 * Read-only description of an interpolated float setting: its source, enabled flag, interpolation
 * type, mode, bounds, start, end and step, with InterpolationType carrying an int code.
 */
package unnamed;

public interface Interpolated
{
	ResourceLocation getSource();
	boolean isEnabled();
	InterpolationType getInterpolation();
	int getMode();

	float getMinValue();

	float getMaxValue();

	float getStart();

	float getEnd();

	float getStep();

	enum InterpolationType
	{
		NONE(0x0),
		LINEAR(0x2);

		private final int value;

		InterpolationType(final int value)
		{
			this.value = value;
		}

		public int getValue()
		{
			return value;
		}
	}
}
