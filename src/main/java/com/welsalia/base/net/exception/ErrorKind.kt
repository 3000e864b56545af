/*
 * Kinds of request failure: network, server-reported, or unreadable response data.
 */
package com.welsalia.base.net.exception

enum class ErrorKind { NETWORK, SERVER, DATA_PARSE }
