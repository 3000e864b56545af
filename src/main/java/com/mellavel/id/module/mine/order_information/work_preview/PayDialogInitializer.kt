/*
 * Configures a bottom pay dialog whose two buttons start a one-off payment through AhzyLib, by
 * WeChat or by Alipay, at the view model's current price. Each handler first checks goodsLoaded
 * and shows a toast instead of paying when the goods failed to load. On success the result
 * callback marks the view model's indent record as paid, fills in its money, timestamp and trade
 * number, writes it back through the DAO, and posts payTime and tradeNo. On failure it posts false
 * to paySuccess. The view model's price, indent and indentDatabase must all be set before a button
 * is tapped, because each is force-unwrapped.
 */
package com.mellavel.id.module.mine.order_information.work_preview

import com.mellavel.id.R
import com.mellavel.id.databinding.DialogPayBinding
import com.welsalia.common.AhzyLib
import com.welsalia.common.data.bean.PayChannel
import com.rainy.dialog.buttom.CommonBottomDialog
import java.text.SimpleDateFormat
import toast.ToastUtil

class PayDialogInitializer(private val fragment: WorkPreviewFragment) : (CommonBottomDialog<DialogPayBinding>) -> Unit {
    override fun invoke(dialog: CommonBottomDialog<DialogPayBinding>) {
        dialog.layoutId = R.layout.dialog_pay
        dialog.setAction { binding, payDialog ->
            binding.wechatPay.setOnClickListener {
                // Only an explicit false blocks payment, so a null flag (goods not yet loaded)
                // still lets the payment start.
                if (fragment.getViewModel().goodsLoaded.value == false) {
                    ToastUtil.showToast(
                        dialog,
                        "商品信息加载有误"
                    )
                } else {
                    AhzyLib.pay(
                        dialog.requireActivity(),
                        PayChannel.WEPAY,
                        "证件照微信单次付费",
                        fragment.getViewModel().price.value!!.toDouble()
                    ) { success, resp, code, msg ->
                        fragment.getViewModel().onPayFinished()
                        // onPayFinished has already run for both outcomes before this branch is
                        // chosen.
                        if (success) {
                            fragment.getViewModel().indent!!.indentStatus = true
                            fragment.getViewModel().indent!!.indentMoney = fragment.getViewModel().price.value!!.toDouble()
                            // The gateway's payTime text is parsed with this pattern in the
                            // device's default time zone into epoch milliseconds; text that
                            // doesn't match makes parse throw.
                            fragment.getViewModel().indent!!.indentTimestamp =
                                SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(
                                resp!!.payTime
                            ).time
                            fragment.getViewModel().indent!!.indentNumber = resp.tradeNo
                            // Persists the changed fields; without this update the paid status
                            // exists only in memory.
                            fragment.getViewModel().indentDatabase!!.indentDao().update(fragment.getViewModel().indent!!)
                            // postValue is used instead of setValue, so these updates are allowed
                            // from whatever thread runs the callback.
                            fragment.getViewModel().payTime.postValue(resp.payTime)
                            fragment.getViewModel().tradeNo.postValue(resp.tradeNo)
                        } else {
                            fragment.getViewModel().paySuccess.postValue(false)
                            ToastUtil.showToast(dialog, "付款失败")
                        }
                    }
                    // The dialog closes as soon as pay returns, without waiting for the result
                    // callback.
                    payDialog!!.cancel()
                }
            }
            // Mirrors the WeChat handler; only the channel and the description passed to pay
            // differ.
            binding.alipayPay.setOnClickListener {
                if (fragment.getViewModel().goodsLoaded.value == false) {
                    ToastUtil.showToast(
                        dialog,
                        "商品信息加载有误"
                    )
                } else {
                    AhzyLib.pay(
                        dialog.requireActivity(),
                        PayChannel.ALIPAY,
                        "证件照支付宝单次付费",
                        fragment.getViewModel().price.value!!.toDouble()
                    ) { success, resp, code, msg ->
                        fragment.getViewModel().onPayFinished()
                        if (success) {
                            fragment.getViewModel().indent!!.indentStatus = true
                            fragment.getViewModel().indent!!.indentMoney = fragment.getViewModel().price.value!!.toDouble()
                            fragment.getViewModel().indent!!.indentTimestamp =
                                SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(
                                resp!!.payTime
                            ).time
                            fragment.getViewModel().indent!!.indentNumber = resp.tradeNo
                            fragment.getViewModel().indentDatabase!!.indentDao().update(fragment.getViewModel().indent!!)
                            fragment.getViewModel().payTime.postValue(resp.payTime)
                            fragment.getViewModel().tradeNo.postValue(resp.tradeNo)
                        } else {
                            fragment.getViewModel().paySuccess.postValue(false)
                            ToastUtil.showToast(dialog, "付款失败")
                        }
                    }
                    payDialog!!.cancel()
                }
            }
        }
    }
}
