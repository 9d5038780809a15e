package app.dl.canvas;

import android.graphics.Color;
import android.graphics.Paint;

public final class PaintFactory extends i0.o.b.e implements i0.o.a.a<Paint> {
   public static final PaintFactory INSTANCE = new PaintFactory();

   public PaintFactory() {
      super(0);
   }

   @Override
   public Object a() {
      Paint paint = new Paint();
      paint.setStyle(Paint.Style.FILL_AND_STROKE);
      paint.setColor(Color.BLACK);
      paint.setTextAlign(Paint.Align.LEFT);
      paint.setElegantTextHeight(true);
      return paint;
   }
}
