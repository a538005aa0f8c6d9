/*
 * Base of every test here: it runs under Robolectric, shares one LoanServer across all test
 * classes and gives helpers that drive screens the way the tests need. Most helpers end by idling
 * the main looper, so work posted by a click or item tap has run before the next assertion. await
 * keeps idling until a background answer has landed. nextStarted takes intents off the activity's
 * started queue, so awaitStarted and a direct nextStarted call compete for the same intents.
 */
package com.hi;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.callback.DebouncedClickListener;
import app.common.PrefsHelper;
import app.main.config.AppConfig;

import com.hidana.v1000522.R;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import loanserver.LoanServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the loan-server stand-in once and points the app's proxy setting at it, before App starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Static, so it outlives each test class; the null check in startServer makes the first class
     * to run create it and every later class reuse it.
     */
    protected static LoanServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        if (server == null) {
            server = new LoanServer(AppConfig.CRYPTO_KEY);
            // AppStartTest checks that HttpClient's proxy ends up at this same host:port.
            System.setProperty("app.proxy", server.address());
        }
    }

    /** Each test is a new process to App: the next one sets the app up again. */
    @After
    public void resetApp() {
        App.mContext = null;
    }

    /** Runs the main looper until the condition holds (background HTTP answers arrive there). */
    public static void await(BooleanSupplier condition) {
        // The deadline is 10 seconds of wall-clock time, not looper time, because the answers come
        // from real background threads.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // idle runs only what is already due on the main looper; it does not move the looper's
            // clock forward.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The short sleep lets background threads post before the next idle; an interrupt
                // fails the test instead of being swallowed.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in time");
    }

    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Reads the text through R.id.toast_tv in the app's own toast layout, so every toast
        // checked must use that view; null means no toast has been shown.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toast_tv)).getText().toString();
    }

    public static Intent nextStarted(Activity activity) {
        // Removes the intent it returns from the shadow's queue, so each call gives the next one
        // and a second call never sees the same intent again.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Waits for the activity to start that screen (skipping the others it started) and gives its intent. */
    public static Intent awaitStarted(Activity activity, Class<? extends Activity> screen) {
        // A one-slot array lets the lambda keep the match, since a captured local must stay
        // effectively final; every poll pops one intent, so intents for other screens are dropped
        // on the way.
        Intent[] found = new Intent[1];
        await(() -> {
            Intent next = nextStarted(activity);
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    public static PrefsHelper prefs() {
        return PrefsHelper.getInstance(RuntimeEnvironment.getApplication());
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Clicks as a person would, a while after the last click (the steps' Next ignores quick repeats). */
    public static void click(View view) {
        View.OnClickListener listener = shadowOf(view).getOnClickListener();
        if (listener instanceof DebouncedClickListener) {
            ((DebouncedClickListener) listener).lastClickTime = 0;
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void itemClick(ListView list, int position) {
        // The row view comes straight from the adapter, with no recycled view, because the list
        // may hold no laid-out children; the item id passed is just the position.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list of the bottom sheet shown last. */
    public static ListView sheetList(int id) {
        // Relies on ShadowDialog.getLatestDialog, so it must be called right after the click that
        // opened the sheet, before any other dialog shows.
        return ShadowDialog.getLatestDialog().findViewById(id);
    }
}
