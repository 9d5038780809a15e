package app.dl.canvas;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Random;

public final class RandomColorListFactory extends i0.o.b.e implements i0.o.a.a<ArrayList<Integer>> {
   public static final RandomColorListFactory INSTANCE = new RandomColorListFactory();

   public RandomColorListFactory() {
      super(0);
   }

   @Override
   public Object a() {
      ArrayList colors = new ArrayList();
      int start = 0;
      int count = 80;

      for(int i = start; i < count; ++i) {
         // nextInt(255) excludes 255, so each channel is 0 to 254. The list always holds 80
         // colours.
         colors.add(Color.rgb((new Random()).nextInt(255), (new Random()).nextInt(255), (new Random()).nextInt(255)));
      }

      return colors;
   }
}
