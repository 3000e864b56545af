/*
 * Opens the edit step. The photo file named by the img_path argument is decoded and handed to
 * PreviewBitmapHandler, the beauty engine is started with AiEngineInitCallback, and back presses
 * are intercepted to ask before leaving. The handler, the dialog configurator and the engine
 * callback all receive this fragment, so they act on its state, such as previewBitmap.
 */
package com.mellavel.id.module.home_page.photograph.edit_preview

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import com.huawei.hms.videoeditor.ai.HVEAIBeauty
import com.mellavel.id.databinding.FragmentEditPreviewBinding
import com.mellavel.id.module.base.MYBaseViewModel
import com.rainy.dialog.CommonDialog
import com.welsalia.base.arch.BaseVMFragment

/**
 * Shows the photo ("img_path") while the beauty engine starts; back asks before leaving.
 */
class EditPreviewFragment : BaseVMFragment<FragmentEditPreviewBinding, MYBaseViewModel>() {
    var previewBitmap: Bitmap? = null

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentEditPreviewBinding.inflate(inflater, container)

    override fun getViewModelClass() = MYBaseViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing argument and a file that cannot be decoded both reach the handler as null.
        PreviewBitmapHandler(this).invoke(arguments?.getString("img_path")?.let { BitmapFactory.decodeFile(it) })
        // The callback is bound to the view lifecycle, so it is removed with the view; while
        // enabled it replaces the default back action.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                CommonDialog().apply(EditPreviewDialogConfigurator(this@EditPreviewFragment)).show(childFragmentManager, "quit_edit")
            }
        })
        HVEAIBeauty().initEngine(AiEngineInitCallback(this))
    }
}
