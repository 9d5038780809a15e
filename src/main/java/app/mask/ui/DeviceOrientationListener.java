/*
 * Turns sensor angles into a quarter-turn index on the camera fragment. When the angle for that
 * index differs from the view model's current after value, it moves the old angle into the before
 * LiveData and the new one into the after LiveData, so observers see both.
 */
package app.mask.ui;

import android.content.Context;
import android.view.OrientationEventListener;

import kotlin.jvm.internal.Intrinsics;

/** 디바이스 회전에 따른 콜백을 받기 위한 오리엔테이션 이벤트 리스너 */
public final class DeviceOrientationListener extends OrientationEventListener {
    public final OrientationHost host;

    public DeviceOrientationListener(OrientationHost host, Context context) {
        super(context);
        this.host = host;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // -1 is OrientationEventListener's unknown value, for example when the device lies flat.
        // The last index is kept.
        if (orientation == ORIENTATION_UNKNOWN) return;

        DlCameraFragment fragment = host.screen;
        // 0 to 3; the angle it stands for is index times 90.
        int pendingIndex;

        // Quarter-turn index: 100 gives 3 (270f), and 350 or 20 gives 0.
        if (45 <= orientation && 135 > orientation) {
            pendingIndex = 3;
        }
        else if (135 <= orientation && 225 > orientation) {
            pendingIndex = 2;
        }
        else if (225 <= orientation && 315 > orientation) {
            pendingIndex = 1;
        }
        else {
            pendingIndex = 0;
        }

        // Stored on every event, even when nothing changes below, and read back for the new after
        // value.
        fragment.pendingIndex = pendingIndex;

        // The before value is written first, then the after value. Nothing is posted when the
        // angle is unchanged.
        if (!Intrinsics.areEqual(pendingIndex * 90f, fragment.getViewModel().afterDeviceOrientation.getValue())) {
            // afterDeviceOrientation must already hold a value, because its float is read here.
            // For example, going from index 0 to 3 writes 0f, then 270f.
            ItemViewModel vm = fragment.getViewModel();
            vm.beforeOrientationLiveData.setValue(fragment.getViewModel().afterDeviceOrientation.getValue().floatValue());
            vm = fragment.getViewModel();
            vm.afterOrientationLiveData.setValue(fragment.pendingIndex * 90f);
        }
    }
}
