/*
 * Declares the app's Koin definitions. There is one shared MainApi and a factory for each view
 * model, and setIsViewModel marks each factory as a view model. Four factories take a Bundle as a
 * Koin parameter, so they must be resolved with a Bundle passed in.
 */
package com.mellavel.id.di

import android.os.Bundle
import app.net.CommonRetrofitServiceProvider
import app.viewmodel.setIsViewModel
import com.mellavel.id.data.net.MainApi
import com.mellavel.id.module.home_page.photograph.edit_preview.save_photo.SavePhotoViewModel
import com.mellavel.id.module.home_page.photograph.edit_preview.save_photo.derive_photo.DerivePhotoViewModel
import com.mellavel.id.module.home_page.tool_history_list.tool.ToolViewModel
import com.mellavel.id.module.base.MYBaseViewModel
import com.mellavel.id.module.mine.MineViewModel
import com.mellavel.id.module.mine.order_information.work_preview.WorkPreviewViewModel
import com.welsalia.common.module.mine.vip.AhzyVipViewModel
import org.koin.dsl.module

/**
 * The app's own definitions; each page's view model gets the page's arguments as its Bundle.
 */
val appModule = module {
    // As a single, the Retrofit service is created on first request and shared from then on.
    single<MainApi> { CommonRetrofitServiceProvider().genRetrofitClient().create(MainApi::class.java) }

    // A factory builds a new instance on every resolve. The resolve helper's ViewModelProvider
    // keeps one instance per store.
    factory { MineViewModel(get(), get()) }.setIsViewModel()
    factory { AhzyVipViewModel(get()) }.setIsViewModel()
    factory { MYBaseViewModel(get()) }.setIsViewModel()
    // The destructured Bundle is the first parameter passed at resolve time. The other constructor
    // arguments come from the container by type.
    factory { (bundle: Bundle) -> SavePhotoViewModel(get(), get(), bundle) }.setIsViewModel()
    factory { (bundle: Bundle) -> DerivePhotoViewModel(get(), get(), bundle) }.setIsViewModel()
    factory { (bundle: Bundle) -> ToolViewModel(get(), bundle) }.setIsViewModel()
    factory { (bundle: Bundle) -> WorkPreviewViewModel(get(), bundle) }.setIsViewModel()
}
