/*
 * Builds its view in code from the saved user. It shows "current account" with the nickname, or a
 * not-signed-in label. Only when a user is saved does it add a red log-out row, which clears the
 * session through AccountSettingViewModel and closes the page's activity.
 */
package com.welsalia.common.module.mine.accountsetting

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.prefs.SharedPrefsHelper
import app.viewmodel.params.ViewModelParams
import app.viewmodel.resolve

/**
 * The signed-in account and its log-out.
 */
class AccountSettingFragment : Fragment() {
    /**
     * Resolved lazily on the first tap, with no qualifier or parameters, in this fragment's own
     * ViewModelStore.
     */
    private val viewModel by lazy { ViewModelParams(AccountSettingViewModel::class, null, null, null, viewModelStore, this).resolve() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Read once per view creation, so a sign-in made elsewhere shows only after the view is
        // rebuilt.
        val user = SharedPrefsHelper.getUser(context)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(40, 40, 40, 40)
            // A saved user with no nickname also gets the not-signed-in label.
            addView(TextView(context).apply { text = user?.nickName?.let { "当前账号：$it" } ?: "未登录"; textSize = 16f })
            if (user != null) {
                addView(TextView(context).apply {
                    text = "退出登录"
                    gravity = Gravity.CENTER
                    setTextColor(0xFFC62828.toInt())
                    setPadding(0, 40, 0, 40)
                    setOnClickListener {
                        viewModel.logOut()
                        activity?.finish()
                    }
                })
            }
        }
    }
}
