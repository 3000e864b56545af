/*
 * Starts a payment and fetches a token and user info pair, each answering through a listener with
 * nullable arguments.
 */
package callbacks

import com.welsalia.common.data.bean.WxPayBean
import com.welsalia.common.data.bean.WxTokenBean
import com.welsalia.common.data.bean.WxUserInfoBean

interface WxPayCallback {
  fun startPay(wxPayBean: WxPayBean, listener: (Boolean?, Int?, Throwable?) -> Unit)
  fun fetchWxUserInfo(listener: (Boolean?, Pair<WxTokenBean, WxUserInfoBean>?, Int?, Throwable?) -> Unit)
}
