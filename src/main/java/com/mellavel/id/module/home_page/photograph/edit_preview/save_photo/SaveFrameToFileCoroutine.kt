/*
 * Snapshots the save frame view into a bitmap and persists it. saveFrame shows the source bitmap
 * in imgSave, then draws imgSaveFrame onto a fresh canvas and stores the result on the fragment.
 * It writes that result through BitmapFileSaver as a timestamped PNG. On success it launches
 * showSavedFile with the file size and time; a false return or an IOException shows a failure
 * toast.
 */
package com.mellavel.id.module.home_page.photograph.edit_preview.save_photo

import android.graphics.Bitmap
import android.graphics.Canvas
import image.BitmapFileSaver
import java.io.File
import java.io.IOException
import java.util.Date
import kotlinx.coroutines.launch
import toast.ToastUtil

/**
 * 将保存框绘制为位图并写入文件，成功后在协程中展示保存结果。
 */
class SaveFrameToFileCoroutine (
    private val bitmap: Bitmap,
    private val fragment: SavePhotoFragment
) {
    suspend fun saveFrame() {

        fragment.mViewBinding.imgSave.setImageBitmap(bitmap)

        val frame = fragment.mViewBinding.imgSaveFrame

        // This uses the frame's current laid-out size; a zero width or height makes createBitmap
        // throw, so the view must already be measured.
        val frameBitmap = Bitmap.createBitmap(
            frame.width,
            frame.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(frameBitmap)
        frame.draw(canvas)
        fragment.frameBitmap = frameBitmap
        if (fragment.frameBitmap != null) {

            // The epoch-millisecond value both names the file (time 123 gives 123.png) and is
            // passed on as the save time.
            val time = Date().time
            val fileName = "$time.png"
            try {
                if (BitmapFileSaver.saveBitmap(
                        fragment.requireContext(),
                        fragment.frameBitmap,
                        fileName
                    )
                ) {

                    // The size is read from filesDir/Pictures/<name>; File.length() returns 0 if
                    // no file exists there.
                    val file =
                        File(fragment.context?.filesDir.toString() + "/Pictures/" + fileName)
                    val size = file.length()

                    fragment.viewModel.launch {
                        showSavedFile(
                            fragment = fragment,
                            size = size,
                            time = time,
                            fileName = fileName
                        )
                    }
                } else {
                    ToastUtil.showToast(fragment, "保存失败！")
                }
            } catch (e: IOException) {

                // An IOException is logged and shown as a failed save.
                e.printStackTrace()
                ToastUtil.showToast(fragment, "保存失败！")
            }
        }
    }
}
