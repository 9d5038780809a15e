/*
 * Maps inflated layouts to their data binding classes for the androidx data binding framework. A
 * layout resource id is first translated through layoutIds to a local key from 1 to 11.
 * getDataBinder then checks that the view's root tag names that same layout with the _0 suffix and
 * constructs the matching binding class. Layouts not in the table yield null.
 */
package kr.privatra.ai;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding.CameraPreviewBinding;
import app.databinding.DlCameraBinding;
import app.databinding.ConfirmDialogBinding;
import app.databinding.DlTypeItemBinding;
import app.databinding.FolioBinding;
import app.databinding.FolioItemBinding;
import app.databinding.MaskItemBinding;
import app.databinding.ResultBinding;
import app.databinding.ServerSettingBinding;
import app.databinding.SimpleDialogBinding;
import app.databinding.SnackBarBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are R.layout ids and values are the local keys used by the switch. The capacity of 11
   * equals the number of entries. The value 0 is never used as a key, because SparseIntArray.get
   * returns 0 for a missing id.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(11);

  static {
    layoutIds.put(R.layout.fragment_alert, 1);
    layoutIds.put(R.layout.fragment_bottom_alert, 2);
    layoutIds.put(R.layout.fragment_camera_x, 3);
    layoutIds.put(R.layout.fragment_dl_camera_x, 4);
    layoutIds.put(R.layout.fragment_dl_photo, 5);
    layoutIds.put(R.layout.fragment_folio, 6);
    layoutIds.put(R.layout.fragment_server_setting, 7);
    layoutIds.put(R.layout.item_dl_type, 8);
    layoutIds.put(R.layout.item_folio, 9);
    layoutIds.put(R.layout.item_mask, 10);
    layoutIds.put(R.layout.snackbar_single, 11);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is listed so that bindings defined by that library can be found as
    // well as the ones here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // A value of 0 means the layout is not in layoutIds, so the method goes straight to returning
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to a binding, so it fails with
      // a RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Each case accepts only the exact tag of its own layout, so a view inflated from one
          // layout is never bound with another layout's class.
          if("layout/fragment_alert_0".equals(tag)) {
            return new ConfirmDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_alert is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/fragment_bottom_alert_0".equals(tag)) {
            return new SimpleDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_alert is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/fragment_camera_x_0".equals(tag)) {
            return new CameraPreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera_x is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/fragment_dl_camera_x_0".equals(tag)) {
            return new DlCameraBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dl_camera_x is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/fragment_dl_photo_0".equals(tag)) {
            return new ResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dl_photo is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/fragment_folio_0".equals(tag)) {
            return new FolioBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_folio is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/fragment_server_setting_0".equals(tag)) {
            return new ServerSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_server_setting is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/item_dl_type_0".equals(tag)) {
            return new DlTypeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dl_type is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/item_folio_0".equals(tag)) {
            return new FolioItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_folio is invalid. Received: " + tag);
        }
        case  10: {
          // For R.layout.item_mask the key is 10. A tag of layout/item_mask_0 builds a
          // MaskItemBinding, and any other tag throws an IllegalArgumentException quoting the
          // received tag.
          if("layout/item_mask_0".equals(tag)) {
            return new MaskItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mask is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/snackbar_single_0".equals(tag)) {
            return new SnackBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for snackbar_single is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For a known layout only the first view's tag is checked. This overload returns null on every
    // path that does not throw.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // The bindings here are always made from a layout id, never looked up by a root tag alone.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside BR.NAMES, negatives included, give null instead of an index exception.
    return localId >= 0 && localId < BR.NAMES.length ? BR.NAMES[localId] : null;
  }
}
