/*
 * Sign model of a board, a post and a crossbar, mapped onto a 64 by 64 texture. Rendering uses a
 * scale of 0.0625, one sixteenth per model unit.
 */
package unnamed;

public class SignModel extends ModelBase {
	public ModelRenderer signBoard;
	public ModelRenderer post;
	public ModelRenderer base;

	public SignModel() {
		this.textureWidth = 64;
		this.textureHeight = 64;
		this.signBoard = new ModelRenderer(this, 0, 0);
		this.signBoard.addBox(-10.0F, 0.0F, -2.0F, 20, 40, 1, 0.0F);
		this.post = new ModelRenderer(this, 44, 0);
		this.post.addBox(-1.0F, -30.0F, -1.0F, 2, 42, 2, 0.0F);
		this.base = new ModelRenderer(this, 0, 42);
		this.base.addBox(-10.0F, -32.0F, -1.0F, 20, 2, 2, 0.0F);
	}

	public void render() {
		// The board's pivot is moved to -32 on Y before every draw, which places it in line with
		// the crossbar's box.
		this.signBoard.rotationPointY = -32.0F;
		this.signBoard.render(0.0625F);
		this.post.render(0.0625F);
		this.base.render(0.0625F);
	}
}
