/*
 * One listener serves two unrelated targets, so the runtime type of target depends on mode. Mode 0
 * expects a Dialog, and any other mode expects a Ref.ObjectRef holding a SearchDemoEntranceView; a
 * mismatched pair fails its cast on click.
 */
package com.mellavel.id.module.home_page.photograph.edit_preview.save_photo

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import com.welsalia.common.widget.SearchDemoEntranceView
import kotlin.jvm.internal.Ref

/**
 * 点击监听：[mode] 为 0 时关闭 [Dialog]，否则将 [Ref.ObjectRef] 中的 view 从其父 ViewGroup 移除。
 */
class DismissOrRemoveViewListener(val target: Any?, val mode: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                (target as Dialog).dismiss()
            }

            else -> {
                val ref = target as Ref.ObjectRef<SearchDemoEntranceView?>
                // If the ref holds null, or the view's parent is not a ViewGroup, nothing is
                // removed.
                val parent = ref.element?.parent as? ViewGroup
                parent?.removeView(ref.element)
            }
        }
    }
}
