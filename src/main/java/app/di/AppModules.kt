/*
 * Declares two Koin modules: one registers view models as factories, each marked by
 * setIsViewModel, and the other registers networking singletons. Each get() resolves a constructor
 * argument from whatever modules are loaded, so every requested type must be registered somewhere;
 * WeChatLoginViewModel also needs a Bundle passed as a parameter when it is resolved.
 */
package app.di

import android.os.Bundle
import app.net.CommonRetrofitServiceProvider
import app.net.SimpleRequestRetrofitServiceProvider
import app.net.ApiService
import app.viewmodel.setIsViewModel
import com.welsalia.common.module.base.AhzyViewModel
import com.welsalia.common.module.mine.AhzyMineViewModel
import com.welsalia.common.module.mine.accountsetting.AccountSettingViewModel
import com.welsalia.common.module.mine.feedback.FeedbackViewModel
import com.welsalia.common.module.mine.vip.service.complaint.AhzyVipServiceComplaintViewModel
import com.welsalia.common.module.web.WebPageViewModel
import com.welsalia.common.module.wechatlogin.WeChatLoginViewModel
import com.welsalia.common.net.AhzyApi
import com.squareup.moshi.Moshi
import org.koin.dsl.module
import service.BaseServiceProvider

val viewModelModule = module {
    // Koin's factory builds a new instance on every request, so these view models are never shared
    // between callers.
    factory { AhzyViewModel(get()) }.setIsViewModel()
    // 意见反馈
    factory { FeedbackViewModel(get(), get()) }.setIsViewModel()
    // 投诉
    factory { AhzyVipServiceComplaintViewModel(get(), get()) }.setIsViewModel()
    // 网页
    factory { WebPageViewModel(get(), get()) }.setIsViewModel()
    // 微信登录，参数为 Bundle
    factory { (bundle: Bundle) -> WeChatLoginViewModel(get(), bundle) }.setIsViewModel()
    // 账号设置页面
    factory { AccountSettingViewModel(get()) }.setIsViewModel()
    // 我的页面
    factory { AhzyMineViewModel(get()) }.setIsViewModel()
}


val networkModule = module {

    // Koin's single keeps the first instance it builds; the provider is created once and then only
    // its returned API is kept.
    single<AhzyApi> {
        CommonRetrofitServiceProvider().getMainApi()
    }

    // Reads the simpleRequestApi property once, when ApiService is first requested.
    single<ApiService> {
        SimpleRequestRetrofitServiceProvider().simpleRequestApi
    }

    // Hands out the Moshi already held by BaseServiceProvider instead of building another.
    single<Moshi> { BaseServiceProvider.moshi }
}
