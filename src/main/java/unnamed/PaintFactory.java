package unnamed;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kr.privatra.ai.util.DlCanvasImageView;

public final class PaintFactory extends Lambda<Paint> implements Function0<Paint> {
    public final int variant;
    public final Object view;

    @Override
    public final Paint invoke() {
        final int variant = this.variant;
        if (variant == 0) {
            final Paint paint = new Paint();
            paint.setColor(-1);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(3.0f * DlCanvasImageView.paintDensityOf((DlCanvasImageView)this.view));
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            return paint;
        }
        if (variant == 1) {
            final Paint paint2 = new Paint();
            paint2.setStyle(Paint.Style.STROKE);
            paint2.setStrokeWidth(3.0f * DlCanvasImageView.paintDensityOf((DlCanvasImageView)this.view));
            paint2.setStrokeCap(Paint.Cap.ROUND);
            paint2.setStrokeJoin(Paint.Join.ROUND);
            return paint2;
        }
        if (variant == 2) {
            final Paint paint3 = new Paint();
            paint3.setStyle(Paint.Style.FILL_AND_STROKE);
            paint3.setColor(-1);
            paint3.setTextSize(22.0f * DlCanvasImageView.paintDensityOf((DlCanvasImageView)this.view));
            paint3.setTextAlign(Paint.Align.LEFT);
            paint3.setElegantTextHeight(true);
            return paint3;
        }
        if (variant != 3) {
            throw null;
        }
        final Paint paint4 = new Paint();
        paint4.setStyle(Paint.Style.FILL_AND_STROKE);
        paint4.setStrokeWidth(5.0f * DlCanvasImageView.paintDensityOf((DlCanvasImageView)this.view));
        paint4.setStrokeCap(Paint.Cap.ROUND);
        paint4.setStrokeJoin(Paint.Join.ROUND);
        return paint4;
    }

    public PaintFactory(int variant, Object view) {
        super(0);
        this.variant = variant;
        this.view = view;
    }
}
