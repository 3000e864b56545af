/*
 * Shows a photo inside a frame coloured by its background and, for a new photo, saves the frame
 * once and records it. The three databases are handed to the view model first, so the record
 * lookup and the save that follow can reach them. Title, status and size reach the screen only
 * through the view model's LiveData, which showRecord fills. A photo whose timestamp already has a
 * record is only displayed; otherwise the frame save is posted to the frame. The buttons open the
 * export page and the dialogs set up by SavePhotoDialogConfigurator and ExitDialogConfigurator.
 */
package com.mellavel.id.module.home_page.photograph.edit_preview.save_photo

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mellavel.id.databinding.FragmentSavePhotoBinding
import com.mellavel.id.util.dao.IndentDatabase
import com.mellavel.id.util.dao.PictorialRecordDatabase
import com.mellavel.id.util.dao.SpecificationDatabase
import com.rainy.dialog.CommonDialog
import com.mellavel.id.module.home_page.photograph.edit_preview.save_photo.derive_photo.DerivePhotoFragment
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.util.RouteBuilder

/**
 * Puts the photo ("img_data", a Uri) on its background colour in the save frame, saves the frame and shows the record;
 * a record already saved is only shown. 导出 opens the record's export page.
 */
class SavePhotoFragment : BaseVMFragment<FragmentSavePhotoBinding, SavePhotoViewModel>() {
    var frameBitmap: Bitmap? = null

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentSavePhotoBinding.inflate(inflater, container)

    override fun getViewModelClass() = SavePhotoViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = requireContext()
        viewModel.pictorialRecordDatabase = PictorialRecordDatabase.getInstance(context)
        viewModel.specificationDatabase = SpecificationDatabase.getInstance(context)
        viewModel.indentDatabase = IndentDatabase.getInstance(context)
        viewModel.titleLiveData.observe(viewLifecycleOwner) { mViewBinding.tvTitle.text = it }
        viewModel.statusLiveData.observe(viewLifecycleOwner) { mViewBinding.tvStatus.text = it }
        // The size arrives in bytes and is shown with a unit chosen by the platform formatter.
        viewModel.sizeLiveData.observe(viewLifecycleOwner) { mViewBinding.tvSize.text = Formatter.formatFileSize(context, it) }
        mViewBinding.btnDerive.setOnClickListener {
            // The page's timestamp is the key the export page uses to find this same record.
            RouteBuilder(context).put("timestamp", viewModel.timestamp).startFragment(DerivePhotoFragment::class.java)
        }
        mViewBinding.btnDelete.setOnClickListener {
            CommonDialog().apply(SavePhotoDialogConfigurator(this)).show(childFragmentManager, "save")
        }
        mViewBinding.btnHome.setOnClickListener {
            CommonDialog().apply(ExitDialogConfigurator).show(childFragmentManager, "exit")
        }
        // A missing colour falls back to white; parseColor throws on text it cannot read as a
        // colour.
        mViewBinding.imgSaveFrame.setBackgroundColor(Color.parseColor(viewModel.backgroundColor ?: "#FFFFFF"))
        // If img_data is absent, is not a Uri or cannot be decoded, the page stops here and shows
        // only the coloured frame.
        val bitmap = (viewModel.imgData as? Uri)?.let { viewModel.decodeRotatedBitmap(it) } ?: return
        // A record that is already saved (opened from 制作记录) is shown, not saved again.
        viewModel.pictorialRecordDatabase!!.pictorialRecordDao().findByTimestamp(viewModel.timestamp)?.let { record ->
            mViewBinding.imgSave.setImageBitmap(bitmap)
            // The record's own timestamp and size are shown; nothing is written to the databases
            // on this path.
            return showRecord(this, record.specificationName, record.timestamp, record.size)
        }
        // Posting defers the save until the frame is attached and laid out, so the frame has a
        // size to be drawn from.
        mViewBinding.imgSaveFrame.post {
            viewModel.launch { SaveFrameToFileCoroutine(bitmap, this@SavePhotoFragment).saveFrame() }
        }
    }
}
