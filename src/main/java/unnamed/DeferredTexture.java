/*
 * Stands in for a texture that is loaded from a stream only when first needed. The constructor
 * stores the load parameters and registers the instance as a resource manager listener. read()
 * builds the real texture, and every overridden accessor or setter calls ensureLoaded first and
 * then forwards to that delegate. After a successful first-use load the listener is removed; a
 * failed load becomes a RuntimeException naming the resource. getPath returns the stored name
 * without forcing a load.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class DeferredTexture extends GlTexture implements ReadableResource {

   private InputStream stream;
   private String resourceName;
   private boolean flipped;
   private int filter;
   /**
    * Stays null until read() succeeds; ensureLoaded treats null as not loaded.
    */
   private GlTexture delegate;
   private int[] transform;

   public DeferredTexture(InputStream in, String resourceName, boolean flipped, int filter, int[] trans) {
      this.stream = in;
      this.resourceName = resourceName;
      this.flipped = flipped;
      this.filter = filter;
      this.transform = trans;
      // Stays registered until ensureLoaded finishes a load.
      ResourceManagerHolder.getResourceManager().addListener(this);
   }

   public void read() throws IOException {
      // The loader's mipmap flag is saved, switched off for this load and then put back, so later
      // loads keep their own setting.
      boolean before = TextureHelper.getTextureLoader().isMipmap();
      TextureHelper.getTextureLoader().setMipmap(false);
      this.delegate = TextureHelper.getTextureLoader().loadTexture(this.stream, this.resourceName, this.flipped, this.filter, this.transform);
      TextureHelper.getTextureLoader().setMipmap(before);
   }

   // loads the texture on first use if it has not been read yet
   private void ensureLoaded() {
      if(this.delegate == null) {
         try {
            this.read();
            // Removed only after a load triggered on first use; calling read() directly leaves the
            // listener registered.
            ResourceManagerHolder.getResourceManager().removeListener(this);
         } catch (IOException e) {
            // The message carries only the resource name.
            throw new RuntimeException("Attempt to use deferred texture before loading and resource not found: " + this.resourceName);
         }
      }

   }

   @Override
   public void bindTexture() {
      this.ensureLoaded();
      // Each override below has this shape, load on demand and then forward, so the setters also
      // force a load.
      this.delegate.bindTexture();
   }

   @Override
   public float getU() {
      this.ensureLoaded();
      return this.delegate.getU();
   }

   @Override
   public int getWidth() {
      this.ensureLoaded();
      return this.delegate.getWidth();
   }

   @Override
   public int getHeight() {
      this.ensureLoaded();
      return this.delegate.getHeight();
   }

   @Override
   public int getDepth() {
      this.ensureLoaded();
      return this.delegate.getDepth();
   }

   @Override
   public int getMipLevels() {
      this.ensureLoaded();
      return this.delegate.getMipLevels();
   }

   @Override
   public String getName() {
      this.ensureLoaded();
      return this.delegate.getName();
   }

   @Override
   public int getChannels() {
      this.ensureLoaded();
      return this.delegate.getChannels();
   }

   @Override
   public float getV() {
      this.ensureLoaded();
      return this.delegate.getV();
   }

   @Override
   public void updateMipmaps() {
      this.ensureLoaded();
      this.delegate.updateMipmaps();
   }

   @Override
   public void setBlur(boolean alpha) {
      this.ensureLoaded();
      this.delegate.setBlur(alpha);
   }

   @Override
   public void setHeight(int height) {
      this.ensureLoaded();
      this.delegate.setHeight(height);
   }

   @Override
   public void setTexHeight(int texHeight) {
      this.ensureLoaded();
      this.delegate.setTexHeight(texHeight);
   }

   @Override
   public void setTextureId(int textureID) {
      this.ensureLoaded();
      this.delegate.setTextureId(textureID);
   }

   @Override
   public void setTexWidth(int texWidth) {
      this.ensureLoaded();
      this.delegate.setTexWidth(texWidth);
   }

   @Override
   public void setWidth(int width) {
      this.ensureLoaded();
      this.delegate.setWidth(width);
   }

   @Override
   public byte[] getRawData() {
      this.ensureLoaded();
      return this.delegate.getRawData();
   }

   /**
    * Returns the stored name without loading; getName instead loads the texture and asks the
    * delegate.
    */
   public String getPath() {
      return this.resourceName;
   }

   @Override
   public boolean isBlurred() {
      this.ensureLoaded();
      return this.delegate.isBlurred();
   }

   @Override
   public void setFilter(int textureFilter) {
      this.ensureLoaded();
      this.delegate.setFilter(textureFilter);
   }
}
