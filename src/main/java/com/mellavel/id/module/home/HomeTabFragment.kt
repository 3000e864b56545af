package com.mellavel.id.module.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.mellavel.id.module.mine.MineFragment
import com.welsalia.base.util.RouteBuilder

/**
 * The home page: it shows the Mine page.
 */
class HomeTabFragment : Fragment() {

    companion object {
        fun start(context: Context) {
            RouteBuilder(context).startFragment(HomeTabFragment::class.java)
        }

        fun start(fragment: Fragment) = start(fragment.requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = View.generateViewId() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().add(view.id, MineFragment()).commitNow()
        }
    }
}
