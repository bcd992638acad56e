/*
 * Builds LWJGL cursors from an image file, a raw pixel buffer or decoded image data, and animated
 * cursors from frames with per-frame delays. Each of the three single-image methods swaps the red
 * and blue bytes of every 4-byte pixel in place. It then flips the hotspot's y to count from the
 * bottom and wraps any failure as an LWJGLException. One shared instance comes from getInstance.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

import org.lwjgl.LWJGLException;
import org.lwjgl.input.Cursor;

public class CursorLoader
{
	private static CursorLoader instance = new CursorLoader();
	public static CursorLoader getInstance()
	{
		return instance;
	}

	private CursorLoader()
	{
		
	}

	public Cursor loadCursor(String ref, int xspot, int yspot) throws IOException, LWJGLException {
		ImageDecoder imageData = null;
		
		imageData = ImageDecoders.getDecoderFor(ref);
		
		imageData.setMipmap(false);
		ByteBuffer buf = imageData.loadImageWithOptions(ResourceStreams.open(ref), true, true, null);
		// swap the red and blue channels of every pixel
		for (int i=0;i<buf.limit();i+=4) 
		{
		    byte red = buf.get(i);
		    byte green = buf.get(i+1);
		    byte blue = buf.get(i+2);
		    byte alpha = buf.get(i+3);
		    
		    buf.put(i+2, red);
		    buf.put(i+1, green);
		    buf.put(i, blue);
		    buf.put(i+3, alpha);
		}
		
		try {
			// Flips the hotspot's y to count from the bottom, clamped at 0. Example: image
			// height 32 and yspot 5 give 26.
			yspot = imageData.getHeight() - yspot - 1;
			if (yspot < 0) {
				yspot = 0;
			}
			// Cursor size comes from getTexWidth and getTexHeight, while the flip above used
			// getHeight.
			Cursor cursor = new Cursor(imageData.getTexWidth(), imageData.getTexHeight(), xspot, yspot, 1, buf.asIntBuffer(), null);
			return cursor;
		} catch (Throwable e) {
			Log.verbose("Chances are you cursor is too small for this platform");
			// Any Throwable in this block, including one from the Cursor constructor, is rethrown
			// wrapped in an LWJGLException.
			throw new LWJGLException(e);
		}
	}

	/**
	 * Swaps the channels in the caller's buffer itself; width and height serve both as cursor size
	 * and for the hotspot flip.
	 */
	public Cursor createCursor(ByteBuffer buf, int xspot, int yspot, int width,
			int height) throws IOException, LWJGLException {

		// swap the red and blue channels of every pixel
		for (int i=0;i<buf.limit();i+=4) 
		{
		    byte red = buf.get(i);
		    byte green = buf.get(i+1);
		    byte blue = buf.get(i+2);
		    byte alpha = buf.get(i+3);
		    
		    buf.put(i+2, red);
		    buf.put(i+1, green);
		    buf.put(i, blue);
		    buf.put(i+3, alpha);
		}
		
		try {
			yspot = height - yspot - 1;
			if (yspot < 0) {
				yspot = 0;
			}
			Cursor cursor = new Cursor(width, height, xspot, yspot, 1, buf.asIntBuffer(), null);
			return cursor;
		} catch (Throwable e) {
			Log.verbose("Chances are you cursor is too small for this platform");
			throw new LWJGLException(e);
		}
	}

	public Cursor createCursorFromImage(ImageData imageData, int xspot, int yspot) throws IOException, LWJGLException {
		// The image's own buffer is swapped in place, so calling this twice on the same ImageData
		// swaps the channels back.
		ByteBuffer buf = imageData.getImageBuffer();
		// swap the red and blue channels of every pixel
		for (int i=0;i<buf.limit();i+=4) 
		{
		    byte red = buf.get(i);
		    byte green = buf.get(i+1);
		    byte blue = buf.get(i+2);
		    byte alpha = buf.get(i+3);
		    
		    buf.put(i+2, red);
		    buf.put(i+1, green);
		    buf.put(i, blue);
		    buf.put(i+3, alpha);
		}
		
		try {
			yspot = imageData.getHeight() - yspot - 1;
			if (yspot < 0) {
				yspot = 0;
			}
			Cursor cursor = new Cursor(imageData.getTexWidth(), imageData.getTexHeight(), xspot, yspot, 1, buf.asIntBuffer(), null);
			return cursor;
		} catch (Throwable e) {
			Log.verbose("Chances are you cursor is too small for this platform");
			throw new LWJGLException(e);
		}
	}

	public Cursor loadAnimatedCursor(String ref, int xspot, int yspot, int width,
			int height, int[] cursorDelays) throws IOException, LWJGLException {
		
		// One delay per frame goes into a direct native-order int buffer, flipped so it is read
		// from position 0.
		IntBuffer cursorDelaysBuffer = ByteBuffer.allocateDirect(cursorDelays.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
		
		for (int i=0;i<cursorDelays.length;i++) {
			cursorDelaysBuffer.put(cursorDelays[i]);
		}
		cursorDelaysBuffer.flip();
		
		ImageDecoder imageData = new ImageDecoderImpl();
		// Unlike the other methods, pixels pass on without the red/blue swap or hotspot flip, and
		// failures are not wrapped.
		ByteBuffer buf = imageData.loadImageWithFlags(ResourceStreams.open(ref), false, null);
		
		return new Cursor(width, height, xspot, yspot, cursorDelays.length, buf.asIntBuffer(), cursorDelaysBuffer);
	}

}
