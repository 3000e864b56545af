// Stand-in for Huawei's AI engine (not served): there is no model to load, so initialising reports
// full progress and success on the main thread a second later.
package com.huawei.hms.videoeditor.ai

import android.os.Handler
import android.os.Looper

class HVEAIBeauty {
    fun initEngine(callback: HVEAIInitialCallback) {
        Handler(Looper.getMainLooper()).postDelayed({
            callback.onProgress(100)
            callback.onSuccess()
        }, 1000)
    }
}
