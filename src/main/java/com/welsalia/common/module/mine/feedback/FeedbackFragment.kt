/*
 * Builds a multi-line text box and a submit button in code. Trimmed, non-empty text goes to
 * FeedbackViewModel.submit. The page toasts success or failure and closes its activity on success.
 */
package com.welsalia.common.module.mine.feedback

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.viewmodel.params.ViewModelParams
import app.viewmodel.resolve
import com.welsalia.common.R
import toast.ToastUtil

/**
 * One feedback text, posted to the server.
 */
class FeedbackFragment : Fragment() {
    /**
     * Resolved on the first submit, with no parameters, in this fragment's own ViewModelStore.
     */
    private val viewModel by lazy { ViewModelParams(FeedbackViewModel::class, null, null, null, viewModelStore, this).resolve() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val input = EditText(context).apply { hint = "请输入您的意见或建议"; gravity = Gravity.TOP; minLines = 5 }
        val submit = TextView(context).apply {
            text = "提交"
            gravity = Gravity.CENTER
            setBackgroundResource(R.drawable.bg_button)
            setTextColor(Color.WHITE)
            setPadding(0, 30, 0, 30)
            setOnClickListener {
                val content = input.text.toString().trim()
                // Blank or whitespace-only input only shows a toast and sends nothing.
                if (content.isEmpty()) return@setOnClickListener toast("请输入反馈内容")
                viewModel.submit(content).onSuccess {
                    toast("提交成功")
                    // activity is null once the fragment is detached, so a late success then
                    // finishes nothing.
                    activity?.finish()
                }.onError { toast("提交失败") }
            }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(40, 40, 40, 40)
            addView(input)
            addView(submit)
        }
    }

    /**
     * Uses this fragment as the toast's source, through ToastUtil.
     */
    private fun toast(msg: String) = ToastUtil.show(this, msg)
}
