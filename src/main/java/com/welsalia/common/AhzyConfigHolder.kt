package com.welsalia.common

import android.content.Context
import android.content.pm.PackageManager
import app.prefs.SharedPrefsHelper
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.net.AhzyApi
import gravity.GravityAttribution
import org.json.JSONObject
import org.koin.java.KoinJavaComponent

object AhzyConfigHolder {

    /**
     * Layouts and drawables an app may give the common update dialog; null keeps the defaults.
     */
    class Config(
        val updateDialogLayoutId: Int? = null,
        val updateDialogTopDrawableId: Int? = null,
        val updateBtnBgDrawableId: Int? = null,
    )

    private val config = Config()

    fun getConfig(): Config = config

    /**
     * The distribution channel, from the manifest's CHANNEL meta-data.
     */
    fun getChannel(context: Context): String =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("CHANNEL") ?: "test"

    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    fun isLoggedIn(context: Context): Boolean = SharedPrefsHelper.getUser(context) != null

    fun userIsVip(context: Context): Boolean = SharedPrefsHelper.getUser(context)?.mStatus == true

    /**
     * The user info of the ad-attribution SDK ({"user_info": {"advertiser_id": ...}}), when it attributed the user.
     */
    fun getGravityUserInfo(): JSONObject? = GravityAttribution.getUserInfo()

    suspend fun getGoodList(group: String?, type: String): List<GoodInfo> =
        KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java).getGoodList(null, type, group)
}
