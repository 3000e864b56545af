/*
 * Robolectric tests for the device-id suppliers and DeviceIdUtils helpers. Vendor sides are faked
 * with VendorProvider registered under each vendor authority, a global setting, system property
 * overrides, or ZuiBinder for the bind path, and brands by rewriting Build.BRAND through
 * reflection. The tests cover supplier choice by brand, reads from each fake, Meizu's expiring
 * cache, the ZUI bind flow, AES round trips, UUID generation, and some map and mesh helpers.
 */
package app.deviceid

import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Looper
import android.os.Parcel
import android.provider.Settings
import app.meizu.MeizuIdProvider
import app.model.Face
import app.model.Mesh
import app.model.Vertex
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemProperties
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.ConcurrentSkipListMap

/** The vendor side of each device-id lookup is played by a registered content provider or service. */
@RunWith(RobolectricTestRunner::class)
class DeviceIdTest {
    /**
     * A getter, so every use fetches the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** A vendor content provider: answers every query with [rows] under [columns]. */
    class VendorProvider : ContentProvider() {
        // Column names for every cursor this provider returns; tests set them to match the columns
        // a supplier reads.
        var columns = arrayOf("value")
        // Each array is one row and must hold one value per column, or MatrixCursor's addRow
        // throws.
        var rows = listOf(arrayOf<Any?>("oaid"))
        // Records one entry per query, the first selection argument or null, so tests can count
        // queries and inspect their argument.
        val selectionArgs = mutableListOf<String?>()

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?): Cursor {
            selectionArgs += args?.firstOrNull()
            return MatrixCursor(columns).apply { rows.forEach { addRow(it) } }
        }

        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /**
     * Creates a provider for authority holding a single row built from row, and registers a
     * ProviderInfo for it with the shadow package manager so lookups of that authority succeed.
     * The provider is returned so a test can change its rows or read its queries later.
     */
    private fun provide(authority: String, vararg row: Any?, columns: Array<String> = arrayOf("value")): VendorProvider {
        val provider = Robolectric.setupContentProvider(VendorProvider::class.java, authority)
        provider.columns = columns
        provider.rows = listOf(arrayOf(*row))
        shadowOf(app.packageManager).addOrUpdateProvider(ProviderInfo().apply { this.authority = authority; packageName = "vendor"; name = "P" })
        return provider
    }

    /**
     * Build.BRAND is a static final field, so it is rewritten by reflection, and the value stays
     * in place for the rest of the test.
     */
    private fun brand(name: String?) = ReflectionHelpers.setStaticField(Build::class.java, "BRAND", name)

    @Test
    fun brandPicksItsVendorSupplier() {
        // Upper- and mixed-case brands such as HUAWEI and Redmi still match, and several brands
        // share a supplier: honor with Huawei, Redmi and blackshark with Xiaomi, OnePlus with
        // Oppo, ZUK with Zui, mblu with Meizu; nokia gets none.
        val picks = listOf("HUAWEI", "honor", "Redmi", "blackshark", "vivo", "OnePlus", "ZUK", "nubia", "samsung", "Meizu", "mblu", "nokia", "")
            .map { brand(it); DeviceIdUtils.pickDeviceIdSupplier()?.javaClass?.simpleName }
        // Expected names get DeviceIdSupplier appended while null stays null, so Oppo becomes
        // OppoDeviceIdSupplier.
        assertEquals(listOf("Huawei", "Huawei", "Xiaomi", "Xiaomi", "Vivo", "Oppo", "Zui", "Nubia", "Samsung", "Meizu", "Meizu", null, null)
            .map { it?.let { "${it}DeviceIdSupplier" } }, picks)
    }

    @Test
    fun emuiPropertyMakesAnyOtherBrandHuawei() {
        brand("meizu")
        // With this property set, even the meizu brand picks the Huawei supplier, so the property
        // outranks the brand.
        ShadowSystemProperties.override("hw_sc.build.platform.version", "3.0")
        assertTrue(DeviceIdUtils.pickDeviceIdSupplier() is HuaweiDeviceIdSupplier)
        assertEquals("3.0", DeviceIdUtils.readSystemProperty("hw_sc.build.platform.version"))
        assertEquals("", DeviceIdUtils.readSystemPropertyOrEmpty("no.such.property"))
    }

    @Test
    fun suppliersReadWhatTheVendorSideAnswers() {
        // Each fake answers with one value row; Nubia's is read from the device_ids_grndid column
        // and gets two rows, and only the first is expected back.
        provide("com.vivo.vms.IdProvider", "vivo-oaid")
        provide("com.heytap.openid.provider", "oppo-oaid")
        provide("com.samsung.android.deviceidservice.provider", "samsung-oaid")
        provide("cn.nubia.provider.deviceid.dataid", "nubia-1", columns = arrayOf("device_ids_grndid")).rows =
            listOf(arrayOf("nubia-1"), arrayOf("nubia-2"))
        // Huawei's id is served from the pps_oaid global setting rather than a provider.
        Settings.Global.putString(app.contentResolver, "pps_oaid", "huawei-oaid")
        val ids = listOf(VivoDeviceIdSupplier(), OppoDeviceIdSupplier(), SamsungDeviceIdSupplier(), NubiaDeviceIdSupplier(),
            HuaweiDeviceIdSupplier(), XiaomiDeviceIdSupplier()).map { it.getDeviceId(app) }
        // The ids are expected in the same order as the suppliers listed above.
        assertEquals(listOf("vivo-oaid", "oppo-oaid", "samsung-oaid", "nubia-1", "huawei-oaid", "xiaomi-oaid"), ids)
    }

    @Test
    fun suppliersAnswerNullWithoutAVendorSide() {
        // With nothing registered these suppliers return null instead of throwing.
        assertEquals(listOf(null, null, null), listOf(VivoDeviceIdSupplier(), NubiaDeviceIdSupplier(), HuaweiDeviceIdSupplier()).map { it.getDeviceId(app) })
        assertNull(MeizuDeviceIdSupplier().getDeviceId(app))
    }

    @Test
    fun meizuUsesAFreshCacheAndQueriesWhenItExpired() {
        // Row values follow the columns: value m-1, code 1000 and an expiry one minute from now.
        val provider = provide("com.meizu.flyme.openidsdk", "m-1", 1000, System.currentTimeMillis() + 60_000, columns = arrayOf("value", "code", "expired"))
        val meizu = MeizuIdProvider.getInstance()
        // The supplier's state lives in a singleton that persists across calls, so support is
        // reset and the cache expiry zeroed to force a query.
        meizu.resetSupport(app)
        meizu.cache.expiresAt = 0
        assertEquals("m-1", MeizuDeviceIdSupplier().getDeviceId(app))
        // The query passes oaid as its first selection argument.
        assertEquals(listOf("oaid"), provider.selectionArgs)
        // While the cached m-1 is unexpired the new row isn't read: the value stays m-1 and the
        // query count stays at 1.
        provider.rows = listOf(arrayOf("m-2", 1000, 0L))
        assertEquals("m-1", MeizuDeviceIdSupplier().getDeviceId(app))
        assertEquals(1, provider.selectionArgs.size)

        // Zeroing the expiry again makes the next call query, and it returns m-3 from the row with
        // code 1001.
        meizu.cache.expiresAt = 0
        provider.rows = listOf(arrayOf("m-3", 1001, 0L))
        assertEquals("m-3", MeizuDeviceIdSupplier().getDeviceId(app))
        // invoke returns true for the argument 3.5, false for abc and false for an empty argument
        // array.
        assertEquals(listOf(true, false), listOf("3.5", "abc").map { MeizuDeviceIdSupplier().invoke(null, arrayOf(it)) })
        assertEquals(false, MeizuDeviceIdSupplier().invoke(null, arrayOf()))
    }

    /** The ZUI device id service: isSupported (3) and getOAID (1) over its binder. */
    class ZuiBinder : Binder() {
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            // Every transaction succeeds; the reply starts with the no-exception marker an AIDL
            // proxy reads before the result.
            reply!!.writeNoException()
            if (code == 3) reply.writeInt(1) else reply.writeString("zui-oaid")
            return true
        }
    }

    @Test
    fun zuiBindsOnceAndReadsTheServiceWhenConnected() {
        val component = ComponentName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService")
        // Binding to exactly this component delivers ZuiBinder as the service.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent().setComponent(component), component, ZuiBinder())
        val zui = ZuiDeviceIdSupplier()
        // The first call only starts the bind and returns null; the connection is delivered once
        // the main looper runs.
        assertNull(zui.getDeviceId(app))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("zui-oaid", zui.getDeviceId(app))
        // The second getDeviceId reuses the connection, so only one bound connection exists.
        assertEquals(1, shadowOf(app).boundServiceConnections.size)

        // When the component can't be bound, the supplier still becomes initialized but not bound,
        // and returns null.
        shadowOf(app).declareComponentUnbindable(component)
        val unbound = ZuiDeviceIdSupplier()
        assertNull(unbound.getDeviceId(app))
        assertTrue(unbound.initialized && !unbound.bound)
    }

    @Test
    fun aesRoundTripsAndFailsToEmpty() {
        // Key and iv are both 16 bytes.
        val key = "0123456789abcdef".toByteArray()
        val iv = "fedcba9876543210".toByteArray()
        val secret = DeviceIdUtils.aesEncrypt("oaid-123".toByteArray(), key, iv)
        // oaid-123 is 8 bytes and encrypts to a single 16-byte block, so the cipher pads to the
        // block size.
        assertEquals(16, secret.size)
        assertEquals("oaid-123", String(DeviceIdUtils.aesDecrypt(secret, key, iv)))
        // A short key, an empty plaintext, a short iv, a wrong key or null input all give an empty
        // array instead of an exception.
        val empties = listOf(
            DeviceIdUtils.aesEncrypt("x".toByteArray(), "short".toByteArray(), iv),
            DeviceIdUtils.aesEncrypt(ByteArray(0), key, iv),
            DeviceIdUtils.aesDecrypt(secret, key, "short".toByteArray()),
            DeviceIdUtils.aesDecrypt(secret, "0123456789abcdeX".toByteArray(), iv),
            DeviceIdUtils.aesDecrypt(null, key, iv),
        )
        assertTrue(empties.all { it.isEmpty() })
    }

    @Test
    fun uuidPrefersTheCloudPropertyElseSixteenRandomBytes() {
        // Without the property the result is 32 lower-case hex digits, two per byte of 16 bytes.
        assertTrue(DeviceIdUtils.generateUuid().matches(Regex("[0-9a-f]{32}")))
        // When this property is set its value is returned unchanged.
        ShadowSystemProperties.override("ro.sys.aliyun.clouduuid", "cloud-1")
        assertEquals("cloud-1", DeviceIdUtils.generateUuid())
    }

    @Test
    fun simpleTypesMapsAndMeshBuffers() {
        // A primitive and String count as simple types; Number and List don't.
        assertEquals(listOf(true, true, false, false), listOf(Int::class.javaPrimitiveType!!, String::class.java, Number::class.java, List::class.java).map { DeviceIdUtils.isSimpleType(it) })
        // construct gives a ConcurrentSkipListMap from DeviceIdUtils and a LinkedHashMap from
        // NubiaDeviceIdSupplier.
        assertTrue(DeviceIdUtils().construct() is ConcurrentSkipListMap<*, *>)
        assertTrue(NubiaDeviceIdSupplier().construct() is LinkedHashMap<*, *>)
        // Two vertices, one normal and two faces of three indices each.
        val mesh = Mesh(listOf(Vertex(1f, 2f, 3f), Vertex(4f, 5f, 6f)), listOf(Vertex(0f, 0f, 1f)), listOf(Face(0, 1, 2), Face(2, 1, 0)))
        val ids = NubiaDeviceIdSupplier.toIntBuffer(mesh)
        // The index buffer comes back ready to read, at position 0 with all 6 indices remaining,
        // in face order.
        assertEquals(0 to 6, ids.position() to ids.remaining())
        assertEquals(listOf(0, 1, 2, 2, 1, 0), List(6) { ids.get() })
        // Vertices and normals flatten to x, y, z per entry, and the delta of 0 requires exact
        // floats.
        assertArrayEquals(floatArrayOf(1f, 2f, 3f, 4f, 5f, 6f), NubiaDeviceIdSupplier.getVertexFloats(mesh), 0f)
        assertArrayEquals(floatArrayOf(0f, 0f, 1f), NubiaDeviceIdSupplier.getNormalFloats(mesh), 0f)
    }
}
