/*
 * Displays a screen whose only button hands control to CreditSuccessExitCallback. It swallows the
 * back key, so the user cannot leave by pressing back.
 */
package com.hi.apply;

import android.view.KeyEvent;
import android.widget.Button;

import androidx.appcompat.R;

import app.apply.CreditSuccessExitCallback;

import com.hi.dana.basis.BaseActivity;

public class CreditSuccessActivity extends BaseActivity {

    public Button home;

    @Override public int setView() {
        return com.hidana.v1000522.R.layout.activity_credit_success;
    }

    @Override public void init( ) {
        home = findViewById(R.id.home);

        home.setOnClickListener(new CreditSuccessExitCallback(CreditSuccessActivity.this));
    }

    @Override public boolean onKeyDown( int keyCode, KeyEvent event ) {
        //选择返回键时,屏蔽
        if ( keyCode == KeyEvent.KEYCODE_BACK ) {
            // Returning true consumes the back key, so the default finish never happens.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
