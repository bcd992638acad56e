package unnamed;

public class GradientShapeMapper implements PointMapper
{
    private Vector2f origin;
    private float length;
    private ColorGradient gradient;
    private Shape shape;

    /**
     * The gradient radius is measured after both transforms, so length includes any scaling they
     * apply.
     */
    public GradientShapeMapper(Shape shape, Transform transform, ColorGradient gradient)
    {
        this.gradient = gradient;
        this.length = this.gradient.getRadius();
        float startX = this.gradient.getStartX();
        float startY = this.gradient.getStartY();
        float[] start = new float[] {startX, startY};
        this.gradient.getTransform().transform(start, 0, start, 0, 1);
        transform.transform(start, 0, start, 0, 1);
        // The end point sits one radius below the start, before either transform is applied.
        float[] end = new float[] {startX, startY - this.length};
        this.gradient.getTransform().transform(end, 0, end, 0, 1);
        transform.transform(end, 0, end, 0, 1);
        this.origin = new Vector2f(start[0], start[1]);
        Vector2f endPoint = new Vector2f(end[0], end[1]);
        this.length = endPoint.distance(this.origin);
    }

    public Vector2f mapPoint(float x, float y)
    {
        float distance = this.origin.distance(new Vector2f(x, y));
        distance = distance / this.length;

        // The output never reaches 1.0. Example: with a length of 50, a point 25 away maps to 0.5,
        // and a point 80 away maps to 0.99.
        if (distance > 0.99F)
        {
            distance = 0.99F;
        }

        return new Vector2f(distance, 0.0F);
    }
}
