/*
 * Tests the KTP step, the first of the apply screens. It covers the order of Next's checks and the
 * intent handed to BasicInformationActivity, the camera round trip that uploads the picture,
 * prefilling from a saved application, and the exit confirmation on back. findDatePicker walks the
 * date dialog down to its picker. photo writes a small JPEG that this class and LiveDetectionTest
 * use as a picture.
 */
package com.hi.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.hi.AppTestBase;
import com.hi.dana.R;
import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class KtpInfoTest extends AppTestBase {

    @Test
    public void nextRefusesEachMissingFieldThenOpensBasicInfoWithTheValues() {
        KTPInfoActivity ktp = Robolectric.buildActivity(KTPInfoActivity.class).setup().get();
        click(ktp, R.id.next);
        // Each Next below is refused with one toast for the first check still failing: picture,
        // name, KTP number, birthday, then the agreement box.
        assertEquals("Tolong ambil gambar", latestToast());

        // setIdentityImage sets the picture path directly, so the text checks can be reached
        // without the camera.
        ktp.setIdentityImage("/files/tok/KTP_IMG-0.jpg");
        click(ktp, R.id.next);
        assertEquals("Silahkan masukan nama lengkap sesuai dengan KTP", latestToast());

        type(ktp, R.id.name, "Sari Dewi");
        // A 12-digit number is refused, and the 16-digit one below is accepted.
        type(ktp, R.id.number, "320101010190");
        click(ktp, R.id.next);
        assertEquals("Silakan masukkan nomor KTP yang valid", latestToast());

        type(ktp, R.id.number, "3201010101900001");
        click(ktp, R.id.next);
        assertEquals("Silakan pilih tanggal lahir", latestToast());

        click(ktp, R.id.birthDay);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The date dialog's DatePicker sits in a LinearLayout whose child 0 is the picker and
        // child 1 the view that confirms the date.
        LinearLayout content = (LinearLayout) ((DatePicker) findDatePicker(picker.findViewById(android.R.id.content))).getParent();
        ((DatePicker) content.getChildAt(0)).updateDate(1990, 4, 17);
        // updateDate takes a zero-based month, so 4 is May and the field reads 17-05-1990 in
        // day-month-year order.
        click(content.getChildAt(1));
        assertEquals("17-05-1990", text(ktp, R.id.birthDay));

        // rb_girl is the choice that shows up as sex 1 in the intent below.
        click(ktp, R.id.rb_girl);
        click(ktp, R.id.next);
        assertEquals("Harap konfirmasi perjanjian aplikasi", latestToast());

        ((CheckBox) ktp.findViewById(R.id.checked)).setChecked(true);
        // The agreement box is checked directly, which lets this last Next through.
        click(ktp, R.id.next);
        Intent basic = nextStarted(ktp);
        assertEquals(BasicInformationActivity.class.getName(), basic.getComponent().getClassName());
        assertEquals("Sari Dewi", basic.getStringExtra("orcName"));
        // The typed name is sent as both orcName and name.
        assertEquals("Sari Dewi", basic.getStringExtra("name"));
        assertEquals("3201010101900001", basic.getStringExtra("orcIdCard"));
        assertEquals(1, basic.getIntExtra("sex", -1));
        assertEquals("17-05-1990", basic.getStringExtra("birthday"));
        assertEquals("/files/tok/KTP_IMG-0.jpg", basic.getStringExtra("url"));
        // Started with no type extra, the screen passes type -1 on.
        assertEquals(-1, basic.getIntExtra("type", 0));
    }

    private static View findDatePicker(View view) {
        // Depth-first: returns the first DatePicker under view, or null when there is none.
        if (view instanceof DatePicker) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findDatePicker(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static File photo(int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(color);
        // The file name carries the colour value, so each colour gets its own file and a repeat
        // call rewrites it.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ktp-" + color + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 64×40 JPEG at quality 90: small, but a real image file with a non-zero length.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void takingThePhotoAsksForTheCameraThenUploadsThePictureAndKeepsItsPath() throws Exception {
        prefs().putString("TOKEN", "tok-ktp");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        KTPInfoActivity ktp = Robolectric.buildActivity(KTPInfoActivity.class).setup().get();
        click(ktp, R.id.rl_takePhoto);
        // The camera screen's start is awaited rather than read at once, since it follows the
        // click only after the looper has run.
        await(() -> shadowOf(ktp).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult camera = shadowOf(ktp).getNextStartedActivityForResult();
        assertEquals(KTPPhotoActivity.class.getName(), camera.intent.getComponent().getClassName());
        assertEquals(1001, camera.requestCode);

        File picture = photo(Color.DKGRAY);
        // The camera's answer is given by hand with the photoPath extra, the same name
        // KtpPhotoTest reads from KTPPhotoActivity's result.
        shadowOf(ktp).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("photoPath", picture.getPath()));
        assertEquals(View.VISIBLE, ktp.findViewById(R.id.rl_againPhoto).getVisibility());
        await(() -> ktp.getIdentityImage() != null);
        // The uploaded path lies under the token's folder, and the server must hold exactly as
        // many bytes as the file.
        assertTrue(ktp.getIdentityImage().startsWith("/files/tok-ktp/KTP_IMG-"));
        assertEquals(picture.length(), server.files.get(ktp.getIdentityImage()).length);
        // A success tracking event for this step must also reach the server.
        await(() -> server.events.stream().anyMatch(e -> e.get("eventName").getAsString().equals("p_start_apply_1_ktp_success")));
    }

    @Test
    public void reApplyPrefillsTheSavedApplication() {
        // Registers Picasso's content provider under that authority, so Picasso has a context
        // while the saved picture is shown.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.hidana.v1000522.com.squareup.picasso");
        JsonObject saved = new JsonObject();
        saved.addProperty("identityImg", "/files/tok-again/KTP_IMG-9.jpg");
        saved.addProperty("name", "Budi Santoso");
        saved.addProperty("idCard", "3201010101900002");
        saved.addProperty("birthday", "01-02-1985");
        saved.addProperty("sex", 1);
        // The server holds this application for the token; type 10086 makes the screen fill itself
        // from it.
        server.applications.put("tok-again", saved);
        prefs().putString("TOKEN", "tok-again");

        KTPInfoActivity ktp = Robolectric.buildActivity(KTPInfoActivity.class,
                new Intent().putExtra("type", 10086)).setup().get();
        // The fields fill in only after the answer arrives, so the name is awaited first.
        await(() -> text(ktp, R.id.name).equals("Budi Santoso"));
        assertEquals("3201010101900002", text(ktp, R.id.number));
        assertEquals("01-02-1985", text(ktp, R.id.birthDay));
        assertTrue(((RadioButton) ktp.findViewById(R.id.rb_girl)).isChecked());
        // With a picture already saved, the take-photo area is hidden.
        assertEquals(View.GONE, ktp.findViewById(R.id.rl_takePhoto).getVisibility());
        assertEquals("/files/tok-again/KTP_IMG-9.jpg", ktp.getIdentityImage());

        // Without sex in the saved application, rb_man is expected to be checked.
        saved.remove("sex");
        KTPInfoActivity noSex = Robolectric.buildActivity(KTPInfoActivity.class,
                new Intent().putExtra("type", 10086)).setup().get();
        await(() -> text(noSex, R.id.name).equals("Budi Santoso"));
        assertTrue(((RadioButton) noSex.findViewById(R.id.rb_man)).isChecked());
    }

    @Test
    public void backAsksBeforeLeaving() {
        KTPInfoActivity ktp = Robolectric.buildActivity(KTPInfoActivity.class).setup().get();
        // onKeyDown returns true: back is consumed and shows the exit dialog instead of closing
        // the screen.
        assertTrue(ktp.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        Dialog exit = ktp.getExitDialog();
        assertTrue(exit.isShowing());
        // cancel hides the dialog and keeps the screen; below, the back view reopens it and down
        // confirms leaving.
        click(exit.findViewById(R.id.cancel));
        assertFalse(exit.isShowing());
        assertFalse(ktp.isFinishing());

        click(ktp, R.id.back);
        click(ktp.getExitDialog().findViewById(R.id.down));
        assertTrue(ktp.isFinishing());
    }
}
