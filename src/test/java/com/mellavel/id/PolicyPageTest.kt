/*
 * Drives the policy links that PrivacyPolicyHelper puts into a TextView and checks the
 * FragmentContainerActivity page each link starts: its title, the URL or HTML its WebView loads,
 * and its close button. A span is clicked directly rather than by tapping the text. For the
 * privacy link, the page posts one event to the server inherited from ServerTest after a scroll,
 * but only when a particular CHANNEL meta-data value is written first; without that value, no
 * request arrives within a short wait. PolicyLinkSpan is also built by hand to show how a web
 * address and an HTML string are handled differently.
 */
package com.mellavel.id

import android.content.pm.PackageManager
import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.TextView
import app.net.Url
import com.mellavel.id.AppTestSupport.app
import com.mellavel.id.AppTestSupport.openStarted
import com.mellavel.id.AppTestSupport.waitUntil
import com.welsalia.base.util.FragmentContainerActivity
import com.welsalia.common.module.policy.PolicyLinkSpan
import com.welsalia.common.module.policy.PrivacyPolicyHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PolicyPageTest : ServerTest() {
    /**
     * Builds a fresh TextView, lets the helper fill it, and collects every ClickableSpan over the
     * whole text. Sorting by start offset makes each index follow the order the links appear in
     * the text, so index 0 is the user agreement and index 1 the privacy policy, as the tests
     * below assert.
     */
    private fun policySpans(): List<ClickableSpan> {
        val message = TextView(app).also { PrivacyPolicyHelper.initPrivacyTextView(it) }
        // The cast assumes the helper set spanned text; if it set a plain String, this throws
        // ClassCastException.
        return (message.text as Spanned).let { text -> text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) } }
    }

    private fun setChannel(channel: String) {
        // Writes straight into Robolectric's copy of the installed package info. The !! fails if
        // that package has no applicationInfo.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData.putString("CHANNEL", channel)
        // Reading the value back through the ordinary PackageManager call with GET_META_DATA shows
        // the app code will see the same channel.
        assertEquals(channel, app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData.getString("CHANNEL"))
    }

    @Test
    fun userAgreementLinkOpensItsPageAndCloseCancels() {
        policySpans()[0].onClick(TextView(app))
        val page = openStarted<FragmentContainerActivity>()
        assertEquals("《用户协议》", page.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(Url.userUrl, shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        page.findViewById<TextView>(R.id.btnClose).performClick()
        assertTrue(page.isFinishing)
        // Closing the page must both finish it and leave RESULT_CANCELED as its result.
        assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(page).resultCode)
    }

    @Test
    fun privacyPageOnVivoReportsWhenScrolledToTheBottom() {
        setChannel("vivo")
        policySpans()[1].onClick(TextView(app))
        val page = openStarted<FragmentContainerActivity>()
        val web = page.findViewById<WebView>(R.id.webView)
        assertEquals(Url.privacyUrl, shadowOf(web).lastLoadedUrl)
        // A 10-pixel vertical scroll is all this test does to make the page send its
        // bottom-of-page report.
        web.scrollTo(0, 10)
        // The report is not sent at once, so the test polls until the server has recorded a
        // request.
        waitUntil { server.requests.isNotEmpty() }
        // single() also fails if more than one request arrived, so the scroll must produce exactly
        // one event post.
        assertEquals("/api/event" to "{\"event\":\"privacyPolicy\"}", server.requests.single().let { it.path to it.body })
    }

    @Test
    fun privacyPageElsewhereReportsNothing() {
        // No setChannel call here, so the meta-data keeps the value the app was built with.
        policySpans()[1].onClick(TextView(app))
        openStarted<FragmentContainerActivity>().findViewById<WebView>(R.id.webView).scrollTo(0, 10)
        // A missing request cannot be waited for, so a fixed 300 ms pause is given first; a report
        // sent later than that would not be seen.
        Thread.sleep(300)
        assertTrue(server.requests.isEmpty())
    }

    @Test
    fun linkSpansOpenWebLinksAsPagesAndAnythingElseAsHtml() {
        PolicyLinkSpan(app, null, "https://docs.example/terms", "条款").onClick(TextView(app))
        // A web address makes the span start a page with the address under "url" in the ARGS
        // bundle. Taking nextStartedActivity removes that intent from Robolectric's queue without
        // launching it.
        assertEquals("https://docs.example/terms", shadowOf(app).nextStartedActivity.getBundleExtra(FragmentContainerActivity.ARGS)!!.getString("url"))
        // A string that is not a web address is shown as HTML, with the fourth argument as the
        // page title.
        PolicyLinkSpan(app, null, "<p>说明</p>", "说明").onClick(TextView(app))
        val page = openStarted<FragmentContainerActivity>()
        assertEquals("说明", page.findViewById<TextView>(R.id.tvTitle).text.toString())
        // HTML goes through loadDataWithBaseURL, not loadUrl, so it is read from
        // lastLoadDataWithBaseURL.
        assertEquals("<p>说明</p>", shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data)
    }
}
