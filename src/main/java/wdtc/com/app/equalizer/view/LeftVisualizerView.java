/*
 * Level meter drawn as one accent-coloured bar; updateLevel sets the level and requests a redraw.
 */
package wdtc.com.app.equalizer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import equalizer.eq.bass.booster.equalizer.R;

// A level meter growing leftwards from its right edge; the level is |byte| (0..128)
public class LeftVisualizerView extends View {
    private final Paint paint = new Paint();
    private int level;

    public LeftVisualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(context.getResources().getColor(R.color.colorAccent));
    }

    public void updateLevel(byte value) {
        // The byte is promoted to int before abs, so -128 gives 128 instead of overflowing.
        level = Math.abs(value);
        invalidate();
    }

    public int getLevel() {
        return level;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The left edge moves in from the right: level 32 on a 200-px view draws from x 150 to
        // 200.
        canvas.drawRect(getWidth() * (1 - level / 128f), 0, getWidth(), getHeight(), paint);
    }
}
