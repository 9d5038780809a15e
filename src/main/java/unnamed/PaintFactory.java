/*
 * Creates one of four Paint objects for drawing results on a DlCanvasImageView, scaling stroke
 * width or text size by that view's paint density. Variant 0 is a white filled stroke, 1 an
 * outline, 2 white left-aligned text and 3 a thicker filled box. Any other variant throws a
 * NullPointerException.
 */
package unnamed;

import android.graphics.Color;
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
            final Paint ocrBgPaint = new Paint();
            ocrBgPaint.setColor(Color.WHITE);
            ocrBgPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            // Sizes are base values times density. At density 2.0 this stroke is 6.0, the text
            // size 44.0 and the box stroke 10.0.
            ocrBgPaint.setStrokeWidth(3.0f * DlCanvasImageView.paintDensityOf((DlCanvasImageView)this.view));
            ocrBgPaint.setStrokeCap(Paint.Cap.ROUND);
            ocrBgPaint.setStrokeJoin(Paint.Join.ROUND);
            return ocrBgPaint;
        }
        if (variant == 1) {
            final Paint outlinePaint = new Paint();
            // No color is set here or in variant 3, so these paints keep Paint's default color
            // until a caller changes it.
            outlinePaint.setStyle(Paint.Style.STROKE);
            outlinePaint.setStrokeWidth(3.0f * DlCanvasImageView.paintDensityOf((DlCanvasImageView)this.view));
            outlinePaint.setStrokeCap(Paint.Cap.ROUND);
            outlinePaint.setStrokeJoin(Paint.Join.ROUND);
            return outlinePaint;
        }
        if (variant == 2) {
            final Paint textPaint = new Paint();
            textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(22.0f * DlCanvasImageView.paintDensityOf((DlCanvasImageView)this.view));
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setElegantTextHeight(true);
            return textPaint;
        }
        if (variant != 3) {
            throw null;
        }
        final Paint textBoxPaint = new Paint();
        textBoxPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textBoxPaint.setStrokeWidth(5.0f * DlCanvasImageView.paintDensityOf((DlCanvasImageView)this.view));
        textBoxPaint.setStrokeCap(Paint.Cap.ROUND);
        textBoxPaint.setStrokeJoin(Paint.Join.ROUND);
        return textBoxPaint;
    }

    public PaintFactory(int variant, Object view) {
        super(0);
        this.variant = variant;
        this.view = view;
    }
}
