// Stand-in for Huawei's AI engine (not served): the engine's initialisation callback.
package com.huawei.hms.videoeditor.ai

interface HVEAIInitialCallback {
    fun onProgress(progress: Int)

    fun onSuccess()

    fun onError(errorCode: Int, errorMessage: String?)
}
