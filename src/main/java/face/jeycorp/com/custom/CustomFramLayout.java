package face.jeycorp.com.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Turns a swipe on the frame into onSwipe(mode): 0 left and 1 right (item forward and back), 2
 * down and 3 up (colour back and forward). Touches still reach the views inside.
 */
public class CustomFramLayout extends FrameLayout {

    public interface OnSwipeListener {
        void onSwipe(int mode);
    }

    private OnSwipeListener onSwipeListener;
    private float downX, downY;
    /**
     * Paging touch slop, scaled for the screen density; shorter moves count as taps, not swipes.
     */
    private final int swipeDistance;

    public CustomFramLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeDistance = ViewConfiguration.get(context).getScaledPagingTouchSlop();
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        onSwipeListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The event is seen at dispatch, before any child handles it, so a swipe counts even when
        // it starts on a child.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP && onSwipeListener != null) {
            float dx = ev.getX() - downX;
            float dy = ev.getY() - downY;
            // Example: with a slop of 24 px, a move 30 px left and 10 px down is a swipe, mode 0.
            if (Math.abs(dx) >= swipeDistance || Math.abs(dy) >= swipeDistance) {
                // Equal distances go to the vertical modes.
                if (Math.abs(dx) > Math.abs(dy)) {
                    onSwipeListener.onSwipe(dx < 0 ? 0 : 1);
                } else {
                    onSwipeListener.onSwipe(dy > 0 ? 2 : 3);
                }
            }
        }
        // The event is still passed on, so the children keep getting their own touches.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Claims the touch that no view inside took, so the rest of the swipe arrives here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
