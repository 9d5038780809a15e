/*
 * Request body for a plain dl call, carrying image data and its shape, which Gson writes under the
 * keys image and shape. Both values are checked for null at construction, and no getters read them
 * back.
 */
package kr.privatra.ai.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/***
 * dl 요청 model class
 *
 */
public final class SttDlPost {

  @SerializedName("image")
  private String image;         // 이미지 데이터

  @SerializedName("shape")
  private List<Integer> shape;  // 이미지 크기

  public SttDlPost(String image, List<Integer> shape) {
    Intrinsics.checkNotNullParameter(image, "image");
    Intrinsics.checkNotNullParameter(shape, "shape");
    this.image = image;
    this.shape = shape;
  }

  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof SttDlPost) {
        SttDlPost sttDlPost = (SttDlPost) obj;
        if (Intrinsics.areEqual(this.image, sttDlPost.image) && Intrinsics.areEqual(this.shape, sttDlPost.shape)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  public int hashCode() {
    String image = this.image;
    int shapeHash = 0;
    // The result is hash(image) * 31 + hash(shape), with a null field counting as 0.
    int imageHash = (image != null ? image.hashCode() : 0) * 31;
    List<Integer> shape = this.shape;
    if (shape != null) {
      shapeHash = shape.hashCode();
    }
    return imageHash + shapeHash;
  }

  public String toString() {
    StringBuilder builder = new StringBuilder("SttDlPost(image=");
    builder.append(this.image);
    builder.append(", shape=");
    builder.append(this.shape);
    builder.append(")");
    return builder.toString();
  }
}
