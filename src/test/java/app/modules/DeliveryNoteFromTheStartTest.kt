package app.modules

import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.se.module.sedeliverynote.data.local.db.database.AppDatabase
import com.welvibex.torvaTro.TorvaTroApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppStart
import start.playFromTheStart

/** Issue 49 item 1 from the start: delivery 0123456789's two units entered by hand one after the other, each ticked on its own screen and back. */
@RunWith(RobolectricTestRunner::class)
class DeliveryNoteFromTheStartTest {
    /** Back from each unit's details the list holds each unit once (the list loaded again appended them), and Check in goes on to the export and checks in both units. */
    @Test
    fun eachUnitIsListedOnceAfterComingBackAndChecksIn() {
        val tick = { unit: String -> "tap:HU$unit>See details;tap:checkbox;tap:Save" }
        val screen = playFromTheStart("tap:OK;tap:Continue;tap:Electrician;tap:Settings;tap:settingsLoginButton;tap:Home;tap:Delivery notes;tap:Get started;tap:Manual entry;" +
            "type:txtInputEdtDeliveryNumber=123456789;type:txtInputEdtHuNumber=00312345678901234567;tap:Submit;" +
            "tap:fab;tap:Manual entry;type:txtInputEdtDeliveryNumber=123456789;type:txtInputEdtHuNumber=00312345678901234568;tap:Submit;" +
            "${tick("00312345678901234567")};${tick("00312345678901234568")};tap:btn_Check_in;tap:Check in")
        assertTrue(screen, "Export deliveries" in screen)
        val db = AppDatabase.getDatabase(ApplicationProvider.getApplicationContext<TorvaTroApplication>())
        val units = listOf("00312345678901234567", "00312345678901234568")
        assertEquals(units, runBlocking { db.deliveriesDao().getDelivery("0123456789") }?.listOfHandlingUnitNumber?.sorted())
        assertEquals(listOf("Checked In", "Checked In"), runBlocking { units.map { db.handlingUnitsDao().getHandlingUnit(it)?.currentStatus } }) // each unit's ticks kept
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }
}

/** Issue 49 item 1 from the start: the delivery's report of an issue (its own class: a second start in one JVM finds the first one's signed-in app). */
@RunWith(RobolectricTestRunner::class)
class DeliveryNoteIssueFromTheStartTest {
    /** A unit of the delivery that did not come is reported from the unit list: the support service stores the case and its number shows. */
    @Test
    fun aMissingUnitIsReportedAsACase() {
        val screen = playFromTheStart("tap:OK;tap:Continue;tap:Electrician;tap:Settings;tap:settingsLoginButton;tap:Home;tap:Delivery notes;tap:Get started;tap:Manual entry;" +
            "type:txtInputEdtDeliveryNumber=123456789;type:txtInputEdtHuNumber=00312345678901234567;tap:Submit;tap:img_btn_missing_unit;type:edt_description=Box not delivered;tap:Submit")
        val case = LocalBackend.current!!.store["/v1/customer-support/partner-case/customer-cases"]!!.asJsonArray.last().asJsonObject
        assertTrue(case.toString(), case.get("customerRequest").asString.let { "00312345678901234568" in it && "Box not delivered" in it })
        assertTrue(screen, "Case Number" in screen && case.get("caseNumber").asString in screen)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }
}
