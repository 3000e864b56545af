/*
 * Builds a two-tab screen in code, with a container above a row of equal-width tab labels.
 * Clicking a tab recolours every label. It then replaces the container's child fragment with a new
 * page from that tab's factory. On first creation the first tab is clicked for the user. After a
 * restore, the fragment manager brings back the shown page itself.
 */
package com.mellavel.id.module.home

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.mellavel.id.R
import com.mellavel.id.module.home_page.HomePageFragment
import com.mellavel.id.module.mine.MineFragment
import com.welsalia.base.util.RouteBuilder

/**
 * The home: two tabs, 首页 (the home page, first) and 我的 (the Mine page).
 */
class HomeTabFragment : Fragment() {

    companion object {
        fun start(context: Context) {
            // RouteBuilder opens this fragment from any Context.
            RouteBuilder(context).startFragment(HomeTabFragment::class.java)
        }

        fun start(fragment: Fragment) = start(fragment.requireContext())
    }

    /**
     * The container needs a fixed id, because the fragment manager finds the replace target by id
     * and restores child fragments into it.
     */
    private val container by lazy { FrameLayout(requireContext()).apply { id = R.id.homeTabContainer } }
    /**
     * The labels are built lazily so that requireContext works. Each one holds a factory, so every
     * click creates a fresh page instead of reusing one.
     */
    private val tabs by lazy { listOf("首页" to { HomePageFragment() }, "我的" to { MineFragment() }).map { (name, page) -> tab(name, page) } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            // A height of 0 with weight 1 lets the container take all the space that the tab row
            // leaves.
            addView(this@HomeTabFragment.container, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            // Each tab gets width 0 and weight 1, so the two tabs split the row evenly.
            addView(LinearLayout(context).apply { tabs.forEach { addView(it, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)) } })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This is skipped on restore, so the restored child fragment is not replaced by a new
        // first page.
        if (savedInstanceState == null) tabs.first().performClick()
    }

    private fun tab(name: String, page: () -> Fragment): TextView = TextView(requireContext()).apply {
        text = name
        gravity = Gravity.CENTER
        textSize = 16f
        setPadding(0, 36, 0, 36)
        setBackgroundColor(Color.WHITE)
        setOnClickListener { tab ->
            tabs.forEach { it.setTextColor(if (it === tab) Color.parseColor("#438EDB") else Color.parseColor("#757575")) }
            // commitNow runs the replacement at once, so the new page is attached before the click
            // handler returns.
            childFragmentManager.beginTransaction().replace(container.id, page()).commitNow()
        }
    }
}
