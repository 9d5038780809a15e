package kr.privatra.ai.api.model;

import g0.a.a.a.a;
import com.google.gson.annotations.SerializedName;

import i0.o.b.d;

import java.util.List;

/***
 * dl 요청 model class
 *
 */
public final class SttDlPost {

  @SerializedName("image")
  private String image;         // 이미지 데이터

  @SerializedName("shape")
  private List<Integer> shape;  // 이미지 크기

  /**
   * Keeps the passed shape list itself; later changes to it show through here.
   */
  public SttDlPost(String image, List<Integer> shape) {
    d.e(image, "image");
    d.e(shape, "shape");
    this.image = image;
    this.shape = shape;
  }

  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof SttDlPost) {
        SttDlPost sttDlPost = (SttDlPost) obj;
        // Equality, hashing and toString all cover the whole image string, so their cost scales
        // with its length.
        if (d.a(this.image, sttDlPost.image) && d.a(this.shape, sttDlPost.shape)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  public int hashCode() {
    String image = this.image;
    int i = 0;
    int imageHash = (image != null ? image.hashCode() : 0) * 31;
    List<Integer> shape = this.shape;
    if (shape != null) {
      i = shape.hashCode();
    }
    return imageHash + i;
  }

  public String toString() {
    StringBuilder builder = a.n("SttDlPost(image=");
    builder.append(this.image);
    builder.append(", shape=");
    builder.append(this.shape);
    builder.append(")");
    return builder.toString();
  }
}
