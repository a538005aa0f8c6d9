/*
 * Stand-in for the Octopus SDK host (a vendor SDK, not served): a spinning arc, turned by app.progress.RotateRunnable while the view is shown.
 */
package cn.fraudmetrix.octopus.aspirit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import app.progress.RotateRunnable;

public class CircleProgerssView extends View {
    private final float rotateDuration = 1000f;
    private final Matrix rotateMatrix = new Matrix();
    private final PointF center = new PointF();
    private final Handler rotateHandler = new Handler(Looper.getMainLooper());
    private final Runnable rotateRunnable = new RotateRunnable(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleProgerssView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
        paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
    }

    public static float getRotateDuration(CircleProgerssView view) {
        return view.rotateDuration;
    }

    public static Matrix getRotateMatrix(CircleProgerssView view) {
        return view.rotateMatrix;
    }

    public static PointF getCenter(CircleProgerssView view) {
        return view.center;
    }

    public static Handler getRotateHandler(CircleProgerssView view) {
        return view.rotateHandler;
    }

    public static Runnable getRotateRunnable(CircleProgerssView view) {
        return view.rotateRunnable;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        center.set(w / 2f, h / 2f);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        rotateHandler.post(rotateRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        rotateHandler.removeCallbacks(rotateRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.concat(rotateMatrix);
        float inset = paint.getStrokeWidth();
        canvas.drawArc(new RectF(inset, inset, getWidth() - inset, getHeight() - inset), 0, 270, false, paint);
    }
}
