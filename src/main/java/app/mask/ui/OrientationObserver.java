package app.mask.ui;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;

/** 회전 방향에 따라 카메라 버튼들을 회전된 방향으로 배치해주기 위한 옵져버 */
public final class OrientationObserver<T> implements Observer<Float> {
    public final ItemViewModel viewModel;
    public final DlCameraFragment fragment;

    public OrientationObserver(ItemViewModel itemViewModel, DlCameraFragment dlCameraFragment) {
        this.viewModel = itemViewModel;
        this.fragment = dlCameraFragment;
    }

    /**
     * f is the new angle. Each button turns from beforeDeviceOrientation to it, for example from 0
     * to 270.
     */
    @Override
    public final void onChanged(Float f) {
        float floatValue = f;
        AppCompatImageView btnCameraSwitch = DlCameraFragment.getBinding(fragment).switchButton;
        // before is read again for every button, and a null value throws on floatValue().
        Float before = (Float) viewModel.beforeDeviceOrientation.getValue();
        float floatValue2 = before.floatValue();
        DlCameraFragment.rotateView(fragment, btnCameraSwitch, floatValue2, floatValue);
        AppCompatImageView btnCameraSetting = DlCameraFragment.getBinding(fragment).settingButton;
        Float before2 = (Float) viewModel.beforeDeviceOrientation.getValue();
        DlCameraFragment.rotateView(fragment, btnCameraSetting, before2.floatValue(), floatValue);
        AppCompatImageView btnCameraClose = DlCameraFragment.getBinding(fragment).closeButton;
        Float before3 = (Float) viewModel.beforeDeviceOrientation.getValue();
        DlCameraFragment.rotateView(fragment, btnCameraClose, before3.floatValue(), floatValue);
    }
}
