package com.welsalia.base.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/**
 * Collects arguments and shows a fragment with them in [FragmentContainerActivity].
 */
class RouteBuilder(private val context: Context) {
    private val args = bundleOf()

    fun put(key: String, value: Any?): RouteBuilder = apply { args.putAll(bundleOf(key to value)) }

    /** The intent that shows [fragment]; started for a result, its page's result comes back. */
    fun intent(fragment: Class<out Fragment>): Intent = Intent(context, FragmentContainerActivity::class.java)
        .putExtra(FragmentContainerActivity.FRAGMENT, fragment.name)
        .putExtra(FragmentContainerActivity.ARGS, args)

    fun startFragment(fragment: Class<out Fragment>) {
        val intent = intent(fragment)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
