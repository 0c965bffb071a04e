/*
 * Mirrors the parent meter's drawing about the vertical centre line, reusing its level and colour.
 */
package wdtc.com.app.equalizer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

// The left meter mirrored: it grows rightwards from its left edge
public class RightVisualizerView extends LeftVisualizerView {
    public RightVisualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The flip must come before super.onDraw so the parent's bar is drawn mirrored.
        canvas.scale(-1, 1, getWidth() / 2f, 0);
        super.onDraw(canvas);
    }
}
