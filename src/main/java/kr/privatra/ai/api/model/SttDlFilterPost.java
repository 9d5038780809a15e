/*
 * Request body for the mask filter call; Gson writes the mask type, image data and image shape
 * under the keys mask_type, image and shape. Values are fixed at construction and rejected when
 * null. The class has no getters and offers only value equality, hashing and toString.
 */
package kr.privatra.ai.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/***
 * mask filter 요청 model class
 *
 */
public final class SttDlFilterPost {

  @SerializedName("mask_type")
  private String maskType;  // mask 종류

  @SerializedName("image")
  private String image;     // 이미지 데이터

  @SerializedName("shape")
  private List<Integer> shape;  // 이미지 크기

  public SttDlFilterPost(String maskType, String image, List<Integer> shape) {
    Intrinsics.checkNotNullParameter(maskType, "maskType");
    Intrinsics.checkNotNullParameter(image, "image");
    Intrinsics.checkNotNullParameter(shape, "shape");
    this.maskType = maskType;
    this.image = image;
    this.shape = shape;
  }

  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof SttDlFilterPost) {
        SttDlFilterPost sttDlFilterPost = (SttDlFilterPost) obj;
        if (Intrinsics.areEqual(this.maskType, sttDlFilterPost.maskType) && Intrinsics.areEqual(this.image, sttDlFilterPost.image) && Intrinsics.areEqual(
                this.shape, sttDlFilterPost.shape)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  public int hashCode() {
    String maskType = this.maskType;
    int shapeHash = 0;
    // Folds the three fields with multiplier 31 in declaration order, as (hash(maskType) * 31 +
    // hash(image)) * 31 + hash(shape), with a null field counting as 0.
    int maskTypeHash = (maskType != null ? maskType.hashCode() : 0) * 31;
    String image = this.image;
    int imageHash = (maskTypeHash + (image != null ? image.hashCode() : 0)) * 31;
    List<Integer> shape = this.shape;
    if (shape != null) {
      shapeHash = shape.hashCode();
    }
    return imageHash + shapeHash;
  }

  public String toString() {
    // Prints the whole image string, so the output grows with the size of the image data.
    StringBuilder builder = new StringBuilder("SttDlFilterPost(maskType=");
    builder.append(this.maskType);
    builder.append(", image=");
    builder.append(this.image);
    builder.append(", shape=");
    builder.append(this.shape);
    builder.append(")");
    return builder.toString();
  }
}
