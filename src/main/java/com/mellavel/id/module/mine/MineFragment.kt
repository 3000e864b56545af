/*
 * Builds the Mine page through data binding. The layout gets this fragment and the view model, so
 * its buttons call the public onClick and goto methods and its views follow the view model's
 * LiveData. An update check runs once when the view is created and marks the page when a newer
 * version exists. It runs again on demand, and that result is reported to the user. Login stores
 * the signed-in user and puts the token in the common request headers; the other entries open web
 * pages or fragments.
 */
package com.mellavel.id.module.mine

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.net.AhzyNetConfig
import app.net.Url
import app.prefs.SharedPrefsHelper
import com.mellavel.id.databinding.FragmentMineBinding
import com.mellavel.id.module.mine.build_record.BuildRecordListFragment
import com.mellavel.id.module.mine.order_information.OrderInformationListFragment
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.util.RouteBuilder
import com.welsalia.common.AhzyConfigHolder
import com.welsalia.common.module.mine.accountsetting.AccountSettingFragment
import com.welsalia.common.module.mine.feedback.FeedbackFragment
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.common.module.update.UpdateDialog
import com.welsalia.common.module.web.WebPageFragment
import signin.SignInService
import toast.ToastUtil

/**
 * The Mine page: the user, VIP state, version and the page's entries.
 */
class MineFragment : BaseVMFragment<FragmentMineBinding, MineViewModel>() {

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMineBinding =
        FragmentMineBinding.inflate(inflater, container, false)

    override fun getViewModelClass() = MineViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        mViewBinding.lifecycleOwner = viewLifecycleOwner
        mViewBinding.setPage(this)
        mViewBinding.setViewModel(viewModel)
        // The result is not used here; the view model itself posts whether an update is needed.
        viewModel.checkUpdate()
    }

    private fun toast(msg: String) = ToastUtil.show(this, msg)

    fun onClickLogin(view: View) {
        // A user who is already logged in gets no sign-in flow.
        if (AhzyConfigHolder.isLoggedIn(requireContext())) return
        SignInService.signIn(requireActivity()) { user, token ->
            if (user == null) {
                toast("登录失败")
            } else {
                SharedPrefsHelper.setUser(requireContext(), user, token)
                // Requests made after this carry the token in their Authorization header.
                AhzyNetConfig.COMMON_HEADERS["Authorization"] = token?.token
            }
        }
    }

    fun onClickUpdate(view: View) {
        viewModel.checkUpdate().onSuccess {
            if (it.needUpdate) {
                // The download flag is true only when the download URL is present and not empty.
                UpdateDialog(requireActivity(), it.content, it.versionCode, it.force, !it.downloadUrl.isNullOrEmpty(), it.downloadUrl).show()
            } else {
                toast("已是最新版本")
            }
        }.onError { toast("检查更新失败") }
    }

    fun onClickPrivacyList(view: View) {
        WebPageFragment.start(requireContext(), Url.privacyUrl, "隐私政策")
    }

    fun onClickContact(view: View) {
        WebPageFragment.start(requireContext(), "file:///android_asset/contact.html", "联系我们")
    }

    private fun open(page: Class<out Fragment>) = RouteBuilder(requireContext()).startFragment(page)

    fun onClickVip(view: View) = open(AhzyVipFragment::class.java)

    fun gotoBuildRecordList(view: View) = open(BuildRecordListFragment::class.java)

    fun gotoOrderInformationList(view: View) = open(OrderInformationListFragment::class.java)

    fun onClickFeedback(view: View) = open(FeedbackFragment::class.java)

    fun onClickAccountSetting(view: View) = open(AccountSettingFragment::class.java)
}
