/*
 * Handles the AI engine initialisation result for an EditPreviewFragment. Success hides the
 * progress bar and finishes with RESULT_OK. Failure shows an error toast and navigates back.
 */
package com.mellavel.id.module.home_page.photograph.edit_preview

import android.app.Activity
import android.view.View
import com.huawei.hms.videoeditor.ai.HVEAIInitialCallback
import toast.ToastUtil

class AiEngineInitCallback(val fragment: EditPreviewFragment) : HVEAIInitialCallback {

    override fun onProgress(progress: Int) {

    }

    override fun onSuccess() {
        // A callback that arrives after the page is gone does nothing.
        if (!fragment.isAdded) return
        fragment.mViewBinding.progressBar.visibility = View.GONE
        fragment.finishWithResult(Activity.RESULT_OK)
    }

    override fun onError(errorCode: Int, errorMessage: String?) {
        // This is the same detached-fragment guard as in onSuccess, so no toast or navigation
        // happens after the page is gone.
        if (!fragment.isAdded) return
        ToastUtil.showError(fragment, "美颜引擎初始化失败!")
        fragment.goBack()
    }
}
