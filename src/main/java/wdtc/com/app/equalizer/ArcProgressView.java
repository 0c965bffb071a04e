/*
 * Shows only a pie slice of its image, starting at RotatView.START and sweeping clockwise by the
 * set degree; degree 0 shows nothing.
 */
package wdtc.com.app.equalizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

// Draws its image clipped to a wedge of setDegree degrees from the knob's start angle
public class ArcProgressView extends ImageView {
    private final Path wedge = new Path();
    private float degree;

    public ArcProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDegree(float degree) {
        this.degree = degree;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        wedge.reset();
        // Starting at the centre makes arcTo add a straight edge out to the arc's start, and close
        // adds the other edge back.
        wedge.moveTo(getWidth() / 2f, getHeight() / 2f);
        // A sweep of a full 360 degrees would draw no wedge at all
        wedge.arcTo(0, 0, getWidth(), getHeight(), RotatView.START, Math.min(degree, 359.9f), false);
        wedge.close();
        // save and restore keep the clip limited to this draw.
        canvas.save();
        canvas.clipPath(wedge);
        super.onDraw(canvas);
        canvas.restore();
    }
}
