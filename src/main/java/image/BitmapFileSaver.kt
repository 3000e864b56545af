package image

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.IOException

/**
 * The app's private pictures (filesDir/Pictures), and checks of an album folder.
 */
object BitmapFileSaver {

    fun picturesDir(context: Context): File = File(context.filesDir, "Pictures")

    /**
     * Writes [bitmap] as PNG to filesDir/Pictures/[fileName]; false when there is no bitmap or it can't be encoded.
     */
    @Throws(IOException::class)
    fun saveBitmap(context: Context, bitmap: Bitmap?, fileName: String): Boolean {
        bitmap ?: return false
        val dir = picturesDir(context)
        if (!dir.exists() && !dir.mkdirs()) throw IOException("can't create $dir")
        return File(dir, fileName).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Whether the album folder [albumDir] holds [name].png.
     */
    fun isSaved(context: Context, albumDir: String, name: String): Boolean = exists(context, albumDir, "$name.png")

    fun exists(context: Context, albumDir: String, fileName: String): Boolean = File(albumDir, fileName).exists()
}
