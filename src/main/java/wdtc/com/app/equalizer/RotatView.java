/*
 * Draws a filled circle with a pointer line and turns touch positions into a degree. Every touch
 * event moves the pointer straight to the touched angle, with no tracking of drag direction. The
 * listener gets onRotating for each event and onRotateEnd on lift. setDegree called from code
 * redraws but does not notify the listener.
 */
package wdtc.com.app.equalizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

// A knob turned by dragging around its centre: 0..315 degrees, clockwise from START
public class RotatView extends View {
    public interface OnChangeListener {
        void onRotating(float degree);

        void onRotateEnd(float degree);
    }

    // Canvas angle of degree 0 (clockwise from 3 o'clock): the 45-degree gap sits at the bottom
    public static final float START = 112.5f;
    /**
     * The stroke width set in the constructor affects only the pointer line, because the circle
     * uses the default fill style.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float degree;
    private OnChangeListener listener;

    public RotatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(6);
    }

    public void setOnChangeListener(OnChangeListener listener) { this.listener = listener; }
    public void setDegree(float degree) { this.degree = degree; invalidate(); }
    public float getDegree() { return degree; }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        double angle = Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f));
        // Screen y points down, so atan2 angles run clockwise; adding 720 before % 360 keeps d in
        // 0..360. For example, straight up (-90) gives 157.5, the middle of the range, while 340
        // snaps to 0 and 330 or 337.5 to 315.
        float d = (float) ((angle - START + 720) % 360);
        // A touch in the gap goes to the nearer end
        if (d > 315) d = d > 337.5f ? 0 : 315;
        setDegree(d);
        if (listener != null) {
            // ACTION_CANCEL is not ACTION_UP, so it reports onRotating.
            if (event.getAction() == MotionEvent.ACTION_UP) listener.onRotateEnd(degree);
            else listener.onRotating(degree);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        // Drawn darker while disabled, when touches are ignored.
        paint.setColor(isEnabled() ? Color.LTGRAY : Color.GRAY);
        canvas.drawCircle(cx, cy, r, paint);
        double a = Math.toRadians(START + degree);
        paint.setColor(Color.BLACK);
        canvas.drawLine(cx, cy, cx + (float) Math.cos(a) * r, cy + (float) Math.sin(a) * r, paint);
    }
}
