/*
 * Gives the stroke width for drawing on the canvas view: the density floored at 1, doubled when
 * the current bitmap is 1080 or more pixels wide. Example: a density of 2.5 and a width of 1440
 * give 5.0.
 */
package app.dl.canvas;

import kr.privatra.ai.util.DlCanvasImageView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LineWidthProvider extends Lambda<Float> implements Function0<Float> {
   public final DlCanvasImageView view;

   public LineWidthProvider(DlCanvasImageView view) {
      super(0);
      this.view = view;
   }

   @Override
   public Float invoke() {
      int bitmapWidth = this.view.mBitmap.getWidth();
      float lineWidth;
      if (bitmapWidth < 1080) {
         lineWidth = Math.max(this.view.mDensity, 1.0F);
      } else {
         lineWidth = Math.max(this.view.mDensity, 1.0F) * (float)2;
      }

      return lineWidth;
   }
}
