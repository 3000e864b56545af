/*
 * Submits the user's feedback text to the server as a map with the single key content, run through
 * the base view model's execute.
 */
package com.welsalia.common.module.mine.feedback

import android.app.Application
import com.welsalia.common.module.base.AhzyViewModel
import com.welsalia.common.net.AhzyApi

class FeedbackViewModel(app: Application, val api: AhzyApi) : AhzyViewModel(app) {
    fun submit(content: String) = execute { api.feedback(mapOf("content" to content)) }
}
