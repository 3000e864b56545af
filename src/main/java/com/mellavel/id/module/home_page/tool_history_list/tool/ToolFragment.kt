package com.mellavel.id.module.home_page.tool_history_list.tool

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mellavel.id.databinding.FragmentToolBinding
import com.mellavel.id.util.dao.ToolRecordDatabase
import com.welsalia.base.arch.BaseVMFragment
import image.BitmapFileSaver
import image.ImageSaver
import java.util.Date

/**
 * Shows the tool's image ("img_path") on the chosen background colour; saves the image alone as its private copy
 * and the image on its colour to the album.
 */
class ToolFragment : BaseVMFragment<FragmentToolBinding, ToolViewModel>() {

    val albumDir: String
        get() = ImageSaver.albumDir(requireContext()).path

    private val image by lazy { arguments?.getString("img_path")?.let { BitmapFactory.decodeFile(it) } }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentToolBinding.inflate(inflater, container)

    override fun getViewModelClass() = ToolViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.database = ToolRecordDatabase.getInstance(requireContext())
        mViewBinding.imgTool.setImageBitmap(image)
        viewModel.backgroundColor.observe(viewLifecycleOwner) { mViewBinding.toolFrame.setBackgroundColor(Color.parseColor(it)) }
        mViewBinding.colorWhite.setOnClickListener { viewModel.backgroundColor.value = "#FFFFFF" }
        mViewBinding.colorBlue.setOnClickListener { viewModel.backgroundColor.value = "#438EDB" }
        mViewBinding.colorRed.setOnClickListener { viewModel.backgroundColor.value = "#FF0000" }
        mViewBinding.btnSave.setOnClickListener { save() }
    }

    private fun save() {
        val frame = mViewBinding.toolFrame
        val bitmap = Bitmap.createBitmap(frame.width, frame.height, Bitmap.Config.ARGB_8888)
        frame.draw(Canvas(bitmap))
        // A page opened on a record saves under that record's own name; its colour is kept apart, in the record.
        val time = viewModel.recordId.takeIf { it != 0L } ?: Date().time
        // Tool type 0 keeps its private copy as A<time>.png, the others as <time>.png.
        val privateName = if (viewModel.toolType == 0) "A$time.png" else "$time.png"
        val saved = runCatching {
            BitmapFileSaver.saveBitmap(requireContext(), image, privateName).also {
                if (it) ImageSaver.saveToAlbum(bitmap, requireContext(), "$time", true)
            }
        }.getOrDefault(false)
        when {
            !saved -> BitmapSaveFailure(this)()
            viewModel.recordId != 0L -> UpdateToolRecordColor(this)()
            viewModel.toolType == 0 -> SaveImageToAlbum(this, "$time", time)()
            else -> SaveToolRecordToAlbum(this, "$time", time)()
        }
    }
}
