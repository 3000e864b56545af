/*
 * Dispatches a click by an integer action on a target typed as View.OnCreateContextMenuListener.
 * Dialog, Activity and Fragment all implement that interface, which lets one listener serve all
 * three. The caller must pass a target whose type matches the action, or the cast throws.
 */
package com.mellavel.id.module.home_page.photograph.edit_preview.save_photo.derive_photo

import android.app.Activity
import android.app.Dialog
import android.view.View

import androidx.fragment.app.Fragment

import com.welsalia.common.module.mine.httplog.HttpLogActivity
import com.welsalia.common.module.web.WebPageFragment

import log.LogHelper

import app.net.HttpFileLogInterceptor

/**
 * 按 action 执行不同的点击操作
 */
class MultiActionClickListener(
    private val target: View.OnCreateContextMenuListener?,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // Action 0 expects a Dialog and closes it.
            0 -> (target as Dialog).dismiss()
            1 -> {
                val activity = target as HttpLogActivity
                // Action 1 truncates the HTTP log file to empty, then makes the activity reload
                // its log view.
                HttpFileLogInterceptor.logFile.writeText("")
                activity.refreshLog()
            }
            else -> {
                // Any other action expects a WebPageFragment. It finishes the host activity with
                // RESULT_CANCELED, and if the activity is gone or already finishing it only logs.
                val fragment: Fragment? = target as WebPageFragment
                if (fragment != null) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing) {
                        activity.setResult(Activity.RESULT_CANCELED)
                        activity.finish()
                    } else {
                        LogHelper.log("IntentUtils activity is null or is finishing")
                    }
                }
            }
        }
    }
}
