/*
 * Opens from an intent carrying a fragment class name and an argument bundle, stored under
 * FRAGMENT and ARGS by RouteBuilder.
 */
package com.welsalia.base.util

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows the fragment that [RouteBuilder] names, with its arguments.
 */
class FragmentContainerActivity : AppCompatActivity() {
    companion object {
        const val FRAGMENT = "fragment"
        const val ARGS = "args"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            // Without a FRAGMENT extra, the !! throws a NullPointerException.
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, intent.getStringExtra(FRAGMENT)!!)
            fragment.arguments = intent.getBundleExtra(ARGS)
            supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        }
    }
}
