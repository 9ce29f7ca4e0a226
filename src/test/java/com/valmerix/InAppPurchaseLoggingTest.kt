/*
 * Checks under Robolectric what d.b(app) leaves in the log and in the stub wrapper e's static
 * maps. On the first start history is queried. On the second the same wrapper is kept and current
 * purchases are queried. Once a crash is recorded for e and d is disabled, nothing is queried. The
 * i test passes it reflected methods of a local Builder.
 */
package com.valmerix

import com.facebook.appevents.iap.d
import com.facebook.appevents.iap.e
import com.facebook.appevents.iap.i
import com.facebook.internal.instrument.crashshield.a as CrashShield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** The logger's state lives in statics for the whole run: the start test goes before the one that disables d. */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class InAppPurchaseLoggingTest {

    /**
     * Keeps the text before the first colon of each BillingClient line, so the stub's
     * "queryPurchases: none" becomes "queryPurchases".
     */
    private fun billingQueries() = ShadowLog.getLogsForTag("BillingClient").map { it.msg.substringBefore(':') }

    @Test
    fun pendingPurchaseIsLoggedOnceAndTheSecondStartQueriesPurchases() {
        // Queues a "gold" purchase and its details; the expected InAppPurchase line joins both.
        e.b.b()["gold"] = """{"productId":"gold"}"""
        e.x["gold"] = "Gold pack"
        d.b(app)
        val wrapper = e.a()

        assertEquals(listOf("queryPurchaseHistory"), billingQueries())
        assertEquals(listOf("""purchase {"productId":"gold"} details Gold pack"""),
            ShadowLog.getLogsForTag("InAppPurchase").map { it.msg })
        assertTrue(e.b.b().isEmpty())

        // Re-queues the same product id: the second start is still expected to clear it, but to
        // add no second InAppPurchase line.
        e.b.b()["gold"] = """{"productId":"gold"}"""
        d.b(app)
        assertSame(wrapper, e.a())
        assertEquals(listOf("queryPurchaseHistory", "queryPurchases"), billingQueries())
        assertEquals(1, ShadowLog.getLogsForTag("InAppPurchase").size)
        assertTrue(e.b.b().isEmpty())
    }

    @Test
    fun throwInsideStartIsReportedAndDisablesD() {
        // Marks e as crashed in the stub shield before d.b runs; the test then expects d to be
        // marked too, and later starts to leave the queue alone.
        CrashShield.a(IllegalStateException("wrapper broke"), e::class.java)
        d.b(app)
        assertTrue(CrashShield.b(d::class.java))

        e.b.b()["silver"] = "{}"
        d.b(app)
        d.INSTANCE.a()
        assertEquals(setOf("silver"), e.b.b().keys)
        assertFalse(billingQueries().isNotEmpty())
    }

    class Builder(private val type: String? = null, private val list: List<*>? = null) {
        fun setType(type: String) = Builder(type, list)
        fun noType(type: String): Builder? = null
        fun failType(type: String): Builder = throw IllegalStateException(type)
        fun setList(list: ArrayList<*>) = Builder(type, list)
        fun build() = "$type $list"

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    private fun chain(typeMethod: String): i {
        val b = Builder::class.java
        return i(b, b, b.getMethod("newBuilder"), b.getMethod(typeMethod, String::class.java),
            b.getMethod("setList", ArrayList::class.java), b.getMethod("build"))
    }

    @Test
    fun builderChainBuildsOrGivesNull() {
        // The expected "inapp [gold]" is build's "$type $list" with type "inapp" and the list
        // [gold]; a type step that returns null or throws is expected to give null instead.
        assertEquals("inapp [gold]", chain("setType").a(arrayListOf("gold")))
        assertNull(chain("noType").a(arrayListOf("gold")))
        assertNull(chain("failType").a(arrayListOf("gold")))
    }
}
