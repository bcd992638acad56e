package unnamed;

public class LightingParams implements MetadataSection {

    private final float[] ambient;
    private final float[] diffuse;
    private final float[] specular;

    public LightingParams(float[] p_i1310_1_, float[] p_i1310_2_, float[] p_i1310_3_) {
        this.ambient = p_i1310_1_;
        this.diffuse = p_i1310_2_;
        this.specular = p_i1310_3_;
    }

}
