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
    public final int $switch_field;
    public final Object $this_getDlTypes;

    @Override
    public final ArrayList<DlType> invoke() {
        final int $switch_field = this.$switch_field;
        if ($switch_field == 0) {
            final ArrayList<DlType> list = new ArrayList<DlType>();
            final Context context = ((ItemViewModel)this.$this_getDlTypes).mGlobal.getContext();
            Intrinsics.checkNotNull(context);
            final String string = context.getString(R.string.txt_coco_object_detection);
            list.add(new DlType("coco_object_detection", string, R.drawable.img_notebook, false, 8));
            final Context context2 = ((ItemViewModel)this.$this_getDlTypes).mGlobal.getContext();
            Intrinsics.checkNotNull(context2);
            final String string2 = context2.getString(R.string.txt_pose_filter);
            list.add(new DlType("pose_filter", string2, R.drawable.img_vitruvian, false, 8));
            final Context context3 = ((ItemViewModel)this.$this_getDlTypes).mGlobal.getContext();
            Intrinsics.checkNotNull(context3);
            final String string3 = context3.getString(R.string.txt_ocr_signboard);
            list.add(new DlType("sign_board_ocr", string3, R.drawable.img_signboard, false, 8));
            final Context context4 = ((ItemViewModel)this.$this_getDlTypes).mGlobal.getContext();
            Intrinsics.checkNotNull(context4);
            final String string4 = context4.getString(R.string.txt_ocr_car);
            list.add(new DlType("car_object_detection_ocr", string4, R.drawable.img_traffic_jam, false, 8));
            final Context context5 = ((ItemViewModel)this.$this_getDlTypes).mGlobal.getContext();
            Intrinsics.checkNotNull(context5);
            final String string5 = context5.getString(R.string.txt_mask_filter);
            list.add(new DlType("mask_filter", string5, R.drawable.img_corona, false, 8));
            final Context context6 = ((ItemViewModel)this.$this_getDlTypes).mGlobal.getContext();
            Intrinsics.checkNotNull(context6);
            final String string6 = context6.getString(R.string.txt_cartoon_filter);
            list.add(new DlType("cartoon_filter", string6, R.drawable.img_oil_painting, false, 8));
            final Context context7 = ((ItemViewModel)this.$this_getDlTypes).mGlobal.getContext();
            Intrinsics.checkNotNull(context7);
            final String string7 = context7.getString(R.string.txt_sketch_filter);
            list.add(new DlType("sketch_filter", string7, R.drawable.img_sketch, false, 8));
            return list;
        }
        if ($switch_field != 1) {
            throw null;
        }
        final ArrayList<DlType> list2 = new ArrayList<DlType>();
        final Context context8 = ((FolioViewModel)this.$this_getDlTypes).mGlobal.getContext();
        Intrinsics.checkNotNull(context8);
        final String string8 = context8.getString(R.string.txt_virtual_face);
        list2.add(new DlType("virtual_face", string8, R.drawable.img_gan, false, 8));
        final Context context9 = ((FolioViewModel)this.$this_getDlTypes).mGlobal.getContext();
        Intrinsics.checkNotNull(context9);
        final String string9 = context9.getString(R.string.txt_coco_object_detection);
        list2.add(new DlType("coco_object_detection", string9, R.drawable.img_notebook, false, 8));
        final Context context10 = ((FolioViewModel)this.$this_getDlTypes).mGlobal.getContext();
        Intrinsics.checkNotNull(context10);
        final String string10 = context10.getString(R.string.txt_pose_filter);
        list2.add(new DlType("pose_filter", string10, R.drawable.img_vitruvian, false, 8));
        final Context context11 = ((FolioViewModel)this.$this_getDlTypes).mGlobal.getContext();
        Intrinsics.checkNotNull(context11);
        final String string11 = context11.getString(R.string.txt_ocr_signboard);
        list2.add(new DlType("sign_board_ocr", string11, R.drawable.img_signboard, false, 8));
        final Context context12 = ((FolioViewModel)this.$this_getDlTypes).mGlobal.getContext();
        Intrinsics.checkNotNull(context12);
        final String string12 = context12.getString(R.string.txt_ocr_car);
        list2.add(new DlType("car_object_detection_ocr", string12, R.drawable.img_traffic_jam, false, 8));
        final Context context13 = ((FolioViewModel)this.$this_getDlTypes).mGlobal.getContext();
        Intrinsics.checkNotNull(context13);
        final String string13 = context13.getString(R.string.txt_mask_filter);
        list2.add(new DlType("mask_filter", string13, R.drawable.img_corona, false, 8));
        final Context context14 = ((FolioViewModel)this.$this_getDlTypes).mGlobal.getContext();
        Intrinsics.checkNotNull(context14);
        final String string14 = context14.getString(R.string.txt_cartoon_filter);
        list2.add(new DlType("cartoon_filter", string14, R.drawable.img_oil_painting, false, 8));
        final Context context15 = ((FolioViewModel)this.$this_getDlTypes).mGlobal.getContext();
        Intrinsics.checkNotNull(context15);
        final String string15 = context15.getString(R.string.txt_sketch_filter);
        list2.add(new DlType("sketch_filter", string15, R.drawable.img_sketch, false, 8));
        return list2;
    }

    public DlTypeListProvider(int switchField, Object viewModel) {
        super(0);
        this.$switch_field = switchField;
        this.$this_getDlTypes = viewModel;
    }
}
