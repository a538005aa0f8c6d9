/*
 * Collects an identity-card photo and personal details for one application step. init registers
 * the activity, reads the saved token and attaches a listener object, built with this activity, to
 * each view. When the launching intent's type is 10086, it also queries stored application info.
 * bindApplyInfo fills the form from an ApplyInfo, and onActivityResult previews and uploads a
 * newly taken photo. loadingDialog and exitDialog are created on first use, reused after that, and
 * released in onDestroy.
 */
package com.hi.apply

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.BitmapFactory
import android.text.Html
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import lib.app.apply.QueryApplyInfoCallback
import lib.app.apply.TakePhotoClickListener
import lib.app.apply.RetakePhotoClickListener
import lib.app.apply.BirthdayClickListener
import lib.app.apply.BackClickListener
import lib.app.apply.SexCheckedChangeListener
import lib.app.apply.UploadCallback
import lib.app.apply.ExitCancelClickListener
import lib.app.apply.ExitConfirmClickListener
import app.apply.BirthDatePickListener
import app.apply.CameraPermissionCallback
import app.apply.KtpInfoStep
import app.apply.WebApplyClickListener
import app.common.dialog.AlertDialogBuilder
import app.common.Logger
import app.common.PrefsHelper
import app.common.ActivityStack
import app.callback.LoadingDialog
import lib.app.permission.AppUtil
import app.net.http.HttpClient

import com.hi.dana.basis.BaseActivity
import com.hi.dana.data.ApplyInfo
import com.hidana.v1000522.R
import com.squareup.picasso.Picasso

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.android.synthetic.main.activity_ktpinfo.*

/**
 * ktp图片验证
 */
class KTPInfoActivity : BaseActivity() {

    // Read from the launching intent in init and stays -1 when the extra is absent; only the value
    // 10086 triggers the info query.
    var type = -1
    var loadingDialog: LoadingDialog? = null
    private var photoPath: String? = null
    var mBirth: Long = 0
    var identityImage: String? = null
    var exitDialog: Dialog? = null
    private var dateFormat: SimpleDateFormat? = null
    var ocrName: String? = null
    var data: ApplyInfo? = null
    // In bindApplyInfo, 0 checks rb_man and any other value checks rb_girl.
    var sexCode = 0
    var mName: String? = null
    var mNumber: String? = null
    private var token: String? = null

    var sex = "Laki-laki"

    override fun setView(): Int {
        return R.layout.activity_ktpinfo
    }

    // The later setCancelable(false) is the one in effect, so the bottom, full-width picker closes
    // only through its own controls; the chosen date goes to BirthDatePickListener.
    fun showPickerDialog() {
        val builder = AlertDialogBuilder.Builder(this)
        builder.setCancelable(true)
        builder.setGravity(Gravity.BOTTOM)
        builder.setCanceledOnTouchOutside(false)
        builder.setFullWidth(true)
        builder.setCancelable(false)
        builder.setPickListener(BirthDatePickListener(this))
        builder.build().show()

    }

    // Asks for camera and storage access together; the grant or denial result is handed to
    // CameraPermissionCallback.
    fun requestCameraPermission() {
        val request = AppUtil.request(this)
        request.permissions(Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        request.listener(CameraPermissionCallback(this))
    }

    // The field is assigned before the null checks, so a null argument still clears data; the
    // views change only when both data and its identityImg are non-null.
    fun bindApplyInfo(data: ApplyInfo?) {
        this.data = data
        val data = data ?: return
        val identityImg = data.identityImg ?: return
        // A null sex leaves the previous sexCode in place.
        data.sex?.let {
            sexCode = it
        }
        rl_takePhoto?.visibility = View.GONE
        rl_againPhoto?.visibility = View.VISIBLE



        Picasso.get().load("http://${data.ip}${identityImg}").into(iv_photo)
        name?.setText(data.name)
        number?.setText(data.idCard)
        birthDay?.text = data.birthday


        if (sexCode == 0) {
            rb_man.isChecked = true
            rb_girl.isChecked = false
        } else {
            rb_man.isChecked = false
            rb_girl.isChecked = true
        }
        // Keeps the server image path so a later step can reuse it without uploading again.
        identityImage = data.identityImg
    }

    // Formats the current time with the given pattern, e.g. "yyyy" gives the four-digit year; each
    // call replaces the cached formatter in dateFormat.
    @SuppressLint("SimpleDateFormat")
    fun getDate(pattern: String): String? {
        val simpleDateFormat = SimpleDateFormat(pattern)
        dateFormat = simpleDateFormat
        return dateFormat?.format(Date())
    }

    override fun init() {
        ActivityStack.getInstance().addActivity(this)

        fillingPoint("start_apply_1")
        // Defaults to an empty string when no token is saved, and both the query URL and the
        // upload URL append this value.
        token = PrefsHelper.getInstance(this).getString("TOKEN", "")
        tv_agrment?.text = Html.fromHtml(resources.getString(com.hidana.v1000522.R.string.apply))

        type = intent.getIntExtra("type",-1)

        Logger.e("type = $type")
        if (type == 10086) {
            // The same lazily created dialog is reused by the upload in onActivityResult.
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(this)
            }
            loadingDialog?.show()
            HttpClient.newRequest("http://203.0.113.67/app/apply/queryApplyInfo?token=$token")
                .execute(QueryApplyInfoCallback(this, this))
        }




        rl_takePhoto?.setOnClickListener(TakePhotoClickListener(this))


        rl_againPhoto?.setOnClickListener(RetakePhotoClickListener(this))



        birthDay?.setOnClickListener(BirthdayClickListener(this))


        tv_agrment?.setOnClickListener(WebApplyClickListener(this))





        next?.setOnClickListener(KtpInfoStep(this))

        back?.setOnClickListener(BackClickListener(this))



        rg_birth?.setOnCheckedChangeListener(SexCheckedChangeListener(this))

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 1001 is handled; a null or empty photoPath
        // returns before any view changes.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            photoPath = data?.getStringExtra("photoPath")
            Logger.e("path = $photoPath")

            photoPath?.let {
                if (it.isEmpty()) {
                    return
                }


                rl_takePhoto?.visibility = View.GONE
                rl_againPhoto?.visibility = View.VISIBLE

                // The preview is decoded directly from the returned file path before the upload
                // starts.
                iv_photo.setImageBitmap(BitmapFactory.decodeFile(photoPath))

                if (loadingDialog == null) {
                    loadingDialog = LoadingDialog(this)
                }
                loadingDialog?.show()

                // Sends the photo as the multipart part "fileUpload" with fileType KTP_IMG, and
                // UploadCallback handles the response.
                val builder = HttpClient.newRequest("http://203.0.113.67/app/common/upload?token=$token&fileType=KTP_IMG")
                builder.addFile("fileUpload", File(photoPath))
                builder.execute(UploadCallback(this, this))

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingDialog?.dismiss()
        loadingDialog = null
        exitDialog?.dismiss()
        exitDialog = null
    }

    // The back key is always consumed and never reaches super, so leaving goes only through the
    // exit dialog's buttons; other keys keep the default handling.
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (exitDialog == null) {
                exitDialog = Dialog(this, R.style.DialogStyle)
            }
            // The layout is inflated again on every press and the listeners are attached to the
            // new views, while the dialog object itself is reused.
            val view = View.inflate(this, R.layout.dialog_exit, null)
            exitDialog?.setContentView(view)
            exitDialog?.setCancelable(false)
            exitDialog?.show()
            view.findViewById<TextView>(com.hi.dana.R.id.cancel)?.setOnClickListener(ExitCancelClickListener(this))
            view.findViewById<TextView>(com.hi.dana.R.id.down)?.setOnClickListener(ExitConfirmClickListener(this))
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }


}
