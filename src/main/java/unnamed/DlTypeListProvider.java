/*
 * Builds the list of selectable processing types that a view model shows. Each type has an
 * identifier, a localized name from string resources and a drawable. Variant 0 reads its context
 * from an ItemViewModel and returns seven types. Variant 1 reads it from a FolioViewModel and
 * returns the same seven after a leading virtual_face entry. A new list is built on every call, so
 * the names are resolved again each time.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

import app.mask.ui.FolioViewModel;
import app.mask.ui.ItemViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kr.privatra.ai.R;
import kr.privatra.ai.api.model.DlType;

public final class DlTypeListProvider extends Lambda<ArrayList<DlType>> implements Function0<ArrayList<DlType>> {
    public final int variant;
    /**
     * Cast to ItemViewModel for variant 0 and to FolioViewModel for variant 1. A mismatched type
     * throws ClassCastException when invoked.
     */
    public final Object viewModel;

    @Override
    public final ArrayList<DlType> invoke() {
        final int variant = this.variant;
        if (variant == 0) {
            final ArrayList<DlType> types = new ArrayList<DlType>();
            // The context is fetched again before every entry and checked for null. A missing
            // context throws NullPointerException, and no partial list is returned.
            final Context cocoContext = ((ItemViewModel)this.viewModel).mGlobal.getContext();
            Intrinsics.checkNotNull(cocoContext);
            final String cocoName = cocoContext.getString(R.string.txt_coco_object_detection);
            // Each entry pairs a fixed identifier string with its display name and icon. The last
            // two arguments, false and 8, are the same for every entry in both branches.
            types.add(new DlType("coco_object_detection", cocoName, R.drawable.img_notebook, false, 8));
            final Context poseContext = ((ItemViewModel)this.viewModel).mGlobal.getContext();
            Intrinsics.checkNotNull(poseContext);
            final String poseName = poseContext.getString(R.string.txt_pose_filter);
            types.add(new DlType("pose_filter", poseName, R.drawable.img_vitruvian, false, 8));
            final Context signboardContext = ((ItemViewModel)this.viewModel).mGlobal.getContext();
            Intrinsics.checkNotNull(signboardContext);
            final String signboardName = signboardContext.getString(R.string.txt_ocr_signboard);
            types.add(new DlType("sign_board_ocr", signboardName, R.drawable.img_signboard, false, 8));
            final Context carContext = ((ItemViewModel)this.viewModel).mGlobal.getContext();
            Intrinsics.checkNotNull(carContext);
            final String carName = carContext.getString(R.string.txt_ocr_car);
            types.add(new DlType("car_object_detection_ocr", carName, R.drawable.img_traffic_jam, false, 8));
            final Context maskContext = ((ItemViewModel)this.viewModel).mGlobal.getContext();
            Intrinsics.checkNotNull(maskContext);
            final String maskName = maskContext.getString(R.string.txt_mask_filter);
            types.add(new DlType("mask_filter", maskName, R.drawable.img_corona, false, 8));
            final Context cartoonContext = ((ItemViewModel)this.viewModel).mGlobal.getContext();
            Intrinsics.checkNotNull(cartoonContext);
            final String cartoonName = cartoonContext.getString(R.string.txt_cartoon_filter);
            types.add(new DlType("cartoon_filter", cartoonName, R.drawable.img_oil_painting, false, 8));
            final Context sketchContext = ((ItemViewModel)this.viewModel).mGlobal.getContext();
            Intrinsics.checkNotNull(sketchContext);
            final String sketchName = sketchContext.getString(R.string.txt_sketch_filter);
            types.add(new DlType("sketch_filter", sketchName, R.drawable.img_sketch, false, 8));
            // The list keeps insertion order: coco object detection first, sketch filter last.
            return types;
        }
        // Any variant other than 0 or 1 throws a NullPointerException.
        if (variant != 1) {
            throw null;
        }
        final ArrayList<DlType> types = new ArrayList<DlType>();
        final Context virtualFaceContext = ((FolioViewModel)this.viewModel).mGlobal.getContext();
        Intrinsics.checkNotNull(virtualFaceContext);
        final String virtualFaceName = virtualFaceContext.getString(R.string.txt_virtual_face);
        // This is the only entry absent from the variant 0 list, and it comes first. Each shared
        // type therefore sits one position later than in variant 0; for example, pose_filter is at
        // index 2 instead of 1.
        types.add(new DlType("virtual_face", virtualFaceName, R.drawable.img_gan, false, 8));
        final Context cocoContext = ((FolioViewModel)this.viewModel).mGlobal.getContext();
        Intrinsics.checkNotNull(cocoContext);
        final String cocoName = cocoContext.getString(R.string.txt_coco_object_detection);
        types.add(new DlType("coco_object_detection", cocoName, R.drawable.img_notebook, false, 8));
        final Context poseContext = ((FolioViewModel)this.viewModel).mGlobal.getContext();
        Intrinsics.checkNotNull(poseContext);
        final String poseName = poseContext.getString(R.string.txt_pose_filter);
        types.add(new DlType("pose_filter", poseName, R.drawable.img_vitruvian, false, 8));
        final Context signboardContext = ((FolioViewModel)this.viewModel).mGlobal.getContext();
        Intrinsics.checkNotNull(signboardContext);
        final String signboardName = signboardContext.getString(R.string.txt_ocr_signboard);
        types.add(new DlType("sign_board_ocr", signboardName, R.drawable.img_signboard, false, 8));
        final Context carContext = ((FolioViewModel)this.viewModel).mGlobal.getContext();
        Intrinsics.checkNotNull(carContext);
        final String carName = carContext.getString(R.string.txt_ocr_car);
        types.add(new DlType("car_object_detection_ocr", carName, R.drawable.img_traffic_jam, false, 8));
        final Context maskContext = ((FolioViewModel)this.viewModel).mGlobal.getContext();
        Intrinsics.checkNotNull(maskContext);
        final String maskName = maskContext.getString(R.string.txt_mask_filter);
        types.add(new DlType("mask_filter", maskName, R.drawable.img_corona, false, 8));
        final Context cartoonContext = ((FolioViewModel)this.viewModel).mGlobal.getContext();
        Intrinsics.checkNotNull(cartoonContext);
        final String cartoonName = cartoonContext.getString(R.string.txt_cartoon_filter);
        types.add(new DlType("cartoon_filter", cartoonName, R.drawable.img_oil_painting, false, 8));
        final Context sketchContext = ((FolioViewModel)this.viewModel).mGlobal.getContext();
        Intrinsics.checkNotNull(sketchContext);
        final String sketchName = sketchContext.getString(R.string.txt_sketch_filter);
        types.add(new DlType("sketch_filter", sketchName, R.drawable.img_sketch, false, 8));
        // The seven shared entries repeat variant 0's identifiers, resources and order. A type
        // added or renamed in one branch must be changed in the other as well.
        return types;
    }

    public DlTypeListProvider(int variant, Object viewModel) {
        super(0);
        this.variant = variant;
        this.viewModel = viewModel;
    }
}
