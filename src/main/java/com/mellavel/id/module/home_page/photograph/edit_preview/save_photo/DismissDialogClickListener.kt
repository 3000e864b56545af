/*
 * A click listener whose behaviour is chosen by mode. Mode 0 force-unwraps and dismisses the
 * dialog. Any other value dismisses it null-safely between two AsmLogger calls.
 */
package com.mellavel.id.module.home_page.photograph.edit_preview.save_photo

import android.app.Dialog
import android.view.View
import com.welsalia.asm.logger.AsmLogger

/** 对话框按钮点击：关闭 [dialog]，[mode] 非 0 时记录方法日志。 */
class DismissDialogClickListener(val dialog: Dialog?, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // This throws if dialog is null, so callers using mode 0 must pass a dialog.
                dialog!!.dismiss()
            }

            else -> {
                // The calls with 0 and 1 bracket the dismissal; the class and method strings are
                // passed exactly as written.
                AsmLogger.asmInsertMethodLog(
                    "com/welsalia/common/module/main/AhzyMainActivity\$showAuditAd\$1\$1",
                    "invoke\$lambda\$0", 0
                )
                dialog?.dismiss()
                AsmLogger.asmInsertMethodLog(
                    "com/welsalia/common/module/main/AhzyMainActivity\$showAuditAd\$1\$1",
                    "invoke\$lambda\$0", 1
                )
            }
        }
    }
}
