// Stand-in for CameraX's FocusMeteringAction (no camera device here): the points to focus (AF),
// meter exposure (AE) and white balance (AWB) on, and when the camera lets them go.
package androidx.camera.core;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class FocusMeteringAction {
    public static final int FLAG_AF = 1;
    public static final int FLAG_AE = 2;
    public static final int FLAG_AWB = 4;

    final List<MeteringPoint> afPoints;
    final List<MeteringPoint> aePoints;
    final List<MeteringPoint> awbPoints;
    final long autoCancelDurationMillis;

    FocusMeteringAction(Builder builder) {
        afPoints = builder.afPoints;
        aePoints = builder.aePoints;
        awbPoints = builder.awbPoints;
        autoCancelDurationMillis = builder.autoCancelDurationMillis;
    }

    public static final class Builder {
        final List<MeteringPoint> afPoints = new ArrayList<>();
        final List<MeteringPoint> aePoints = new ArrayList<>();
        final List<MeteringPoint> awbPoints = new ArrayList<>();
        long autoCancelDurationMillis = 5000;

        /** The point for all three. */
        public Builder(MeteringPoint point) {
            this(point, FLAG_AF | FLAG_AE | FLAG_AWB);
        }

        public Builder(MeteringPoint point, int meteringMode) {
            addPoint(point, meteringMode);
        }

        /** meteringMode: FLAG_AF, FLAG_AE and FLAG_AWB or'ed. */
        public Builder addPoint(MeteringPoint point, int meteringMode) {
            // A mode of 0 or with other bits set, and a null point, are taken without complaint;
            // CameraX throws IllegalArgumentException for them.
            if ((meteringMode & FLAG_AF) != 0) {
                afPoints.add(point);
            }
            if ((meteringMode & FLAG_AE) != 0) {
                aePoints.add(point);
            }
            if ((meteringMode & FLAG_AWB) != 0) {
                awbPoints.add(point);
            }
            return this;
        }

        public Builder setAutoCancelDuration(long duration, TimeUnit unit) {
            // Any duration is kept, even 0 or less; CameraX throws IllegalArgumentException below
            // 1.
            autoCancelDurationMillis = unit.toMillis(duration);
            return this;
        }

        public FocusMeteringAction build() {
            return new FocusMeteringAction(this);
        }
    }
}
