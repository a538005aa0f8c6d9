/*
 * Draws a thick filled bar that grows with a progress value from 0 to 100, then the percentage
 * text, then a thinner unfilled line for the rest. setProgress clamps the value and asks for a
 * redraw. onDraw lays the three parts out again on every pass from the measured text width, so
 * nothing is cached between draws.
 */
package com.hi.dana;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal progress bar with the percentage written after the reached part.
 */
public class NumberProgressBar extends View {
    private final Paint reached = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreached = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        reached.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        unreached.setColor(Color.rgb(0xE0, 0xE0, 0xE0));
        text.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        text.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Clamps into 0..100, so 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String label = progress + "%";
        float labelWidth = text.measureText(label);
        float gap = labelWidth / 4;
        // The bar shares the width with the label and a gap on each side of it, a quarter of the
        // label width. Example: width 300 and a label 40 wide give a gap of 10 and a bar of 240.
        // At 50% the fill ends at 120, the label starts at 130, and the unfilled line runs from
        // 180 to 300.
        float barWidth = getWidth() - labelWidth - 2 * gap;
        float centerY = getHeight() / 2f;
        float reachedEnd = barWidth * progress / 100f;
        canvas.drawRect(0, centerY - 3, reachedEnd, centerY + 3, reached);
        // Subtracting half of descent plus ascent (ascent is negative) puts the text's vertical
        // middle on the center line.
        canvas.drawText(label, reachedEnd + gap, centerY - (text.descent() + text.ascent()) / 2, text);
        // At 100% this start equals the view width, so no unfilled line is drawn.
        canvas.drawRect(reachedEnd + labelWidth + 2 * gap, centerY - 1, getWidth(), centerY + 1, unreached);
    }
}
