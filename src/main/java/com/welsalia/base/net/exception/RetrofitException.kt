/*
 * Its message is the server's msg when present, else the cause's message, else null.
 */
package com.welsalia.base.net.exception

import com.welsalia.base.net.CommonResponse

class RetrofitException(
    val errorKind: ErrorKind,
    val errorInfo: CommonResponse? = null,
    cause: Throwable? = null
) : RuntimeException(errorInfo?.msg ?: cause?.message, cause)
