/*
 * Shows an order's photo, found through the photo record with the same timestamp, together with
 * the order's payment state. While the order is unpaid, a pay button opens a bottom pay sheet. The
 * order comes from the view model, and the page redraws it whenever tradeNo changes.
 */
package com.mellavel.id.module.mine.order_information.work_preview

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mellavel.id.databinding.DialogPayBinding
import com.mellavel.id.databinding.FragmentWorkPreviewBinding
import com.mellavel.id.util.dao.PictorialRecordDatabase
import com.rainy.dialog.buttom.CommonBottomDialog
import com.welsalia.base.arch.BaseVMFragment
import image.BitmapFileSaver
import java.io.File

/**
 * An order's photo and payment state; the pay button opens the pay sheet.
 */
class WorkPreviewFragment : BaseVMFragment<FragmentWorkPreviewBinding, WorkPreviewViewModel>() {

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentWorkPreviewBinding.inflate(inflater, container)

    override fun getViewModelClass() = WorkPreviewViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val record = PictorialRecordDatabase.getInstance(requireContext()).pictorialRecordDao().findByTimestamp(viewModel.timestamp)
        // With no record or no file name, the image is left empty.
        record?.file?.let { mViewBinding.imgWork.setImageBitmap(BitmapFactory.decodeFile(File(BitmapFileSaver.picturesDir(requireContext()), it).path)) }
        showOrder()
        viewModel.price.observe(viewLifecycleOwner) { mViewBinding.tvPrice.text = if (it == null) "" else "¥$it" }
        // showOrder reads viewModel.indent, so the order must be reread through onPayFinished
        // before tradeNo changes for a payment to show.
        viewModel.tradeNo.observe(viewLifecycleOwner) { showOrder() }
        mViewBinding.btnPay.setOnClickListener {
            CommonBottomDialog<DialogPayBinding>().apply(PayDialogInitializer(this)).show(childFragmentManager, "pay")
        }
    }

    private fun showOrder() {
        val indent = viewModel.indent
        // A missing order counts as unpaid. A paid order shows its amount and order number and
        // hides the pay button.
        mViewBinding.tvOrder.text = if (indent?.indentStatus == true) "已支付 ¥${indent.indentMoney} 订单号 ${indent.indentNumber}" else "待支付"
        mViewBinding.btnPay.visibility = if (indent?.indentStatus == true) View.GONE else View.VISIBLE
    }
}
