package com.welsalia.common.module.mine

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.prefs.SharedPrefsHelper
import com.welsalia.common.AhzyConfigHolder
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.base.AhzyViewModel

/**
 * The Mine page's state: the signed-in user (shared app-wide), whether an update is out, and the version.
 */
open class AhzyMineViewModel(app: Application) : AhzyViewModel(app) {
    val oUser: MutableLiveData<User?> = AhzyGlobalLiveData.oAhzyUserLiveData.apply {
        if (value == null) value = SharedPrefsHelper.getUser(app)
    }
    val oIsNeedUpdate = MutableLiveData<Boolean?>(false)
    val versionName: String? = AhzyConfigHolder.getVersionName(app)
}
