/*
 * One detection returned by the dl service, which Gson fills from cls, conf, coor and label. Four
 * corners are held in Kotlin Lazy values built from CoorProvider objects given this instance and a
 * selector number, so each is computed on first access and then cached. The left/right and text
 * accessors only forward to those corners and to label, so they return the same cached Coor
 * objects. Equality and hashing cover the four parsed fields and never force the corners to be
 * computed.
 */
package kr.privatra.ai.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import unnamed.CoorProvider;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/***
 * dl기반 결과 model class
 *
 */
public final class SttDlResult {

  public static final Companion Companion = new Companion(null);

  /**
   * Class value and confidence score from the service, both kept as doubles.
   */
  @SerializedName("cls")
  private final double cls;

  private final Lazy endBottomLazy;
  private final Lazy endTopLazy;

  @SerializedName("conf")
  private final double conf;

  @SerializedName("coor")
  private final List<List<Float>> coor;

  @SerializedName("label")
  private final String label;

  private final Lazy startBottomLazy;
  private final Lazy startTopLazy;

  public SttDlResult(double cls, double conf, List<? extends List<Float>> coor, String label) {
    Intrinsics.checkNotNullParameter(coor, "coor");
    Intrinsics.checkNotNullParameter(label, "label");
    this.cls = cls;
    this.conf = conf;
    this.coor = (List<List<Float>>) coor;
    this.label = label;
    // No provider runs here. Each one first runs when its getter calls getValue, and it receives
    // this to work from.
    this.startTopLazy = LazyKt.lazy(new CoorProvider(3, this));
    this.endTopLazy = LazyKt.lazy(new CoorProvider(1, this));
    this.endBottomLazy = LazyKt.lazy(new CoorProvider(0, this));
    this.startBottomLazy = LazyKt.lazy(new CoorProvider(2, this));

    // 높이 : startBottom 과 startTop 사이의 거리
    final class HeightLambda extends Lambda<Float> implements Function0<Float> {
      HeightLambda() {
        super(0);
      }

      public final Float invoke() {
        return getStartBottom().distanceTo(getStartTop());
      }
    }
    this.heightLazy = LazyKt.lazy(new HeightLambda());
  }

  public final double getCls() {
    return this.cls;
  }

  public final Coor getEndBottom() {
    return (Coor) this.endBottomLazy.getValue();
  }

  public final Coor getEndTop() {
    return (Coor) this.endTopLazy.getValue();
  }

  public final double getConf() {
    return this.conf;
  }

  public final List<List<Float>> getCoor() {
    return this.coor;
  }

  public final String getLabel() {
    return this.label;
  }

  public final Coor getStartBottom() {
    return (Coor) this.startBottomLazy.getValue();
  }

  /**
   * The corners and text under the names the camera screen's tap test reads: so named, each of
   * its four cases (one per turn of the canvas) tests the box that the corners span.
   */
  public final Coor getLeftTop() {
    // Forwards to endTop, so both names return the same cached Coor instance.
    return getEndTop();
  }

  public final Coor getRightTop() {
    return getEndBottom();
  }

  public final Coor getLeftBottom() {
    return getStartBottom();
  }

  public final Coor getRightBottom() {
    return getStartTop();
  }

  public final String getText() {
    // Returns label unchanged.
    return getLabel();
  }

  public final Coor getStartTop() {
    return (Coor) this.startTopLazy.getValue();
  }

  private final Lazy heightLazy;

  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof SttDlResult) {
        SttDlResult sttDlResult = (SttDlResult) obj;
        // Double.compare makes NaN equal to NaN and 0.0 unequal to -0.0, which is consistent with
        // the Double.hashCode values used in hashCode.
        if (Double.compare(this.cls, sttDlResult.cls) == 0 && Double.compare(this.conf, sttDlResult.conf) == 0
                && Intrinsics.areEqual(this.coor, sttDlResult.coor) && Intrinsics.areEqual(this.label, sttDlResult.label)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  public int hashCode() {
    int coorHash;
    int scoreHash = (Double.valueOf(this.cls).hashCode() * 31) + Double.valueOf(this.conf).hashCode();
    List<List<Float>> coor = this.coor;
    int labelHash = 0;
    if (coor != null) {
      coorHash = coor.hashCode();
    } else {
      coorHash = 0;
    }
    // Continues the 31-chain as ((hash(cls) * 31 + hash(conf)) * 31 + hash(coor)) * 31 +
    // hash(label).
    int result = (scoreHash * 31 + coorHash) * 31;
    String label = this.label;
    if (label != null) {
      labelHash = label.hashCode();
    }
    return result + labelHash;
  }

  public String toString() {
    StringBuilder builder = new StringBuilder("SttDlResult(cls=");
    builder.append(this.cls);
    builder.append(", conf=");
    builder.append(this.conf);
    builder.append(", coor=");
    builder.append(this.coor);
    builder.append(", label=");
    return builder.append(this.label).append(")").toString();
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
