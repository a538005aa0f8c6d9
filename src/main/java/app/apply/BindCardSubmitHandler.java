/*
 * Validates the bank-card form of BindCardActivity on a debounced click, then gathers the card
 * fields and the applicant data the activity already holds into one map, encrypts it and posts it
 * with the stored token. The activity's static accessors are the shared state. The loading dialog
 * is created lazily on the activity and shown here, and SubmitUserInfoCallback dismisses it when
 * the response arrives. Clicks the base class routes to onFastClick do nothing.
 */
package app.apply;

import app.callback.DebouncedClickListener;
import app.callback.LoadingDialog;
import app.callback.ToastUtil;
import app.common.CryptoUtils;
import app.common.PrefsHelper;
import app.net.http.HttpClient;
import app.net.http.JsonBody;
import app.net.http.Request;

import com.hi.apply.BindCardActivity;

import java.util.HashMap;

public class BindCardSubmitHandler extends DebouncedClickListener {
    public final BindCardActivity activity;

    public BindCardSubmitHandler(BindCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick() {
        // The three inputs are trimmed, so an entry made only of spaces counts as empty in the
        // checks below.
        String name = BindCardActivity.getNameEdit(activity).getText().toString().trim();
        String cardNo = BindCardActivity.getBankAccountEdit(activity).getText().toString().trim();
        String bankName = BindCardActivity.getBankNameText(activity).getText().toString().trim();

        // Checks run in order and stop at the first failure, showing a single toast. For example,
        // an empty name together with a 5-character card number reports only the name.
        if (name.isEmpty()) {
            ToastUtil.showShortToast("Silakan masukkan nama pemegang kartu");
        } else if (cardNo.isEmpty() || cardNo.length() < 7) {
            ToastUtil.showShortToast("Harap masukkan akun yang benar");
        } else if (bankName.isEmpty()) {
            ToastUtil.showShortToast("Silakan pilih kartu bank");
        } else {
            // The dialog is built once and stored on the activity, so later submits reuse it and
            // the callback can find the same instance to dismiss.
            if (BindCardActivity.getLoadingDialog(activity) == null) {
                BindCardActivity.setLoadingDialog(activity, new LoadingDialog(activity));
            }
            BindCardActivity.getLoadingDialog(activity).show();
            HashMap<String, Object> params = new HashMap<>();
            params.put("bankName", bankName);
            // Every value except the three card fields comes from state the activity already
            // holds. The keys are the server's field names and must stay exactly as spelled,
            // including industryCotagory and orcIdCard.
            params.put("bioScore", BindCardActivity.getBioScore(activity));
            params.put("birthday", BindCardActivity.getBirthday(activity));
            params.put("cardNo", cardNo);
            params.put("companyAddressDetail", BindCardActivity.getCompanyAddress(activity));
            params.put("companyAreaName", BindCardActivity.getCompanyArea(activity));
            params.put("companyCityName", BindCardActivity.getCompanyCity(activity));
            params.put("companyName", BindCardActivity.getCompanyName(activity));
            params.put("companyProvName", BindCardActivity.getCompanyProvince(activity));
            params.put("customerName", name);
            params.put("email", BindCardActivity.getEmail(activity));
            params.put("firstRelationMobile", BindCardActivity.getFirstRelationMobile(activity));
            params.put("firstRelationName", BindCardActivity.getFirstRelationName(activity));
            params.put("firstRelationShip", BindCardActivity.getFirstRelationShip(activity));
            params.put("highestDegree", BindCardActivity.getHighestDegree(activity));
            // The same OCR id value is sent under both idCard and orcIdCard.
            params.put("idCard", BindCardActivity.getOcrIdCard(activity));
            params.put("identityImg", BindCardActivity.getUrl(activity));
            params.put("industryCotagory", BindCardActivity.getIndustryCategory(activity));
            params.put("jobPosition", BindCardActivity.getMPosition(activity));
            params.put("liveAddressDetail", BindCardActivity.getLiveAddress(activity));
            params.put("liveAreaName", BindCardActivity.getLiveArea(activity));
            params.put("liveCityName", BindCardActivity.getLiveCity(activity));
            params.put("liveImg", BindCardActivity.getLiveImg(activity));
            params.put("liveProvName", BindCardActivity.getLiveProvince(activity));
            params.put("loanUse", BindCardActivity.getLoanUse(activity));
            params.put("marriageSts", BindCardActivity.getMarriageStatus(activity));
            params.put("name", BindCardActivity.getMName(activity));
            params.put("orcIdCard", BindCardActivity.getOcrIdCard(activity));
            params.put("orcName", BindCardActivity.getOcrName(activity));
            params.put("otherRelationMobile", BindCardActivity.getOtherRelationMobile(activity));
            params.put("otherRelationName", BindCardActivity.getOtherRelationName(activity));
            params.put("otherRelationShip", BindCardActivity.getOtherRelationShip(activity));
            params.put("salary", BindCardActivity.getSalary(activity));
            params.put("sex", BindCardActivity.getSex(activity));
            // The mobile number here and the token below come from shared preferences, and each
            // falls back to an empty string when it was never stored.
            params.put("mobile", PrefsHelper.getInstance(activity).getString("mobile", ""));
            // The whole map is encrypted into one string, which becomes the JSON body, so no field
            // is sent as a separate plain entry.
            String payload = CryptoUtils.encryptPayload(params);
            Request executor = HttpClient.newRequest("http://203.0.113.10/loan/apply/submitUserInfo?token="
                    + PrefsHelper.getInstance(activity).getString("TOKEN", ""));
            executor.body(new JsonBody(payload));
            // The callback gets this handler so it can reach the activity and its dialog when the
            // response comes back.
            executor.execute(new SubmitUserInfoCallback(this, activity));
        }
    }

    /**
     * Clicks the debouncing base class treats as too fast land here and are ignored.
     */
    @Override
    public void onFastClick() {
    }
}
