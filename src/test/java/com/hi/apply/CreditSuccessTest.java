/*
 * Checks the end screen of the apply flow: back is swallowed, and home starts MainActivity while
 * finishing both this screen and the earlier BindCardActivity.
 */
package com.hi.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.hi.AppTestBase;
import com.hi.dana.MainActivity;
import com.hi.dana.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CreditSuccessTest extends AppTestBase {
    @Test
    public void backStaysAndHomeReturnsToMainClosingTheApplyScreens() {
        // BindCardActivity is built first, with no extras, only so the test can see it closed by
        // home.
        BindCardActivity bindCard = Robolectric.buildActivity(BindCardActivity.class).setup().get();
        CreditSuccessActivity success = Robolectric.buildActivity(CreditSuccessActivity.class).setup().get();
        assertTrue(success.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(success.isFinishing());

        click(success, R.id.home);
        assertEquals(MainActivity.class.getName(), nextStarted(success).getComponent().getClassName());
        assertTrue(success.isFinishing());
        assertTrue(bindCard.isFinishing());
    }
}
