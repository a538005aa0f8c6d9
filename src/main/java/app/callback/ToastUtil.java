/*
 * Shows toasts with a custom layout and uses the application context, so callers need no Context;
 * showShortToast is the Toast.LENGTH_SHORT shortcut for showToast.
 */
package app.callback;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hi.App;
import com.hidana.v1000522.R;

public class ToastUtil {
    public static void showShortToast(String content) {
        showToast(content, Toast.LENGTH_SHORT);
    }

    public static void showToast(String content, int duration) {
        Context context = App.getContext();
        View inflate = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
        TextView textView = (TextView) inflate.findViewById(R.id.toast_tv);
        textView.setText(content);
        Toast toast = new Toast(context);
        // Placed at the bottom centre, raised 70 pixels from the bottom edge.
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 70);
        toast.setDuration(duration);
        toast.setView(inflate);
        toast.show();
    }
}
