/*
 * Turns the camera fragment's switch, setting and close buttons when the device angle changes.
 * Each button goes to the fragment's rotateView. The start angle is the view model's
 * beforeDeviceOrientation and the end angle is the new value.
 */
package app.mask.ui;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;

/** 회전 방향에 따라 카메라 버튼들을 회전된 방향으로 배치해주기 위한 옵져버 */
public final class OrientationObserver<T> implements Observer<Float> {
    /**
     * Supplies the start angle through beforeDeviceOrientation.
     */
    public final ItemViewModel viewModel;
    public final DlCameraFragment fragment;

    public OrientationObserver(ItemViewModel itemViewModel, DlCameraFragment dlCameraFragment) {
        this.viewModel = itemViewModel;
        this.fragment = dlCameraFragment;
    }

    /**
     * angle is the new angle. Each button turns from beforeDeviceOrientation to it, for example from 0
     * to 270.
     */
    @Override
    public final void onChanged(Float angle) {
        // Unboxing throws NullPointerException if the LiveData delivers null.
        float end = angle;
        AppCompatImageView btnCameraSwitch = DlCameraFragment.getBinding(fragment).switchButton;
        // beforeDeviceOrientation must hold a value before the first change, or floatValue throws
        // NullPointerException. It is read again for each button, so all three start from the same
        // angle as long as it does not change during this call.
        Float switchBefore = viewModel.beforeDeviceOrientation.getValue();
        float initial = switchBefore.floatValue();
        DlCameraFragment.rotateView(fragment, btnCameraSwitch, initial, end);
        AppCompatImageView btnCameraSetting = DlCameraFragment.getBinding(fragment).settingButton;
        Float settingBefore = viewModel.beforeDeviceOrientation.getValue();
        DlCameraFragment.rotateView(fragment, btnCameraSetting, settingBefore.floatValue(), end);
        AppCompatImageView btnCameraClose = DlCameraFragment.getBinding(fragment).closeButton;
        Float closeBefore = viewModel.beforeDeviceOrientation.getValue();
        DlCameraFragment.rotateView(fragment, btnCameraClose, closeBefore.floatValue(), end);
    }
}
