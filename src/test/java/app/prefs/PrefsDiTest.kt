/*
 * Tests SharedPrefsHelper's stored values, the Koin definitions with their view-model mark,
 * BaseLogger's level filter, and the binding adapters the mine page uses. The user test writes
 * through SharedPrefsHelper, then clears its cached user so the next read comes back from
 * preferences. The Koin test walks every registered factory in the global context, resolves each
 * with a Bundle parameter, and checks the isViewModel extra against the definition's type.
 */
package app.prefs

import android.graphics.Outline
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import app.viewmodel.extras.extras
import com.mellavel.id.AppTestSupport
import com.mellavel.id.R
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.welsalia.common.data.bean.AuthTokenInfo
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.wechatlogin.WeChatLoginViewModel
import com.welsalia.common.net.AhzyApi
import databinding.setBackgroundRes
import databinding.setGone
import databinding.setOnClickWithInterval
import databinding.setRadius
import logging.BaseLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.definition.KoinDefinition
import org.koin.core.logger.Level
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PrefsDiTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun userAndTokenAreSavedAndReadBackThroughMoshi() {
        SharedPrefsHelper.setUser(app, User("小明", "https://a/1.png", true, "2027-01-01"), AuthTokenInfo("t1"))
        // Clears the cached user so getUser must decode the saved value.
        SharedPrefsHelper.user = null
        assertEquals(User("小明", "https://a/1.png", true, "2027-01-01"), SharedPrefsHelper.getUser(app))
        // Saving a user without a token keeps the earlier token and updates the global user
        // LiveData.
        SharedPrefsHelper.setUser(app, User("小红"))
        assertEquals("小红", AhzyGlobalLiveData.oAhzyUserLiveData.value!!.nickName)
        // After a save, getUser returns the cached instance itself.
        assertSame(SharedPrefsHelper.user, SharedPrefsHelper.getUser(app))
        assertEquals(AuthTokenInfo("t1"), SharedPrefsHelper.getAuthTokenInfo(app))
    }

    @Test
    fun firstLoginOnceLtvAddsUpAgreementStartsFalse() {
        // The first call reports a first login and records it, so the second call returns false.
        assertEquals(listOf(true, false), List(2) { SharedPrefsHelper.isFirstLogin(app) })
        SharedPrefsHelper.addTotalLtv(app, 1.5f)
        SharedPrefsHelper.addTotalLtv(app, 2.0f)
        // The two additions accumulate: 1.5 + 2.0 gives 3.5 under sp_total_ltv.
        assertEquals(3.5f, SharedPrefsHelper.getSp(app).getFloat("sp_total_ltv", 0f))
        assertEquals(false, SharedPrefsHelper.isAgreement(app))
    }

    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionResolvesAndViewModelsCarryTheMark() {
        // View models that load on creation reach only this machine (a closed port).
        AppTestSupport.pointAt(1)
        val koin = GlobalContext.get()
        // A set, so a factory reachable under several keys is checked only once.
        val factories = koin.instanceRegistry.instances.values.toSet()
        factories.forEach { factory ->
            val definition = factory.beanDefinition
            // WeChatLoginViewModel is given a Bundle holding k=v; every other definition gets an
            // empty Bundle.
            val params = if (definition.primaryType == WeChatLoginViewModel::class) parametersOf(Bundle().apply { putString("k", "v") }) else parametersOf(Bundle())
            assertNotNull(definition.toString(), koin.get<Any>(definition.primaryType, definition.qualifier) { params })
            val isViewModel = ViewModel::class.java.isAssignableFrom(definition.primaryType.java)
            // Wraps the factory in a KoinDefinition only to read its extras.
            val mark = KoinDefinition(module { }, factory).extras.map["isViewModel"]
            // View models must carry isViewModel=true, and other definitions must carry no mark at
            // all.
            assertEquals(definition.toString(), if (isViewModel) true else null, mark)
        }
        // The Bundle parameter reaches the view model unchanged.
        assertEquals("v", koin.get<WeChatLoginViewModel> { parametersOf(Bundle().apply { putString("k", "v") }) }.bundle.getString("k"))
        assertTrue(factories.any { it.beanDefinition.primaryType == AhzyApi::class })
    }

    @Test
    fun loggerPrintsAtOrAboveItsLevel() {
        val printed = mutableListOf<String>()
        val logger = object : BaseLogger(Level.INFO) {
            override fun printLog(level: Level, msg: String) {
                printed += "$level $msg"
            }
        }
        // DEBUG is below INFO, so nothing is printed.
        logger.debug("d")
        logger.log(Level.INFO, "i")
        logger.log(Level.ERROR, "e")
        assertEquals(listOf("INFO i", "ERROR e"), printed)
        assertEquals(listOf(false, true), listOf(Level.DEBUG, Level.WARNING).map { logger.isEnabled(it) })
    }

    @Test
    fun bindingAdaptersAsTheMinePageUsesThem() {
        val view = View(app)
        setGone(view, true)
        assertEquals(View.GONE, view.visibility)
        setGone(view, false)
        assertEquals(View.VISIBLE, view.visibility)
        setBackgroundRes(view, R.drawable.bg_item)
        assertNotNull(view.background)
        // Gives the view a size so that its outline can be computed.
        view.layout(0, 0, 100, 40)
        setRadius(view, 8f)
        val outline = Outline().also { view.outlineProvider.getOutline(view, it) }
        // setRadius turns 8 dp into pixels as 8 × density + 0.5; with density 1.0 that is 8.5.
        assertEquals(8 * app.resources.displayMetrics.density + 0.5f, outline.radius)
        assertTrue(view.clipToOutline)

        var clicks = 0
        setOnClickWithInterval(view, { clicks++ }, 1000)
        view.performClick()
        // This click comes within 1000 ms of the first and is ignored; the one after the clock
        // advances 1000 ms counts, giving 2.
        view.performClick()
        ShadowSystemClock.advanceBy(Duration.ofMillis(1000))
        view.performClick()
        assertEquals(2, clicks)
        // A null listener removes the handler, so later clicks add nothing.
        setOnClickWithInterval(view, null, 1000)
        ShadowSystemClock.advanceBy(Duration.ofMillis(1000))
        view.performClick()
        assertEquals(2, clicks)
    }
}
