/*
 * Handles the reply to the face check made from LiveDetectionActivity. On success it records a
 * point and branches on the activity's type. When the type is 10086, it submits every collected
 * form field, together with the score and photo URL from this reply, as one encrypted JSON body
 * and passes the reply to ApplySuccessCallback. For any other type, it closes the loading dialog
 * and carries the same data to BindCardActivity in an Intent. On failure it closes the loading
 * dialog and shows the error message as a toast. In the submit branch this callback leaves the
 * loading dialog open.
 */
package app.apply;

import android.content.Context;
import android.content.Intent;

import app.main.base.ApiResponse;
import app.main.base.BaseCallback;
import app.callback.ToastUtil;
import app.common.CryptoUtils;
import app.common.Logger;
import app.common.PrefsHelper;
import app.net.http.HttpClient;
import app.net.http.JsonBody;
import app.net.http.Request;

import com.hi.apply.BindCardActivity;
import com.hi.apply.LiveDetectionActivity;
import com.hi.dana.data.FaceInfo;

import java.util.HashMap;

/**
 * 此类为 LiveDetectionActivity 中的接口请求提供回调处理
 */
public class LiveDetectionCallback extends BaseCallback<FaceInfo> {

    /**
     * The activity whose stored form values are read back through LiveDetectionActivity's static
     * getters, and which starts the next screen.
     */
    public final LiveDetectionActivity activity;

    public LiveDetectionCallback(LiveDetectionActivity activity, Context context) {
        // The context goes to BaseCallback; the activity is kept separately for its values and for
        // startActivity.
        super(context);
        this.activity = activity;
    }

    /**
     * 请求结果的回调处理。
     *
     * @param success 请求结果，包含人脸识别信息
     */
    @Override
    public void onResult(ApiResponse<FaceInfo, String> success) {

        // A null reply and a reply not marked successful both take the error branch.
        if (success != null && success.isSuccess()) {
            activity.fillingPoint("start_apply_5_success");

            //判断type值是否为10086
            if (LiveDetectionActivity.getType(activity) == 10086) {
                // The map keys become the field names of the submitted JSON. Both "name" and
                // "customerName" take getName, and both "idCard" and "orcIdCard" take
                // getOcrIdCard.
                HashMap<String, Object> hashMap = new HashMap<>();

                // Only bioScore and liveImg come from this reply and only mobile comes from
                // preferences; every other value is read from the activity.
                hashMap.put("bioScore", success.getData().getSimilarity());
                hashMap.put("birthday", LiveDetectionActivity.getBirthday(activity));
                hashMap.put("companyAddressDetail", LiveDetectionActivity.getCompanyAddressDetail(activity));
                hashMap.put("companyAreaName", LiveDetectionActivity.getCompanyAreaName(activity));
                hashMap.put("companyCityName", LiveDetectionActivity.getCompanyCityName(activity));
                hashMap.put("companyName", LiveDetectionActivity.getCompanyName(activity));
                hashMap.put("companyProvName", LiveDetectionActivity.getCompanyProvName(activity));
                hashMap.put("customerName", LiveDetectionActivity.getName(activity));
                hashMap.put("email", LiveDetectionActivity.getEmail(activity));
                hashMap.put("firstRelationMobile", LiveDetectionActivity.getFirstRelationMobile(activity));
                hashMap.put("firstRelationName", LiveDetectionActivity.getFirstRelationName(activity));
                hashMap.put("firstRelationShip", LiveDetectionActivity.getFirstRelationShip(activity));
                hashMap.put("highestDegree", LiveDetectionActivity.getHighestDegree(activity));
                hashMap.put("idCard", LiveDetectionActivity.getOcrIdCard(activity));
                hashMap.put("identityImg", LiveDetectionActivity.getUrl(activity));
                hashMap.put("industryCotagory", LiveDetectionActivity.getIndustryCategory(activity));
                hashMap.put("jobPosition", LiveDetectionActivity.getPosition(activity));
                hashMap.put("liveAddressDetail", LiveDetectionActivity.getLiveAddressDetail(activity));
                hashMap.put("liveAreaName", LiveDetectionActivity.getLiveAreaName(activity));
                hashMap.put("liveCityName", LiveDetectionActivity.getLiveCityName(activity));
                hashMap.put("liveImg", success.getData().getFacePhotoUrl());
                hashMap.put("liveProvName", LiveDetectionActivity.getLiveProvName(activity));
                hashMap.put("loanUse", LiveDetectionActivity.getLoanUse(activity));
                hashMap.put("marriageSts", LiveDetectionActivity.getMarriageStatus(activity));
                hashMap.put("name", LiveDetectionActivity.getName(activity));
                hashMap.put("orcIdCard", LiveDetectionActivity.getOcrIdCard(activity));
                hashMap.put("orcName", LiveDetectionActivity.getOcrName(activity));
                hashMap.put("otherRelationMobile", LiveDetectionActivity.getOtherRelationMobile(activity));
                hashMap.put("otherRelationName", LiveDetectionActivity.getOtherRelationName(activity));
                hashMap.put("otherRelationShip", LiveDetectionActivity.getOtherRelationShip(activity));
                hashMap.put("salary", LiveDetectionActivity.getSalary(activity));
                hashMap.put("sex", LiveDetectionActivity.getSex(activity));
                // The stored mobile number falls back to an empty string when none is saved.
                hashMap.put("mobile", PrefsHelper.getInstance(activity).getString("mobile", ""));

                // The whole map is passed to CryptoUtils.encryptPayload, and the returned string
                // becomes the request body.
                String encryptJSON = CryptoUtils.encryptPayload(hashMap);
                // The stored TOKEN is appended as a query parameter; it is an empty string when
                // none is saved.
                Request request = HttpClient.newRequest("http://203.0.113.10/service/apply/submitUserInfo?token=" + PrefsHelper.getInstance(activity).getString("TOKEN", ""));
                request.body(new JsonBody(encryptJSON));
                // The submit reply is handled by ApplySuccessCallback, which receives both this
                // callback and the activity.
                request.execute(new ApplySuccessCallback(this, activity));

            } else {
                // The loading dialog is closed before the next screen opens, because no further
                // request follows in this branch.
                if (LiveDetectionActivity.getLoadingDialog(activity) != null) {
                    LiveDetectionActivity.getLoadingDialog(activity).dismiss();
                }

                // The extras reuse the submit key names, except that the ID photo travels as "url"
                // instead of "identityImg", and "customerName", "idCard" and "mobile" are not
                // sent.
                Intent intent = new Intent(activity, BindCardActivity.class);
                intent.putExtra("orcName", LiveDetectionActivity.getOcrName(activity));
                intent.putExtra("name", LiveDetectionActivity.getName(activity));
                intent.putExtra("orcIdCard", LiveDetectionActivity.getOcrIdCard(activity));
                intent.putExtra("sex", LiveDetectionActivity.getSex(activity));
                intent.putExtra("birthday", LiveDetectionActivity.getBirthday(activity));
                intent.putExtra("loanUse", LiveDetectionActivity.getLoanUse(activity));
                intent.putExtra("highestDegree", LiveDetectionActivity.getHighestDegree(activity));
                intent.putExtra("marriageSts", LiveDetectionActivity.getMarriageStatus(activity));
                intent.putExtra("liveProvName", LiveDetectionActivity.getLiveProvName(activity));
                intent.putExtra("liveCityName", LiveDetectionActivity.getLiveCityName(activity));
                intent.putExtra("liveAreaName", LiveDetectionActivity.getLiveAreaName(activity));
                intent.putExtra("liveAddressDetail", LiveDetectionActivity.getLiveAddressDetail(activity));
                intent.putExtra("email", LiveDetectionActivity.getEmail(activity));
                intent.putExtra("url", LiveDetectionActivity.getUrl(activity));
                intent.putExtra("firstRelationName", LiveDetectionActivity.getFirstRelationName(activity));
                intent.putExtra("firstRelationShip", LiveDetectionActivity.getFirstRelationShip(activity));
                intent.putExtra("firstRelationMobile", LiveDetectionActivity.getFirstRelationMobile(activity));
                intent.putExtra("otherRelationShip", LiveDetectionActivity.getOtherRelationShip(activity));
                intent.putExtra("otherRelationName", LiveDetectionActivity.getOtherRelationName(activity));
                intent.putExtra("otherRelationMobile", LiveDetectionActivity.getOtherRelationMobile(activity));
                intent.putExtra("companyProvName", LiveDetectionActivity.getCompanyProvName(activity));
                intent.putExtra("companyCityName", LiveDetectionActivity.getCompanyCityName(activity));
                intent.putExtra("companyAreaName", LiveDetectionActivity.getCompanyAreaName(activity));
                intent.putExtra("companyAddressDetail", LiveDetectionActivity.getCompanyAddressDetail(activity));
                intent.putExtra("companyName", LiveDetectionActivity.getCompanyName(activity));
                intent.putExtra("industryCotagory", LiveDetectionActivity.getIndustryCategory(activity));
                intent.putExtra("jobPosition", LiveDetectionActivity.getPosition(activity));
                intent.putExtra("salary", LiveDetectionActivity.getSalary(activity));
                Logger.e("socre = " + success.getData().getSimilarity());
                // The score and face photo URL are taken from this reply, the same values that the
                // submit branch sends.
                intent.putExtra("bioScore", success.getData().getSimilarity());
                intent.putExtra("liveImg", success.getData().getFacePhotoUrl());
                intent.putExtra("salary", LiveDetectionActivity.getSalary(activity));

                // The current activity is not finished here, so it stays on the back stack beneath
                // BindCardActivity.
                activity.startActivity(intent);
            }

        } else {

            // The loading dialog is closed on failure as well, so it does not remain over the
            // toast.
            if (LiveDetectionActivity.getLoadingDialog(activity) != null) {
                LiveDetectionActivity.getLoadingDialog(activity).dismiss();
            }

            Logger.e("出错" + success.getErrorMessage());
            // The server's error text is shown to the user as a short toast.
            ToastUtil.showShortToast(success.getErrorMessage());


        }
    }
}
