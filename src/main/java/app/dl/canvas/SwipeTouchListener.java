package app.dl.canvas;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Subclasses must also be DlTypeNavigator, because GestureHandler casts its owner for vertical
 * swipes and taps.
 */
public abstract class SwipeTouchListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;
    public SwipeTouchListener(Context context) {
        // this is passed before the subclass constructor has run, and GestureHandler only stores
        // it.
        this.gestureDetector = new GestureDetector(context, new GestureHandler(this));
    }

    public abstract void onSwipeRight();

    public abstract void onSwipeLeft();

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
