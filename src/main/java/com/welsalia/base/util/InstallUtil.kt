/*
 * Hands an apk file to the system installer through a content URI.
 */
package com.welsalia.base.util

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

object InstallUtil {
    /**
     * Asks the system installer to install the apk at [path].
     */
    fun installApp(context: Context, path: String) {
        // The authority must name a FileProvider registered as package name plus ".fileprovider"
        // whose paths cover the file; otherwise getUriForFile throws.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", File(path))
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }
}
