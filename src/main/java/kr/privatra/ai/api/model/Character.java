/*
 * Holds one recognized character and its corner points, which Gson fills from the "character" and
 * "coor" keys. The constructor wraps four corner lookups and a height computation in Kotlin Lazy
 * values, so each runs once on first access and its result is then cached. The corners come from
 * CharacterCoorSupplier objects that receive this instance and a selector number, and the height
 * is the distance between two of those resolved corners. Equality, hashing and toString use only
 * the text and the raw coordinate list.
 */
package kr.privatra.ai.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import unnamed.CharacterCoorSupplier;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/***
 * 글자별 좌표
 */
public final class Character {

  @SerializedName("character")
  private final String character;

  /**
   * Raw nested float lists exactly as received; equality and hashing compare them element by
   * element through List.equals and List.hashCode.
   */
  @SerializedName("coor")
  private final List<List<Float>> coor;

  private final Lazy startTopLazy;
  private final Lazy endTopLazy;
  private final Lazy endBottomLazy;
  private final Lazy startBottomLazy;

  public Character(String character, List<? extends List<Float>> coor) {

    Intrinsics.checkNotNullParameter(character, "character");
    Intrinsics.checkNotNullParameter(coor, "coor");

    this.character = character;
    this.coor = (List<List<Float>>) coor;

    // Creating a Lazy does not call its supplier. The supplier, which receives this, first runs
    // when the matching getter calls getValue, and that value is reused afterwards.
    this.startTopLazy = LazyKt.lazy(new CharacterCoorSupplier(3, this));
    this.endTopLazy = LazyKt.lazy(new CharacterCoorSupplier(1, this));
    this.endBottomLazy = LazyKt.lazy(new CharacterCoorSupplier(0, this));
    this.startBottomLazy = LazyKt.lazy(new CharacterCoorSupplier(2, this));

    // 높이 : startBottom 과 startTop 사이의 거리
    final class HeightLambda extends Lambda<Float> implements Function0<Float> {
      HeightLambda() {
        super(0);
      }

      /**
       * The first call resolves both startBottom and startTop through their own Lazy values; for
       * corners (0,0) and (3,4) the cached height is 5.
       */
      public final Float invoke() {
        return getStartBottom().distanceTo(getStartTop());
      }
    }
    this.heightLazy = LazyKt.lazy(new HeightLambda());
  }

  public final String getCharacter() {
    return this.character;
  }

  public final List<List<Float>> getCoor() {
    return this.coor;
  }

  public final Coor getEndBottom() {
    return (Coor) this.endBottomLazy.getValue();
  }

  public final Coor getStartBottom() {
    return (Coor) this.startBottomLazy.getValue();
  }

  public final Coor getStartTop() {
    return (Coor) this.startTopLazy.getValue();
  }

  private final Lazy heightLazy;

  public final float getHeight() {
    return ((Number) this.heightLazy.getValue()).floatValue();
  }

  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof Character) {
        Character other = (Character) obj;
        // Only character and coor are compared and the Lazy fields are left out, so two instances
        // built from the same data are equal whether or not their corners were already computed.
        if (Intrinsics.areEqual(this.character, other.character) && Intrinsics.areEqual(this.coor, other.coor)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  public int hashCode() {
    int characterHash;
    String character = this.character;
    int coorHash = 0;
    if (character != null) {
      characterHash = character.hashCode();
    } else {
      characterHash = 0;
    }
    // Combines the fields as 31 * hash(character) + hash(coor), with a null field counting as 0.
    int result = characterHash * 31;
    List<List<Float>> coor = this.coor;
    if (coor != null) {
      coorHash = coor.hashCode();
    }
    return result + coorHash;
  }

  public String toString() {
    StringBuilder builder = new StringBuilder("Character(character=");
    builder.append(this.character);
    builder.append(", coor=");
    builder.append(this.coor);
    builder.append(")");
    return builder.toString();
  }
}
