/*
 * Collects the applicant's basic details: loan use, education, marital status, home area, email
 * and street address. init reads identity values from the launching Intent. When a prior ApplyInfo
 * with an identity image is passed, it prefills the form, then gives click listener objects a
 * reference to this activity. Bottom-sheet pickers write the chosen label straight into the form
 * views. The marital picker also records a 1–5 code in marriageStatus. The area picker parses a
 * bundled city asset into a province, city and district tree. The area picker's pos1/pos2/pos3
 * fields are shared between its three lists and its select button.
 */
package com.hi.apply

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView

import app.adapter.CityAdapter
import app.adapter.CityProvinceAdapter
import app.adapter.DialogStringAdapter
import app.adapter.DistrictAdapter
import app.apply.BasicInfoCloseListener
import app.apply.BasicInfoStep
import app.apply.BasicInfoStep1Listener
import app.apply.BasicInfoStep2Listener
import app.apply.BasicInfoStep3Listener
import app.apply.BasicInfoStep4Listener
import app.callback.ToastUtil
import app.common.ActivityStack
import app.common.AssetUtils
import app.common.Logger

import com.google.gson.Gson
import com.hi.dana.R.id
import com.hi.dana.basis.BaseActivity
import com.hi.dana.customize.StrongBottomSheetDialog
import com.hi.dana.data.ApplyInfo
import com.hi.dana.data.City
import com.hidana.v1000522.R

import kotlinx.android.synthetic.main.activity_basic_information.*
import kotlinx.android.synthetic.main.city_diaog.view.*

import java.util.ArrayList
import java.util.regex.Pattern

class BasicInformationActivity : BaseActivity() {


    /**
     * Indices into the province, city and district lists of the parsed city data. Because they are
     * activity fields, they keep their values between openings of the area picker.
     */
    @JvmField var pos1 = 0
    @JvmField var pos2 = 0
    @JvmField var pos3 = 0

    //入住详细地址层级详情
    @JvmField var provinceName: String? = null
    @JvmField var cityName: String? = null
    @JvmField var areaName: String? = null
    private var provinceId: String? = null
    private var provinceArea: String? = null
    private var cityId: String? = null
    private var cityArea: String? = null
    private var districtId: String? = null
    private var districtArea: String? = null

    /**
     * Read from the "orcName" extra, not from "name", which goes to mName.
     */
    var ocrName: String? = null
    var ktpNumber: String? = null
    /**
     * Stays 0 when the Intent carries no "sex" extra.
     */
    var sex = 0
    var birthday: String? = null
    /**
     * 0 means no status chosen yet. Chosen values run from 1 to 5.
     */
    @JvmField var marriageStatus = 0
    var mName: String? = null
    var url: String? = null
    var data: ApplyInfo? = null
    /**
     * Stays -1 when the Intent carries no "type" extra.
     */
    var type = -1

    // what Next (BasicInfoStep) reads from the form
    var loanUse: String? = null
    var highestDegree: String? = null
    var marriageText: String? = null
    var areaText: String? = null
    var email: String? = null
    var addressDetail: String? = null

    override fun setView(): Int {
        return R.layout.activity_basic_information
    }

    /**
     * The steps run in a fixed order: register with ActivityStack, read extras, prefill from data,
     * and only then attach click listeners.
     */
    override fun init() {
        ActivityStack.getInstance().addActivity(this)
        ocrName = intent.getStringExtra("orcName")
        mName = intent.getStringExtra("name")

        ktpNumber = intent.getStringExtra("orcIdCard")
        url = intent.getStringExtra("url")
        sex = intent.getIntExtra("sex", 0)
        birthday = intent.getStringExtra("birthday")
        type = intent.getIntExtra("type", -1)
        // The safe cast gives null when no "data" extra was passed.
        data = intent.getSerializableExtra("data") as ApplyInfo?
        Logger.e("birth= $birthday")
        fillingPoint("start_apply_2")
        if (data != null){
            // Prefill happens only when identityImg is set. An ApplyInfo without it leaves every
            // field empty, even if it carries other values.
            if (data?.identityImg != null){
                use?.text = data?.loanUse
                edu?.text = data?.highestDegree
                if (data?.marriageSts != null){
                    // Codes outside 1–5 leave the label at its layout default but are still stored
                    // in marriageStatus. For example, 7 gives no label and marriageStatus 7.
                    val marriageSts = data?.marriageSts as Int
                    when(marriageSts){
                        1 -> tv_marriage.text = "Belum menikah"
                        2 -> tv_marriage.text = "Menikah"
                        3 -> tv_marriage.text = "Perceraian"
                        4 -> tv_marriage.text = "Duda janda"
                        5 -> tv_marriage.text = "Lainnya"
                    }
                    marriageStatus = marriageSts
                }
                // The three names are joined with no separator here, while showCityPicker's select
                // joins them with spaces.
                tv_area?.text = "${data?.liveProvName}${data?.liveCityName}${data?.liveAreaName}"
                findViewById<EditText>(id.email)?.setText(data?.email)
                et_adress?.setText(data?.liveAddressDetail)

                // Only the names are restored. provinceId, cityId and districtId and their area
                // fields stay null until the picker's select button runs.
                provinceName = data?.liveProvName
                cityName = data?.liveCityName
                areaName = data?.liveAreaName
            }
        }
        // Each listener is built with this activity, so it can read the public fields above and
        // call the dialog methods.
        use?.setOnClickListener(BasicInfoStep1Listener(this))
        edu?.setOnClickListener(BasicInfoStep2Listener(this))
        tv_marriage?.setOnClickListener(BasicInfoStep4Listener(this))

        tv_area?.setOnClickListener(BasicInfoStep3Listener(this))

        back?.setOnClickListener(BasicInfoCloseListener(this))
        next?.setOnClickListener(BasicInfoStep(this))
    }

    /**
     * The chosen label is written into edu, and no index is kept. Whatever reads the choice later
     * must use the label text.
     */
    fun showEducationDialog() {
        val view = View.inflate(this, R.layout.dialog_bottom, null)
        val tagList: ArrayList<String> = ArrayList()
        tagList.add("Sarjana ke atas")
        tagList.add("Diploma/D3")
        tagList.add("SMP")
        tagList.add("SMA")
        tagList.add("SD")

        val lv = view.findViewById<ListView>(id.listView)
        lv?.adapter = DialogStringAdapter(this, tagList)

        val bottomSheetDialog = StrongBottomSheetDialog(this)
        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.show()
        lv?.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            edu.text = tagList[position]
            bottomSheetDialog.dismiss()
        }
    }

    /**
     * For example, at density 2.75, 200 dp gives 550.0, and toInt truncates toward zero.
     */
    fun dpToPx(dp: Int): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()
    }

    private val emailPattern = "^[a-zA-Z0-9_.\\--]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$"

    fun isEmailValid(email: String): Boolean {
        // Pattern.matches compiles the pattern on every call and must match the whole string, not
        // just a part of it.
        return Pattern.matches(emailPattern, email)
    }

    fun showMarriageDialog() {
        val view = View.inflate(this, R.layout.dialog_bottom, null)
        val bottomSheetDialog = StrongBottomSheetDialog(this)
        val tagList = ArrayList<String>()
        tagList.add("Belum menikah")
        tagList.add("Menikah")
        tagList.add("Perceraian")
        tagList.add("Duda janda")
        tagList.add("Lainnya")

        val lv = view.findViewById<ListView>(id.listView)
        lv?.adapter = DialogStringAdapter(this, tagList)

        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.show()
        lv?.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            tv_marriage.text = tagList[position]
            bottomSheetDialog.dismiss()
            // The list order matches the codes in init: tapping "Menikah" at position 1 stores 2.
            marriageStatus = position + 1
        }
    }

    /**
     * 贷款用途
     */
    fun showLoanUseDialog() {
        val height = resources.displayMetrics.heightPixels
        // The chosen label goes into use. As with education, no index is kept.
        val view = View.inflate(this, R.layout.dialog_bottom, null)
        val bottomSheetDialog = StrongBottomSheetDialog(this)
        val tagList = ArrayList<String>()
        tagList.add("Kredit Barang/Konsumtif")
        tagList.add("Menutupi Hutang")
        tagList.add("Modal Usaha")
        tagList.add("Biaya Tak Terduga (Musibah)")
        tagList.add("Liburan")
        tagList.add("Suku Bunga Rendah")
        tagList.add("Biaya Pendidikan")
        tagList.add("Dan Lain-Lain")

        val lv = view.findViewById<ListView>(id.listView)
        lv?.adapter = DialogStringAdapter(this, tagList)

        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.show()
        lv?.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            use.text = tagList[position]
            bottomSheetDialog.dismiss()
        }
    }


    /**
     * Each call reads and parses city.txt again and builds a new dialog. The three lists sit in a
     * switcher, and the tv1 to tv3 headers show the current choice or a prompt.
     */
    @SuppressLint("InflateParams")
    fun showCityPicker() {
        val contentView = LayoutInflater.from(this).inflate(R.layout.city_diaog, null)
        val s = AssetUtils.readAsset(this, "city.txt")
        val gson = Gson()
        val citys = gson.fromJson(s, City::class.java)
        // The !! on province throws if the asset has no root or no province list, so the picker
        // never opens in that case.
        contentView.listView1.adapter = CityProvinceAdapter(this, citys.root?.province!!)
        // Picking a province resets the city and district labels and replaces the city list. pos2
        // and pos3 keep their old values until a city is tapped.
        contentView.listView1?.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                pos1 = position

                contentView.tv2.text = "Pilih Kota/Kabupaten"
                contentView.tv3.text = "Pilih Kecamatan/Region"
                // The province name is shown in red to mark it as chosen.
                contentView.tv1.text = citys.root!!.province!![pos1].area
                contentView.tv1.setTextColor(Color.RED)
                contentView.listView2.adapter =
                    CityAdapter(this, citys.root!!.province!![pos1].city!!)
            }

        // Picking a city fills the district list, starts pos3 again at its first district and
        // moves the switcher forward one page.
        contentView.listView2?.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                pos2 = position
                pos3 = 0
                contentView.tv2.text = citys.root!!.province!![pos1].city!![position].area
                contentView.tv2.setTextColor(Color.RED)
                contentView.tv3.text = "Pilih Kecamatan/Region"
                contentView.listView3.adapter = DistrictAdapter(
                    this,
                    citys.root!!.province!![pos1].city!![pos2].district!!
                )
                contentView.switcher.showNext()
            }

        contentView.listView3?.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                pos3 = position
                // Safe calls here give a null label instead of an exception when a level is
                // missing, unlike the !! lookups in the other handlers.
                contentView.tv3.text =
                    citys.root?.province?.get(pos1)?.city?.get(pos2)?.district?.get(
                        position
                    )?.area
                contentView.tv3.setTextColor(Color.RED)
            }

        // Tapping a header steps the switcher back one page and resets the labels below it. The
        // pos fields are not reset.
        contentView.tv1?.setOnClickListener {
            contentView.switcher.showPrevious()
            contentView.tv2.text = "Pilih Kota/Kabupaten"
            contentView.tv3.text = "Pilih Kecamatan/Region"
        }
        contentView.tv2?.setOnClickListener {
            contentView.switcher.showPrevious()
            contentView.tv3.text = "Pilih Kecamatan/Region"
        }
        contentView.tv3?.setOnClickListener {
            contentView.switcher.showPrevious()
        }

        // 直接把布局传进去了
        contentView.listView1.setOnTouchListener { v, event ->
            if (event?.action == MotionEvent.ACTION_UP) {
                // 获取滚动视图的位置
                val location = IntArray(2)
                contentView.listView1.getLocationOnScreen(location)

                // 检查触摸事件是否在滚动视图内
                if (event.rawY < location[1] || event.rawY > location[1] + contentView.listView1.height) {
                    // 点击事件在滚动视图外，让BottomSheetDialog正常处理
                    val parentLayout = contentView.listView1.parent.parent as ViewGroup
                    parentLayout.requestDisallowInterceptTouchEvent(false)
                    // Returning true consumes an ACTION_UP that ends above or below the list, so
                    // the ListView never receives it and no item click fires for that release.
                    return@setOnTouchListener true
                }
            }
            // 让滚动视图自己处理这个事件，阻止BottomSheetDialog
            contentView.listView1.parent.requestDisallowInterceptTouchEvent(true)
            // Returning false leaves the event unconsumed, so the ListView still scrolls and
            // handles item clicks itself.
            false
        }

        // Same touch handling as listView1, applied to the city list.
        contentView.listView2.setOnTouchListener { v, event ->
            if (event?.action == MotionEvent.ACTION_UP) {
                // 获取滚动视图的位置
                val location = IntArray(2)
                contentView.listView2.getLocationOnScreen(location)

                // 检查触摸事件是否在滚动视图内
                if (event.rawY < location[1] || event.rawY > location[1] + contentView.listView2.height) {
                    // 点击事件在滚动视图外，让BottomSheetDialog正常处理
                    val parentLayout = contentView.listView2.parent.parent as ViewGroup
                    parentLayout.requestDisallowInterceptTouchEvent(false)
                    return@setOnTouchListener true
                }
            }
            // 让滚动视图自己处理这个事件，阻止BottomSheetDialog
            contentView.listView2.parent.requestDisallowInterceptTouchEvent(true)
            false
        }

        // Same touch handling as listView1, applied to the district list.
        contentView.listView3.setOnTouchListener { v, event ->
            if (event?.action == MotionEvent.ACTION_UP) {
                // 获取滚动视图的位置
                val location = IntArray(2)
                contentView.listView3.getLocationOnScreen(location)

                // 检查触摸事件是否在滚动视图内
                if (event.rawY < location[1] || event.rawY > location[1] + contentView.listView3.height) {
                    // 点击事件在滚动视图外，让BottomSheetDialog正常处理
                    val parentLayout = contentView.listView3.parent.parent as ViewGroup
                    parentLayout.requestDisallowInterceptTouchEvent(false)
                    return@setOnTouchListener true
                }
            }
            // 让滚动视图自己处理这个事件，阻止BottomSheetDialog
            contentView.listView3.parent.requestDisallowInterceptTouchEvent(true)
            false
        }
        val dialog = StrongBottomSheetDialog(this).apply {
            setContentView(contentView)
        }

        // 设置dialog展开高度
        val displayMetrics: DisplayMetrics =
            resources.displayMetrics //获得手机的分辨率 参数信息保存在 DisplayMetrics 这个结构体中
        val screenHeight: Int = displayMetrics.heightPixels


        // The peek height and the drag height are the same value. For example, a 2340 px screen at
        // density 3 gives 2340 - 600 = 1740 px for both.
        dialog.setPeekHeight(screenHeight - dpToPx(200))//设置初始高度，默认是系统计算的一个高度
        dialog.setMaxHeight(screenHeight - dpToPx(200))//设置手动拖拽打开的高度
        dialog.show()//显示
        contentView.select?.setOnClickListener {
            // In this method, only the city handler calls showNext. Getting past this check
            // therefore means a city was tapped at least once in this dialog.
            if (contentView.switcher.currentView == contentView.findViewById<View>(id.lv1))
                ToastUtil.showShortToast("Silakan pilih wilayah dengan benar")
            else {
                // pos3 is reset to 0 when a city is picked, so pressing select without tapping a
                // district uses that city's first district.
                findViewById<TextView>(id.tv_area).text =
                    "${citys.root!!.province!![pos1].area} ${citys.root!!.province!![pos1].city!![pos2].area} ${citys.root!!.province!![pos1].city!![pos2].district!![pos3].area}"

                // provinceId to districtArea hold lpcid and area pairs for province, city and
                // district, in that order. They are only set here, so they stay null when the area
                // came from prefilled data.
                provinceId = citys.root!!.province!![pos1].lpcid
                provinceArea = citys.root!!.province!![pos1].area
                cityId = citys.root!!.province!![pos1].city!![pos2].lpcid
                cityArea = citys.root!!.province!![pos1].city!![pos2].area
                districtId = citys.root!!.province!![pos1].city!![pos2].district!![pos3].lpcid
                districtArea = citys.root!!.province!![pos1].city!![pos2].district!![pos3].area

                // These are the same strings as provinceArea, cityArea and districtArea. They
                // overwrite any names that init prefilled.
                provinceName = citys.root!!.province!![pos1].area
                cityName = citys.root!!.province!![pos1].city!![pos2].area
                areaName =
                    citys.root!!.province!![pos1].city!![pos2].district!![pos3].area
                // The dialog closes only on this path. After the toast it stays open for another
                // choice.
                dialog.dismiss()
            }
        }
    }
}
