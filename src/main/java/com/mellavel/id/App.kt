/*
 * An application class that hands the app's Koin module to its base class.
 */
package com.mellavel.id

import com.mellavel.id.di.appModule
import com.welsalia.common.AhzyApplication
import org.koin.core.module.Module

class App : AhzyApplication() {
    override fun getAppModules(): List<Module> = listOf(appModule)
}
