package app.progress;

import cn.fraudmetrix.octopus.aspirit.view.CircleProgerssView;

public class RotateRunnable implements Runnable {
    public final CircleProgerssView view;

    public RotateRunnable(CircleProgerssView circleProgerssView) {
        this.view = circleProgerssView;
    }

    public void run() {
        float f = 360.0F / CircleProgerssView.getRotateDuration(view) * 16.0F;
        CircleProgerssView.getRotateMatrix(view).postRotate(f, CircleProgerssView.getCenter(view).x, CircleProgerssView.getCenter(view).y);
        view.postInvalidate();
        CircleProgerssView.getRotateHandler(view).postDelayed(CircleProgerssView.getRotateRunnable(view), 16L);
    }
}
