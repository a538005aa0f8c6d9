/*
 * Collects the applicant's loan-application details from the launching Intent, shows the liveness
 * screen, and hands the "next" click to LivenessStartCallback. The static accessors let that
 * callback and LiveDetectionCallback read the collected fields and set facePhotoBase64,
 * faceCompareRequested and showErrorDialog from outside the activity. When the activity comes back
 * to the foreground, onRestart uses those flags to choose the next step. It either posts the url
 * extra and the face photo for comparison under a loading dialog, or shows a blocking error
 * dialog. Each flag is cleared before it is acted on, so one setting triggers one request or one
 * dialog.
 */
package com.hi.apply;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.apply.LivenessStartCallback;
import app.apply.LiveDetectionCallback;
import app.callback.LoadingDialog;
import app.common.ActivityStack;
import app.common.Logger;
import app.common.PrefsHelper;
import app.net.http.HttpClient;
import app.net.http.JsonBody;
import app.net.http.Request;

import com.hi.dana.basis.BaseActivity;
import com.hidana.v1000522.R;

import java.util.HashMap;

import org.json.JSONObject;

public class LiveDetectionActivity extends BaseActivity {

    public ImageView back;
    public Button next;
    /**
     * Filled once in init from Intent extras; a field stays null when its extra is absent, and the
     * callbacks read the fields through the static accessors below.
     */
    public String ocrName, mName, ocrIdCard, birthday, loanUse, highestDegree, liveProvName, liveCityName, liveAreaName, liveAddressDetail, url, email, firstRelationName, firstRelationShip, firstRelationMobile, otherRelationShip, otherRelationName, otherRelationMobile, companyName, industryCategory, mPosition, salary, companyProvName, companyCityName, companyAreaName, companyAddressDetail;
    /**
     * Both default to 0 when the sex or marriageSts extra is missing.
     */
    public int sex = 0, marriageStatus = 0;
    public LoadingDialog loadingDialog;
    /**
     * Set from outside through the static setters and consumed in onRestart; if both are true,
     * only the face comparison runs on that restart, because the branches are if/else-if.
     */
    public boolean faceCompareRequested = false,showErrorDialog=false;
    /**
     * Stays -1 when the launching Intent carries no "type" extra.
     */
    public int type=-1;
    public AlertDialog errorDialog;
    /**
     * Must be stored through setFacePhotoBase64 before the restart that sends the comparison,
     * since it becomes the facePhotoBase64Code value of the request body.
     */
    public String facePhotoBase64;

    /* Static accessors for the activity's state */
    public static String getCompanyAreaName(LiveDetectionActivity activity) {
        return activity.companyAreaName;
    }

    public static String getCompanyCityName(LiveDetectionActivity activity) {
        return activity.companyCityName;
    }

    public static String getCompanyName(LiveDetectionActivity activity) {
        return activity.companyName;
    }

    public static String getCompanyProvName(LiveDetectionActivity activity) {
        return activity.companyProvName;
    }

    /**
     * Like the other setters here, it returns the value it stored so the call can be used inside
     * an expression.
     */
    public static String setFacePhotoBase64(LiveDetectionActivity activity, String s) {
        activity.facePhotoBase64 = s;
        return s;
    }

    public static String getEmail(LiveDetectionActivity activity) {
        return activity.email;
    }

    public static String getFirstRelationMobile(LiveDetectionActivity activity) {
        return activity.firstRelationMobile;
    }

    public static String getFirstRelationShip(LiveDetectionActivity activity) {
        return activity.firstRelationShip;
    }

    public static String getFirstRelationName(LiveDetectionActivity activity) {
        return activity.firstRelationName;
    }

    public static String getHighestDegree(LiveDetectionActivity activity) {
        return activity.highestDegree;
    }

    public static String getOcrIdCard(LiveDetectionActivity activity) {
        return activity.ocrIdCard;
    }

    public static String getUrl(LiveDetectionActivity activity) {
        return activity.url;
    }

    public static String getIndustryCategory(LiveDetectionActivity activity) {
        return activity.industryCategory;
    }

    public static String getPosition(LiveDetectionActivity activity) {
        return activity.mPosition;
    }

    public static String getLiveAddressDetail(LiveDetectionActivity activity) {
        return activity.liveAddressDetail;
    }

    public static String getLiveAreaName(LiveDetectionActivity activity) {
        return activity.liveAreaName;
    }

    public static String getLiveCityName(LiveDetectionActivity activity) {
        return activity.liveCityName;
    }

    public static String getLiveProvName(LiveDetectionActivity activity) {
        return activity.liveProvName;
    }

    public static String getLoanUse(LiveDetectionActivity activity) {
        return activity.loanUse;
    }

    public static int getMarriageStatus(LiveDetectionActivity activity) {
        return activity.marriageStatus;
    }

    public static String getOcrName(LiveDetectionActivity activity) {
        return activity.ocrName;
    }

    public static String getOtherRelationMobile(LiveDetectionActivity activity) {
        return activity.otherRelationMobile;
    }

    public static String getOtherRelationName(LiveDetectionActivity activity) {
        return activity.otherRelationName;
    }

    public static String getOtherRelationShip(LiveDetectionActivity activity) {
        return activity.otherRelationShip;
    }

    public static int getType(LiveDetectionActivity activity) {
        return activity.type;
    }

    public static String getSalary(LiveDetectionActivity activity) {
        return activity.salary;
    }

    public static int getSex(LiveDetectionActivity activity) {
        return activity.sex;
    }

    public static LoadingDialog getLoadingDialog(LiveDetectionActivity activity) {
        return activity.loadingDialog;
    }

    public static String getBirthday(LiveDetectionActivity activity) {
        return activity.birthday;
    }

    public static String getCompanyAddressDetail(LiveDetectionActivity activity) {
        return activity.companyAddressDetail;
    }

    public static String getName(LiveDetectionActivity activity) {
        return activity.mName;
    }

    public static boolean setShowErrorDialog(LiveDetectionActivity activity, boolean z) {
        activity.showErrorDialog = z;
        return z;
    }

    public static boolean setFaceCompareRequested(LiveDetectionActivity activity, boolean z) {
        activity.faceCompareRequested = z;
        return z;
    }

    @Override
    public int setView() {
        return R.layout.activity_live_detection;
    }

    @Override
    public void init() {
        // The back button handler removes this activity from ActivityStack again before finishing.
        ActivityStack.getInstance().addActivity(this);
        back = (ImageView) findViewById(R.id.back);
        next = (Button) findViewById(R.id.next);

        // Several extra keys differ from the field names (orcName, orcIdCard, marriageSts,
        // industryCotagory, jobPosition), so the sending screen must use exactly these keys or the
        // fields stay null.
        ocrName = getIntent().getStringExtra("orcName");
        mName = getIntent().getStringExtra("name");
        ocrIdCard = getIntent().getStringExtra("orcIdCard");
        url = getIntent().getStringExtra("url");
        sex = getIntent().getIntExtra("sex", 0);
        birthday = getIntent().getStringExtra("birthday");
        loanUse = getIntent().getStringExtra("loanUse");
        highestDegree = getIntent().getStringExtra("highestDegree");
        marriageStatus = getIntent().getIntExtra("marriageSts", 0);
        liveProvName = getIntent().getStringExtra("liveProvName");
        liveCityName = getIntent().getStringExtra("liveCityName");
        liveAreaName = getIntent().getStringExtra("liveAreaName");
        liveAddressDetail = getIntent().getStringExtra("liveAddressDetail");
        email = getIntent().getStringExtra("email");
        url = getIntent().getStringExtra("url");
        email = getIntent().getStringExtra("email");
        firstRelationName = getIntent().getStringExtra("firstRelationName");
        firstRelationShip = getIntent().getStringExtra("firstRelationShip");
        firstRelationMobile = getIntent().getStringExtra("firstRelationMobile");
        otherRelationShip = getIntent().getStringExtra("otherRelationShip");
        otherRelationName = getIntent().getStringExtra("otherRelationName");
        otherRelationMobile = getIntent().getStringExtra("otherRelationMobile");
        companyName = getIntent().getStringExtra("companyName");
        industryCategory = getIntent().getStringExtra("industryCotagory");
        mPosition = getIntent().getStringExtra("jobPosition");
        salary = getIntent().getStringExtra("salary");
        companyProvName = getIntent().getStringExtra("companyProvName");
        companyCityName = getIntent().getStringExtra("companyCityName");
        companyAreaName = getIntent().getStringExtra("companyAreaName");
        companyAddressDetail = getIntent().getStringExtra("companyAddressDetail");
        type=getIntent().getIntExtra("type",-1);

        fillingPoint("start_apply_5");

        Logger.e("url = "+url);
        Logger.e("LiveDetectionActivity = "+birthday);

        back.setOnClickListener(view -> {
            ActivityStack.getInstance().removeActivity(LiveDetectionActivity.this);
            finish();
        });
        // The liveness flow starts from LivenessStartCallback, which is given this activity so it
        // can reach the state above.
        next.setOnClickListener(new LivenessStartCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog window from outliving the activity, and nulling it
        // makes any later use rebuild a fresh one.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // onRestart runs when the activity returns from the stopped state, for example after a
        // screen opened on top of it finishes; clearing the flag first stops a later restart from
        // sending the comparison again.
        if (faceCompareRequested) {
            faceCompareRequested = false;
            // The loading dialog is created lazily and reused across restarts.
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this);
            }
            loadingDialog.show();

            // The body is a JSON object with two keys: ktpUrl from the url extra and
            // facePhotoBase64Code from the stored photo.
            HashMap<Object, Object> params = new HashMap<>();
            params.put("ktpUrl", url);
            params.put("facePhotoBase64Code", facePhotoBase64);
            String json = new JSONObject(params).toString();
            // The token is read from preferences under "TOKEN" and appended as a query parameter;
            // a missing token yields an empty value rather than an exception.
            Request request = HttpClient.newRequest("http://203.0.113.10/api/user/faceComparison?token=" + PrefsHelper.getInstance(LiveDetectionActivity.this).getString("TOKEN", ""));
            request.body(new JsonBody(json));
            // LiveDetectionCallback receives this activity twice and handles the comparison
            // response.
            request.execute(new LiveDetectionCallback(this, this));

        }else if (showErrorDialog){
            // Cleared before the dialog is built, so the dialog appears once per setting of the
            // flag.
            showErrorDialog=false;
            // The dialog object is reused, but a new layout is inflated on every showing so the
            // yes button listener is always wired to the view the dialog currently displays.
            if (errorDialog == null) {
                  errorDialog = new AlertDialog.Builder(this).create();
            }
            View view1 = View.inflate(this,R.layout.dialog_error, null);
            TextView yes = view1.findViewById(R.id.yes);
            errorDialog.setView(view1);
            // Not cancelable, so back presses and outside taps do nothing and the yes button is
            // the only way to close it.
            errorDialog.setCancelable(false);
            errorDialog.show();
            yes.setOnClickListener(v -> {
                errorDialog.dismiss();
            });
        }
    }
}
