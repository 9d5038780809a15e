/*
 * Mutable mask-option item holding a name, a drawable resource and a selection flag, with equality
 * over all three. One constructor fills omitted arguments from a bitmask; the other takes every
 * value as given.
 */
package kr.privatra.ai.api.model;

import kr.privatra.ai.R;
import kotlin.jvm.internal.Intrinsics;

/***
 * 마스크설정 item 모델 클래스
 *
 */
public final class Mask {

  private String name;                    // mask종류
  private int imageResId;                 // mask 이미지 resource리소스
  private boolean isSelected;             // 선택 여부

  /**
   * Bit 1 replaces name with "surgical", bit 2 replaces imageResId with
   * R.drawable.img_surgical_200px, and bit 4 sets isSelected to false; for example, defaults = 6
   * keeps only the given name. The null check runs after the defaults, so a null name passes when
   * bit 1 is set.
   */
  public Mask(String name, int imageResId, boolean isSelected, int defaults) {
    if ((defaults & 1) != 0) {
      name = "surgical";
    }
    if ((defaults & 2) != 0) {
      imageResId = R.drawable.img_surgical_200px;
    }
    if ((defaults & 4) != 0) {
      isSelected = false;
    }
    Intrinsics.checkNotNullParameter(name, "name");
    this.name = name;
    this.imageResId = imageResId;
    this.isSelected = isSelected;
  }

  public Mask(String name, int imageResId, boolean isSelected) {
    Intrinsics.checkNotNullParameter(name, "name");
    this.name = name;
    this.imageResId = imageResId;
    this.isSelected = isSelected;
  }

  public final int getImageResId() {
    return this.imageResId;
  }

  public final String getName() {
    return this.name;
  }

  public final boolean isSelected() {
    return this.isSelected;
  }

  /**
   * isSelected takes part in equals and hashCode, so changing it also changes the hash of an
   * instance already stored in a set or map.
   */
  public final void setSelected(boolean isSelected) {
    this.isSelected = isSelected;
  }

  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof Mask) {
        Mask mask = (Mask) obj;
        if (Intrinsics.areEqual(this.name, mask.name) && this.imageResId == mask.imageResId
                && this.isSelected == mask.isSelected) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  public int hashCode() {
    int nameHash;
    String name = this.name;
    int hash = 0;
    if (name != null) {
      nameHash = name.hashCode();
    } else {
      nameHash = 0;
    }
    // The result is (hash(name) * 31 + imageResId) * 31, plus 1 when selected and 0 otherwise.
    int result = (((nameHash * 31) + this.imageResId) * 31);

    boolean selected = this.isSelected;
    hash = (result + (selected ? 1 : 0));
    return hash;
  }

  public String toString() {
    StringBuilder builder = new StringBuilder("Mask(name=");
    builder.append(this.name);
    builder.append(", imageResId=");
    builder.append(this.imageResId);
    builder.append(", isSelected=");
    builder.append(this.isSelected);
    builder.append(")");
    return builder.toString();
  }
}
