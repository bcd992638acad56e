package unnamed;

import org.lwjgl.opengl.EXTFramebufferObject;
import org.lwjgl.opengl.GL30;

public class StencilUtil {
	public static void resetStencil() {
		FramebufferObject framebuffer = Minecraft2.getInstance().getFramebuffer();
		if (framebuffer != null && framebuffer.stencilBufferId > -1) {
			createStencilBuffer(framebuffer);
			framebuffer.stencilBufferId = -1;
		}
	}
	
	// replaces the old buffer with one combined depth and stencil renderbuffer
	public static void createStencilBuffer(FramebufferObject framebuffer) {
		EXTFramebufferObject.glDeleteRenderbuffersEXT(framebuffer.stencilBufferId);
		int stencil_depth_buffer_ID = EXTFramebufferObject.glGenRenderbuffersEXT();
		EXTFramebufferObject.glBindRenderbufferEXT(GL30.GL_RENDERBUFFER, stencil_depth_buffer_ID);
		EXTFramebufferObject.glRenderbufferStorageEXT(GL30.GL_RENDERBUFFER, GL30.GL_DEPTH_STENCIL, Minecraft2.getInstance().displayWidth, Minecraft2.getInstance().displayHeight);
		EXTFramebufferObject.glFramebufferRenderbufferEXT(GL30.GL_FRAMEBUFFER, GL30.GL_STENCIL_ATTACHMENT, GL30.GL_RENDERBUFFER, stencil_depth_buffer_ID);
		EXTFramebufferObject.glFramebufferRenderbufferEXT(GL30.GL_FRAMEBUFFER, GL30.GL_DEPTH_ATTACHMENT, GL30.GL_RENDERBUFFER, stencil_depth_buffer_ID);
	}
}
