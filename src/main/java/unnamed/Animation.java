package unnamed;

import org.newdawn.slick.Image;
import org.newdawn.slick.SpriteSheet;

import java.util.ArrayList;

import org.lwjgl.Sys;

/**
 * An animation that cycles through a list of images.
 */
public class Animation implements PairConsumer {
   /**
    * Frames are played in list order. frameTimer holds the milliseconds left on the current frame,
    * already divided by speed.
    */
   private ArrayList frames;
   private int currentFrame;
   private long frameTimer;
   private boolean stopped;
   private long pausedTimer;
   private float speed;
   private int stopFrame;
   private long lastUpdateTime;
   private boolean firstUpdate;
   private boolean autoUpdate;
   private int direction;
   private boolean pingPong;
   private boolean looping;
   private SpriteSheet sheet;

   /**
    * Create an empty animation
    */
   public Animation() {
      this(true);
   }

   /**
    * Create an animation from a set of images
    * 
    * @param frames The frames that compose the animation
    * @param duration How long to show each frame
    */
   public Animation(Image[] frames, int duration) {
      this(frames, duration, true);
   }

   /**
    * Create an animation from a set of images
    * 
    * @param frames The frames that compose the animation
    * @param duration How long to show each frame
    */
   public Animation(Image[] frames, int[] duration) {
      this(frames, duration, true);
   }

   /**
    * Create an empty animation
    * 
    * @param autoUpdate True if the animation should update itself automatically
    */
   public Animation(boolean autoUpdate) {
      this.frames = new ArrayList();
      this.currentFrame = -1;
      this.frameTimer = 0L;
      this.stopped = false;
      this.speed = 1.0F;
      // -2 never matches a frame index, so by default there is no stop frame.
      this.stopFrame = -2;
      this.firstUpdate = true;
      this.autoUpdate = true;
      this.direction = 1;
      this.looping = true;
      this.sheet = null;
      this.currentFrame = 0;
      this.autoUpdate = autoUpdate;
   }

   /**
    * Create an animation from a set of frames
    * 
    * @param frames The frames the animation is composed from
    * @param duration The duration for each frame
    * @param autoUpdate True if we should update the animation as the animate(..) method is called
    */
   public Animation(Image[] frames, int duration, boolean autoUpdate) {
      this.frames = new ArrayList();
      this.currentFrame = -1;
      this.frameTimer = 0L;
      this.stopped = false;
      this.speed = 1.0F;
      this.stopFrame = -2;
      this.firstUpdate = true;
      this.autoUpdate = true;
      this.direction = 1;
      this.looping = true;
      this.sheet = null;

      for(int i = 0; i < frames.length; ++i) {
         this.addFrame(frames[i], duration);
      }

      this.currentFrame = 0;
      this.autoUpdate = autoUpdate;
   }

   /**
    * Create an animation from a set of frames
    * 
    * @param frames The frames the animation is composed from
    * @param duration The duration for each frame
    * @param autoUpdate True if we should update the animation as the animate(..) method is called
    */
   public Animation(Image[] frames, int[] duration, boolean autoUpdate) {
      this.frames = new ArrayList();
      this.currentFrame = -1;
      this.frameTimer = 0L;
      this.stopped = false;
      this.speed = 1.0F;
      this.stopFrame = -2;
      this.firstUpdate = true;
      this.autoUpdate = true;
      this.direction = 1;
      this.looping = true;
      this.sheet = null;
      this.autoUpdate = autoUpdate;
      // Lengths must match. The check runs before any frame is added.
      if (frames.length != duration.length) {
         throw new RuntimeException("There must be one duration per frame");
      } else {
         for(int i = 0; i < frames.length; ++i) {
            this.addFrame(frames[i], duration[i]);
         }

         this.currentFrame = 0;
      }
   }

   /**
    * Create an animation from a sprite sheet 
    * 
    * @param frames The frames animation
    * @param duration The duration of each frame in the animation
    */
   public Animation(SpriteSheet frames, int duration) {
      // Covers the whole sheet, scanned row by row.
      this(frames, 0, 0, frames.getHorizontalCount() - 1, frames.getVerticalCount() - 1, true, duration, true);
   }

   /**
    * Create an animation from a set of frames
    * 
    * @param frames The frames to load the animation frames from
    * @param x1 The x index into the frames
    * @param y1 The y index into the frames
    * @param x2 The x index into the frames
    * @param y2 The y index into the frames
    * @param horizontal True if we should scan horizontally
    * @param duration The duration of each animation frame
    * @param autoUpdate True if we should update the animation as the animate(..) method is called
    */
   public Animation(SpriteSheet frames, int x1, int y1, int x2, int y2, boolean horizontal, int duration, boolean autoUpdate) {
      this.frames = new ArrayList();
      this.currentFrame = -1;
      this.frameTimer = 0L;
      this.stopped = false;
      this.speed = 1.0F;
      this.stopFrame = -2;
      this.firstUpdate = true;
      this.autoUpdate = true;
      this.direction = 1;
      this.looping = true;
      this.sheet = null;
      // currentFrame becomes 0 only through addFrame. If the range adds no frames (x1 > x2), it
      // stays -1 and getWidth or drawing will throw.
      this.autoUpdate = autoUpdate;
      int x;
      int y;
      // When horizontal is false, x is the outer loop (column by column). When true, y is outer.
      // On a 2x2 sheet, true yields (0,0),(1,0),(0,1),(1,1).
      if (!horizontal) {
         for(x = x1; x <= x2; ++x) {
            for(y = y1; y <= y2; ++y) {
               this.addFrame(frames.getSprite(x, y), duration);
            }
         }
      } else {
         for(y = y1; y <= y2; ++y) {
            for(x = x1; x <= x2; ++x) {
               this.addFrame(frames.getSprite(x, y), duration);
            }
         }
      }

   }

   /**
    * Create an animation from a sprite sheet 
    * 
    * @param frames The frames animation
    * @param frameCoord Pairs of x,y coordinates into the frames to create the animation
    * @param durations The duration of each frame in the animation
    */
   public Animation(SpriteSheet frames, int[] frameCoord, int[] durations) {
      this.frames = new ArrayList();
      this.currentFrame = -1;
      this.frameTimer = 0L;
      this.stopped = false;
      this.speed = 1.0F;
      this.stopFrame = -2;
      this.firstUpdate = true;
      this.autoUpdate = true;
      this.direction = 1;
      this.looping = true;
      this.sheet = null;
      // The sheet must be set before addFrame(duration, x, y), because Frame reads it through
      // getSubImage.
      this.sheet = frames;
      int cx = -1;
      int cy = -1;

      // Reads x,y pairs. A trailing odd element is ignored, and durations needs at least
      // frameCoord.length/2 entries.
      for(int i = 0; i < frameCoord.length / 2; ++i) {
         cx = frameCoord[i * 2];
         cy = frameCoord[i * 2 + 1];
         int duration = durations[i];
         this.addFrame(duration, cx, cy);
      }

   }

   /**
    * Add a frame from the sprite sheet
    * 
    * @param duration The duration for the frame
    * @param x The x index of the frame into the sprite sheet
    * @param y The y index of the frame into the sprite sheet
    */
   public void addFrame(int duration, int x, int y) {
      // Only zero is rejected. Negative durations are accepted.
      if (duration == 0) {
         Log.debug("Invalid duration: " + duration);
         throw new RuntimeException("Invalid duration: " + duration);
      } else {
         // The first frame primes the timer: 100 ms at speed 2 gives 50.
         if (this.frames.isEmpty()) {
            this.frameTimer = (int)((float)duration / this.speed);
         }

         this.frames.add(new Animation.Frame(duration, x, y));
         // Every add moves playback back to frame 0.
         this.currentFrame = 0;
      }
   }

   /**
    * Set whether the animation is updated as animate(..) is called
    * 
    * @param auto True if the animation should update
    */
   public void setAutoUpdate(boolean auto) {
      this.autoUpdate = auto;
   }

   /**
    * Determine if ping-pong playback should be used
    * 
    * @param pingPong True if ping-pong should be used
    */
   public void setPingPong(boolean pingPong) {
      this.pingPong = pingPong;
   }

   /**
    * Check if the animation is currently stopped
    * 
    * @return True if the animation is currently stopped
    */
   public boolean isStopped() {
      return this.stopped;
   }

   /**
    * Set the speed of this animation where 1.0 is normal
    * 
    * @param spd The relative speed of this animation
    */
   public void setSpeed(float spd) {
      if (spd > 0.0F) {
         // Rescales the time left to the new speed, so 100 ms left at speed 1 becomes 50 at speed
         // 2. A speed of 0 or less is ignored.
         this.frameTimer = (long)((float)this.frameTimer * this.speed / spd);
         this.speed = spd;
      }
   }

   /**
    * Get the relative speed of this animation where 1.0 is normal
    * 
    * @return The relative speed of this animation
    */
   public float getSpeed() {
      return this.speed;
   }

   /**
    * Stop the animation from running
    */
   public void pause() {
      if (this.frames.size() != 0) {
         // Saves the remaining time so resume continues mid-frame. Has no effect with no frames.
         this.pausedTimer = this.frameTimer;
         this.stopped = true;
      }
   }

   /**
    * Continue a stopped animation
    */
   public void resume() {
      if (this.stopped) {
         if (this.frames.size() != 0) {
            this.stopped = false;
            this.frameTimer = this.pausedTimer;
         }
      }
   }

   /**
    * Restart the animation at frame 0
    */
   public void restart() {
      if (this.frames.size() != 0) {
         this.stopped = false;
         this.currentFrame = 0;
         // Resets firstUpdate so the next update uses a delta of 0 rather than the time since
         // lastUpdateTime.
         this.frameTimer = (int)((float)((Frame)this.frames.get(0)).duration / this.speed);
         this.firstUpdate = true;
         this.lastUpdateTime = 0L;
      }
   }

   /**
    * Add an image to the set this animation displays
    * 
    * @param frame The frame image to display
    * @param duration The duration of the frame to display in milliseconds
    */
   public void addFrame(Image frame, int duration) {
      if (duration == 0) {
         Log.debug("Invalid duration: " + duration);
         throw new RuntimeException("Invalid duration: " + duration);
      } else {
         if (this.frames.isEmpty()) {
            this.frameTimer = (int)((float)duration / this.speed);
         }

         this.frames.add(new Animation.Frame(frame, duration));
         this.currentFrame = 0;
      }
   }

   /**
    * Draw this animation at 0,0 using the animations natural size
    */
   public void draw() {
      this.accept(0.0F, 0.0F);
   }

   /**
    * Draw this animation using the animations natural size
    * 
    * @param x The position to draw this animation at
    * @param y The position to draw this animation at
    */
   public void accept(float x, float y) {
      this.drawSized(x, y, (float)this.getWidth(), (float)this.getHeight());
   }

   /**
    * Draw this animation using the animations natural size
    * 
    * @param x The position to draw this animation at
    * @param y The position to draw this animation at
    * @param filter The colour filter to apply
    */
   public void draw(float x, float y, Color2 filter) {
      this.drawTinted(x, y, (float)this.getWidth(), (float)this.getHeight(), filter);
   }

   /**
    * Draw this animation at the given size
    * 
    * @param x The position to draw this animation at
    * @param y The position to draw this animation at
    * @param width The width to draw the animation at
    * @param height The height to draw the animation at
    */
   public void drawSized(float x, float y, float width, float height) {
      this.drawTinted(x, y, width, height, Color2.WHITE);
   }

   /**
    * Draw the animation with a filter
    * 
    * @param x The position to draw this animation at
    * @param y The position to draw this animation at
    * @param width The width to draw the animation at
    * @param height The height to draw the animation at
    * @param col The colour to apply as a filter
    */
   public void drawTinted(float x, float y, float width, float height, Color2 col) {
      if (this.frames.size() != 0) {
         if (this.autoUpdate) {
            long time = this.currentTimeMillis();
            long delta = time - this.lastUpdateTime;
            // The first update advances by 0. Otherwise lastUpdateTime 0 would produce a delta the
            // size of the whole clock value.
            if (this.firstUpdate) {
               delta = 0L;
               this.firstUpdate = false;
            }

            this.lastUpdateTime = time;
            this.advanceFrames(delta);
         }

         Animation.Frame frame = (Animation.Frame)this.frames.get(this.currentFrame);
         frame.image.draw(x, y, width, height, col);
      }
   }

   /**
    * Draw this animation using the animations natural size
    * 
    * @param x The position to draw this animation at
    * @param y The position to draw this animation at
    */
   public void draw(int x, int y) {
      if (this.frames.size() != 0) {
         if (this.autoUpdate) {
            long time = this.currentTimeMillis();
            long delta = time - this.lastUpdateTime;
            if (this.firstUpdate) {
               delta = 0L;
               this.firstUpdate = false;
            }

            this.lastUpdateTime = time;
            this.advanceFrames(delta);
         }

         Animation.Frame frame = (Animation.Frame)this.frames.get(this.currentFrame);
         // Requires a sprite sheet, so only animations built from frame coordinates can use this
         // overload.
         this.sheet.renderInUse(x, y, frame.x, frame.y);
      }
   }

   /**
    * Get the width of the animation
    * 
    * @return The with in pixels of the animation
    */
   public int getWidth() {
      // Throws when there are no frames or currentFrame is -1.
      return ((Animation.Frame)this.frames.get(this.currentFrame)).image.getWidth();
   }

   /**
    * Get the height of the animation
    * 
    * @return The height in pixels of the animation
    */
   public int getHeight() {
      return ((Animation.Frame)this.frames.get(this.currentFrame)).image.getHeight();
   }

   /**
    * Draw the animation with a filter
    * 
    * @param x The position to draw this animation at
    * @param y The position to draw this animation at
    * @param width The width to draw the animation at
    * @param height The height to draw the animation at
    */
   public void drawSizedDefault(float x, float y, float width, float height) {
      this.drawWithTint(x, y, width, height, Color2.WHITE);
   }

   /**
    * Draw the animation with a filter
    * 
    * @param x The position to draw this animation at
    * @param y The position to draw this animation at
    * @param width The width to draw the animation at
    * @param height The height to draw the animation at
    * @param filter The colour filter to apply
    */
   public void drawWithTint(float x, float y, float width, float height, Color2 filter) {
      if (this.frames.size() != 0) {
         if (this.autoUpdate) {
            long time = this.currentTimeMillis();
            long delta = time - this.lastUpdateTime;
            if (this.firstUpdate) {
               delta = 0L;
               this.firstUpdate = false;
            }

            this.lastUpdateTime = time;
            this.advanceFrames(delta);
         }

         Animation.Frame frame = (Animation.Frame)this.frames.get(this.currentFrame);
         frame.image.drawFlash(x, y, width, height, filter);
      }
   }

   /**
    * Update the animation
    */
   public void updateFrame() {
      if (this.autoUpdate) {
         long time = this.currentTimeMillis();
         long delta = time - this.lastUpdateTime;
         if (this.firstUpdate) {
            delta = 0L;
            this.firstUpdate = false;
         }

         this.lastUpdateTime = time;
         this.advanceFrames(delta);
      }

   }

   /**
    * Advance the animation
    * 
    * @param delta The duration for which the animation should be advanced
    */
   public void advance(long delta) {
      this.advanceFrames(delta);
   }

   /**
    * Get the frame index of the current frame (between 0 and getFrameCount() - 1)
    * 
    * @return The index of the frame currently being displayed
    */
   public int getCurrentFrameIndex() {
      return this.currentFrame;
   }

   /**
    * Set the current frame being displayed by this animation
    * 
    * @param index The index of the frame to be displayed
    */
   public void setCurrentFrame(int index) {
      // No range check. A bad index throws on the next draw or size query.
      this.currentFrame = index;
   }

   /**
    * Get a particular frame image from the animation
    * 
    * @param index The index of the frame to retrieve
    * @return The image reference to the frame
    */
   public Image getFrame(int index) {
      Animation.Frame frame = (Animation.Frame)this.frames.get(index);
      return frame.image;
   }

   /**
    * Get the number of frames in this animation
    * 
    * @return The number of frames in this animation
    */
   public int getFrameCount() {
      return this.frames.size();
   }

   /**
    * Get the current frame of animation
    * 
    * @return The image reference for the current frame
    */
   public Image getCurrentFrame() {
      Animation.Frame frame = (Animation.Frame)this.frames.get(this.currentFrame);
      return frame.image;
   }

   /**
    * Advance the animation frames
    * 
    * @param delta The time to advance the animation by in milliseconds
    */
   private void advanceFrames(long delta) {
      if (!this.stopped) {
         if (this.frames.size() != 0) {
            this.frameTimer -= delta;

            // May skip several frames in one call. With 100 ms frames, a timer of 30 and a delta
            // of 250, the timer goes -220, -120, -20, then 80 after three advances.
            while(this.frameTimer < 0L && !this.stopped) {
               // The stop frame is checked before moving on, so playback halts on that frame once
               // its time runs out.
               if (this.currentFrame == this.stopFrame) {
                  this.stopped = true;
                  break;
               }

               // Without looping or ping-pong, playback stops on the last frame instead of
               // wrapping.
               if (this.currentFrame == this.frames.size() - 1 && !this.looping && !this.pingPong) {
                  this.stopped = true;
                  break;
               }

               // Moving backwards from 0 gives -1 here, because Java's % keeps the sign. The
               // ping-pong branch clamps that to 0.
               this.currentFrame = (this.currentFrame + this.direction) % this.frames.size();
               if (this.pingPong) {
                  // Ping-pong bounces at both ends. Without looping, it stops on returning to
                  // frame 0.
                  if (this.currentFrame <= 0) {
                     this.currentFrame = 0;
                     this.direction = 1;
                     if (!this.looping) {
                        this.stopped = true;
                        break;
                     }
                  } else if (this.currentFrame >= this.frames.size() - 1) {
                     this.currentFrame = this.frames.size() - 1;
                     this.direction = -1;
                  }
               }

               // Speed-scaled duration is truncated to int before being added.
               int duration = (int)((float)((Animation.Frame)this.frames.get(this.currentFrame)).duration / this.speed);
               this.frameTimer += (long)duration;
            }

         }
      }
   }

   /**
    * Set whether this animation loops round to is start
    * 
    * @param loop True if the animation should continually loop
    */
   public void setLooping(boolean loop) {
      this.looping = loop;
   }

   /**
    * Get the system time in milliseconds
    * 
    * @return The system time in miliseconds
    */
   private long currentTimeMillis() {
      // Converts timer ticks to milliseconds. A resolution of 1000 leaves the value unchanged.
      return Sys.getTime() * 1000L / Sys.getTimerResolution();
   }

   /**
    * Set the frame that this animation should stop on. This is ideally
    * the last frame in the list.
    * 
    * @param frameIndex The index of the frame on which the animation should
    * stop
    */
   public void setStopFrame(int frameIndex) {
      this.stopFrame = frameIndex;
   }

   /**
    * Get the duration to display a given frame
    * 
    * @param index The index of the frame to display the duration for
    * @return The duration to display the frame for
    */
   public int getFrameDuration(int index) {
      return ((Animation.Frame)this.frames.get(index)).duration;
   }

   /**
    * Set the duration for a given frame
    * 
    * @param index The index of the frame to set the duration for
    * @param duration The duration to display the frame for
    */
   public void setFrameDuration(int index, int duration) {
      ((Animation.Frame)this.frames.get(index)).duration = duration;
   }

   /**
    * Get the duration the frames of this animation are supposed to be shown for
    * 
    * @return The durations this animation is expecting to show frames for
    */
   public int[] getFrameDurations() {
      // One entry per frame, in playback order. Empty when there are no frames.
      int[] ret = new int[this.frames.size()];

      for(int i = 0; i < this.frames.size(); ++i) {
         ret[i] = this.getFrameDuration(i);
      }

      return ret;
   }

   /**
    * Produce a string representation of the animation
    * 
    * @return The string representation of the animation
    */
   @Override
   public String toString() {
      // Two frames of 100 and 200 give "[Animation (2) 100,200,]".
      String res = "[Animation (" + this.frames.size() + ") ";

      for(int i = 0; i < this.frames.size(); ++i) {
         Animation.Frame frame = (Animation.Frame)this.frames.get(i);
         res = res + frame.duration + ",";
      }

      res = res + "]";
      return res;
   }

   /**
    * Get a copy of this animation
    * 
    * @return The copy of the animation
    */
   public Animation copy() {
      // The copy shares this frame list, so adding frames or changing durations affects both. It
      // starts at frame 0 with a timer of 0 and no stop frame.
      Animation copy = new Animation();
      copy.sheet = this.sheet;
      copy.frames = this.frames;
      copy.autoUpdate = this.autoUpdate;
      copy.direction = this.direction;
      copy.looping = this.looping;
      copy.pingPong = this.pingPong;
      copy.speed = this.speed;
      return copy;
   }

   /**
    * A single frame in the animation
    * 
    */
   private class Frame {
      public Image image;
      public int duration;
      public int x;
      public int y;
      final Animation owner;

      /**
       * Create a new frame for the animation
       * 
       * @param image The image to use for the frame
       * @param duration The duration to display the image for
       */
      public Frame(Image image, int duration) {
         this.owner = Animation.this;
         // Image frames keep x and y at -1. Only sheet frames set real indexes.
         this.x = -1;
         this.y = -1;
         this.image = image;
         this.duration = duration;
      }

      /**
       * Create a new frame for the animation
       * 
       * @param duration The duration to show the given frame for
       * @param x The x index of the frame in the sprite sheet
       * @param y The y index of the frame in the sprite sheet
       */
      public Frame(int duration, int x, int y) {
         this.owner = Animation.this;
         this.x = -1;
         this.y = -1;
         // Needs the owning animation's sheet to be set first.
         this.image = Animation.this.sheet.getSubImage(x, y);
         this.duration = duration;
         this.x = x;
         this.y = y;
      }
   }
}
