/*
 * Shows a non-cancelable update prompt whose layout, top image and confirm-button background come
 * from the shared config, falling back to built-in resources. On confirm it either downloads the
 * APK for versionCode to the cache and installs it, or tries the store and browser helpers in
 * UpdateUtil. The fields useDownloadUrl and downloadUrl are shared by the click handler, the
 * download coroutine and the store fallback. The download path disables both buttons until the
 * download fails or finishes.
 */
package com.welsalia.common.module.update

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.welsalia.base.util.InstallUtil
import com.welsalia.common.R
import com.welsalia.common.AhzyConfigHolder
import com.welsalia.common.net.AhzyApi
import com.welsalia.common.util.UpdateUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import org.koin.java.KoinJavaComponent.inject

/**
 * useDownloadUrl and downloadUrl are mutable because a failed download clears them, so later
 * confirm clicks skip the direct-download path.
 */
class UpdateDialog(
    context: Activity,
    content: String?,
    private val versionCode: Int,
    hideCancel: Boolean,
    private var useDownloadUrl: Boolean,
    private var downloadUrl: String?
) : Dialog(context, R.style.mydialog), View.OnClickListener {

    private lateinit var mUpdateNowBtn: TextView
    private lateinit var mCancelBtn: TextView

    init {
        val config = AhzyConfigHolder.getConfig()
        setContentView(config.updateDialogLayoutId ?: R.layout.dialog_update)
        val topImageResId = config.updateDialogTopDrawableId
        if (topImageResId != null) {
            findViewById<ImageView>(R.id.topImage).setImageResource(topImageResId)
        }
        findViewById<TextView>(R.id.updateContent).text = content
        mCancelBtn = findViewById(R.id.updateCancel)
        mUpdateNowBtn = findViewById(R.id.updateConfirm)
        val updateNowBackResId = config.updateBtnBgDrawableId
        if (updateNowBackResId != null) {
            mUpdateNowBtn.background = AppCompatResources.getDrawable(context, updateNowBackResId)
        }
        mCancelBtn.setOnClickListener(this)
        mUpdateNowBtn.setOnClickListener(this)

        if (hideCancel) {
            mCancelBtn.visibility = View.GONE
        }

        // Back press and outside touches cannot close the dialog; it closes only through the
        // cancel button, if shown, or a completed download.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    /**
     * 下载安装apk
     */
    private fun downloadInstallApk(): Boolean {
        // Uses the internal cache directory when external cache storage is unavailable.
        val externalCacheRootPath = context.externalCacheDir?.path ?: context.cacheDir.path
        // One file per version, e.g. versionCode 42 gives "<cache>/42.apk", so a file left by an
        // earlier download is installed without downloading again.
        val targetPath = "$externalCacheRootPath/$versionCode.apk"
        if (File(targetPath).exists()) {
            // 安装
            InstallUtil.installApp(context, targetPath)
            // Returning false tells callers to keep the buttons enabled; true means a download
            // started and callers disable them.
            return false
        }
        MainScope().launch(Dispatchers.IO) {
            // 下载失败时改为跳转应用市场
            val responseBody = try {
                val apiService = inject<AhzyApi>(AhzyApi::class.java).value
                apiService.getUpdateApk(downloadUrl!!)
            } catch (e: Exception) {
                // Clearing both fields makes gotoAppStore below skip its download branch, so it
                // cannot start the failed download again.
                useDownloadUrl = false
                downloadUrl = null
                withContext(Dispatchers.Main) {
                    mCancelBtn.isEnabled = true
                    mUpdateNowBtn.isEnabled = true
                    gotoAppStore()
                }
                return@launch
            }
            UpdateUtil.updateApk(context, responseBody, targetPath) { total, current ->
                mUpdateNowBtn.text = "下载中（${(100f * current / total).toInt()}%）"
                if (total == current) {
                    dismiss()
                }
            }
        }
        return true
    }

    private fun gotoAppStore() {
        // Each helper's boolean result decides whether to try the next fallback, so the chain
        // stops at the first that returns true.
        if (!UpdateUtil.gotoPhoneBrandStore(context)) {
            if (!UpdateUtil.gotoQQWebBrowser(context)) {
                if (!downloadUrl.isNullOrEmpty()) {
                    if (downloadInstallApk()) {
                        mCancelBtn.isEnabled = false
                        mUpdateNowBtn.isEnabled = false
                    }
                } else {
                    UpdateUtil.openYingYongBaoH5(context)
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.updateCancel -> {
                dismiss()
            }
            R.id.updateConfirm -> {
                // A direct download needs both the flag and a non-empty URL; otherwise the store
                // fallback chain runs.
                if (useDownloadUrl && !downloadUrl.isNullOrEmpty()) {
                    if (downloadInstallApk()) {
                        mCancelBtn.isEnabled = false
                        mUpdateNowBtn.isEnabled = false
                    }
                } else {
                    gotoAppStore()
                }
            }
        }
    }
}
