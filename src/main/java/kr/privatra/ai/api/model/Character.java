package kr.privatra.ai.api.model;

import g0.d.a.c.a;
import com.google.gson.annotations.SerializedName;

import i0.c;
import i0.g;
import i0.o.b.d;
import i0.o.b.e;

import java.util.List;

import unnamed.CharacterCoorSupplier;

/***
 * 글자별 좌표
 */
public final class Character {

  @SerializedName("character")
  private final String character;

  @SerializedName("coor")
  private final List<List<Float>> coor;

  private final c startTop$delegate;
  private final c endTop$delegate;
  private final c endBottom$delegate;
  private final c startBottom$delegate;

  /**
   * Builds one corner delegate per corner plus a height delegate from this instance and its
   * coordinate lists.
   */
  public Character(String character, List<? extends List<Float>> coor) {

    d.e(character, "character");
    d.e(coor, "coor");

    this.character = character;
    this.coor = (List<List<Float>>) coor;

    // Each corner gets a supplier with a fixed number: 3 start-top, 1 end-top, 0 end-bottom, 2
    // start-bottom. SttDlResult and SttOcrResult use the same pairing, so change all three
    // together.
    this.startTop$delegate = a.X(new CharacterCoorSupplier(3, this));
    this.endTop$delegate = a.X(new CharacterCoorSupplier(1, this));
    this.endBottom$delegate = a.X(new CharacterCoorSupplier(0, this));
    this.startBottom$delegate = a.X(new CharacterCoorSupplier(2, this));

    // 높이 : startBottom 과 startTop 사이의 거리
    final class HeightLambda extends e implements i0.o.a.a<Float> {
      HeightLambda() {
        super(0);
      }

      public final Float a() {
        return getStartBottom().distanceTo(getStartTop());
      }
    }
    // Height is the distance from start-bottom to start-top, e.g. (10,50) to (10,20) gives 30.
    this.height$delegate = a.X(new HeightLambda());
  }

  public final String getCharacter() {
    return this.character;
  }

  public final List<List<Float>> getCoor() {
    return this.coor;
  }

  public final Coor getEndBottom() {
    return (Coor) ((g) this.endBottom$delegate).a();
  }

  public final Coor getStartBottom() {
    return (Coor) ((g) this.startBottom$delegate).a();
  }

  public final Coor getStartTop() {
    return (Coor) ((g) this.startTop$delegate).a();
  }

  private final c height$delegate;

  public final float getHeight() {
    c lazy = this.height$delegate;
    return ((Number) ((g) lazy).a()).floatValue();
  }

  /**
   * Only character and coor are compared; the corner and height delegates come from coor.
   */
  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof Character) {
        Character other = (Character) obj;
        if (d.a(this.character, other.character) && d.a(this.coor, other.coor)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  /**
   * Computes 31 * character hash + coor hash, with a null field counting as 0.
   */
  public int hashCode() {
    int characterHash;
    String character = this.character;
    int i = 0;
    if (character != null) {
      characterHash = character.hashCode();
    } else {
      characterHash = 0;
    }
    int result = characterHash * 31;
    List<List<Float>> coor = this.coor;
    if (coor != null) {
      i = coor.hashCode();
    }
    return result + i;
  }

  public String toString() {
    StringBuilder builder = g0.a.a.a.a.n("Character(character=");
    builder.append(this.character);
    builder.append(", coor=");
    builder.append(this.coor);
    builder.append(")");
    return builder.toString();
  }
}
