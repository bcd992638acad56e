/*
 * Turns an image into a filtered image and can clear any state the filter keeps.
 */
package unnamed;

import java.awt.image.BufferedImage;

public interface ImageFilter {
    BufferedImage applyFilter(BufferedImage image);

    void reset();
}
