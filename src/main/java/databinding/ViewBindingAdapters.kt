/*
 * Data binding adapters that map layout attributes to view visibility, rounded clipping,
 * backgrounds and interval-limited clicks; each sets the view state directly when the binding
 * runs.
 */
package databinding

import android.content.res.Resources
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import click.IntervalClickListener

/**
 * 显示隐藏view，0显示,gone为true,则隐藏
 */
@BindingAdapter(value = ["gone"], requireAll = false)
fun setGone(view: View, gone: Boolean) {
    // Only GONE or VISIBLE is set; INVISIBLE is never used.
    view.visibility = if (gone) View.GONE else View.VISIBLE
}

/**
 * 设置圆角
 */
@BindingAdapter("radius")
fun setRadius(view: View, radius: Float) {

    view.outlineProvider = object : ViewOutlineProvider() {

        override fun getOutline(view: View, outline: Outline) {
            val width = view.width
            val height = view.height
            // Radius is in dp: with density 2.75, radius 8 becomes 8 * 2.75 + 0.5 = 22.5 px.
            val density = Resources.getSystem().displayMetrics.density
            outline.setRoundRect(0, 0, width, height, radius * density + 0.5f)
        }
    }
    // Without this the outline only shapes shadows; enabling it clips drawing to the rounded rect.
    view.clipToOutline = true
}

/**
 * 设置背景资源
 */
@BindingAdapter(value = ["bg_res"], requireAll = false)
fun setBackgroundRes(view: View, @DrawableRes res: Int) {
    view.setBackgroundResource(res)
}

/**
 * 设置了重复点击应用时间间隔的 OnClickListener
 * interval  时间间隔
 */
@BindingAdapter(value = ["android:onClick", "interval"], requireAll = false)
fun setOnClickWithInterval(
    view: View,
    callback: View.OnClickListener?,
    interval: Int?
) {
    // A null interval is passed to IntervalClickListener unchanged; a null callback clears the listener.
    view.setOnClickListener(callback?.let { IntervalClickListener(interval, it) })
}
