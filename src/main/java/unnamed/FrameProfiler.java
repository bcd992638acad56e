/*
 * Records per-frame timings into 512-slot ring buffers and draws them as an on-screen bar chart
 * with an allocation-rate label. Rendering code brackets work with the shared TimingSection
 * start/stop calls, which accumulate nanoseconds only while profiling is on. Once per frame,
 * recordFrame copies every section total and the whole frame time into the current slot, flags
 * frames where sampleGc saw used memory drop, and resets the sections. renderChart stacks each
 * slot's section bars and stores its own duration in renderNano, which the next recordFrame
 * subtracts from that frame's time.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class FrameProfiler {
    private static Minecraft2 game;
    private static GameSettings2 settings;
    private static GameRenderer renderer;
    public static boolean profiling = false;
    public static unnamed.FrameProfiler.TimingSection sectionUpdate = new unnamed.FrameProfiler.TimingSection();
    public static unnamed.FrameProfiler.TimingSection sectionRender = new unnamed.FrameProfiler.TimingSection();
    public static unnamed.FrameProfiler.TimingSection sectionWorld = new unnamed.FrameProfiler.TimingSection();
    public static unnamed.FrameProfiler.TimingSection sectionSky = new unnamed.FrameProfiler.TimingSection();
    public static unnamed.FrameProfiler.TimingSection sectionGui = new unnamed.FrameProfiler.TimingSection();
    public static unnamed.FrameProfiler.TimingSection sectionChunks = new unnamed.FrameProfiler.TimingSection();
    public static unnamed.FrameProfiler.TimingSection sectionSwap = new unnamed.FrameProfiler.TimingSection();
    /**
     * The buffer length must stay a power of two, because slots are picked by masking with length
     * - 1 rather than by a modulo.
     */
    private static long frameTimes[] = new long[512];
    private static long updateTimes[] = new long[512];
    private static long renderTimes[] = new long[512];
    private static long worldTimes[] = new long[512];
    private static long skyTimes[] = new long[512];
    private static long guiTimes[] = new long[512];
    private static long chunkTimes[] = new long[512];
    private static long swapTimes[] = new long[512];
    private static boolean gcFlags[] = new boolean[512];
    private static int frameCount = 0;
    private static long frameStartNano = -1;
    private static long renderNano = 0;
    private static long lastGcTimeMs = System.currentTimeMillis();
    private static long lastMemory = usedMemory();
    private static long prevTimeMs = lastGcTimeMs;
    private static long prevMemory = lastMemory;
    /**
     * Starts at 1, so a memory drop on the very first sample divides by one millisecond instead of
     * zero.
     */
    private static long elapsedMs = 1;
    private static long memDelta = 0;
    private static int mbPerSecond = 0;

    /**
     * A GC is inferred when used memory falls below the previous sample. The rate is then computed
     * from the growth and time accumulated since the last GC, as recorded by earlier samples; for
     * example, memDelta 50,000,000 bytes over elapsedMs 2000 gives 50 MB / 2 s = 25 MB/s.
     */
    public static boolean sampleGc() {
        long timeNowMs = System.currentTimeMillis();
        long memNow = usedMemory();
        boolean gc = false;
        // Running memory usage going down? GC cycle ran.
        if (memNow < prevMemory) {
            double memDiffMb = (double) memDelta / 1000000.0;
            double timeDiffSec = (double) elapsedMs / 1000.0;
            int mbSec = (int) (memDiffMb / timeDiffSec);
            // Only keep positive allocation rates
            if (mbSec > 0) {
                mbPerSecond = mbSec;
            }
            lastGcTimeMs = timeNowMs;
            lastMemory = memNow;
            elapsedMs = 0;
            memDelta = 0;
            gc = true;
        } else {
            elapsedMs = timeNowMs - lastGcTimeMs;
            memDelta = memNow - lastMemory;
        }
        prevTimeMs = timeNowMs;
        prevMemory = memNow;
        return gc;
    }

    private static long usedMemory() {
        Runtime r = Runtime.getRuntime();
        return r.totalMemory() - r.freeMemory();
    }
    /**
     * Draws one vertical two-vertex bar at column frameNum whose top is heightTime pixels above
     * baseHeight, and returns that height so callers can stack the next bar on top. At 200,000 ns
     * per pixel, 1 ms is 5 pixels; anything under 600,000 ns is skipped and returns 0, leaving the
     * stack base unchanged.
     */
    private static long drawBar(int frameNum, long time, int r, int g, int b, float baseHeight, BufferBuilder tessellator) {
        final long heightDivisor = 200000; // this many nanoseconds per pixel
        long heightTime = time / heightDivisor;
        if (heightTime < 3) {
            return 0;
        } else {
            tessellator.setColorClamped(r, g, b, 0xFF);
            tessellator.addVertex(frameNum + 0.5f, baseHeight - heightTime + 0.5f, 0.0);
            tessellator.addVertex(frameNum + 0.5f, baseHeight + 0.5f, 0.0);
            return heightTime;
        }
    }

    /**
     * Accumulates time across several start/stop pairs in one frame until recordFrame reads
     * totalNano and resets it.
     */
    public static class TimingSection {
        public long startNano = 0;
        public long totalNano = 0;

        /**
         * A second start before stop is ignored, so an open interval keeps its original start
         * time.
         */
        public void start() {
            if (profiling && startNano == 0) {
                startNano = System.nanoTime();
            }
        }

        /**
         * Does nothing unless start ran first; a stop with no matching start, or after reset, adds
         * no time.
         */
        public void stop() {
            if (profiling && startNano != 0) {
                totalNano += System.nanoTime() - startNano;
                startNano = 0;
            }
        }

        private void reset() {
            totalNano = 0;
            startNano = 0;
        }
    }

    public static boolean isEnabled() {
        return profiling;
    }

    /**
     * Game, settings and renderer are fetched on the first call, so renderChart draws nothing
     * until this has run once.
     */
    public static void recordFrame() {
        if (game == null) {
            game = Minecraft2.getInstance();
            settings = game.gameSettings;
            renderer = game.entityRenderer;
        }
        if (settings.showDebugInfo && settings.showDebugProfilerChart) {
            profiling = true;
            long timeNowNano = System.nanoTime();
            // The first frame after profiling turns on only sets the start time, because there is
            // no previous frame to measure.
            if (frameStartNano == -1) {
                frameStartNano = timeNowNano;
            } else {
                // The slot is taken before the increment, so frameCount - 1 always masks to the
                // newest written slot.
                int frameIndex = frameCount & (frameTimes.length - 1);
                frameCount++;
                boolean gcHappened = sampleGc();
                // Nanoseconds since previous frame but excluding
                // previous rendering time
                frameTimes[frameIndex] = (timeNowNano - frameStartNano) - renderNano;
                updateTimes[frameIndex] = sectionUpdate.totalNano;
                renderTimes[frameIndex] = sectionRender.totalNano;
                worldTimes[frameIndex] = sectionWorld.totalNano;
                skyTimes[frameIndex] = sectionSky.totalNano;
                guiTimes[frameIndex] = sectionGui.totalNano;
                chunkTimes[frameIndex] = sectionChunks.totalNano;
                swapTimes[frameIndex] = sectionSwap.totalNano;
                gcFlags[frameIndex] = gcHappened;
                sectionUpdate.reset();
                sectionRender.reset();
                sectionGui.reset();
                sectionSky.reset();
                sectionWorld.reset();
                sectionChunks.reset();
                sectionSwap.reset();
                // The next frame starts after this bookkeeping, so recording time is not counted
                // in it.
                frameStartNano = System.nanoTime();
            }
        } else {
            profiling = false;
            // Clearing the start time means re-enabling does not record the whole disabled gap as
            // one frame.
            frameStartNano = -1;
        }
    }

    public static void renderChart(ScaledResolution scaledResolution) {
        if (settings != null && settings.showDebugProfilerChart) {
            long timeRenderStartNano = System.nanoTime();
            GlStateCache.clear(256);
            GlStateCache.matrixMode(5889);
            GlStateCache.pushMatrix();
            GlStateCache.enableColorMaterial();
            GlStateCache.loadIdentity();
            GlStateCache.ortho(0.0D, (double) game.displayWidth, (double) game.displayHeight, 0.0D, 1000.0D, 3000.0D);
            GlStateCache.matrixMode(5888);
            GlStateCache.pushMatrix();
            GlStateCache.loadIdentity();
            GlStateCache.translate(0.0F, 0.0F, -2000.0F);
            GL11.glLineWidth(1.0F);
            GlStateCache.disableTexture2D();
            Tessellator tess = Tessellator.getInstance();
            BufferBuilder tessellator = tess.getBuffer();
            tessellator.begin(1);
            for (int i = 0; i < frameTimes.length; ++i) {
                // Position of this slot counted from the oldest frame
                int frameIndex = i - frameCount & (frameTimes.length - 1);
                // How far toward the new end of the buffer are we?
                int lastRenderDistance = (frameIndex * 100) / frameTimes.length;
                float baseHeight = game.displayHeight;
                // Shade runs from 155 for the oldest slot up to 254 for the newest (511 * 100 /
                // 512 = 99), so newer bars look brighter.
                int shade = 155 + lastRenderDistance;
                // A GC frame draws only one bar for its whole frame time in a distinct colour,
                // with no section breakdown.
                if (gcFlags[i]) {
                    baseHeight -= drawBar(i, frameTimes[i], shade, shade / 2, 0, baseHeight, tessellator);
                } else {
                    // The full frame bar is drawn without raising the base, so section bars
                    // stacked from the bottom cover it and the uncovered top shows untracked time.
                    drawBar(i, frameTimes[i], shade, shade, shade, baseHeight, tessellator);
                    // Render the breakdown of frame time
                    baseHeight -= drawBar(i, swapTimes[i], shade / 2, shade / 2, shade / 2, baseHeight, tessellator);
                    baseHeight -= drawBar(i, chunkTimes[i], 0, shade, 0, baseHeight, tessellator);
                    baseHeight -= drawBar(i, guiTimes[i], shade, shade, 0, baseHeight, tessellator);
                    baseHeight -= drawBar(i, skyTimes[i], shade, 0, 0, baseHeight, tessellator);
                    baseHeight -= drawBar(i, worldTimes[i], shade, 0, shade, baseHeight, tessellator);
                    baseHeight -= drawBar(i, renderTimes[i], 0, 0, shade, baseHeight, tessellator);
                    baseHeight -= drawBar(i, updateTimes[i], 0, shade, shade, baseHeight, tessellator);
                }
            }
            tess.draw();
            GlStateCache.matrixMode(5889);
            GlStateCache.popMatrix();
            GlStateCache.matrixMode(5888);
            GlStateCache.popMatrix();
            GlStateCache.enableTexture2D();
            // Fade is 1 right after a GC and falls linearly to 0 one second later, so the label's
            // colour briefly brightens after each collection.
            float fade = 1.0f - (float)((System.currentTimeMillis() - lastGcTimeMs) / 1000.0);
            fade = MathHelper.clamp(fade, 0.0f, 1.0f);
            int colMem = ((int) (170.0f + fade * 85.0f) << 16) | ((int) (100.0f + fade * 55.0f) << 8) | (int) (10.0f + fade * 10.0f);
            // Places the label just right of the 512-pixel-wide chart, converted into scaled GUI
            // coordinates.
            int posX = 512 / scaledResolution.getScaleFactor() + 2;
            int posY = (game.displayHeight / scaledResolution.getScaleFactor()) - 8;
            Gui.drawRect(posX - 1, posY - 1, posX + 50, posY + 10, -1605349296);
            game.fontRenderer.drawString(" " + mbPerSecond + " " + "MB/s", posX, posY, colMem);
            // Stored so the next recorded frame time excludes the cost of drawing this chart.
            renderNano = System.nanoTime() - timeRenderStartNano;
        }
    }
}
