package dialog

import androidx.fragment.app.FragmentActivity
import app.prefs.SharedPrefsHelper
import com.rainy.dialog.CommonBindDialog
import com.welsalia.common.module.policy.PrivacyPolicyDialogInitializer

/**
 * The privacy-policy dialog: agreeing saves the agreement, then runs [agree]; disagreeing finishes [activity].
 */
class PolicyDialog(private val activity: FragmentActivity, private val agree: () -> Unit) {
    fun show() {
        CommonBindDialog().apply(PrivacyPolicyDialogInitializer(activity, null) {
            SharedPrefsHelper.getSp(activity).edit().putBoolean("sp_is_agreement", true).apply()
            agree()
        }).show(activity.supportFragmentManager, "PolicyDialog")
    }
}
