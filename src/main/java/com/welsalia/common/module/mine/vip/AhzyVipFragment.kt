/*
 * Builds the VIP purchase page in code on an empty FrameLayout, filled only after the view model's
 * goods load succeeds. The goods become tappable rows, and the selection lives in each wrapper's
 * select flag rather than in the views. The two pay buttons read that flag back, record their
 * channel in the view model and start the payment.
 */
package com.welsalia.common.module.mine.vip

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.viewmodel.params.ViewModelParams
import app.viewmodel.resolve
import com.welsalia.base.util.listView
import com.welsalia.common.AhzyLib
import com.welsalia.common.data.bean.PayChannel
import toast.ToastUtil

/**
 * The VIP goods from the server; the selected one is paid through the chosen channel.
 */
class AhzyVipFragment : Fragment() {
    /**
     * Lazy, so the view model is resolved on first access and is scoped to this fragment's own
     * viewModelStore.
     */
    private val viewModel by lazy { ViewModelParams(AhzyVipViewModel::class, null, null, null, viewModelStore, this).resolve() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Until the load succeeds the page stays blank; a failed load only shows a toast and adds
        // no list or buttons.
        viewModel.execute { viewModel.loadGoodList() }.onSuccess { show(view as FrameLayout) }.onError { toast("会员信息加载失败") }
    }

    private fun show(page: FrameLayout) {
        val goods = viewModel.mGoodList
        // Each row pairs a label of name and real price with a click action. The action sets
        // select only on the wrapper it was built for, compared by identity, whitens every sibling
        // row and tints the tapped one, so at most one good is selected at a time.
        val rows = goods.map { wrap ->
            "${wrap.good.name}  ¥${wrap.good.realPrice}" to { row: View ->
                goods.forEach { it.select.set(it === wrap) }
                (row.parent as ViewGroup).let { list -> (0 until list.childCount).forEach { list.getChildAt(it).setBackgroundColor(Color.WHITE) } }
                row.setBackgroundColor(Color.parseColor("#FFE0B2"))
            }
        }
        // The preselect step below expects the row views to be children of the list's first child,
        // in the same order as goods.
        val list = listView(page.context, rows, "暂无会员套餐")
        // The good that is paid at once (the server's selected one) shows selected from the start.
        goods.indexOfFirst { it.select.get() }.takeIf { it >= 0 }
            ?.let { rows[it].second(((list as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(it)) }
        // Clearing first means a repeated call replaces the page content instead of stacking a
        // second list.
        page.removeAllViews()
        page.addView(LinearLayout(page.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(list)
            addView(payButton("微信支付", PayChannel.WEPAY))
            addView(payButton("支付宝支付", PayChannel.ALIPAY))
        })
    }

    /**
     * Padding values are raw pixels, not dp.
     */
    private fun payButton(text: String, channel: PayChannel) = TextView(requireContext()).apply {
        this.text = text
        textSize = 16f
        setPadding(48, 36, 48, 36)
        setOnClickListener {
            // With no selected good the click only shows a toast, and neither the channel nor a
            // payment is touched.
            val good = viewModel.mGoodList.firstOrNull { it.select.get() }?.good ?: return@setOnClickListener toast("请选择会员套餐")
            viewModel.selectPayChannel(channel)
            // A null good name falls back to a default label; only success in the callback chooses
            // the toast, and its other three values are ignored.
            AhzyLib.pay(requireActivity(), viewModel.payChannel, good.name ?: "会员", good.realPrice) { success, _, _, _ ->
                toast(if (success) "开通成功" else "付款失败")
            }
        }
    }

    private fun toast(msg: String) = ToastUtil.show(this, msg)
}
