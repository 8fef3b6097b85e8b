/*
 * Stand-in for the support library's android.support.v4.view.GestureDetectorCompat, which
 * compact-calendar-view 2.0.2.2 (built against the support library) still calls; the app is on
 * AndroidX, which has it only under another package. It hands on to the platform's GestureDetector.
 */
package android.support.v4.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class GestureDetectorCompat {

    private final GestureDetector detector;

    public GestureDetectorCompat(Context context, GestureDetector.OnGestureListener listener) {
        detector = new GestureDetector(context, listener);
    }

    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
