/*
 * Shows a short toast from a fragment; showToast and showError both call show with the same
 * arguments.
 */
package toast

import android.widget.Toast
import androidx.fragment.app.Fragment

object ToastUtil {
    fun show(fragment: Fragment, msg: String) {
        // A fragment without a context drops the message silently, and the application context
        // keeps the toast from holding the fragment's activity.
        fragment.context?.let { Toast.makeText(it.applicationContext, msg, Toast.LENGTH_SHORT).show() }
    }

    fun showToast(fragment: Fragment, msg: String) = show(fragment, msg)

    fun showError(fragment: Fragment, msg: String) = show(fragment, msg)
}
