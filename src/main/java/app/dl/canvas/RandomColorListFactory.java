/*
 * Builds a list of 80 random opaque colours. Each channel uses a fresh Random with nextInt(255),
 * so each channel runs from 0 to 254.
 */
package app.dl.canvas;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Random;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RandomColorListFactory extends Lambda<ArrayList<Integer>> implements Function0<ArrayList<Integer>> {
   public static final RandomColorListFactory INSTANCE = new RandomColorListFactory();

   public RandomColorListFactory() {
      super(0);
   }

   @Override
   public ArrayList<Integer> invoke() {
      ArrayList colors = new ArrayList();
      int start = 0;
      int count = 80;

      for(int i = start; i < count; ++i) {
         // Color.rgb sets alpha to 255, so every colour is fully opaque.
         colors.add(Color.rgb((new Random()).nextInt(255), (new Random()).nextInt(255), (new Random()).nextInt(255)));
      }

      return colors;
   }
}
