/*
 * Log-out for the account page.
 */
package com.welsalia.common.module.mine.accountsetting

import android.app.Application
import app.net.AhzyNetConfig
import app.prefs.SharedPrefsHelper
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.welsalia.common.module.base.AhzyViewModel

class AccountSettingViewModel(app: Application) : AhzyViewModel(app) {
    /**
     * Forgets the signed-in user and the token, saved and in memory.
     */
    fun logOut() {
        // commit writes synchronously, so both saved keys are gone before the in-memory user is
        // cleared.
        SharedPrefsHelper.getSp(getApp()).edit().remove("sp_user").remove("sp_auth_token_info").commit()
        SharedPrefsHelper.user = null
        AhzyGlobalLiveData.oAhzyUserLiveData.setUserInfo(null)
        // Drops the token that AhzyApplication put into the common headers at start.
        AhzyNetConfig.COMMON_HEADERS["Authorization"] = null
    }
}
