package unnamed;

public class LightingParams implements MetadataSection {

    private final float[] ambient;
    private final float[] diffuse;
    private final float[] specular;

    public LightingParams(float[] ambient, float[] diffuse, float[] specular) {
        this.ambient = ambient;
        this.diffuse = diffuse;
        this.specular = specular;
    }

}
