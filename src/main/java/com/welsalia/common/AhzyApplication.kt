package com.welsalia.common

import android.app.Application
import android.content.pm.ApplicationInfo
import app.di.networkModule
import app.di.viewModelModule
import app.net.AhzyNetConfig
import app.prefs.SharedPrefsHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.MainScope
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module

/**
 * Application base: starts Koin with the app (as Application and Context), the common modules and the app's own,
 * and puts the saved sign-in token into the common headers.
 */
abstract class AhzyApplication : Application(), IParamsProvider {

    private val scope = MainScope()

    fun launch(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    abstract fun getAppModules(): List<Module>

    override fun onCreate() {
        super.onCreate()
        // Koin is global, so a new Application replaces the old graph.
        stopKoin()
        startKoin {
            androidContext(this@AhzyApplication)
            modules(listOf(viewModelModule, networkModule) + getAppModules())
        }
        // A restart sends the token saved at sign-in, as MineFragment's login handler does.
        AhzyNetConfig.COMMON_HEADERS["Authorization"] = SharedPrefsHelper.getAuthTokenInfo(this)?.token
    }

    override fun isDebug(): Boolean = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
