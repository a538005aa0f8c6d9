/*
 * Screen that collects a bank account and name, and carries along every applicant detail gathered
 * on earlier screens. In init it reads those details from the launching intent into public fields
 * and lets the user pick a bank from SelectBankActivity. It hands submission to
 * BindCardSubmitHandler, which receives the activity itself. The static getters expose the fields
 * and views to that handler. The loading dialog is assigned from outside through setLoadingDialog
 * and dismissed in onDestroy.
 */
package com.hi.apply;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.apply.BindCardSubmitHandler;
import app.callback.LoadingDialog;
import app.common.ActivityStack;
import app.common.Logger;

import com.hi.dana.basis.BaseActivity;
import com.hidana.v1000522.R;

public class BindCardActivity extends BaseActivity {

  /**
   * Null until setLoadingDialog assigns it, and set back to null in onDestroy.
   */
  public LoadingDialog loadingDialog;
  public Button next;
  public ImageView back;

  public EditText bankAccountEdit;
  public TextView bankNameText;

  public EditText nameEdit;

  /**
   * Stays 0.0 when the intent carries no "bioScore" extra.
   */
  public float bioScore;
  public String url;
  /**
   * sex and marriageStatus start at 0, which is also the fallback init uses when the intent lacks
   * these extras.
   */
  public int sex = 0;
  public String birthday;
  public String loanUse;
  public String highestDegree;
  public int marriageStatus = 0;
  public String liveProvince;
  public String liveCity;
  public String liveArea;
  public String liveAddress;
  public String email;
  public String firstRelationName;
  public String firstRelationShip;
  public String firstRelationMobile;
  public String otherRelationShip;
  public String otherRelationName;
  public String otherRelationMobile;
  public String companyName;
  public String industryCategory;
  public String mPosition;
  public String salary;
  public String companyProvince;
  public String companyCity;
  public String companyArea;
  public String companyAddress;
  public String ocrName;
  public String mName;
  public String ocrIdCard;
  public String liveImg;

  /* Static accessors for the activity's state */
  public static EditText getNameEdit(BindCardActivity activity) {
    // Each accessor reads the field directly with no null check, so the view getters return null
    // if called before init has run.
    return activity.nameEdit;
  }

  public static EditText getBankAccountEdit(BindCardActivity activity) {
    return activity.bankAccountEdit;
  }

  public static TextView getBankNameText(BindCardActivity activity) {
    return activity.bankNameText;
  }

  public static LoadingDialog getLoadingDialog(BindCardActivity activity) {
    return activity.loadingDialog;
  }

  /**
   * Returns the same dialog it stores, so a caller can assign and use it in one expression.
   */
  public static LoadingDialog setLoadingDialog(BindCardActivity activity, LoadingDialog dialog) {
    activity.loadingDialog = dialog;
    return dialog;
  }

  public static float getBioScore(BindCardActivity activity) {
    return activity.bioScore;
  }

  public static String getUrl(BindCardActivity activity) {
    return activity.url;
  }

  public static int getSex(BindCardActivity activity) {
    return activity.sex;
  }

  public static String getBirthday(BindCardActivity activity) {
    return activity.birthday;
  }

  public static String getLoanUse(BindCardActivity activity) {
    return activity.loanUse;
  }

  public static String getHighestDegree(BindCardActivity activity) {
    return activity.highestDegree;
  }

  public static int getMarriageStatus(BindCardActivity activity) {
    return activity.marriageStatus;
  }

  public static String getLiveProvince(BindCardActivity activity) {
    return activity.liveProvince;
  }

  public static String getLiveCity(BindCardActivity activity) {
    return activity.liveCity;
  }

  public static String getLiveArea(BindCardActivity activity) {
    return activity.liveArea;
  }

  public static String getLiveAddress(BindCardActivity activity) {
    return activity.liveAddress;
  }

  public static String getEmail(BindCardActivity activity) {
    return activity.email;
  }

  public static String getFirstRelationName(BindCardActivity activity) {
    return activity.firstRelationName;
  }

  public static String getFirstRelationShip(BindCardActivity activity) {
    return activity.firstRelationShip;
  }

  public static String getFirstRelationMobile(BindCardActivity activity) {
    return activity.firstRelationMobile;
  }

  public static String getOtherRelationShip(BindCardActivity activity) {
    return activity.otherRelationShip;
  }

  public static String getOtherRelationName(BindCardActivity activity) {
    return activity.otherRelationName;
  }

  public static String getOtherRelationMobile(BindCardActivity activity) {
    return activity.otherRelationMobile;
  }

  public static String getCompanyName(BindCardActivity activity) {
    return activity.companyName;
  }

  public static String getIndustryCategory(BindCardActivity activity) {
    return activity.industryCategory;
  }

  public static String getMPosition(BindCardActivity activity) {
    return activity.mPosition;
  }

  public static String getSalary(BindCardActivity activity) {
    return activity.salary;
  }

  public static String getCompanyProvince(BindCardActivity activity) {
    return activity.companyProvince;
  }

  public static String getCompanyCity(BindCardActivity activity) {
    return activity.companyCity;
  }

  public static String getCompanyArea(BindCardActivity activity) {
    return activity.companyArea;
  }

  public static String getCompanyAddress(BindCardActivity activity) {
    return activity.companyAddress;
  }

  public static String getOcrName(BindCardActivity activity) {
    return activity.ocrName;
  }

  public static String getMName(BindCardActivity activity) {
    return activity.mName;
  }

  public static String getOcrIdCard(BindCardActivity activity) {
    return activity.ocrIdCard;
  }

  public static String getLiveImg(BindCardActivity activity) {
    return activity.liveImg;
  }

  @Override public void init() {
    ActivityStack.getInstance().addActivity(this);

    // The views must be looked up here, before the listeners below use them. Each lookup assumes
    // activity_bindcard contains that id.
    back = findViewById(R.id.back);
    next = findViewById(R.id.next);
    nameEdit = findViewById(R.id.et_name);
    bankAccountEdit = findViewById(R.id.et_bankAccount);
    bankNameText = findViewById(R.id.bankName);

    // Keys such as "orcName" and "marriageSts" must match the keys the previous screen puts
    // exactly. A missing string extra leaves its field null.
    ocrName = getIntent().getStringExtra("orcName");
    mName = getIntent().getStringExtra("name");
    ocrIdCard = getIntent().getStringExtra("orcIdCard");
    url = getIntent().getStringExtra("url");
    // A missing int extra yields the default 0 rather than null.
    sex = getIntent().getIntExtra("sex", 0);
    birthday = getIntent().getStringExtra("birthday");
    loanUse = getIntent().getStringExtra("loanUse");
    highestDegree = getIntent().getStringExtra("highestDegree");
    marriageStatus = getIntent().getIntExtra("marriageSts", 0);
    liveProvince = getIntent().getStringExtra("liveProvName");
    liveCity = getIntent().getStringExtra("liveCityName");
    liveArea = getIntent().getStringExtra("liveAreaName");
    liveAddress = getIntent().getStringExtra("liveAddressDetail");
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
    // The key read here is "industryCotagory", which must match the sending screen character for
    // character.
    industryCategory = getIntent().getStringExtra("industryCotagory");
    mPosition = getIntent().getStringExtra("jobPosition");
    salary = getIntent().getStringExtra("salary");

    companyProvince = getIntent().getStringExtra("companyProvName");
    companyCity = getIntent().getStringExtra("companyCityName");
    companyArea = getIntent().getStringExtra("companyAreaName");
    companyAddress = getIntent().getStringExtra("companyAddressDetail");

    // A missing float extra yields 0.0F.
    bioScore = getIntent().getFloatExtra("bioScore", 0.0F);
    liveImg = getIntent().getStringExtra("liveImg");

   Logger.e("socre = "+bioScore);
   Logger.e("BindCardActivity = "+birthday);
   Logger.e("marrage == "+marriageStatus);

    // 进入绑卡页埋点
    fillingPoint("start_apply_6");

    // The activity leaves ActivityStack before finishing, so the stack does not keep a reference
    // to a finished screen.
    back.setOnClickListener(v -> {
      ActivityStack.getInstance().removeActivity(this);
      finish();
    });

    // The selected bank comes back through onActivityResult under request code 1001.
    bankNameText.setOnClickListener(v -> {
      // 进入选择银行列表
      fillingPoint("start_apply_6_1");

      Intent intent = new Intent(BindCardActivity.this, SelectBankActivity.class);
      startActivityForResult(intent, 1001);
    });

    // 绑卡提交按钮
    next.setOnClickListener(new BindCardSubmitHandler(BindCardActivity.this));

  }

  @Override public int setView() {
    return R.layout.activity_bindcard;
  }

  /**
   * Only the bank picker result is handled. For example, if the user backs out of the list,
   * resultCode is RESULT_CANCELED, the condition is false, and the current bank name text stays
   * unchanged.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (resultCode == RESULT_OK && requestCode == 1001) {
      // The picker must put the chosen name under the "bankName" extra. A missing extra gives
      // null, which clears the text.
      String bankName = data.getStringExtra("bankName");
      bankNameText.setText(bankName);
    }

  }

  /**
   * The dialog is dismissed so its window does not outlive the activity. Nulling it makes a second
   * pass through this code harmless.
   */
  @Override public void onDestroy() {
    super.onDestroy();

    if (loadingDialog != null) {
      loadingDialog.dismiss();
      loadingDialog = null;
    }

  }
}
