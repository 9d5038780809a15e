// Stand-in for CameraX's Preview (no camera device here): the stand-in camera asks no surface of
// the PreviewView, so the preview stays empty; frames reach the app through ImageAnalysis.
package androidx.camera.core;

public final class Preview extends UseCase {
    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
    }

    public interface SurfaceProvider {
    }

    public static final class Builder {
        /**
         * Ignored here; CameraX uses them for the preview stream.
         */
        public Builder setTargetAspectRatio(int aspectRatio) {
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            return this;
        }

        public Preview build() {
            return new Preview();
        }
    }
}
