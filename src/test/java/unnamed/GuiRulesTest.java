/*
 * Checks ScrollableContainer's limits directly, with no window. Ten 16-high check boxes overflow
 * the 60-high frame, so scrolling can go below 0, but never past getMinScroll and never above 0.
 * Collapsing the frame takes the point 40, 50 out of its hit area.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

// The rules the click GUI rests on: a frame scrolls only within its children, and a collapsed
// frame is hit only on its header.
public class GuiRulesTest {
    @Test
    public void frameScrollStaysWithinItsChildren() {
        ScrollableContainer frame = new ScrollableContainer("Frame", 0, 0, 80, 60);
        for (int i = 0; i < 10; i++) {
            frame.addChild(new CheckBox("Box " + i, frame, 0, 0, 80, 16));
        }
        frame.scroll(-1000);
        assertEquals((int) frame.getMinScroll(), frame.getScrollOffset());
        assertTrue(frame.getMinScroll() < 0);
        frame.scroll(1000);
        assertEquals(0, frame.getScrollOffset());

        assertTrue(frame.contains(40, 50));
        frame.setMaximized(false);
        assertFalse(frame.contains(40, 50));
    }
}
