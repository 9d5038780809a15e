/*
 * Immutable 2D point with float coordinates and value-based equality, which also supplies the
 * distance and displacement arithmetic that the result models use for their heights.
 */
package kr.privatra.ai.api.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/***
 * 좌표
 */
public final class Coor {

  public static final Companion Companion = new Companion(null);

  private final float x;

  private final float y;


  public Coor(float x, float y) {

    this.x = x;
    this.y = y;
  }

  //some calculation methods
  public final float distanceTo(Coor to) {
    Intrinsics.checkNotNullParameter(to, "to");
    // Euclidean distance, with each squared term narrowed to float before the sum; for example,
    // (0,0) to (3,4) gives sqrt(9 + 16) = 5.
    return (float) Math.sqrt(
            (float) Math.pow(this.x - to.x, 2) + (float) Math.pow(this.y - to.y, 2));
  }

  public final float getX() {
    return this.x;
  }

  public final float getY() {
    return this.y;
  }

  public final Coor moveTowards(Coor p1, Coor p2, float distance) {
    Intrinsics.checkNotNullParameter(p1, "p1");
    Intrinsics.checkNotNullParameter(p2, "p2");
    // Shifts this point by distance along the direction from p1 to p2, scaling by distance over
    // the p1–p2 length. For example, this=(1,1), p1=(0,0), p2=(3,4) and distance 10 give scale 2
    // and the result (7,9). If p1 and p2 coincide, the divisor is 0 and the result is infinite or
    // NaN.
    float scale = distance / p1.distanceTo(p2);
    return new Coor((((p2.x - p1.x) * scale) + this.x),
            (((p2.y - p1.y) * scale) + this.y));
  }

  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof Coor) {
        Coor coor = (Coor) obj;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, which
        // matches the floatToIntBits values used in hashCode.
        if (Float.compare(this.x, coor.x) == 0 && Float.compare(this.y, coor.y) == 0) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  public int hashCode() {
    return (Float.floatToIntBits(this.x) * 31) + Float.floatToIntBits(this.y);
  }

  public String toString() {
    StringBuilder builder = new StringBuilder("Coor(x=");
    builder.append(this.x);
    builder.append(", y=");
    builder.append(this.y);
    builder.append(")");
    return builder.toString();
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
