package com.welsalia.base.util

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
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
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        if (savedInstanceState == null) {
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, intent.getStringExtra(FRAGMENT)!!)
            fragment.arguments = intent.getBundleExtra(ARGS)
            supportFragmentManager.beginTransaction().add(container.id, fragment).commitNow()
        }
    }
}
