// Stand-in for the pay service behind AhzyLib (not served): every payment answers unpaid; only a
// test's own call to [answerNextPayment] makes the next one succeed with the receipt it gives.
package pay

import android.app.Activity
import com.welsalia.common.data.bean.PayResp

object BillingService {
    class Result(val success: Boolean, val resp: PayResp?, val code: Int?, val msg: String?)

    private var next: Result? = null

    fun answerNextPayment(resp: PayResp) {
        next = Result(true, resp, 200, "ok")
    }

    fun pay(activity: Activity, channel: String, desc: String, price: Double, callback: (Result) -> Unit) {
        val result = next ?: Result(false, null, -1, "未支付")
        next = null
        callback(result)
    }
}
