/*
 * Builds a snackbar-like bar by hand: a message and an optional clickable action in a horizontal
 * LinearLayout added to the given parent. The Builder collects the settings, and show creates new
 * views on each call, so calling show twice adds two bars. A bar is removed after the duration or,
 * earlier, when its action is clicked.
 */
package wetc.mylibrary.snackbar;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AppSnackbar {
    public interface OnActionClickListener {
        void onActionClick(Parcelable parcelable);
    }

    public static class Builder {
        private final Context context;
        private final ViewGroup parent;
        private String text;
        private String actionText;
        private int backgroundColor;
        private int duration;
        private int actionStyle;
        private OnActionClickListener listener;

        public Builder(Context context, View parent) {
            this.context = context;
            // The parent is cast here, so a View that is not a ViewGroup fails at construction.
            this.parent = (ViewGroup) parent;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        /**
         * Takes a colour resource id, resolved in show; if left unset it is 0, which getColor
         * cannot resolve.
         */
        public Builder setBackgroundColor(int colorResId) {
            backgroundColor = colorResId;
            return this;
        }

        /**
         * If left unset it is 0, and the bar is removed as soon as the posted removal runs.
         */
        public Builder setDuration(int ms) {
            duration = ms;
            return this;
        }

        public Builder setActionText(String actionText) {
            this.actionText = actionText;
            return this;
        }

        public Builder setActionStyle(int typefaceStyle) {
            actionStyle = typefaceStyle;
            return this;
        }

        public Builder setOnActionClickListener(OnActionClickListener listener) {
            this.listener = listener;
            return this;
        }

        // Adds the bar at the bottom of the parent and removes it after the duration
        public void show() {
            // 12 dp converted to pixels; for example, 24 px at density 2.
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            LinearLayout bar = new LinearLayout(context);
            bar.setOrientation(LinearLayout.HORIZONTAL);
            bar.setBackgroundColor(context.getColor(backgroundColor));
            bar.setPadding(pad, pad, pad, pad);
            TextView message = new TextView(context);
            message.setText(text);
            message.setTextColor(Color.WHITE);
            // Width 0 with weight 1 lets the message take all the space the action leaves.
            bar.addView(message, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            // Without action text, no action view is made and no listener is needed.
            if (actionText != null) {
                TextView action = new TextView(context);
                action.setText(actionText);
                action.setTextColor(Color.WHITE);
                action.setTypeface(null, actionStyle);
                action.setOnClickListener(v -> {
                    // The listener always receives null, and it must be set whenever action text
                    // is set.
                    listener.onActionClick(null);
                    parent.removeView(bar);
                });
                bar.addView(action);
            }
            if (parent instanceof FrameLayout) {
                // Only in a FrameLayout is the bar pinned to the bottom; any other parent simply
                // gets it as its last child.
                parent.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            } else {
                parent.addView(bar);
            }
            // The removal is posted on the parent; after an action click, the bar is already gone
            // by then.
            parent.postDelayed(() -> parent.removeView(bar), duration);
        }
    }
}
