/*
 * One OCR hit; Gson fills the per-character list, recognized text, corner coordinates and a ratio
 * from the keys characters, content, coor and ratio. Four corners and the height are Kotlin Lazy
 * values, computed on first access and then cached. The corners come from OcrCoorSupplier objects
 * given this instance and a selector number, and the height is the distance between two of them.
 * The left/right and text accessors forward to those corners and to content. characters is the
 * only replaceable field, and it takes part in equality and hashing.
 */
package kr.privatra.ai.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import unnamed.OcrCoorSupplier;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/***
 * ocr 결과 model
 *
 */
public final class SttOcrResult {

  @SerializedName("characters")
  private List<Character> characters;

  @SerializedName("content")
  private final String content;

  @SerializedName("coor")
  private final List<List<Float>> coor;

  private final Lazy endBottomLazy;
  private final Lazy endTopLazy;

  @SerializedName("ratio")
  private final double ratio;
  private final Lazy startBottomLazy;
  private final Lazy startTopLazy;

  public SttOcrResult(List<Character> characters, String content, List<? extends List<Float>> coor, double ratio) {
    Intrinsics.checkNotNullParameter(characters, "characters");
    Intrinsics.checkNotNullParameter(content, "content");
    Intrinsics.checkNotNullParameter(coor, "coor");
    this.characters = characters;
    this.content = content;
    this.coor = (List<List<Float>>) coor;
    this.ratio = ratio;
    // Nothing is computed here; each supplier receives this and first runs when its getter calls
    // getValue.
    this.startTopLazy = LazyKt.lazy(new OcrCoorSupplier(3, this));
    this.endTopLazy = LazyKt.lazy(new OcrCoorSupplier(1, this));
    this.endBottomLazy = LazyKt.lazy(new OcrCoorSupplier(0, this));
    this.startBottomLazy = LazyKt.lazy(new OcrCoorSupplier(2, this));

    // 높이 : startBottom 과 startTop 사이의 거리
    final class HeightLambda extends Lambda<Float> implements Function0<Float> {
      HeightLambda() {
        super(0);
      }

      public final Float invoke() {
        // For startBottom (0,10) and startTop (0,40), the cached height is 30.
        return getStartBottom().distanceTo(getStartTop());
      }
    }
    this.heightLazy = LazyKt.lazy(new HeightLambda());
  }

  public final List<Character> getCharacters() {
    return this.characters;
  }

  public final String getContent() {
    return this.content;
  }

  public final List<List<Float>> getCoor() {
    return this.coor;
  }

  public final Coor getEndBottom() {
    return (Coor) this.endBottomLazy.getValue();
  }

  public final Coor getEndTop() {
    return (Coor) this.endTopLazy.getValue();
  }

  public final double getRatio() {
    return this.ratio;
  }

  public final Coor getStartBottom() {
    return (Coor) this.startBottomLazy.getValue();
  }

  /**
   * The corners and text under the names the camera screen's tap test reads: so named, each of
   * its four cases (one per turn of the canvas) tests the box that the corners span.
   */
  public final Coor getLeftTop() {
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
    // Returns content unchanged, so the tap test sees the whole recognized string.
    return getContent();
  }

  public final Coor getStartTop() {
    return (Coor) this.startTopLazy.getValue();
  }

  /**
   * Replaces the list reference. Because characters is part of equals and hashCode, doing so
   * changes both for this instance.
   */
  public final void setCharacters(List<Character> characters) {
    Intrinsics.checkNotNullParameter(characters, "<set-?>");
    this.characters = characters;
  }

  private final Lazy heightLazy;

  public final float getHeight() {
    // The first call runs the height computation; later calls return the cached Float.
    return ((Number) this.heightLazy.getValue()).floatValue();
  }

  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof SttOcrResult) {
        SttOcrResult sttOcrResult = (SttOcrResult) obj;
        // Compares all four parsed fields. ratio uses Double.compare, so NaN equals NaN, matching
        // Double.hashCode.
        if (Intrinsics.areEqual(this.characters, sttOcrResult.characters) && Intrinsics.areEqual(this.content, sttOcrResult.content)
                && Intrinsics.areEqual(this.coor, sttOcrResult.coor) && Double.compare(this.ratio, sttOcrResult.ratio) == 0) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  public int hashCode() {
    int charactersHash;
    int contentHash;
    List<Character> characters = this.characters;
    int coorHash = 0;
    if (characters != null) {
      charactersHash = characters.hashCode();
    } else {
      charactersHash = 0;
    }
    int result = charactersHash * 31;
    String content = this.content;
    if (content != null) {
      contentHash = content.hashCode();
    } else {
      contentHash = 0;
    }
    int combined = (result + contentHash) * 31;
    List<List<Float>> coor = this.coor;
    if (coor != null) {
      coorHash = coor.hashCode();
    }
    // A 31-chain over characters, content, coor and ratio, in that order; a null reference counts
    // as 0.
    return ((combined + coorHash) * 31) + Double.valueOf(this.ratio).hashCode();
  }

  public String toString() {
    StringBuilder builder = new StringBuilder("SttOcrResult(characters=");
    builder.append(this.characters);
    builder.append(", content=");
    builder.append(this.content);
    builder.append(", coor=");
    builder.append(this.coor);
    builder.append(", ratio=");
    builder.append(this.ratio);
    builder.append(")");
    return builder.toString();
  }
}
