/*
 * Backs the photo export screen. It builds the list of goods for purchase from remote config,
 * keeps the displayed price and VIP state in LiveData, and holds the bitmap helpers. These helpers
 * scale a photo, tile a rotated copy into a sheet, and center a photo on a fixed white template.
 * Callers of rotateAndTileBitmap lose the bitmap they pass in.
 */
package com.mellavel.id.module.home_page.photograph.edit_preview.save_photo.derive_photo

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.os.Bundle
import app.prefs.SharedPrefsHelper

import androidx.lifecycle.MutableLiveData

import com.mellavel.id.data.net.MainApi
import com.mellavel.id.util.dao.IndentDatabase
import com.mellavel.id.util.dao.PictorialRecordDatabase
import com.mellavel.id.util.dao.SpecificationDatabase
import com.welsalia.common.AhzyConfigHolder
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.mine.vip.AhzyVipViewModel
import com.welsalia.common.util.EventReporter

import org.json.JSONObject

class DerivePhotoViewModel(app: Application, val mainApi: MainApi, bundle: Bundle) :
    AhzyVipViewModel(app) {
    var pictorialRecordDatabase: PictorialRecordDatabase? = null
    var specificationDatabase: SpecificationDatabase? = null
    var indentDatabase: IndentDatabase? = null
    /**
     * Bundle.getLong gives 0 when the "timestamp" key is absent.
     */
    val timestamp = bundle.getLong("timestamp")

    val imageUrl = MutableLiveData("")
    val photoPath = MutableLiveData("")
    val selectedIndex = MutableLiveData(0)
    val gravityAdId = MutableLiveData("")
    val outputPath = MutableLiveData("")
    val errorMessage = MutableLiveData("")
    val hint = MutableLiveData("")
    /**
     * This default is shown until loadGoodList posts the price of a SINGLE_USE good.
     */
    val price = MutableLiveData("9.99")
    val user = MutableLiveData<User>(SharedPrefsHelper.getUser(app))
    val isChecked = MutableLiveData(false)
    val isVip = MutableLiveData(false)

    override suspend fun loadGoodList() {
        // The advertiser_id from the gravity user info selects an entry in the configured group
        // JSON. Any missing key or malformed JSON makes runCatching yield null instead of
        // throwing.
        val gravityPlanGoodGroups = runCatching {
            EventReporter.getParam("gravity_ad_plan_good_group_json")?.let { groupJson ->
                AhzyConfigHolder.getGravityUserInfo()?.getJSONObject("user_info")
                    ?.getString("advertiser_id")?.let {
                        JSONObject(groupJson).getString(it)
                    }
            }
        }.getOrNull()

        val goodInfoWrapList = ArrayList<GoodInfoWrap>() //套餐数据

        val singleList = AhzyConfigHolder.getGoodList(gravityPlanGoodGroups, "SINGLE_USE") //单次点数

        var selectedSinglePayAction: GoodInfoWrap? = null

        // The price is posted once per single-use good, so with several goods the last one's
        // realPrice is what observers end up seeing.
        singleList.map {
            price.postValue("${it.realPrice}")
            GoodInfoWrap(it.apply { }).also { item ->
                if (it.selectedSwitch == true) {
                    item.select.set(true)
                    selectedSinglePayAction = item
                }
                goodInfoWrapList.add(item)
            }
        }


        // Duration goods are appended after the single-use ones, so mGoodList lists all SINGLE_USE
        // goods first.
        val dplist = AhzyConfigHolder.getGoodList(gravityPlanGoodGroups, "BUY_DURATION")
        dplist.map {
            GoodInfoWrap(it.apply {

            }).also { item ->
                if (it.selectedSwitch == true) {
                    item.select.set(true)
                    selectedSinglePayAction = item
                }
                goodInfoWrapList.add(item)
            }
        }

        mGoodList = goodInfoWrapList.toList()
    }

    /**
     * Scale factors are computed separately per axis, so the aspect ratio is not kept. For
     * example, 400x800 to 200x200 gives factors 0.5 and 0.25.
     */
    fun scaleBitmap(bitmap: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        val matrix = Matrix()
        //设置原始图像的缩放系数
        matrix.postScale(scaleWidth, scaleHeight)
        //下面会经原始图像生成新图像
        return Bitmap.createBitmap(
            bitmap, 0, 0, bitmap.width, bitmap.height,
            matrix, true
        )
    }

    /**
     * 旋转图片、描白边，再平铺成 numCols 列 numRows 行的新图片
     */
    fun rotateAndTileBitmap(
        bitmap: Bitmap,
        numCols: Int,
        numRows: Int,
        degrees: Int,
        lineWidth: Int
    ): Bitmap {
        // Step 1: Rotate the bitmap
        val matrix = Matrix()
        // For angles that are not multiples of 90, createBitmap enlarges the output to the rotated
        // bounding box, so the tile gets bigger than the source.
        matrix.postRotate(degrees.toFloat())
        val rotatedBitmap = Bitmap.createBitmap(
            bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true
        )
        // bitmap is recycled whenever a new bitmap was made, so callers must not use it after this
        // call.
        if (rotatedBitmap != bitmap) {
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
        }
        // The stroke is centered on the edge of the clip bounds, so only about half of lineWidth
        // lands inside the bitmap.
        val borderCanvas = Canvas(rotatedBitmap)
        val viewBorder = borderCanvas.clipBounds //这个是视窗
        val borderPaint = Paint()
        borderPaint.setColor(Color.WHITE)
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth = lineWidth.toFloat()
        borderCanvas.drawRect(viewBorder, borderPaint)

        // Step 2: Calculate tile size based on the rotated bitmap
        val tileWidth = rotatedBitmap.width
        val tileHeight = rotatedBitmap.height

        // Step 3: Create the final bitmap
        val finalWidth = tileWidth * numCols
        // Example: a 300x400 rotated tile with 3 columns and 2 rows gives a 900x800 result.
        val finalHeight = tileHeight * numRows
        val finalBitmap = Bitmap.createBitmap(finalWidth, finalHeight, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(finalBitmap)
        val paint = Paint()
        paint.setColor(Color.WHITE)

        // Step 4: Draw the rotated bitmap onto the final bitmap
        for (col in 0..<numCols) {
            // Tiles butt edge to edge. Their white borders are the only separation between copies.
            for (row in 0..<numRows) {
                val left = tileWidth.toFloat() * col
                val top = tileHeight.toFloat() * row
                canvas.drawBitmap(rotatedBitmap, left, top, paint)
            }
        }

        return finalBitmap
    }

    /**
     * 刷新VIP状态
     */
    fun refreshVipState() {

        //刷新用户vip状态
        user.postValue(SharedPrefsHelper.getUser(getApp()))

        // isVip is only ever posted as true here. If neither check passes, it keeps whatever value
        // it already had.
        if (EventReporter.isVipEnabled()) {
            isVip.postValue(true)
            return
        }

        if (AhzyConfigHolder.userIsVip(getContext())) {
            isVip.postValue(true)
            return
        }
    }

    /**
     * 在白色底板上居中绘制照片
     */
    fun drawOnTemplate(srcBitmap: Bitmap): Bitmap {
        // 目标尺寸
        val dstWidth = 1790
        // The center of the 1790x1205 template is (895, 602) with integer halving. A 600x800 photo
        // is drawn at (595, 202). Photos larger than the template are clipped.
        val dstHeight = 1205
        // 创建目标位图
        val resultBitmap = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(resultBitmap)

        // 1. 绘制底色
        canvas.drawColor(Color.WHITE)

        // 2. 绘制人像
        canvas.save()
        // 计算绘制位置，让人像居中
        val x = (895 - srcBitmap.width / 2).toFloat()
        val y = (602 - srcBitmap.height / 2).toFloat()
        canvas.drawBitmap(srcBitmap, x, y, null)
        return resultBitmap
    }
}
