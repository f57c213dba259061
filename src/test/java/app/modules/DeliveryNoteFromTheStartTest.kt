package app.modules

import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import android.widget.CheckBox
import com.se.module.sedeliverynote.R
import com.se.module.sedeliverynote.data.local.db.database.AppDatabase
import com.se.module.sedeliverynote.data.local.db.entity.DeliveryDetails
import java.io.File
import java.util.Calendar
import com.welvibex.torvaTro.TorvaTroApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.AppStart
import start.ShadowPdfDocument
import start.playFromTheStart

/** From the start: delivery 0123456789's two units entered by hand one after the other, each ticked on its own screen and back; the deliveries' lists, an unknown number, the date filter and the PDF export. */
@RunWith(RobolectricTestRunner::class)
class DeliveryNoteFromTheStartTest {
    /** Back from each unit's details the list holds each unit once (the list loaded again appended them), and Check in goes on to the export and checks in both units. */
    @Test
    fun eachUnitIsListedOnceAfterComingBackAndChecksIn() {
        val screen = playFromTheStart("tap:OK;tap:Continue;tap:Electrician;tap:Settings;tap:settingsLoginButton;tap:Home;tap:Delivery notes;tap:Get started;tap:Manual entry;" +
            "type:txtInputEdtDeliveryNumber=123456789;type:txtInputEdtHuNumber=00312345678901234567;tap:Submit;" +
            "tap:fab;tap:Manual entry;type:txtInputEdtDeliveryNumber=123456789;type:txtInputEdtHuNumber=00312345678901234568;tap:Submit;" +
            "${tickUnit("00312345678901234567")};${tickUnit("00312345678901234568")};tap:btn_Check_in;tap:Check in")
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

/** From the start: the delivery's report of an issue (its own class: a second start in one JVM finds the first one's signed-in app). */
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

/** From the start (a class of its own: a second start in one JVM finds the first one's signed-in app). */
@RunWith(RobolectricTestRunner::class)
class DeliveryInProgressFromTheStartTest {
    /** A delivery with a unit still to check in is listed in progress. */
    @Test
    fun aDeliveryBeingReceivedIsListedInProgress() {
        val screen = playFromTheStart("$deliveryNotes;${enterUnit("00312345678901234567")};back")
        assertTrue(screen, "\n0123456789\nProcessing\n0/2 Units\n" in screen)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }
}

/** From the start (a class of its own: a second start in one JVM finds the first one's signed-in app). */
@RunWith(RobolectricTestRunner::class)
class DeliveryCompletedFromTheStartTest {
    /** Both units checked in, the delivery is listed as completed. */
    @Test
    fun aCheckedInDeliveryIsListedAsCompleted() {
        val screen = playFromTheStart("$deliveryNotes;${enterUnit("00312345678901234567")};tap:fab;${enterUnit("00312345678901234568")};" +
            "${tickUnit("00312345678901234567")};${tickUnit("00312345678901234568")};tap:btn_Check_in;tap:Check in;back;back;tap:Completed")
        assertTrue(screen, "0123456789" in screen)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }
}

/** From the start (a class of its own: a second start in one JVM finds the first one's signed-in app). */
@RunWith(RobolectricTestRunner::class)
class DeliveryUnknownNumberFromTheStartTest {
    /** An unknown delivery number shows the service's words and no unit; the words name that number. */
    @Test
    fun anUnknownDeliveryNumberSaysSo() {
        val screen = playFromTheStart("$deliveryNotes;tap:Get started;tap:Manual entry;type:txtInputEdtDeliveryNumber=999999999;type:txtInputEdtHuNumber=00312345678901234567;tap:Submit")
        assertTrue(screen, "No delivery note 0999999999 was found for your account." in screen && "HU00312345678901234567" !in screen)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }
}

/** From the start (a class of its own: a second start in one JVM finds the first one's signed-in app). */
@RunWith(RobolectricTestRunner::class)
class DeliveryUnitDetailsFromTheStartTest {
    /** A unit's details name its material's order by PO and SO number, each prefix once. */
    @Test
    fun aUnitsMaterialNamesItsPurchaseOrderOnce() {
        val screen = playFromTheStart("$deliveryNotes;${enterUnit("00312345678901234567")};tap:HU00312345678901234567>See details")
        assertTrue(screen, "\nPO-77 | SO-4500123\n" in screen)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }
}

/** From the start (a class of its own: a second start in one JVM finds the first one's signed-in app). */
@RunWith(RobolectricTestRunner::class)
class DeliveryDateFilterFromTheStartTest {
    /** The export's date range from the 1st of last month to today leaves out an older delivery. */
    @Test
    fun theDateFilterLeavesOutAnOlderDelivery() {
        runBlocking { AppDatabase.getDatabase(ApplicationProvider.getApplicationContext<TorvaTroApplication>()).deliveriesDao().insertDelivery(
            DeliveryDetails("0444444444", totalPackagesList = listOf("HU9"), dateLastUpdated = System.currentTimeMillis() - 90L * 24 * 3600 * 1000)) }
        val today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        val screen = playFromTheStart("$deliveryNotes;${enterUnit("00312345678901234567")};back;tap:img_btn_export;tap:img_btn_calendar;tap:<;tap:1;tap:>;tap:$today;tap:OK")
        assertTrue(screen, "0123456789" in screen && "0444444444" !in screen)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }
}

/** From the start (a class of its own: a second start in one JVM finds the first one's signed-in app). */
@RunWith(RobolectricTestRunner::class)
class DeliveryPdfExportFromTheStartTest {
    /** After check-in the PDF box is ticked instead of the CSV one, and the export writes the delivery note as a PDF. */
    @Test
    @Config(shadows = [ShadowPdfDocument::class]) // the device's PDF writer
    fun aCheckedInDeliveryExportsAsAPdf() {
        val app = ApplicationProvider.getApplicationContext<TorvaTroApplication>()
        playFromTheStart("$deliveryNotes;${enterUnit("00312345678901234567")};${tickUnit("00312345678901234567")};tap:btn_Check_in;tap:Check in;tap:checkbox_csv;tap:checkbox_pdf", { export ->
            val box = { id: Int -> export.findViewById<CheckBox>(id).isChecked }
            assertTrue(box(R.id.checkbox_pdf) && !box(R.id.checkbox_csv))
        }, "tap:btn_export")
        val pdf = File(app.cacheDir, "pdfs").listFiles()!!.single()
        assertTrue(pdf.name, pdf.name.endsWith(".pdf") && pdf.readBytes().decodeToString().startsWith("%PDF"))
        assertTrue(app.cacheDir.listFiles()!!.none { it.name.endsWith(".csv") })
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }
}

/** From the start (a class of its own: a second start in one JVM finds the first one's signed-in app). */
@RunWith(RobolectricTestRunner::class)
class DeliveryIncorrectProductFromTheStartTest {
    /** Submit waits for a description and a quantity: tapped on the empty form it makes no case (it made one before); filled in, it makes the case. */
    @Test
    fun anIncorrectProductIsReportedOnlyWithADescription() {
        val cases = { LocalBackend.current!!.store["/v1/customer-support/partner-case/customer-cases"]?.asJsonArray?.size() ?: 0 }
        val screen = playFromTheStart("$deliveryNotes;${enterUnit("00312345678901234567")};tap:HU00312345678901234567>See details;tap:imgBtnRaiseIssue;tap:incorrectId;tap:Submit",
            { assertEquals(0, cases()) }, "type:txt_input_desc=A 10A breaker came instead;type:edt_number=1;tap:Submit")
        val case = LocalBackend.current!!.store["/v1/customer-support/partner-case/customer-cases"]!!.asJsonArray.last().asJsonObject // after the data file's case
        assertTrue(case.toString(), "A 10A breaker came instead" in case.get("customerRequest").asString)
        assertTrue(screen, case.get("caseNumber").asString in screen)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }
}

private val deliveryNotes = "tap:OK;tap:Continue;tap:Electrician;tap:Settings;tap:settingsLoginButton;tap:Home;tap:Delivery notes"
private fun enterUnit(unit: String) = "tap:Get started;tap:Manual entry;type:txtInputEdtDeliveryNumber=123456789;type:txtInputEdtHuNumber=$unit;tap:Submit".let { if (unit.endsWith("8")) it.removePrefix("tap:Get started;") else it }
private fun tickUnit(unit: String) = "tap:HU$unit>See details;tap:checkbox;tap:Save".let { if (unit.endsWith("8")) "show:HU$unit>See details;$it" else it } // the second unit is below the first
