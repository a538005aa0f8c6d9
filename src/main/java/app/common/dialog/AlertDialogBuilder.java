/*
 * Builds a dialog with no title that holds a DatePicker and an OK button, set up through a fluent
 * Builder. The Builder only stores options. build() creates the views, wires OK to report the day
 * and dismiss, then applies cancel behaviour, gravity and width to the window. Each build() call
 * makes a new, separate dialog.
 */
package app.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import java.util.Calendar;

/**
 * A date-picker dialog: the chosen day, at midnight, goes to the pick listener.
 */
public final class AlertDialogBuilder {
    /**
     * Receives the chosen day as epoch milliseconds in the device's default time zone.
     */
    public interface OnDateSet {
        void onDateSet(long mills);
    }

    public static final class Builder {
        private final Context context;
        /**
         * Both cancel options default to true, so without the setters the dialog closes on back
         * and on outside taps.
         */
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private boolean fullWidth;
        /**
         * 0 means no gravity was set, and the window keeps its default placement.
         */
        private int gravity;
        private OnDateSet pickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setFullWidth(boolean fullWidth) {
            this.fullWidth = fullWidth;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setPickListener(OnDateSet listener) {
            pickListener = listener;
            return this;
        }

        public Dialog build() {
            Dialog dialog = new Dialog(context);
            // requestWindowFeature must come before setContentView, or the platform throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            DatePicker picker = new DatePicker(context);
            // Days after today can't be picked, but today is allowed.
            picker.setMaxDate(System.currentTimeMillis());
            Button ok = new Button(context);
            ok.setText("OK");
            ok.setOnClickListener(v -> {
                Calendar day = Calendar.getInstance();
                // clear() drops the time of day, so picking the 5th gives the 5th at 00:00 local
                // time, not the current hour. getMonth is zero-based like Calendar's month, so it
                // is passed straight through.
                day.clear();
                day.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                // With no listener, OK only dismisses.
                if (pickListener != null) {
                    pickListener.onDateSet(day.getTimeInMillis());
                }
                dialog.dismiss();
            });
            layout.addView(picker);
            layout.addView(ok);
            dialog.setContentView(layout);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            Window window = dialog.getWindow();
            if (window != null) {
                if (gravity != 0) {
                    window.setGravity(gravity);
                }
                if (fullWidth) {
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
            return dialog;
        }
    }
}
