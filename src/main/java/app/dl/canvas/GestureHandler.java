/*
 * Turns touch gestures from a SwipeTouchListener into app actions. Horizontal flings go back to
 * the owner's swipe callbacks, and vertical flings call switchCamera on the owner's host screen. A
 * single tap starts a camera focus and metering action at the tap, then passes the text of the
 * recognised box under it to a SpeakTranslateLambda built on the owner. The owner is the only
 * state held.
 */
package app.dl.canvas;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.mask.ui.DlCameraFragment;
import app.mask.ui.DlTypeNavigator;
import app.mask.ui.SpeakTranslateLambda;

import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.MeteringPointFactory;

import java.util.concurrent.TimeUnit;

import kr.privatra.ai.api.model.SttDlResult;
import kr.privatra.ai.api.model.SttOcrResult;
import kr.privatra.ai.ui.fragment.CameraXFragment;
import kr.privatra.ai.util.DlCanvasImageView;

/**
 * Shared gesture logic for SwipeTouchListener. Vertical swipes and taps cast the owner to
 * DlTypeNavigator. On any other owner a tap throws ClassCastException, while a vertical swipe is
 * caught and reported as unhandled.
 */
public final class GestureHandler extends GestureDetector.SimpleOnGestureListener {
    public GestureHandler(SwipeTouchListener owner) {
        this.owner = owner;
    }

    public final SwipeTouchListener owner;

    /**
     * Returning true claims the touch sequence at ACTION_DOWN, because GestureDetector returns
     * this value from onTouchEvent; if it were false the view would not get the later move and up
     * events, so no fling or tap would be detected.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // This stays false only when an exception is caught, so a fling that is too short or too
        // slow still returns true.
        boolean result = false;
        try {
            float diffY = e2.getY() - e1.getY();
            float diffX = e2.getX() - e1.getX();
            // The dominant axis decides the gesture. With diffX = -150 and diffY = 40 it is
            // horizontal, and with velocityX = -300 both the 100 pixel distance and the 100 pixels
            // per second thresholds pass, so onSwipeLeft is called.
            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                    if (diffX > 0) {
                        owner.onSwipeRight();
                    } else {
                        owner.onSwipeLeft();
                    }
                }
            } else {
                if (Math.abs(diffY) > 100 && Math.abs(velocityY) > 100) {
                    if (diffY > 0) {
                        // Both vertical directions make the same switchCamera call. For an owner
                        // that is not a DlTypeNavigator the cast fails here, and the catch below
                        // turns that into a false return.
                        DlCameraFragment.switchCamera(((DlTypeNavigator) owner).getHost().getScreen());
                    } else {
                        DlCameraFragment.switchCamera(((DlTypeNavigator) owner).getHost().getScreen());
                    }
                }
            }
            result = true;

        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return result;
    }

    @Override public boolean onSingleTapUp(MotionEvent e) {
        DlTypeNavigator navigator = (DlTypeNavigator) owner;

        // focus and meter at the tapped point, cancelled automatically after 5 seconds
        CameraXFragment cameraFragment = CameraXFragment.getInstance();
        float x = e.getX();
        float y = e.getY();
        // The tap's view coordinates go straight to the camera fragment's current metering point
        // factory, and the same x and y are tested against the canvas boxes below.
        MeteringPointFactory factory = cameraFragment.meteringPointFactory.getValue();
        MeteringPoint point = factory.createPoint(x, y);
        // One point carries all three modes: autofocus comes from the builder, and auto exposure
        // and auto white balance are added for the same point.
        FocusMeteringAction.Builder builder = new FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF);
        builder.addPoint(point, FocusMeteringAction.FLAG_AE);
        builder.addPoint(point, FocusMeteringAction.FLAG_AWB);
        TimeUnit unit = TimeUnit.SECONDS;
        builder.setAutoCancelDuration(5L, unit);
        FocusMeteringAction action = builder.build();
        CameraXFragment.getCameraControl(cameraFragment).startFocusAndMetering(action);

        // pass the text of the result box under the tap, bounds depend on the canvas rotation
        DlCanvasImageView canvasView = DlCameraFragment.getBinding(navigator.getHost().getScreen()).canvasView;
        float tapX = e.getX();
        float tapY = e.getY();
        SpeakTranslateLambda callback = new SpeakTranslateLambda(navigator);
        // The rotation selects which box corners bound the hit test. Only values 0 to 3 are
        // handled, and any other value passes no text.
        int rotation = canvasView.rotation;
        // Sign board OCR mode searches ocrResults. Every other dlType searches dlResults with the
        // same corner rules per rotation.
        if (canvasView.dlType.equals("sign_board_ocr")) {
            switch (rotation) {
                case 0:
                    // The inner break stops at the first box that contains the tap, so with
                    // overlapping boxes only the earliest in the list is passed on. The break
                    // after the loop then leaves the switch.
                    for (SttOcrResult item : canvasView.ocrResults) {
                        // For rotation 0 the tap must lie between the right-bottom and left-top x
                        // values and between the right-bottom and left-bottom y values. A tap
                        // inside no box passes nothing.
                        if (tapX >= item.getRightBottom().getX() && tapX <= item.getLeftTop().getX()
                                && tapY >= item.getRightBottom().getY() && tapY <= item.getLeftBottom().getY()) {
                            callback.onText(item.getText());
                            break;
                        }
                    }
                    break;
                case 1:
                    for (SttOcrResult item : canvasView.ocrResults) {
                        if (tapX >= item.getLeftBottom().getX() && tapX <= item.getRightBottom().getX()
                                && tapY >= item.getRightBottom().getY() && tapY <= item.getLeftTop().getY()) {
                            callback.onText(item.getText());
                            break;
                        }
                    }
                    break;
                case 2:
                    for (SttOcrResult item : canvasView.ocrResults) {
                        if (tapX >= item.getLeftTop().getX() && tapX <= item.getRightBottom().getX()
                                && tapY >= item.getLeftBottom().getY() && tapY <= item.getRightBottom().getY()) {
                            callback.onText(item.getText());
                            break;
                        }
                    }
                    break;
                case 3:
                    for (SttOcrResult item : canvasView.ocrResults) {
                        if (tapX >= item.getLeftTop().getX() && tapX <= item.getRightTop().getX()
                                && tapY >= item.getLeftTop().getY() && tapY <= item.getRightBottom().getY()) {
                            callback.onText(item.getText());
                            break;
                        }
                    }
                    break;
                default:
                    break;
            }
        } else {
            switch (rotation) {
                case 0:
                    for (SttDlResult item : canvasView.dlResults) {
                        if (tapX >= item.getRightBottom().getX() && tapX <= item.getLeftTop().getX()
                                && tapY >= item.getRightBottom().getY() && tapY <= item.getLeftBottom().getY()) {
                            callback.onText(item.getText());
                            break;
                        }
                    }
                    break;
                case 1:
                    for (SttDlResult item : canvasView.dlResults) {
                        if (tapX >= item.getLeftBottom().getX() && tapX <= item.getRightBottom().getX()
                                && tapY >= item.getRightBottom().getY() && tapY <= item.getLeftTop().getY()) {
                            callback.onText(item.getText());
                            break;
                        }
                    }
                    break;
                case 2:
                    for (SttDlResult item : canvasView.dlResults) {
                        if (tapX >= item.getLeftTop().getX() && tapX <= item.getRightBottom().getX()
                                && tapY >= item.getLeftBottom().getY() && tapY <= item.getRightBottom().getY()) {
                            callback.onText(item.getText());
                            break;
                        }
                    }
                    break;
                case 3:
                    for (SttDlResult item : canvasView.dlResults) {
                        if (tapX >= item.getLeftTop().getX() && tapX <= item.getRightTop().getX()
                                && tapY >= item.getLeftTop().getY() && tapY <= item.getRightBottom().getY()) {
                            callback.onText(item.getText());
                            break;
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        // The base listener returns false, so the tap is reported as not consumed even when text
        // was passed on.
        return super.onSingleTapUp(e);
    }
}
