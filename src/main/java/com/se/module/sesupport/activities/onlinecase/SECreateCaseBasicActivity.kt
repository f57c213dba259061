/*
 * Collects a basic online support case from the signed-in user and hands it to a confirmation
 * screen. On creation it pre-fills contact fields from CIAMHelper, wires auto-complete category
 * and sub-category fields whose text watchers turn typed labels into internal values, and offers a
 * product QR scan. Pressing next runs every field validator, gathers product references from the
 * scan or typed text, builds a CreateCaseBasicRequest and starts the confirmation activity for a
 * result. A successful confirmation result closes this screen.
 */
package com.se.module.sesupport.activities.onlinecase

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView
import com.se.module.sesupport.R
import com.se.module.sesupport.SESupportModule
import com.se.module.sesupport.activities.BaseSESupportActivity
import com.se.module.sesupport.databinding.SesupportActivitySeCreateCaseBasicBinding
import com.se.module.sesupport.helpers.CIAMHelper
import com.se.module.sesupport.helpers.CountryLanguageHelper
import com.se.module.sesupport.helpers.ProductHelper
import com.se.module.sesupport.helpers.SESupportAnalytics
import com.se.module.sesupport.helpers.UIHelper
import com.se.module.sesupport.helpers.onlinecase.BasicCategoryHelper
import com.se.module.sesupport.model.onlinecase.AdditionalDetails
import com.se.module.sesupport.model.onlinecase.BasicCaseInformation
import com.se.module.sesupport.model.onlinecase.BasicWebInformation
import com.se.module.sesupport.model.onlinecase.CreateCaseBasicRequest

class SECreateCaseBasicActivity : BaseSESupportActivity() {

    /**
     * Internal category value resolved from the translated label; left uninitialized until a match
     * and set to empty when the typed text stops matching, which the category validator treats as
     * "nothing chosen".
     */
    private lateinit var selectedCategory: String
    /**
     * Translated sub-category label shown on the confirmation screen; stays null unless a
     * sub-category was matched.
     */
    private var namSubCategoryLabel: String? = null
    /**
     * Starts as the intent extra and is replaced by the portal id of a matched sub-category; sent
     * as null when empty.
     */
    private var portalId: String? = null
    /**
     * Only assigned on an exact category match, so it is initialized whenever validation lets the
     * request be built.
     */
    private lateinit var categoryLabel: String
    private lateinit var binding: SesupportActivitySeCreateCaseBasicBinding
    /**
     * Filled by a QR scan result or, at submit time, by the typed product reference.
     */
    private var commercialRef: String? = null
    private var serialNumber: String? = null
    /**
     * Defaults to empty when CIAM provides nothing; the submitted phone and company come from the
     * edit fields, not these values.
     */
    private var userPhone: String = ""
    private var userCompany: String = ""
    /**
     * The first and last name are sent as read from CIAM, even though the combined name field is
     * editable.
     */
    private lateinit var userFirstName: String
    private lateinit var userLastName: String
    private lateinit var userEmail: String

    companion object {
        /**
         * Request code that lets onActivityResult recognise the return from the confirmation
         * screen.
         */
        private const val CASE_CONFIRMATION_RC = 8500

        /**
         * The portal id may be null; it ends up in the same extra key that onCreate reads back.
         */
        fun createIntent(context: Context, defaultPortalId: String?): Intent {
            val intent = Intent(context, SECreateCaseBasicActivity::class.java)
            intent.putExtra("onlineCasePortalId", defaultPortalId)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SesupportActivitySeCreateCaseBasicBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.sesupport_case_create_new)

        // Default sub-category portal id; a later sub-category match overwrites it.
        portalId = intent.getStringExtra("onlineCasePortalId")

        userFirstName = CIAMHelper.getUserFirstName()
        userLastName = CIAMHelper.getUserLastName()
        userEmail = CIAMHelper.getUserEmail()
        userPhone = CIAMHelper.getUserPhone()
        userCompany = CIAMHelper.getUserCompany()

        // Shows "First Last" joined by a single space; the value shown here is not used when
        // building the request.
        binding.createCaseUsername.setText(
            String.format("%s %s", userFirstName, userLastName), TextView.BufferType.EDITABLE)
        // A prefilled email is locked, so the email validator can then only fail when CIAM
        // returned nothing and the user left the field blank.
        if (userEmail.isNotEmpty()) {
            binding.createCaseUserEmail.setText(userEmail, TextView.BufferType.EDITABLE)
            binding.createCaseUserEmail.isEnabled = false
        }
        binding.createCaseUserPhone.setText(userPhone, TextView.BufferType.EDITABLE)
        binding.createCaseUserCompany.setText(userCompany, TextView.BufferType.EDITABLE)

        binding.createCaseCategories.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {}

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            // Recomputes on every keystroke; a match requires the full text to equal one
            // translated category exactly, for example picking from the drop-down.
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                val text = charSequence.toString()
                val findCategoryLabel = BasicCategoryHelper.getTranslatedCategories(
                    this@SECreateCaseBasicActivity).firstOrNull { it == text }
                // Text that does not match exactly clears the previous selection.
                if (findCategoryLabel != null) {
                    categoryLabel = findCategoryLabel
                    selectedCategory = BasicCategoryHelper
                        .getCategoryFromTranslation(this@SECreateCaseBasicActivity, text)
                } else {
                    selectedCategory = ""
                }
            }
        })

        binding.createCaseSubCategories.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {}

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            // Unlike the category watcher, text that no longer matches keeps the previous
            // sub-category label and portal id.
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                val text = charSequence.toString()
                val findSubCategoryLabel = BasicCategoryHelper.getTranslatedSubCategories(
                    this@SECreateCaseBasicActivity).firstOrNull { it == text }
                if (findSubCategoryLabel != null) {
                    namSubCategoryLabel = findSubCategoryLabel
                    portalId = BasicCategoryHelper
                        .getSubCategoryPortalIdFromTranslation(this@SECreateCaseBasicActivity, text)
                }
            }
        })

        binding.caseCreateNext.setOnClickListener {
            validateFormAndProceedToConfirmation()
        }

        // The scan result comes back through onActivityResult and
        // ProductHelper.parseProductScanResult.
        binding.createCaseProductInclude.caseScanQrCode.setOnClickListener {
            ProductHelper.initiateScan(this)
        }

        // Date code and serial number inputs are always visible on this screen.
        binding.createCaseProductInclude.createCaseProductDateCodeLayout.visibility = View.VISIBLE
        binding.createCaseProductInclude.createCaseProductSerialNumberLayout.visibility = View.VISIBLE

        initAllCategories()

        SESupportAnalytics.screenView(this, SESupportAnalytics.ScreenName.OnlineCaseNewCase)
    }

    /**
     * Every result, including the one from the confirmation screen, is passed to the scan parser
     * first.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When the parser returns null, both product fields are reset to null here; typed text is
        // read again at submit time.
        val productResult = ProductHelper.parseProductScanResult(this, requestCode, resultCode, data)
        commercialRef = productResult?.first
        serialNumber = productResult?.second

        if (commercialRef != null) {
            binding.createCaseProductInclude.createCaseProductRef.setText(commercialRef)
        }
        if (serialNumber != null) {
            binding.createCaseProductInclude.createCaseProductSerialNumber.setText(serialNumber)
        }
        // Only a RESULT_OK coming back from the confirmation screen closes this activity; a
        // cancelled confirmation keeps the form open.
        if (resultCode == RESULT_OK && requestCode == CASE_CONFIRMATION_RC) {
            finish()
        }
    }

    /**
     * Both drop-downs use the same translated lists that the text watchers search, so picking an
     * item always produces an exact match.
     */
    private fun initAllCategories() {
        val translatedCategories = BasicCategoryHelper.getTranslatedCategories(this)
        val adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, translatedCategories)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.createCaseCategories.setAdapter(adapter)

        // The sub-category field stays hidden outside NAM and is only required there by
        // validateCategoriesFields.
        if (CountryLanguageHelper.isNAM()) {
            val subCategories = BasicCategoryHelper.getTranslatedSubCategories(this)
            val adapterSubCategory = ArrayAdapter(this, android.R.layout.simple_list_item_1, subCategories)
            adapterSubCategory.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.createCaseSubCategories.setAdapter(adapterSubCategory)
            binding.createCaseSubCategoriesLayout.visibility = View.VISIBLE
        }
    }

    private fun validateFormAndProceedToConfirmation() {
        var isValid = true

        // The validator call comes before && isValid so every validator still runs after an
        // earlier failure and all field errors are shown at once.
        isValid = validateCategoriesFields() && isValid
        isValid = validateSubjectField() && isValid
        isValid = validateRequestField() && isValid
        isValid = validateEmailField() && isValid

        if (isValid) {
            // A scanned reference takes priority; typed text is used only when no scan value is
            // held, trimmed, and left null when the field is empty.
            if (commercialRef.isNullOrEmpty()) {
                val createCaseProductRef =
                    binding.createCaseProductInclude.createCaseProductRef.text
                if (createCaseProductRef != null && createCaseProductRef.isNotEmpty()) {
                    commercialRef = createCaseProductRef.toString().trim()
                }
            }

            if (serialNumber.isNullOrEmpty()) {
                val createCaseProductSerialNumber =
                    binding.createCaseProductInclude.createCaseProductSerialNumber.text
                if (createCaseProductSerialNumber != null && createCaseProductSerialNumber.isNotEmpty()) {
                    serialNumber = createCaseProductSerialNumber.toString().trim()
                }
            }

            // An empty date code becomes null instead of an empty string.
            val dateCode: String? = binding.createCaseProductInclude.createCaseProductDateCode.text?.let {
                if (it.isNotEmpty()) it.toString().trim() else null
            }

            // An empty CIAM contact id is sent as null.
            val ciamId = CIAMHelper.getCiamContactId()
            // The comment is converted to HTML by UIHelper, while the subject, email, phone and
            // company are sent as raw edit text; categoryLabel and namSubCategoryLabel go along
            // for display.
            val intent = SECreateCaseConfirmationActivity.createBasicUserIntent(
                this,
                CreateCaseBasicRequest(
                    caseInformation = BasicCaseInformation(
                        subject = binding.createCaseSubject.text.toString(),
                        comment = UIHelper.toHtmlString(binding.createCaseRequest),
                        contactId = ciamId.ifEmpty { null },
                        categoryEnum = selectedCategory,
                        materialNumber = commercialRef,
                        subCategoryPortalId = portalId?.ifEmpty { null }
                    ),
                    additionalDetails = AdditionalDetails(
                        dateCode = dateCode, serialNumber = serialNumber),
                    webInformation = BasicWebInformation(
                        countryCode = SESupportModule.getCountryCode(),
                        email = binding.createCaseUserEmail.text.toString(),
                        firstName = userFirstName,
                        lastName = userLastName,
                        phone = binding.createCaseUserPhone.text.toString(),
                        company = binding.createCaseUserCompany.text.toString())
                ),
                categoryLabel, namSubCategoryLabel)
            this.startActivityForResult(intent, CASE_CONFIRMATION_RC)
        }
    }

    private fun validateCategoriesFields(): Boolean {
        // Both errors are cleared first so a previous failure does not stay visible after the user
        // corrects it.
        binding.createCaseCategoriesLayout.error = null
        binding.createCaseSubCategoriesLayout.error = null
        // selectedCategory only holds a value when the typed text exactly matches a translated
        // category, so an uninitialized or empty value means no valid category was picked.
        if (!::selectedCategory.isInitialized || selectedCategory.isEmpty()) {
            binding.createCaseCategoriesLayout.error = getString(R.string.sesupport_case_subject_required)
            return false
        }
        // In NAM the check passes whenever portalId is non-null, whether it came from the intent
        // extra or from a matched sub-category.
        if (CountryLanguageHelper.isNAM() && portalId == null) {
            binding.createCaseSubCategoriesLayout.error =
                getString(R.string.sesupport_case_subject_required)
            return false
        }
        return true
    }

    private fun validateSubjectField(): Boolean {
        var isValid = true

        // Subject
        val caseSubject = binding.createCaseSubject.text.toString()
        // Accepts one to 250 characters with at least one non-blank character; for example, 251
        // characters or only spaces set the error.
        if (caseSubject.isBlank()
            || caseSubject.length > 250) {
            binding.createCaseSubjectLayout.error =
                String.format(
                    getString(R.string.sesupport_case_subject_required_max_char),
                    "250")
            isValid = false
        } else {
            binding.createCaseSubjectLayout.error = null
        }
        return isValid
    }

    private fun validateRequestField(): Boolean {
        var isValid = true
        val caseRequest = binding.createCaseRequest.text.toString()
        // The same rule as the subject, but the upper bound is 32768 characters of the raw text,
        // measured before HTML conversion.
        if (caseRequest.isBlank()
            || caseRequest.length > 32768) {
            binding.createCaseRequestLayout.error =
                String.format(
                    getString(R.string.sesupport_case_subject_required_max_char),
                    "32768")
            isValid = false
        } else {
            binding.createCaseRequestLayout.error = null
        }
        return isValid
    }

    private fun validateEmailField(): Boolean {
        var isValid = true
        val caseUserEmail = binding.createCaseUserEmail.text.toString()
        // Only checks that something was entered; the address format is not checked.
        if (caseUserEmail.isBlank()) {
            binding.createCaseUserEmailLayout.error = getString(R.string.sesupport_case_subject_required)
            isValid = false
        } else {
            binding.createCaseUserEmailLayout.error = null
        }
        return isValid
    }
}
