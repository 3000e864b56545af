package click

import android.os.SystemClock
import android.view.View

/**
 * Passes a click on only when [interval] ms (500 when null) have gone by since the last one passed on.
 */
class IntervalClickListener(interval: Int?, private val listener: View.OnClickListener) : View.OnClickListener {
    private val interval = (interval ?: 500).toLong()
    private var lastClick = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= interval) {
            lastClick = now
            listener.onClick(v)
        }
    }
}
