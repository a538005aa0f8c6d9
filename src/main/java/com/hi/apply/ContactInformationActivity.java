/*
 * Screen that collects two emergency contacts for the application. It reads the applicant details
 * passed from earlier screens out of the launching intent. When it receives a saved ApplyInfo that
 * has an identity image, it pre-fills the contact fields from it. Relation choices come from fixed
 * bottom-sheet lists. Submission goes to ContactSubmitCallback with this activity, and the
 * READ_CONTACTS request is made at the end of init, with ContactPermissionCallback as its
 * listener.
 */
package com.hi.apply;

import android.Manifest;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.apply.ContactPermissionCallback;
import app.apply.ContactSubmitCallback;
import app.adapter.DialogStringAdapter;
import app.common.ActivityStack;
import app.common.Logger;

import lib.app.permission.AppUtil;

import com.hi.dana.basis.BaseActivity;
import com.hi.dana.customize.StrongBottomSheetDialog;
import com.hi.dana.data.ApplyInfo;
import com.hidana.v1000522.R;

import java.util.ArrayList;

public class ContactInformationActivity extends BaseActivity {

  public String ocrName;
  public String mName;
  public String ocrIdCard;
  public String url;
  public int sex = 0;
  public String birthday;
  public String loanUse;
  public String highestDegree;
  public int marriageStatus = 0;
  public String liveProvince = null;
  public String liveCity = null;
  public String liveArea = null;
  public String liveAddress;
  public String email;
  public String companyName;
  public String industryCategory;
  public String mPosition;
  public String salary;
  public String companyProvince;
  public String companyCity;
  public String companyArea;
  public String companyAddress;

  /**
   * Only READ_CONTACTS is requested, through requestContactPermissions.
   */
  public String[] contactPermissions = {
      Manifest.permission.READ_CONTACTS, };
  /**
   * Stays -1 when the intent carries no "type" extra.
   */
  public int type = -1;
  /**
   * May be null. When it is present and holds an identity image, its saved contacts fill the form
   * in init.
   */
  public ApplyInfo data;

  public TextView relationText1, relationText2;
  public ImageView back;
  public Button next;

  public EditText nameEdit1, nameEdit2, phoneEdit1, phoneEdit2;

  public String firstRelationShip, firstRelationName, firstRelationMobile, otherRelationShip, otherRelationName, otherRelationMobile;

  @Override
  public void init() {
    ActivityStack.getInstance().addActivity(this);

    relationText1 = findViewById(R.id.tv_relation1);
    relationText2 = findViewById(R.id.tv_relation2);

    back = findViewById(R.id.back);
    next = findViewById(R.id.next);

    nameEdit1 = findViewById(R.id.et_name1);
    nameEdit2 = findViewById(R.id.et_name2);
    phoneEdit1 = findViewById(R.id.et_phone1);
    phoneEdit2 = findViewById(R.id.et_phone2);

    // The extra keys, including "orcName" and "industryCotagory", must match the sender exactly.
    // Missing string extras leave their fields null.
    ocrName = getIntent().getStringExtra("orcName");
    mName = getIntent().getStringExtra("name");
    ocrIdCard = getIntent().getStringExtra("orcIdCard");
    url = getIntent().getStringExtra("url");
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
    companyName = getIntent().getStringExtra("companyName");
    industryCategory = getIntent().getStringExtra("industryCotagory");
    mPosition = getIntent().getStringExtra("jobPosition");
    salary = getIntent().getStringExtra("salary");

    companyProvince = getIntent().getStringExtra("companyProvName");
    companyCity = getIntent().getStringExtra("companyCityName");
    companyArea = getIntent().getStringExtra("companyAreaName");
    companyAddress = getIntent().getStringExtra("companyAddressDetail");

    // A missing extra yields null. An object of another Serializable type stored under "data"
    // makes this cast throw ClassCastException.
    data = (ApplyInfo) getIntent().getSerializableExtra("data");
    type = getIntent().getIntExtra("type", -1);

    Logger.e("ContactInformationActivity = birth"+birthday);

    // 进入联系人信息页埋点
    fillingPoint("start_apply_4");

    // The identity image serves as the test for saved data. Without it the form stays empty even
    // when data is non-null.
    if (data != null && data.getIdentityImg() != null) {
      relationText1.setText(data.getFirstRelationShip());
      relationText2.setText(data.getOtherRelationShip());

      nameEdit1.setText(data.getFirstRelationName());
      nameEdit2.setText(data.getOtherRelationName());

      phoneEdit1.setText(data.getFirstRelationMobile());
      phoneEdit2.setText(data.getOtherRelationMobile());

    }

    relationText1.setOnClickListener(v -> {
      showRelation1Dialog();
    });
    relationText2.setOnClickListener(v -> {
      showRelation2Dialog();
    });

    back.setOnClickListener(v -> {
      ActivityStack.getInstance().removeActivity(this);
      finish();
    });

    next.setOnClickListener(new ContactSubmitCallback(ContactInformationActivity.this));

    // Called last in init, after every view has been found and every listener attached.
    requestContactPermissions();
  }

  public final void requestContactPermissions() {
    // The permission list is given to the builder before the listener that receives the outcome.
    AppUtil contactPermissionKit = AppUtil.request(this);
    contactPermissionKit.permissions(contactPermissions);
    contactPermissionKit.listener(new ContactPermissionCallback(ContactInformationActivity.this));
  }


  @Override
  public int setView() {
    return R.layout.activity_contact_information;
  }

  /**
   * Offers a different fixed list from the first contact. The chosen label text itself is what
   * relationText2 holds afterwards.
   */
  public final void showRelation2Dialog() {
    StrongBottomSheetDialog dialogSheet = new StrongBottomSheetDialog(this);
    View vDialog = View.inflate(this, R.layout.dialog_bottom, null);
    ListView listView = vDialog.findViewById(R.id.listView);

    ArrayList<String> list = new ArrayList<>();
    list.add("Teman Kerja");
    list.add("Teman");
    list.add("Teman Sekolah");
    list.add("Saudara");

    // The position indexes the list directly, which is valid because the adapter below is built
    // from the same list.
    listView.setOnItemClickListener((parent, view, position, id) -> {
      relationText2.setText(list.get(position));
      dialogSheet.dismiss();
    });
    listView.setAdapter(new DialogStringAdapter(this, list));

    // The inflated layout is attached before show, so the list appears in the sheet when it opens.
    dialogSheet.setContentView(vDialog);
    dialogSheet.show();
  }

  /**
   * Same pattern as showRelation2Dialog, with the first contact's own fixed choices written into
   * relationText1.
   */
  public final void showRelation1Dialog() {

    StrongBottomSheetDialog dialogSheet = new StrongBottomSheetDialog(this);
    View vDialog = View.inflate(this, R.layout.dialog_bottom , null);
    ListView listView = vDialog.findViewById(R.id.listView);

    ArrayList<String> list = new ArrayList<>();
    list.add("Ayah");
    list.add("Ibu");
    list.add("Pasangan");
    list.add("Anak");

    listView.setOnItemClickListener(((parent, view, position, id) -> {
      relationText1.setText(list.get(position));
      dialogSheet.dismiss();
    }));

    listView.setAdapter(new DialogStringAdapter(this, list));

    dialogSheet.setContentView(vDialog);
    dialogSheet.show();
  }

}
