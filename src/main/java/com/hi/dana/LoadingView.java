/*
 * Compound view that inflates loading_view into itself and exposes an image, a progress bar and a
 * text label. Every constructor chains to the three-argument one, which stores the context and
 * runs init. The child fields are therefore set before showProgress or either setText overload can
 * be called.
 */
package com.hi.dana;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.hidana.v1000522.R;

public class LoadingView extends LinearLayout {

    public ImageView iv;
    public Context context;
    public ProgressBar progressBar;
    public TextView tv;

    public LoadingView(Context c){
        this(c, null);
    }

    public void showProgress(){
        iv.setVisibility(GONE);
        progressBar.setVisibility(VISIBLE);
    }

    public final void init() {
        View v = LayoutInflater.from(context).inflate(R.layout.loading_view, this, true);
        progressBar = v.findViewById(R.id.progressBar);
        tv = findViewById(R.id.tv);
        iv = findViewById(R.id.iv);
    }

    public void setText(String s){
        tv.setText(s);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Takes a string resource id, not a literal string; the other overload sets the given text
     * directly.
     */
    public void setText(@StringRes int r){
        tv.setText(r);
    }

    public LoadingView(Context c, @Nullable AttributeSet as, int i){
        super(c, as, i);
        context = c;
        init();
    }
}
