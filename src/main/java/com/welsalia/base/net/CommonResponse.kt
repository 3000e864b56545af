/*
 * Envelope of a server reply: code, payload, message and extra, each possibly absent.
 */
package com.welsalia.base.net

data class CommonResponse(val code: String?, val data: Any?, val msg: String?, val extra: Any?)
