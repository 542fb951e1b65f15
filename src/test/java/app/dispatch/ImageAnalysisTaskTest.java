/*
 * Checks how an image analysis task hands a frame to its analyzer. Each run builds a task over a
 * use case, a direct executor, a 320x240 frame stamped 7 and a 640x480 frame. It then calls
 * analyze with a fresh completion handle and expects the label analyzeImage back. The delivered
 * image carries the first frame's timestamp, and its crop is clamped to the second frame's 640x480
 * bounds.
 */
package app.dispatch;

import static org.junit.Assert.*;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

import app.concurrent.CompletionHandle;

import imaging.ImageTagBundle;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageAnalysisTaskTest {
    /**
     * Analyzer output in arrival order. Runnable::run delivers on the calling thread, so the list
     * is filled before analyze returns.
     */
    private final List<CroppedImageProxy> seen = new ArrayList<>();

    /**
     * Builds a holder of the given size with null as the wrapped image and metadata that carries
     * the timestamp and 90 in both rotation slots.
     */
    private static ImageHolder frame(int width, int height, long timestamp) {
        return new CroppedImageProxy(null, new Size(width, height), new ImageMetadata(new ImageTagBundle(), timestamp, 90, new Matrix(), 90));
    }

    private CompletionHandle analyze(ImageAnalysisUseCase useCase, Rect crop) {
        CompletionHandle done = new CompletionHandle();
        assertEquals("analyzeImage", new ImageAnalysisTask(useCase, Runnable::run, frame(320, 240, 7L), new Matrix(),
                frame(640, 480, 0L), crop, image -> seen.add((CroppedImageProxy) image)).analyze(done));
        return done;
    }

    @Test
    public void attachedAnalysisHandsTheClampedFrameOnThenCompletes() {
        ImageAnalysisUseCase useCase = new ImageAnalysisUseCase();
        useCase.attached = true;
        useCase.relativeRotation = 180;
        // The crop from 600 to 700 by 400 to 500 overruns the 640x480 frame, so it must come back
        // as 600, 400, 640, 480.
        CompletionHandle done = analyze(useCase, new Rect(600, 400, 700, 500));
        assertTrue(done.isDone() && !done.isCompletedExceptionally());
        assertEquals(new Rect(600, 400, 640, 480), seen.get(0).cropRect);
        assertEquals(7L, seen.get(0).getImageInfo().getTimestamp());
        // With output rotation off, the reported rotation is the use case's relativeRotation of
        // 180, not the frame's 90.
        assertEquals(180, seen.get(0).getImageInfo().getRotationDegrees());
        useCase.outputRotationEnabled = true;
        // Once outputRotationEnabled is set, a crop wholly outside the frame clamps to empty, and
        // the reported rotation drops to 0.
        analyze(useCase, new Rect(-10, -10, -1, -1));
        assertTrue(seen.get(1).cropRect.isEmpty());
        assertEquals(0, seen.get(1).getImageInfo().getRotationDegrees());
    }

    @Test
    public void detachedAnalysisFailsWithoutAnalyzing() {
        // A use case never marked attached completes the handle exceptionally, and the analyzer is
        // never called.
        assertTrue(analyze(new ImageAnalysisUseCase(), new Rect(0, 0, 10, 10)).isCompletedExceptionally());
        assertTrue(seen.isEmpty());
    }

    @Test
    public void retryConfigRefusesRetryWithCompleteWithoutFailure() {
        // The combination true, 100, true is rejected when the RetryConfig is built.
        assertThrows(IllegalArgumentException.class, () -> new RetryConfig(true, 100, true));
    }
}
