package app.modules

import android.Manifest
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import backend.LocalBackend
import android.content.Intent
import android.view.ViewGroup
import com.se.module.sedeliverynote.data.local.db.database.AppDatabase
import com.se.module.sedeliverynote.SEDeliveryNoteSupport
import com.se.module.sedeliverynote.activities.viewmodel.SEDeliveryNoteDamagedProductViewModel
import com.se.module.sedeliverynote.data.repository.DeliveryDetailsRepository
import com.se.module.sedeliverynote.data.local.db.entity.DeliveryDetails
import com.se.module.sedeliverynote.data.local.db.entity.HandlingUnitDetails
import android.os.Handler
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.MediaStore
import android.util.Base64
import com.se.module.semodulemanager.storage.SEPersistentData
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.se.module.testsupport.texts
import start.ShadowPdfDocument
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import androidx.test.core.app.ApplicationProvider
import com.se.module.sedeliverynote.R
import com.se.module.sedeliverynote.activities.SEDeliveryNoteWelcomeScreenActivity
import com.se.module.testsupport.FakeAndroidKeyStore
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.digitalDelivery.DigitalDeliveryManager
import com.welvibex.torvaTro.widget.NavigationPoint
import com.welvibex.torvaTro.TorvaTroApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.se.module.testsupport.findText
import com.se.module.testsupport.startWorkManager
import com.se.module.testsupport.waitUntil
import org.robolectric.shadows.ShadowDialog
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** From the app's Home through its DigitalDeliveryManager (what the "Delivery notes" tile calls). A delivery entered by hand shows its handling unit; an unknown one shows an error and no unit, and OK goes back to the deliveries home; a unit's material ticked and checked in. A missing unit reported. A date range filters the deliveries to export as a PDF. An older database's delivery. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "fr-rFR") // a device in France: the module matches the purchaser accounts by country
class DeliveryNoteReceiveTest {
    private val app get() = ApplicationProvider.getApplicationContext<TorvaTroApplication>()

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    /** A new process for each test: the module's database singleton still holds an earlier test's closed database. */
    @Before
    fun freshDatabase() = AppDatabase::class.java.getDeclaredField("INSTANCE").run { isAccessible = true; set(null, null) }

    /** Signs in and opens the module as Home's tile does. */
    private fun openModule(): SEDeliveryNoteWelcomeScreenActivity {
        signInUser(app)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        startWorkManager(app)
        // What Home's "Delivery notes" tile calls for a signed-in user.
        val home = Robolectric.buildActivity(CatalogActivity::class.java, CatalogActivity.newIntent(app, NavigationPoint.MY_CORNER)).setup().get()
        DigitalDeliveryManager.openDigitalDelivery(home)
        val started = shadowOf(home).nextStartedActivity
        assertEquals(SEDeliveryNoteWelcomeScreenActivity::class.java.name, started.component?.className)
        return Robolectric.buildActivity(SEDeliveryNoteWelcomeScreenActivity::class.java, started).setup().get()
    }

    /** Signs in, opens the module as Home's tile does and enters [delivery] and [unit] on the manual-entry screen. */
    private fun enterByHand(delivery: String, unit: String): SEDeliveryNoteWelcomeScreenActivity {
        val ddn = openModule()
        tap(ddn, app.getString(R.string.sedeliverynote_get_started))
        shows(ddn, app.getString(R.string.sedeliverynote_manual_entry))
        tap(ddn, app.getString(R.string.sedeliverynote_manual_entry))
        shows(ddn, app.getString(R.string.sedeliverynote_submit))
        ddn.findViewById<EditText>(R.id.txtInputEdtDeliveryNumber).setText(delivery)
        ddn.findViewById<EditText>(R.id.txtInputEdtHuNumber).setText(unit)
        tap(ddn, app.getString(R.string.sedeliverynote_submit))
        return ddn
    }

    @Test
    fun enteringADeliveryByHandShowsItsUnit() {
        val ddn = enterByHand("123456789", "00312345678901234567")
        shows(ddn, "Delivery 0123456789", "HU00312345678901234567", "Circuit breaker 6A", "Unit 1/2")
    }

    /** Back from a received delivery, the deliveries home lists it in progress; a stored delivery whose every unit is checked in is listed as completed. */
    @Test
    fun aReceivedDeliveryIsListedInProgress() {
        runBlocking { AppDatabase.getDatabase(app).run {
            deliveriesDao().insertDelivery(DeliveryDetails("0666666666", totalPackagesList = listOf("HU6"), dateLastCheckedIn = System.currentTimeMillis()))
            handlingUnitsDao().insertHandlingUnit(HandlingUnitDetails("HU6", currentStatus = "Checked In", deliveryId = "0666666666"))
        } }
        val ddn = enterByHand("123456789", "00312345678901234567")
        shows(ddn, "HU00312345678901234567")
        ddn.onBackPressedDispatcher.onBackPressed()
        shows(ddn, app.getString(R.string.sedeliverynote_tab_inprogress), "0123456789")
        assertTrue("0666666666" !in texts(shown(ddn, R.id.recycler_deliveries_in_progress)).toString())
        tap(ddn, app.getString(R.string.sedeliverynote_tab_completed))
        waitUntil { "0666666666" in texts(shown(ddn, R.id.recycler_deliveries_completed)).toString() }
        assertTrue("0123456789" !in texts(shown(ddn, R.id.recycler_deliveries_completed)).toString())
    }

    /** A delivery label's code handed to the scanner's result path (delivery and unit, "|"-separated) opens the delivery with its unit. */
    @Test
    fun aScannedCodeShowsItsUnit() {
        val ddn = openModule()
        tap(ddn, app.getString(R.string.sedeliverynote_get_started))
        val scanner = (shown(ddn, R.id.barcodeView) as DecoratedBarcodeView).barcodeView
        val results = BarcodeView::class.java.getDeclaredField("resultHandler").apply { isAccessible = true }.get(scanner) as Handler
        results.obtainMessage(com.google.zxing.client.android.R.id.zxing_decode_succeeded,
            BarcodeResult(Result("00312345678901234567|0123456789", null, null, BarcodeFormat.CODE_128), null)).sendToTarget()
        shows(ddn, "Delivery 0123456789", "HU00312345678901234567", "Circuit breaker 6A")
    }

    @Test
    fun anUnknownDeliveryShowsAnErrorAndNoUnit() {
        val ddn = enterByHand("999999999", "00312345678901234567")
        shows(ddn, "Delivery 0999999999")
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(seen(ddn).none { it.startsWith("HU") })
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).any { it.startsWith("No delivery note") }) // the service's message
        findText(ShadowDialog.getLatestDialog().window!!.decorView, "OK")!!.performClick()
        shows(ddn, app.getString(R.string.sedeliverynote_tab_inprogress)) // back on the deliveries home
    }

    /** A received delivery opened from the deliveries home, its unit's material ticked and checked in: stored as checked in, and the export screen opens. */
    @Test
    fun aTickedMaterialIsCheckedIn() {
        val ddn = enterByHand("123456789", "00312345678901234567")
        shows(ddn, "HU00312345678901234567")
        ddn.onBackPressedDispatcher.onBackPressed()
        shows(ddn, "0123456789")
        shown(ddn, R.id.txt_units_count).performClick() // the row's "0/2 Units"
        tap(ddn, "See details")
        shows(ddn, "Circuit breaker 6A", "Save")
        ddn.findViewById<CheckBox>(R.id.checkbox).performClick()
        waitUntil { true }
        tap(ddn, "Save")
        waitUntil { shown(ddn, R.id.btn_Check_in).isEnabled }
        tap(ddn, app.getString(R.string.sedeliverynote_check_in))
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        findText(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.sedeliverynote_check_in))!!.performClick()
        shows(ddn, app.getString(R.string.sedeliverynote_export_deliveries))
        val dao = AppDatabase.getDatabase(app)
        val stored = runBlocking { dao.deliveriesDao().getDelivery("0123456789") to dao.handlingUnitsDao().getHandlingUnit("00312345678901234567") }
        assertEquals(true, stored.first?.isCheckedIn)
        assertEquals("Checked In", stored.second?.currentStatus)
    }

    /** A unit missing from the delivery is reported: the support service stores a case and its number shows. */
    @Test
    fun aMissingUnitIsReportedAsACase() {
        val ddn = enterByHand("123456789", "00312345678901234567")
        shows(ddn, "HU00312345678901234567")
        ddn.findViewById<View>(R.id.img_btn_missing_unit).performClick()
        shows(ddn, "00312345678901234568")
        ddn.findViewById<EditText>(R.id.edt_description).setText("Box not delivered")
        tap(ddn, app.getString(R.string.sedeliverynote_submit))
        shows(ddn, "00000002", app.getString(R.string.sedeliverynote_confirm_issue))
        val case = LocalBackend.current!!.store["/v1/customer-support/partner-case/customer-cases"]!!.asJsonArray.last().asJsonObject
        assertEquals("cat-delivery", case.get("customerCategoryId").asString)
        assertTrue(case.get("customerRequest").asString.let { "00312345678901234568" in it && "Box not delivered" in it })
    }

    /** A damaged material reported with its quantity and a photo (a user enrolled in online cases): the case holds the quantity of the received one, the photo is filed with the case, and the stored material keeps the rest as correct. */
    @Test
    fun aDamagedMaterialIsReportedWithItsQuantity() {
        SEPersistentData.putString(app, "ciam_userprofile_preferences", "ail", "Application;OCM") // the user's access list, as sign-in stores it
        val ddn = enterByHand("123456789", "00312345678901234567")
        tap(ddn, "See details")
        shows(ddn, "Circuit breaker 6A")
        shown(ddn, R.id.imgBtnRaiseIssue).performClick()
        shown(ddn, R.id.layout_damaged).performClick()
        shown(ddn, R.id.txt_add).performClick()
        val camera = shadowOf(ddn).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        shadowOf(ddn).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)))
        (shown(ddn, R.id.edt_number) as EditText).setText("3")
        (shown(ddn, R.id.txt_input_desc) as EditText).setText("Cracked casing")
        val cases = { LocalBackend.current!!.store["/v1/customer-support/partner-case/customer-cases"]?.asJsonArray }
        val before = cases()?.size() ?: 0
        waitUntil { shown(ddn, R.id.btn_submit).run { if (isEnabled) performClick() }; (cases()?.size() ?: 0) > before } // again until the case categories have come
        val case = cases()!!.last().asJsonObject
        assertEquals("cat-delivery", case.get("customerCategoryId").asString)
        assertTrue(case.toString(), case.get("customerRequest").asString.let { "A9F74206" in it && "3/10" in it && "Cracked casing" in it })
        shows(ddn, case.get("caseNumber").asString, app.getString(R.string.sedeliverynote_confirm_issue))
        lateinit var material: com.se.module.sedeliverynote.data.local.db.model.MaterialDetails
        waitUntil { runBlocking { AppDatabase.getDatabase(app).handlingUnitsDao().getHandlingUnit("00312345678901234567") }
            ?.materialDetailsList?.first { it.catalogNumber == "A9F74206" }?.also { material = it }?.isIssueRaised == true }
        assertEquals(7, material.correctQuantity)
        assertEquals(case.get("caseNumber").asString to 3, material.issuesMap?.get("Damaged"))
        waitUntil { (LocalBackend.current!!.store["/v1/customer-support/case-entity/customer-files"] as? com.google.gson.JsonArray)?.size() == 1 } // sent beside the stored issue
        val file = LocalBackend.current!!.store["/v1/customer-support/case-entity/customer-files"]!!.asJsonArray.single().asJsonObject
        assertEquals(case.get("caseNumber").asString, file.get("caseId").asString) // the module files it under the case number
        assertEquals("Digital delivery note|Damaged product1.png", file.get("fileTitle").asString + "." + file.get("fileExtension").asString)
        assertTrue(Base64.decode(file.get("versionData").asString, Base64.DEFAULT).let { BitmapFactory.decodeByteArray(it, 0, it.size).width == 40 })
        // a second report of the material replaces the first one's 3 damaged: 10 - 2 are correct
        val db = AppDatabase.getDatabase(app)
        SEDeliveryNoteDamagedProductViewModel(SEDeliveryNoteSupport, DeliveryDetailsRepository(db.deliveriesDao(), db.handlingUnitsDao()))
            .saveIssueInDb("00312345678901234567", material, "2")
        waitUntil { runBlocking { db.handlingUnitsDao().getHandlingUnit("00312345678901234567") }
            ?.materialDetailsList?.first { it.catalogNumber == "A9F74206" }?.issuesMap?.get("Damaged")?.second == 2 }
        assertEquals(8, runBlocking { db.handlingUnitsDao().getHandlingUnit("00312345678901234567") }!!.materialDetailsList!!.first { it.catalogNumber == "A9F74206" }.correctQuantity)
    }

    /** A delivery stored by a version-7 database of the module is listed in progress once the app migrates it. */
    @Test
    fun anOlderDatabasesDeliveryIsKept() {
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("deliveries_database").apply { parentFile!!.mkdirs() }, null).use { db ->
            db.execSQL("CREATE TABLE Deliveries (delivery_note_number TEXT NOT NULL PRIMARY KEY, order_number TEXT, list_of_packages TEXT, list_of_scanned_HU_number TEXT, is_checked_in INTEGER, date_last_checked_in INTEGER, date_last_updated INTEGER, no_of_checked_in_units TEXT, is_issue_raised INTEGER, customer TEXT, weight REAL, weightUnit TEXT, volume REAL, volumeUnit TEXT, warehouseName TEXT, shipToAddress TEXT, phone TEXT, hasPdf INTEGER, trackingNumber TEXT, billTo TEXT, shipTo TEXT, warehouseTo TEXT)")
            db.execSQL("CREATE TABLE HandlingUnits (box_number TEXT NOT NULL PRIMARY KEY, list_of_materials TEXT, progress TEXT, issue_status TEXT, palletNumber TEXT, date_last_checked_in INTEGER, deliveryId TEXT NOT NULL)")
            db.execSQL("INSERT INTO Deliveries (delivery_note_number, list_of_packages, list_of_scanned_HU_number, date_last_updated, customer) VALUES (?, ?, ?, ?, ?)",
                arrayOf<Any>("0555555555", "[\"HU1\",\"HU2\"]", "[\"HU1\"]", System.currentTimeMillis(), "Doe Electric"))
            db.execSQL("INSERT INTO HandlingUnits (box_number, list_of_materials, progress, deliveryId) VALUES ('HU1', '[]', 'Processing', '0555555555')")
            db.version = 7
        }
        val ddn = openModule()
        tap(ddn, app.getString(R.string.sedeliverynote_get_started))
        shows(ddn, app.getString(R.string.sedeliverynote_manual_entry))
        ddn.onBackPressedDispatcher.onBackPressed()
        shows(ddn, app.getString(R.string.sedeliverynote_tab_inprogress), "0555555555")
    }

    /** The shown view of the current screen with [id] (a fragment left behind keeps its ids). */
    private fun shown(ddn: SEDeliveryNoteWelcomeScreenActivity, id: Int): View {
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        lateinit var found: View
        waitUntil { all(ddn.window.decorView).lastOrNull { it.id == id && it.isShown }?.also { found = it } != null }
        return found
    }

    /** From the deliveries home, a range from the 1st of last month to today leaves out an older delivery; the one kept is exported as a PDF attached to a mail (the platform's PDF writer is a test stand-in). */
    @Test
    @Config(shadows = [ShadowPdfDocument::class])
    fun aDateRangeFiltersTheDeliveriesExportedAsAPdf() {
        runBlocking { AppDatabase.getDatabase(app).deliveriesDao().insertDelivery(DeliveryDetails("0444444444", totalPackagesList = listOf("HU9"),
            dateLastUpdated = System.currentTimeMillis() - 90L * 24 * 3600 * 1000)) }
        val ddn = enterByHand("123456789", "00312345678901234567")
        shows(ddn, "HU00312345678901234567")
        ddn.onBackPressedDispatcher.onBackPressed()
        shows(ddn, "0444444444") // a list row fills the screen: the older delivery's row shows first
        shown(ddn, R.id.img_btn_export).performClick()
        shows(ddn, "0444444444")
        shown(ddn, R.id.img_btn_calendar).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val calendar = ShadowDialog.getLatestDialog().window!!.decorView
        listOf("<", "1", ">", Calendar.getInstance().get(Calendar.DAY_OF_MONTH).toString(), "OK").forEach { assertTrue(it, tapView(calendar, it)) }
        shows(ddn, "0123456789")
        waitUntil { "0444444444" !in seen(ddn) }
        (shown(ddn, R.id.checkbox_delivery) as CheckBox).performClick()
        tap(ddn, app.getString(R.string.sedeliverynote_export_deliveries))
        shows(ddn, "PDF", "CSV")
        waitUntil { (shown(ddn, R.id.checkbox_csv) as CheckBox).isChecked && shown(ddn, R.id.checkbox_pdf).isEnabled }
        tap(ddn, "PDF"); tap(ddn, "CSV")
        (shown(ddn, R.id.input_email) as EditText).setText("jane.doe@example.com")
        tap(ddn, "Export")
        lateinit var mail: Intent // the mail app the export hands the document to
        waitUntil { generateSequence { shadowOf(ddn).nextStartedActivityForResult?.intent }.firstOrNull { it.action == Intent.ACTION_SEND }?.also { mail = it } != null }
        assertEquals("jane.doe@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        val pdf = app.contentResolver.openInputStream(mail.getParcelableExtra(Intent.EXTRA_STREAM)!!)!!.use { it.readBytes().decodeToString() }
        assertTrue(pdf.take(200), pdf.startsWith("%PDF") && "/Count 1 " in pdf) // the kept delivery's one page (its unit fits one)
        assertTrue(seen(ddn).toString(), seen(ddn).any { "0123456789" in it }) // the page drawn: the kept delivery's note
    }
}
