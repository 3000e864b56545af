package com.mellavel.id.module.mine

import android.app.Application
import com.welsalia.base.coroutine.Coroutine
import com.welsalia.common.data.bean.AppVersion
import com.welsalia.common.module.mine.AhzyMineViewModel
import com.welsalia.common.net.AhzyApi

class MineViewModel(app: Application, private val api: AhzyApi) : AhzyMineViewModel(app) {

    /**
     * Asks the server for a version newer than this one and marks the page when there is one.
     */
    fun checkUpdate(): Coroutine<AppVersion> {
        val versionCode = getApp().packageManager.getPackageInfo(getApp().packageName, 0).versionCode
        return execute { api.getAppVersion(versionCode).also { oIsNeedUpdate.postValue(it.needUpdate) } }
    }
}
