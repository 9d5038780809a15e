/*
 * Builds a new Paint on every invoke for drawing text: glyphs filled and stroked in black,
 * left-aligned at the x given to the draw call, with elegant text height for scripts with tall
 * glyphs.
 */
package app.dl.canvas;

import android.graphics.Color;
import android.graphics.Paint;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OcrTextPaintFactory extends Lambda<Paint> implements Function0<Paint> {
   /**
    * One shared factory; each invoke still returns a fresh Paint, so a caller can change its own
    * without affecting others.
    */
   public static final OcrTextPaintFactory INSTANCE = new OcrTextPaintFactory();

   public OcrTextPaintFactory() {
      super(0);
   }

   @Override
   public Paint invoke() {
      Paint paint = new Paint();
      paint.setStyle(Paint.Style.FILL_AND_STROKE);
      paint.setColor(Color.BLACK);
      paint.setTextAlign(Paint.Align.LEFT);
      paint.setElegantTextHeight(true);
      return paint;
   }
}
