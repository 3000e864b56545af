/*
 * Data shapes shared by the common screens and server calls: user, token, ad material, goods,
 * request logs, payments, demo config and app version.
 */
package com.welsalia.common.data.bean

import androidx.databinding.ObservableBoolean

data class User(
    val nickName: String? = null,
    val avatarUrl: String? = null,
    val mStatus: Boolean = false,
    val expireTime: String? = null,
)

data class AuthTokenInfo(val token: String? = null)

data class AuditAdMaterialResp(val title: String? = null, val imageUrl: String? = null, val linkUrl: String? = null)

data class GoodInfo(
    val name: String? = null,
    val realPrice: Double = 0.0,
    val selectedSwitch: Boolean? = null,
)

class GoodInfoWrap(val good: GoodInfo) {
    /**
     * Selection state for a list item, starting unselected and observable from layouts.
     */
    val select = ObservableBoolean(false)
}

data class HttpLog(val startMillis: Long, val request: String, val endMillis: Long, val response: String?)

/**
 * These names are sent to the billing service as the channel string.
 */
enum class PayChannel { ALIPAY, WEPAY }

data class PayResp(val payTime: String, val tradeNo: String)

data class SearchDemoConfigResp(val newsUrl: String? = null)

/**
 * The latest app version as the server compares it with the client's.
 */
data class AppVersion(
    val needUpdate: Boolean = false,
    val versionCode: Int = 0,
    val content: String? = null,
    val downloadUrl: String? = null,
    val force: Boolean = false,
)
