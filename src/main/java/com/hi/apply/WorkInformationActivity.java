/*
 * Runs the work-information step of an application form. `init` copies the earlier steps' personal
 * data from Intent extras and, when a saved `ApplyInfo` carries an identity image, pre-fills the
 * work fields from it. It then attaches a click listener to each form view, passing this activity
 * to each listener. The four `show*Picker` methods each build a bottom-sheet dialog, fill its list
 * with options and hand the activity, the options and the dialog to a separate item listener.
 * Selections end up in the public work fields declared below, such as `field`, `position`,
 * `salaryRange` and the `company*` values.
 */
package com.hi.apply;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.adapter.CityProvinceAdapter;
import app.adapter.DialogStringAdapter;
import app.apply.IncomeItemClickListener;
import app.apply.PositionItemClickListener;
import app.apply.WorkInfoStep1Listener;
import app.apply.WorkInfoStep2Listener;
import app.apply.WorkInfoStep3Listener;
import app.apply.WorkInfoStep4Listener;
import app.apply.WorkInfoCloseListener;
import app.apply.WorkInfoStep;
import app.apply.WorkAreaConfirmListener;
import app.apply.WorkProvinceItemListener;
import app.apply.WorkCityItemListener;
import app.apply.WorkDistrictItemListener;
import app.apply.ProvinceTabClickListener;
import app.apply.ListTwoTabClick;
import app.apply.ListThreeTabClick;
import app.apply.ListOneTouchListener;
import app.apply.ListTwoTouchListener;
import app.apply.ListThreeTouchListener;
import app.apply.WorkFieldSelectListener;
import app.apply.WorkFieldPickListener;
import app.common.ActivityStack;
import app.common.AssetUtils;
import app.common.Logger;

import com.google.gson.Gson;
import com.hi.dana.NestedListView;
import com.hi.dana.basis.BaseActivity;
import com.hi.dana.customize.StrongBottomSheetDialog;
import com.hi.dana.data.ApplyInfo;
import com.hi.dana.data.City;
import com.hidana.v1000522.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class WorkInformationActivity  extends BaseActivity
{
    /**
     * View lookup cache keyed by resource id. It is created lazily on the first
     * `_$_findCachedViewById` call and emptied by `_$_clearFindViewByIdCache`, so it may still be
     * null before `init` runs.
     */
    public HashMap<Integer, View> findViewCache;
    public int pos1;
    public int pos2;
    public int pos3;

    /**
     * Filled from Intent extras in `init`. A String field is null when its extra is absent; `mSex`
     * and `marriageStatus` fall back to 0.
     */
    public String mOcrName;
    public String mName;
    public String mKtp;
    public String url;
    public int mSex;
    public String birth;
    public String mUse;
    public String mEdu;
    public int marriageStatus;
    public String liveProvince;
    public String liveCity;
    public String liveArea;
    public String liveAddress;
    public String mEmail;
    /**
     * `init` reads the "type" extra with the same -1 fallback, so -1 means the extra was not
     * supplied.
     */
    public int type = -1;


    /**
     * Of these, this class assigns only `companyProv`, `companyCity` and `companyArea`, when
     * `init` restores saved data; otherwise they start as null here.
     */
    public String field;
    public String position;
    public String industry;
    public String salaryRange;
    public String companyProv;
    public String companyCity;
    public String companyArea;
    public String companyDetail;

    /**
     * Read from the "data" Serializable extra; it stays null when the extra is missing.
     */
    public ApplyInfo data;
    /**
     * Builds the province/city/district area picker from the bundled `city.txt` asset, wires its
     * three lists, tabs and confirm button, then shows it as a bottom sheet.
     */
    public final void showCityPicker() {
        final View contentView = LayoutInflater.from(this).inflate(R.layout.city_diaog, null);
        final StrongBottomSheetDialog dialog = new StrongBottomSheetDialog(this);

        // The asset is read and parsed with Gson on every call, so reopening the picker re-parses
        // the whole file.
        String cityJson = AssetUtils.readAsset(this, "city.txt");
        City cityBean = new Gson().fromJson(cityJson, City.class);
        final List<City.RootBean.ProvinceBean> province = cityBean.getRoot().getProvince();
        // A missing province array fails here, before any list or listener is wired.
        if (province == null) {
            throw new NullPointerException();
        }

        // Only the first list gets an adapter here; `listView2` and `listView3` have none when the
        // dialog opens.
        ListView listView = contentView.findViewById(R.id.listView1);
        listView.setAdapter(new CityProvinceAdapter(this, province));
        ListView li1 = contentView.findViewById(R.id.listView1);
        if (li1 != null) {
            // All three item listeners share the same parsed `cityBean` and `contentView`, so they
            // work on one data set and one view tree.
            li1.setOnItemClickListener(new WorkProvinceItemListener(this,contentView,cityBean));
        }

        ListView li2 = contentView.findViewById(R.id.listView2);
        if (li2 != null) {
            li2.setOnItemClickListener(new WorkCityItemListener(this,contentView,cityBean));
        }

        ListView li3 = contentView.findViewById(R.id.listView3);
        if (li3 != null) {
            li3.setOnItemClickListener(new WorkDistrictItemListener(this,contentView,cityBean));
        }
        TextView tv1 = contentView.findViewById(R.id.tv1);
        if (tv1 != null) {
            // Each tab listener gets only the content view, not the activity or the city data.
            tv1.setOnClickListener(new ProvinceTabClickListener(contentView));
        }

        TextView tv2 = contentView.findViewById(R.id.tv2);
        if (tv2 != null) {
            tv2.setOnClickListener(new ListTwoTabClick(contentView));
        }

        TextView tv3 = contentView.findViewById(R.id.tv3);
        if (tv3 != null) {
            tv3.setOnClickListener(new ListThreeTabClick(contentView));
        }
        ((ListView) contentView.findViewById(R.id.listView1)).setOnTouchListener(new ListOneTouchListener(contentView));
        ((ListView) contentView.findViewById(R.id.listView2)).setOnTouchListener(new ListTwoTouchListener(contentView));
        ((ListView) contentView.findViewById(R.id.listView3)).setOnTouchListener(new ListThreeTouchListener(contentView));


        dialog.setContentView(contentView);
        // Worked example: with `heightPixels` 1920 and density 2.0, `dpToPx(200)` is 400, so peek
        // and max height are both 1520 px.
        int height = getResources().getDisplayMetrics().heightPixels;

        dialog.setPeekHeight(height - dpToPx(200));
        dialog.setMaxHeight(height - dpToPx(200));

        dialog.show();
        // The confirm listener is attached after `show()`. It receives the dialog together with
        // the activity and the content view.
        Button select = contentView.findViewById(R.id.select);
        if (select != null) {
            select.setOnClickListener(new WorkAreaConfirmListener(this,contentView,dialog));
        }

    }




    /**
     * Shows two fixed option lists in one bottom sheet, one for manufacturing categories and one
     * for service categories.
     */
    public final void showIndustryPicker() {
        StrongBottomSheetDialog dialog = new StrongBottomSheetDialog(this);

        final View contentView = View.inflate(this, R.layout.dialog_industry, null);

        dialog.setContentView(contentView);
        dialog.show();


        // Thirteen manufacturing entries. Both this list and the service list end with the same
        // label, so that text alone does not identify which list it came from.
        ArrayList<String> manufacturingIndustries = new ArrayList<>();
        manufacturingIndustries.add("Semen");
        manufacturingIndustries.add("Obat-obatan");
        manufacturingIndustries.add("Otomotif");
        manufacturingIndustries.add("Elektronik");
        manufacturingIndustries.add("Pakaian");
        manufacturingIndustries.add("Makanan");
        manufacturingIndustries.add("Minuman");
        manufacturingIndustries.add("Sepatu");
        manufacturingIndustries.add("Tekstil");
        manufacturingIndustries.add("Pertanian");
        manufacturingIndustries.add("Peternakan");
        manufacturingIndustries.add("Logam");
        manufacturingIndustries.add("Lainnya");

        // Eleven service entries.
        ArrayList<String> serviceIndustries = new ArrayList<>();
        serviceIndustries.add("Perbankan");
        serviceIndustries.add("Bursa Efek");
        serviceIndustries.add("Pariwisata");
        serviceIndustries.add("Transportasi");
        serviceIndustries.add("Pendidikan");
        serviceIndustries.add("Perdagangan");
        serviceIndustries.add("Kesehatan");
        serviceIndustries.add("Telekomunikasi");
        serviceIndustries.add("Pertambangan");
        serviceIndustries.add("Konstruksi");
        serviceIndustries.add("Lainnya");



        NestedListView manufacturingList = contentView.findViewById(R.id.listMan);
        manufacturingList.setAdapter(new DialogStringAdapter(this,manufacturingIndustries));
        NestedListView serviceList = contentView.findViewById(R.id.listJa);
        serviceList.setAdapter(new DialogStringAdapter(this,serviceIndustries));

        // Each list gets its own listener class paired with its own options list, so a clicked
        // position indexes into the matching list.
        NestedListView listMan = contentView.findViewById(R.id.listMan);
        if (listMan != null) {
            listMan.setOnItemClickListener(new WorkFieldSelectListener(this,manufacturingIndustries,dialog));
        }
        NestedListView listJa = contentView.findViewById(R.id.listJa);
        if (listJa != null) {
            listJa.setOnItemClickListener(new WorkFieldPickListener(this,serviceIndustries,dialog));
        }
    }

    /**
     * Salary picker with nine fixed ranges. The same list object backs both the adapter and the
     * click listener, so positions line up.
     */
    public final void showSalaryPicker() {
        StrongBottomSheetDialog dialog = new StrongBottomSheetDialog(this);

        final View contentView = View.inflate(this, R.layout.dialog_bottom, null);

        dialog.setContentView(contentView);
        dialog.show();


        ArrayList<String> salaryList = new ArrayList<>();
        salaryList.add("Bawah 2,000,000");
        salaryList.add("2,000,000-3,000,000 e.g");
        salaryList.add("3,000,000-4,000,000 e.g");
        salaryList.add("4,000,000-5,000,000 e.g");
        salaryList.add("5,000,000-7,000,000 e.g");
        salaryList.add("7,000,000-10,000,000 e.g");
        salaryList.add("10,000,000-12,000,000 e.g");
        salaryList.add("12,000,000-15,000,000 e.g");
        salaryList.add("Atas 15,000,000");

        ListView lv = contentView.findViewById(R.id.listView);
        lv.setAdapter(new DialogStringAdapter(this,salaryList));

        ListView list = contentView.findViewById(R.id.listView);
        if (list != null) {
            list.setOnItemClickListener(new IncomeItemClickListener(this,salaryList,dialog));
        }
    }


    /**
     * Position picker with five fixed options. It reuses the `dialog_bottom` layout and `listView`
     * id of the salary picker.
     */
    public final void showPositionPicker() {
        StrongBottomSheetDialog dialog = new StrongBottomSheetDialog(this);

        final View contentView = View.inflate(this, R.layout.dialog_bottom, null);

        dialog.setContentView(contentView);
        dialog.show();


        ArrayList<String> positionList = new ArrayList<>();
        positionList.add("Staf Teknis");
        positionList.add("Staf Administrasi");
        positionList.add("Manajer");
        positionList.add("Pegawai Keuangan");
        positionList.add("Divisi Sumber Daya Manusia");
        ListView lv = contentView.findViewById(R.id.listView);
        lv.setAdapter(new DialogStringAdapter(this,positionList));

        ListView list = contentView.findViewById(R.id.listView);
        if (list != null) {
            list.setOnItemClickListener(new PositionItemClickListener(this,positionList,dialog));
        }
    }



    /**
     * Layout that the base activity inflates for this screen.
     */
    @Override
    public int setView() {
        return R.layout.activity_work_information;
    }


    @Override
    public void init() {
        // Registers this activity with the shared activity stack.
        ActivityStack.getInstance().addActivity(this);

        // Extra keys are read exactly as spelled ("orcName", "orcIdCard"); a key that differs from
        // the sender's yields null.
        mOcrName = getIntent().getStringExtra("orcName");
        mName = getIntent().getStringExtra("name");
        mKtp = getIntent().getStringExtra("orcIdCard");
        url = getIntent().getStringExtra("url");
        mSex = getIntent().getIntExtra("sex",0);
        birth = getIntent().getStringExtra("birthday");
        mUse = getIntent().getStringExtra("loanUse");
        mEdu = getIntent().getStringExtra("highestDegree");
        marriageStatus = getIntent().getIntExtra("marriageSts",0);
        liveProvince = getIntent().getStringExtra("liveProvName");
        liveCity = getIntent().getStringExtra("liveCityName");
        liveArea = getIntent().getStringExtra("liveAreaName");
        liveAddress = getIntent().getStringExtra("liveAddressDetail");
        mEmail = getIntent().getStringExtra("email");
        url = getIntent().getStringExtra("url");
        mEmail = getIntent().getStringExtra("email");

        // The cast succeeds only if the extra is an `ApplyInfo`; an absent extra gives null, which
        // the restore check below handles.
        data = (ApplyInfo)getIntent().getSerializableExtra("data");
        type = getIntent().getIntExtra("type", -1);
        //埋点
        fillingPoint("start_apply_3");
        Logger.e("WorkInformationActivity = "+birth);


        //已有 data 时，字段回显数据
        if (null != data && null != data.getIdentityImg()) {

            TextView tvIndustry = (TextView) _$_findCachedViewById(R.id.tv_field);
            if (null != tvIndustry) {
                tvIndustry.setText(data.getIndustryCotagory());
            }

            TextView tvPosition = (TextView) _$_findCachedViewById(R.id.tv_position);
            if (null != tvPosition) {
                tvPosition.setText(data.getJobPosition());
            }

            TextView tvSalary = (TextView) _$_findCachedViewById(R.id.tv_income);
            if (null != tvSalary) {
                tvSalary.setText(data.getSalary());
            }

            TextView tvArea = (TextView) _$_findCachedViewById(R.id.tv_area);
            if (null != tvArea) {
                // The three parts are joined with no separator. For example "A", "B" and "C"
                // display as "ABC", and a null part appears as the text "null".
                tvArea.setText(new StringBuilder().append(
                        data.getCompanyProvName())
                        .append(data.getCompanyCityName())
                        .append(data.getCompanyAreaName()).toString());
            }

            EditText etCityName = (EditText) _$_findCachedViewById(R.id.et_cityName);
            if (null != etCityName) {
                etCityName.setText(data.getCompanyName());
            }
            EditText etAdress = (EditText) _$_findCachedViewById(R.id.et_adress);
            if (null != etAdress) {
                etAdress.setText(data.getCompanyAddressDetail());
            }
            // 公司所在地区
            companyProv = data.getCompanyProvName();
            companyCity = data.getCompanyCityName();
            companyArea = data.getCompanyAreaName();

        }

        // Listeners are attached whether or not data was restored.
        TextView tv_field = (TextView) _$_findCachedViewById(R.id.tv_field);
        if (tv_field != null) {
            tv_field.setOnClickListener(new WorkInfoStep1Listener(this));
        }

        TextView tv_position = (TextView) _$_findCachedViewById(R.id.tv_position);
        if (tv_position != null) {
            tv_position.setOnClickListener(new WorkInfoStep2Listener(this));
        }

        TextView tv_income = (TextView) _$_findCachedViewById(R.id.tv_income);
        if (tv_income != null) {
            tv_income.setOnClickListener(new WorkInfoStep3Listener(this));
        }

        TextView tv_area = (TextView) _$_findCachedViewById(R.id.tv_area);
        if (tv_area != null) {
            tv_area.setOnClickListener(new WorkInfoStep4Listener(this));
        }

        ImageView back = (ImageView) _$_findCachedViewById(R.id.back);
        if (back != null) {
            back.setOnClickListener(new WorkInfoCloseListener(this));
        }


        // The next button's listener also receives this activity.
        Button next = (Button) _$_findCachedViewById(R.id.next);
        if (next != null) {
            next.setOnClickListener(new WorkInfoStep(this));
        }

    }






    /**
     * Converts dp to pixels with the current display density and truncates toward zero; for
     * example, 200 dp at density 1.5 gives 300.
     */
    public final int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // Copied to a local so that a cache never created is simply skipped.
        HashMap<Integer, View> map = findViewCache;
        if (map != null) {
            map.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // Created on first use, so lookups work before any clear call.
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }
        View view = findViewCache.get(id);
        // A null result is stored but still counts as a miss, so an id not found in the layout
        // triggers a new `findViewById` on every call.
        if (view == null) {
            view = findViewById(id);
            findViewCache.put(id, view);
        }
        return view;
    }

}
