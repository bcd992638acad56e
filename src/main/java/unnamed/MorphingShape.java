/*
 * Keeps frames with equal vertex counts and fills its own points by linear interpolation between a
 * current and a next frame, weighted by progress. evaluate() picks the pair from a fractional
 * frame number, advance() moves progress and steps to the neighbouring pair when it leaves the 0
 * to 1 range, and setCurrent() pairs a given shape with frame 0. Each change marks pointsDirty so
 * the points are rebuilt through createPoints().
 */
package unnamed;

import org.newdawn.slick.geom.Polygon;
import org.newdawn.slick.geom.Shape;
import org.newdawn.slick.geom.Transform;

import java.util.ArrayList;

/**
 * A MorphingShape can be used to combine two or more frames of vertex data, giving a
 * morphing effect between frames when stepping from one frame to the next
 */
public class MorphingShape extends Shape {

   private ArrayList frames;
   private float progress;
   private Shape current;
   private Shape next;
   private int nextIndex;

   public MorphingShape(Shape firstFrame) {
      frames = new ArrayList();
      frames.add(firstFrame);
      points = new float[firstFrame.getPoints().length];
      current = firstFrame;
      next = firstFrame;
   }

   public void addFrame(Shape s) {
      if (s.getPoints().length != points.length) {
         throw new RuntimeException("Attempt to morph between two shapes with different vertex counts");
      }
      Shape last = (Shape) frames.get(frames.size() - 1);
      // A frame identical to the previous one is stored as that same object, so createPoints takes
      // the plain copy path when current and next are the same instance.
      if (sameVertices(last, s)) {
         frames.add(last);
      } else {
         frames.add(s);
      }
      // Once a second frame exists, the shape starts morphing from frame 0 toward frame 1.
      if (frames.size() == 2) {
         next = (Shape) frames.get(1);
         nextIndex = 1;
      }
   }

   private boolean sameVertices(Shape a, Shape b) {
      a.preCache();
      b.preCache();
      for (int i = 0; i < a.getPoints().length; i++) {
         if (a.getPoints()[i] != b.getPoints()[i]) {
            return false;
         }
      }
      return true;
   }

   public void evaluate(float frame) {
      int f0 = (int) frame;
      int f1 = f0 + 1;
      // Example: with 3 frames, frame 4.25 gives f0 4 and f1 5, wrapped to frames 1 and 2 with
      // progress 0.25.
      float progress = frame - f0;
      f0 = wrapIndex(f0);
      f1 = wrapIndex(f1);
      setPair(f0, f1, progress);
   }

   public void advance(float fraction) {
      progress += fraction;
      if (progress < 0) {
         int index = frames.indexOf(current);
         if (index < 0) {
            index = frames.size() - 1;
         }
         int previous = wrapIndex(index - 1);
         setPair(previous, index, progress);
         progress += 1;
      } else if (progress > 1) {
         int index = nextIndex;
         if (index < 1) {
            index = 0;
         }
         int next = wrapIndex(index + 1);
         setPair(index, next, progress);
         progress -= 1;
      } else {
         pointsDirty = true;
      }
   }

   public void setCurrent(Shape current) {
      this.current = current;
      next = (Shape) frames.get(0);
      nextIndex = 0;
      progress = 0;
   }

   private int wrapIndex(int index) {
      while (index >= frames.size()) {
         index -= frames.size();
      }
      while (index < 0) {
         index += frames.size();
      }
      return index;
   }

   private void setPair(int f0, int f1, float progress) {
      this.current = (Shape) frames.get(f0);
      this.next = (Shape) frames.get(f1);
      this.nextIndex = f1;
      this.progress = progress;
      pointsDirty = true;
   }

   @Override
   protected void createPoints() {
      if (current == next) {
         System.arraycopy(current.getPoints(), 0, points, 0, points.length);
         return;
      }
      float[] f0 = current.getPoints();
      float[] f1 = next.getPoints();
      for (int i = 0; i < points.length; i++) {
         // Example: progress 0.25 blends a coordinate of 10 toward 20 as 10 * 0.75 + 20 * 0.25 =
         // 12.5.
         points[i] = f0[i] * (1 - progress);
         points[i] += f1[i] * progress;
      }
   }

   @Override
   public Shape transform(Transform transform) {
      createPoints();
      return new Polygon(points);
   }
}
