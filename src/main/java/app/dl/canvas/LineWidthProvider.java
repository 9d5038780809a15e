package app.dl.canvas;

import kr.privatra.ai.util.DlCanvasImageView;

public final class LineWidthProvider extends i0.o.b.e implements i0.o.a.a<Float> {
   public final DlCanvasImageView view;

   public LineWidthProvider(DlCanvasImageView view) {
      super(0);
      this.view = view;
   }

   @Override
   public Object a() {
      int bitmapWidth = this.view.mBitmap.getWidth();
      float lineWidth;
      // Density is floored at 1. Bitmaps 1080 pixels wide or more double it, so density 3 gives 6.
      if (bitmapWidth < 1080) {
         lineWidth = Math.max(this.view.mDensity, 1.0F);
      } else {
         lineWidth = Math.max(this.view.mDensity, 1.0F) * (float)2;
      }

      return lineWidth;
   }
}
