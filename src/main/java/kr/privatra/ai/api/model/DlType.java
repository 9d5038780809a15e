/*
 * Mutable list item describing one model choice: a type key, a display name, a drawable resource
 * and a selection flag. The five-argument constructor takes a bitmask whose set bits replace the
 * matching arguments with defaults before the null checks run. Equality and hashing cover every
 * field, including the selection flag.
 */
package kr.privatra.ai.api.model;

import kr.privatra.ai.R;
import kotlin.jvm.internal.Intrinsics;

/***
 * 모델 종류
 *
 */
public final class DlType {

  private String type;                     // 모델 대표 명칭
  private String name;                    // 설명명칭
  private int imageResId;                 // 이미지 리소스 ID
  private boolean isSelected;             // 선택 여부

  /**
   * Bit 1 replaces type, 2 replaces name, 4 replaces imageResId and 8 replaces isSelected. For
   * example, defaults = 5 keeps the given name and isSelected but uses "coco_object_detection" and
   * R.drawable.img_notebook. Defaults are applied before the null checks, so a null argument
   * passes when its bit is set.
   */
  public DlType(String type, String name, int imageResId, boolean isSelected, int defaults) {
    if ((defaults & 1) != 0) {
      type = "coco_object_detection";
    }
    if ((defaults & 2) != 0) {
      name = "";
    }
    if ((defaults & 4) != 0) {
      imageResId = R.drawable.img_notebook;
    }
    if ((defaults & 8) != 0) {
      isSelected = false;
    }
    Intrinsics.checkNotNullParameter(type, "type");
    Intrinsics.checkNotNullParameter(name, "name");
    this.type = type;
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

  public final String getType() {
    return this.type;
  }

  public final boolean isSelected() {
    return this.isSelected;
  }

  /**
   * Because isSelected is part of equals and hashCode, changing it changes both; an instance
   * stored as a hash key should not be toggled while it is stored.
   */
  public final void setSelected(boolean isSelected) {
    this.isSelected = isSelected;
  }

  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof DlType) {
        DlType dlType = (DlType) obj;
        if (Intrinsics.areEqual(this.type, dlType.type) && Intrinsics.areEqual(this.name, dlType.name) && this.imageResId == dlType.imageResId
                && this.isSelected == dlType.isSelected) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  public int hashCode() {
    int typeHash;
    String type = this.type;
    int nameHash = 0;
    if (type != null) {
      typeHash = type.hashCode();
    } else {
      typeHash = 0;
    }
    int result = typeHash * 31;
    String name = this.name;
    if (name != null) {
      nameHash = name.hashCode();
    }
    // Chains type, name, imageResId and the flag (as 1 or 0) with multiplier 31; a null string
    // counts as 0.
    int combined = (((result + nameHash) * 31) + this.imageResId) * 31;
    boolean selected = this.isSelected;
    return combined + (selected ? 1 : 0);
  }

  public String toString() {
    StringBuilder builder = new StringBuilder("DlType(type=");
    builder.append(this.type);
    builder.append(", name=");
    builder.append(this.name);
    builder.append(", imageResId=");
    builder.append(this.imageResId);
    builder.append(", isSelected=");
    builder.append(this.isSelected);
    builder.append(")");
    return builder.toString();
  }
}
