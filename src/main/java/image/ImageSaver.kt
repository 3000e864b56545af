package image

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import java.io.File
import java.io.IOException

object ImageSaver {
    /** The app's album folder. */
    fun albumDir(context: Context): File = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: File(context.filesDir, "Album")

    /**
     * Saves [bitmap] into the app's album folder as [name] (PNG when [png], else JPEG) and tells the media scanner.
     */
    @Throws(IOException::class)
    fun saveToAlbum(bitmap: Bitmap, context: Context, name: String, png: Boolean): File {
        val dir = albumDir(context)
        if (!dir.exists() && !dir.mkdirs()) throw IOException("can't create $dir")
        val file = File(dir, if (png) "$name.png" else "$name.jpg")
        val format = if (png) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        if (!file.outputStream().use { bitmap.compress(format, 100, it) }) throw IOException("can't encode $name")
        context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
        return file
    }
}
