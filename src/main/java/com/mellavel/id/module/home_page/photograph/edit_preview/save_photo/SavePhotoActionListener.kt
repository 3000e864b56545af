/*
 * A shared click listener whose first and second arguments are cast according to mode. Mode 0
 * takes a Dialog and a SavePhotoFragment. Mode 1 takes a nullable Dialog and a no-argument
 * callback. Any other mode takes an Activity and a SearchDemoConfigResp. Passing the wrong types
 * fails with ClassCastException at click time.
 */
package com.mellavel.id.module.home_page.photograph.edit_preview.save_photo

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.welsalia.asm.logger.AsmLogger
import com.welsalia.common.data.bean.SearchDemoConfigResp
import com.welsalia.common.module.web.WebPageFragment

/**
 * 按 [mode] 分支处理点击：
 * 0：关闭对话框，将当前记录设为不展示并返回；1：隐私政策弹窗同意；其他：打开搜索网页。
 */
class SavePhotoActionListener(
    val mode: Int,
    val first: Any?,
    val second: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val dialog = first as Dialog
                val fragment = second as SavePhotoFragment
                dialog.dismiss()
                // Finds the record by the view model's timestamp, sets displayStatus to false and
                // writes it back, so the record is hidden, not deleted. The DAO calls run directly
                // inside onClick, and pictorialRecordDatabase must be assigned first.
                val pictorialRecord = fragment.viewModel.pictorialRecordDatabase!!.pictorialRecordDao()
                    .findByTimestamp(fragment.viewModel.timestamp)
                pictorialRecord.displayStatus = false
                fragment.viewModel.pictorialRecordDatabase!!.pictorialRecordDao().update(pictorialRecord)
                fragment.goBack()
            }

            1 -> {
                val dialog = first as Dialog?
                val agreeCallback = second as () -> Unit
                AsmLogger.asmInsertMethodLog(
                    "com/welsalia/common/module/policy/PrivacyPolicyHelper\$showPrivacyPolicyDialog\$1\$1",
                    "invoke\$lambda\$1", 0
                )
                dialog?.dismiss()
                agreeCallback()
                AsmLogger.asmInsertMethodLog(
                    "com/welsalia/common/module/policy/PrivacyPolicyHelper\$showPrivacyPolicyDialog\$1\$1",
                    "invoke\$lambda\$1", 1
                )
            }

            else -> {
                val act = first as Activity
                val resp = second as SearchDemoConfigResp
                WebPageFragment.start(act, resp.newsUrl, "搜索")
            }
        }
    }
}
