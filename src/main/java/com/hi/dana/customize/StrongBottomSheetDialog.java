/*
 * Stores a requested peek height and maximum height and pushes them onto the sheet's behavior and
 * the window. A setter applies its value at once if the sheet view already exists. Before that the
 * lookup finds nothing, and onStart applies the stored values again when the dialog shows. A value
 * of 0, the default, leaves that height as the library set it.
 */
package com.hi.dana.customize;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A bottom sheet whose first height (peek) and largest height can be set.
 */
public class StrongBottomSheetDialog extends BottomSheetDialog {
    private int peekHeight;
    private int maxHeight;

    public StrongBottomSheetDialog(Context context) {
        super(context);
    }

    public void setPeekHeight(int height) {
        peekHeight = height;
        applyHeights();
    }

    public void setMaxHeight(int height) {
        maxHeight = height;
        applyHeights();
    }

    @Override
    protected void onStart() {
        super.onStart();
        applyHeights();
    }

    private void applyHeights() {
        View sheet = findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheet == null) {
            return;
        }
        if (peekHeight > 0) {
            BottomSheetBehavior.from(sheet).setPeekHeight(peekHeight);
        }
        Window window = getWindow();
        if (maxHeight > 0 && window != null) {
            // The maximum becomes the whole window's height at full width, kept at the bottom
            // edge.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, maxHeight);
            window.setGravity(Gravity.BOTTOM);
        }
    }
}
