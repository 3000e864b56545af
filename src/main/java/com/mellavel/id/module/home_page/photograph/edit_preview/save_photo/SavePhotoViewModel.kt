/*
 * Holds state for the save-photo page. It keeps arguments read once from the bundle, LiveData
 * seeded with empty values or the stored user, and database handles left null for callers to
 * assign. It also decodes an image from a content Uri, downsampling it by a power of two and
 * turning it upright from its EXIF orientation.
 */
package com.mellavel.id.module.home_page.photograph.edit_preview.save_photo

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.MutableLiveData
import com.mellavel.id.data.net.MainApi
import com.mellavel.id.module.base.MYBaseViewModel
import com.mellavel.id.util.dao.IndentDatabase
import com.mellavel.id.util.dao.PictorialRecordDatabase
import com.mellavel.id.util.dao.SpecificationDatabase
import app.prefs.SharedPrefsHelper
import com.welsalia.common.data.bean.User
import java.io.FileNotFoundException
import java.io.IOException

class SavePhotoViewModel(app: Application, val mainApi: MainApi, bundle: Bundle) : MYBaseViewModel(app) {

    var specificationDatabase: SpecificationDatabase? = null
    var indentDatabase: IndentDatabase? = null
    var pictorialRecordDatabase: PictorialRecordDatabase? = null

    val imgData = bundle["img_data"]
    var specificationName = bundle.getString("specification_name")
    var backgroundColor = bundle.getString("background_color")
    val masterFileName = bundle.getString("master_file_name")

    val titleLiveData = MutableLiveData<String>("")
    val statusLiveData = MutableLiveData<String>("")
    val sizeLiveData = MutableLiveData(0L)

    val userLiveData = MutableLiveData<User>(SharedPrefsHelper.getUser(app))
    val timestamp = bundle.getLong("timestamp")
    /**
     * This is the short-side bound in pixels that drives decodeRotatedBitmap's sample size.
     */
    val maxSize = 512


    @Throws(FileNotFoundException::class)
    fun decodeRotatedBitmap(uri: Uri): Bitmap? {
        // step 1: 先快速获取宽高来决定 inSampleSize
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // This bounds-only pass fills only outWidth and outHeight; a decode error leaves them at
        // -1, so the loop below keeps inSampleSize at 1.
        application.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it, null, options) }

        // The sample size doubles while half the short side is at least maxSize. For example, a
        // short side of 3000 gives half values 1500, 750 and then 375, so inSampleSize is 4 and
        // the decoded short side is 750.
        val shortSide = Math.min(options.outWidth, options.outHeight)
        var inSampleSize = 1
        var half = shortSide / 2
        while (half >= maxSize) {
            inSampleSize *= 2
            half /= 2
        }

        options.inSampleSize = inSampleSize
        options.inJustDecodeBounds = false

        // step 2: 真正加载 Bitmap
        var bitmap = application.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it, null, options) }

        // step 3: 读取 orientation 信息
        var rotation = 0
        // Orientation comes from a third stream; an IOException leaves rotation at 0, and flip or
        // transpose values count as no rotation.
        try {
            val orientation =
                application.contentResolver.openInputStream(uri)!!.use { ExifInterface(it) }.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> rotation = 90
                ExifInterface.ORIENTATION_ROTATE_180 -> rotation = 180
                ExifInterface.ORIENTATION_ROTATE_270 -> rotation = 270
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // step 4: 执行旋转
        val matrix = Matrix()
        matrix.postRotate(rotation.toFloat())
        // This throws if the second decode returned null. A 90 or 270 rotation swaps width and
        // height in the output.
        return Bitmap.createBitmap(
            bitmap!!, 0, 0, bitmap.width, bitmap.height, matrix, true
        )
    }
}
