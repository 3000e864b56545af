package com.welsalia.common.net

/**
 * The server's envelope: code 200 with data, or another code with msg.
 */
data class AhzyCommonResponse(val code: Int?, val msg: String?, val data: Any?)
