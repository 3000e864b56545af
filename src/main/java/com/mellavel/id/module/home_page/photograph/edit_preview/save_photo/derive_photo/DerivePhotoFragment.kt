/*
 * Exports a saved photo, looked up by the timestamp argument, charging users who are not VIP once.
 * The record, its specification and the photo file are read synchronously when the view is
 * created. The VIP state is refreshed once straight away and again after the report parameters and
 * goods list have loaded. A non-VIP tap goes through DerivePhotoDialogBinder, which receives this
 * fragment and its public startPay. A successful payment writes the order as paid and then runs
 * the same export a VIP gets. Back asks through the exit-pay dialog before leaving.
 */
package com.mellavel.id.module.home_page.photograph.edit_preview.save_photo.derive_photo

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import com.mellavel.id.databinding.FragmentDerivePhotoBinding
import com.mellavel.id.util.dao.Indent
import com.mellavel.id.util.dao.IndentDatabase
import com.mellavel.id.util.dao.PictorialRecord
import com.mellavel.id.util.dao.PictorialRecordDatabase
import com.mellavel.id.util.dao.Specification
import com.mellavel.id.util.dao.SpecificationDatabase
import com.rainy.dialog.CommonBindDialog
import com.rainy.dialog.CommonDialog
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.common.AhzyLib
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.util.EventReporter
import image.BitmapFileSaver
import toast.ToastUtil
import java.io.File
import java.text.SimpleDateFormat

/**
 * Exports the saved photo of the record ("timestamp"): a VIP exports at once, anyone else pays first.
 */
class DerivePhotoFragment : BaseVMFragment<FragmentDerivePhotoBinding, DerivePhotoViewModel>() {
    var pictorialRecord: PictorialRecord? = null
    var specification: Specification? = null

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentDerivePhotoBinding.inflate(inflater, container)

    override fun getViewModelClass() = DerivePhotoViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = requireContext()
        viewModel.pictorialRecordDatabase = PictorialRecordDatabase.getInstance(context)
        viewModel.specificationDatabase = SpecificationDatabase.getInstance(context)
        viewModel.indentDatabase = IndentDatabase.getInstance(context)
        // The databases must be assigned above before these lookups; a missing record leaves both
        // fields null.
        pictorialRecord = viewModel.pictorialRecordDatabase!!.pictorialRecordDao().findByTimestamp(viewModel.timestamp)
        specification = pictorialRecord?.specificationName?.let { viewModel.specificationDatabase!!.specificationDao().findByName(it) }
        // With no record, no file name or an unreadable file, the image view is given null.
        mViewBinding.imgPhoto.setImageBitmap(photoFile()?.let { BitmapFactory.decodeFile(it.path) })
        viewModel.price.observe(viewLifecycleOwner) { mViewBinding.tvPrice.text = "¥$it" }
        viewModel.isVip.observe(viewLifecycleOwner) { mViewBinding.btnPay.text = if (it) "导出" else "支付并导出" }
        // Refreshing here gives the button a state straight away; the refresh after the load sets
        // it again.
        viewModel.refreshVipState()
        viewModel.execute {
            EventReporter.loadParams()
            viewModel.loadGoodList()
        }.onSuccess { viewModel.refreshVipState() }
        // The check reads the current LiveData value, so a VIP state that has not been set yet
        // counts as not VIP.
        mViewBinding.btnPay.setOnClickListener {
            if (viewModel.isVip.value == true) {
                export()
            } else {
                CommonBindDialog().apply(DerivePhotoDialogBinder(this, it)).show(childFragmentManager, "pay")
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                CommonDialog().apply(ExitPayDialogConfigurator).show(childFragmentManager, "exit_pay")
            }
        })
    }

    /**
     * The file name is resolved under the app's pictures directory, the same place the made-photos
     * list points to.
     */
    private fun photoFile(): File? = pictorialRecord?.file?.let { File(BitmapFileSaver.picturesDir(requireContext()), it) }

    /**
     * The channel picks the payment description. The amount is the shown price string read as a
     * double, so a price of "9.9" charges 9.9; the price must already be loaded.
     */
    fun startPay(view: View) {
        val desc = if (viewModel.payChannel == PayChannel.ALIPAY) "证件照支付宝单次付费" else "证件照微信单次付费"
        AhzyLib.pay(requireActivity(), viewModel.payChannel, desc, viewModel.price.value!!.toDouble()) { success, resp, _, _ ->
            if (!success) return@pay ToastUtil.show(this, "付款失败")
            // The record's order is paid, as the work preview's PayDialogInitializer writes it.
            val indentDao = viewModel.indentDatabase!!.indentDao()
            // An order that exists for this timestamp is updated, otherwise a new one is created.
            // Either way it is marked paid with the charged amount, the trade number and the pay
            // time.
            indentDao.insert((indentDao.findByTimestamp(viewModel.timestamp) ?: Indent().apply { timestamp = viewModel.timestamp }).apply {
                indentStatus = true
                indentMoney = viewModel.price.value!!.toDouble()
                // payTime must be in yyyy-MM-dd HH:mm:ss form; it is turned into epoch
                // milliseconds in the device's default time zone.
                indentTimestamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(resp!!.payTime)!!.time
                indentNumber = resp.tradeNo
            })
            // The export runs only after the order row has been written.
            export()
        }
    }

    private fun export() {
        // The photo is read from disk on each export, so a file removed since the page opened is
        // caught here.
        val highBitmap = photoFile()?.let { BitmapFactory.decodeFile(it.path) }
        if (highBitmap == null) {
            ToastUtil.show(this, "照片不存在")
            return
        }
        SaveExportFlow(highBitmap, this).execute()
        // Both tasks start on the same bitmap; only a failure of SaveHighBitmapTask is passed to
        // HighExportErrorHandler.
        SaveHighBitmapTask(highBitmap, this).execute().onError { HighExportErrorHandler(this)(it) }
    }
}
