// Stand-in for CameraX's ImageAnalysis (no camera device here): while it is bound to a camera of the
// stand-in (see Camera) whose lifecycle is started, and has an analyzer, it hands the analyzer a
// frame about ten times a second on the analyzer's executor: a YUV_420_888 frame of the target
// resolution (its longer side across, as a sensor lies), to be turned by its rotation degrees. It
// keeps only the latest frame: none comes while the last one is still open. A frame whose analyzer
// is cleared or replaced, or whose use case is unbound, before its turn on the executor is closed
// instead of analysed.
package androidx.camera.core;

import android.util.Size;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;

    /**
     * Frames come on a fixed 100 ms timer; a real camera's frame rate follows the device and its
     * settings.
     */
    private static final long FRAME_INTERVAL_MILLIS = 100;
    private static final ScheduledExecutorService SENSOR = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "camera stand-in");
        thread.setDaemon(true);
        return thread;
    });

    private final Size resolution;
    private int targetRotation;
    private Executor executor;
    private Analyzer analyzer;
    private ScheduledFuture<?> frames;
    private boolean frameOpen;

    private ImageAnalysis(Size resolution) {
        this.resolution = resolution;
    }

    public synchronized void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
        update();
    }

    public synchronized void clearAnalyzer() {
        analyzer = null;
        update();
    }

    public synchronized void setTargetRotation(int rotation) {
        targetRotation = rotation;
    }

    @Override
    synchronized void attach(Camera camera) {
        super.attach(camera);
        update();
    }

    /** Starts or stops the frames. */
    private void update() {
        if (camera != null && analyzer != null && frames == null) {
            frames = SENSOR.scheduleAtFixedRate(this::nextFrame, 0, FRAME_INTERVAL_MILLIS, TimeUnit.MILLISECONDS);
        } else if ((camera == null || analyzer == null) && frames != null) {
            frames.cancel(false);
            frames = null;
        }
    }

    private void nextFrame() {
        Camera camera;
        Executor executor;
        Analyzer analyzer;
        int targetRotation;
        synchronized (this) {
            // A frame due while the last one is still open is dropped outright, whereas CameraX
            // with STRATEGY_KEEP_ONLY_LATEST holds the newest such frame and delivers it once the
            // open one is closed.
            if (this.camera == null || !this.camera.active || this.analyzer == null || frameOpen) {
                return;
            }
            camera = this.camera;
            executor = this.executor;
            analyzer = this.analyzer;
            targetRotation = this.targetRotation;
            frameOpen = true;
        }
        ImageProxy frame = camera.takeFrame(resolution, targetRotation, () -> {
            synchronized (this) {
                frameOpen = false;
            }
        });
        try {
            executor.execute(() -> {
                synchronized (this) {
                    if (this.analyzer != analyzer || this.camera != camera) {
                        frame.close();
                        return;
                    }
                }
                analyzer.analyze(frame);
            });
        } catch (RejectedExecutionException e) {
            frame.close();
        }
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        private Size resolution = new Size(640, 480);

        /** Keeping only the latest frame is the one strategy here. */
        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        public Builder setTargetResolution(Size resolution) {
            this.resolution = resolution;
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis(resolution);
        }
    }
}
