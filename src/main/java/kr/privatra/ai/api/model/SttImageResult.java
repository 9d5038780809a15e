/*
 * Response wrapper holding one image string, which Gson fills from the image key.
 */
package kr.privatra.ai.api.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/***
 * 이미지 결과 model class
 *
 */
public final class SttImageResult {

  /**
   * No constructor assigns this field, so it stays null unless the parsed JSON carries an image
   * value. In that case hashCode returns 0, and equals treats two null images as equal.
   */
  @SerializedName("image")
  private String image;   // 이미지 데이터

  public final String getImage() {
    return this.image;
  }

  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof SttImageResult) {
        SttImageResult sttImageResult = (SttImageResult) obj;
        if (Intrinsics.areEqual(this.image, sttImageResult.image)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  public int hashCode() {
    String image = this.image;
    if (image != null) {
      return image.hashCode();
    }
    return 0;
  }

  public String toString() {
    StringBuilder builder = new StringBuilder("SttImageResult(image=");
    return builder.append(this.image).append(")").toString();
  }
}
