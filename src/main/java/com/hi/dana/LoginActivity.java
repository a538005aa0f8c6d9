/*
 * Screen that supplies the activity_login layout through setView and does no setup in init.
 */
package com.hi.dana;

import com.hi.dana.basis.BaseActivity;
import com.hidana.v1000522.R;

public class LoginActivity extends BaseActivity {
    @Override
    public void init() {

    }

    @Override
    public int setView() {
        return R.layout.activity_login;
    }
}
