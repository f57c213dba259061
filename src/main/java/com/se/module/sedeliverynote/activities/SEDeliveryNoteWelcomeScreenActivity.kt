/*
 * Entry activity of the delivery-note module. On creation it reads stored user settings, inflates
 * its layout and builds a repository over the deliveries and handling-units DAOs. It then passes
 * that repository to a factory, which the lazily created welcome view model uses. The view model
 * is asked for the last user's federated ID, and the camera permission is requested, with the
 * screen closing if the user refuses. setLocalize switches the default and resource locale, and
 * the companion object holds shared keys, labels and a date format.
 */
package com.se.module.sedeliverynote.activities

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.se.module.sedeliverynote.R
import com.se.module.sedeliverynote.SEDeliveryNoteModule
import com.se.module.sedeliverynote.SEDeliveryNoteSupport
import com.se.module.sedeliverynote.activities.viewmodel.SEDeliveryNoteViewModelFactory
import com.se.module.sedeliverynote.activities.viewmodel.SEDeliveryNoteWelcomeScreenViewModel
import com.se.module.sedeliverynote.data.local.db.database.AppDatabase
import com.se.module.sedeliverynote.data.repository.DeliveryDetailsRepository
import com.se.module.sedeliverynote.databinding.SedeliverynoteBaseActivityBinding
import com.se.module.sedeliverynote.helpers.sePersistance.UserInformationHelper

import java.util.Locale

class SEDeliveryNoteWelcomeScreenActivity : AppCompatActivity() {
    private lateinit var binding: SedeliverynoteBaseActivityBinding
    var name: String = "test"
    private lateinit var factory: SEDeliveryNoteViewModelFactory
    /**
     * The view model is created on first access, so factory must be assigned before viewModel is
     * read; reading it earlier would throw an uninitialized lateinit error.
     */
    private val viewModel: SEDeliveryNoteWelcomeScreenViewModel by viewModels { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val languageCode = UserInformationHelper.getLangCode(this).trim().toString()
        val langCode = SEDeliveryNoteModule.language
        // This is null when the module has no country code, and is uppercased so that, for
        // example, "in" becomes "IN" and can match CountryCode names.
        val countryCode = SEDeliveryNoteModule.countryCode?.uppercase(Locale.getDefault())
        val CountryCodeFromShared = UserInformationHelper.getCountryCode(this).trim().toString()
        val emailFromShared = UserInformationHelper.getEmailid(this).trim().toString()

        if (countryCode == CountryCode.IN.toString() || countryCode == CountryCode.AU.toString() || countryCode == CountryCode.FR.toString() ||
            countryCode == CountryCode.FR1.toString() || countryCode == CountryCode.FR2.toString() || countryCode == CountryCode.FR3.toString()) {
        }

        binding = SedeliverynoteBaseActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val seDeliveryNoteSupport = SEDeliveryNoteSupport
        // Both DAOs come from AppDatabase.getDatabase(this), which is called once for each DAO.
        val repository = DeliveryDetailsRepository(AppDatabase.getDatabase(this).deliveriesDao(), AppDatabase.getDatabase(this).handlingUnitsDao())

        factory = SEDeliveryNoteViewModelFactory(seDeliveryNoteSupport, repository, this)

        viewModel.getLastUserFederatedID(this)

        // This runs on every onCreate, including recreation after a configuration change, but only
        // prompts while the camera permission is still denied.
        checkPermission(Manifest.permission.CAMERA, CAMERA_PERMISSION_CODE)
    }

    private fun checkPermission(permission: String, requestCode: Int) {
        // A system request is made only when the permission is denied, and the answer comes back
        // through onRequestPermissionsResult with the same request code.
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED) ActivityCompat.requestPermissions(this, arrayOf(permission), requestCode)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CAMERA_PERMISSION_CODE) {
            // An empty grantResults array, which Android returns when the request is interrupted,
            // leaves the screen open; only a first result that is not granted closes it.
            if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // User denied the camera permission: tell them and close the screen.
                Toast.makeText(this, R.string.sedeliverynote_camera_permission, Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    /**
     * The passed code becomes the Locale's language, so "fr" gives French; it sets the JVM default
     * and updates this activity's resources so later string lookups use it.
     */
    fun setLocalize(countryCode: String){
        val resources: Resources = this.resources
        val config: Configuration = resources.configuration
        val locale = Locale(countryCode)
        Locale.setDefault(locale)
        config.setLocale(locale)
        createConfigurationContext(config)
        resources.updateConfiguration(config, resources.displayMetrics)

    }

    /**
     * These constants are compared by their enum names against the uppercased module country code
     * in onCreate.
     */
    enum class CountryCode {
        IN, AU, FR,FR1,FR2,FR3
    }

    companion object {
        const val NAME_USER_KEY = "getStart"
        const val huNumber = "huNumber"
        const val delivery_num = "Delivery-Number"
        const val allMaterials = "All Materials"
        const val allMaterialsSinceLast = "All Materials Since last Check-in"
        const val allMaterialschecked = "All Checked-in Materials"
        const val material = "material"
        const val missingUnitNum = "Missing Unit Num"
        const val materialList = "Material List"
        const val manualEntryScreen = "ManualEntryScreen"
        const val issueRaised = "Issue Raised"
        const val chekedIn = "Checked In"
        const val isExported = "isExported"
        /**
         * A literal T separates date from time, with 24-hour hours and no zone or fractional
         * seconds.
         */
        const val dateFormat = "yyyy-MM-dd'T'HH:mm:ss"
        const val deliveryNumber = "delivery Number"
        const val purchaseId = "purchase Id"
        const val businessUnit = "business Unit"
        const val emailId = "email Id"
        /**
         * This private request code links checkPermission's request to its result in
         * onRequestPermissionsResult.
         */
        private const val CAMERA_PERMISSION_CODE = 100
        const val isFromCompletedTab = "isFromCompletedTab"
    }
}
