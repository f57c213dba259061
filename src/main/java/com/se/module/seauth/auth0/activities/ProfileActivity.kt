/*
 * Shows a profile editing screen whose sections are chosen by the launching intent, saves the
 * edits through ProfileViewModel and reports back through a ResultReceiver carried in that intent.
 * onCreate reads the entry point and section list, then calls initProfile, and builds the section
 * UIs only once the view model's state reaches InitSuccess. InitError finishes with the error and
 * SaveSuccess finishes with a result. Each section fills its fields from view model values, pushes
 * edits back through update calls and sets isDirty, which the back handler checks before leaving.
 * Location, address and company are picked in other activities, and the registered launchers write
 * the chosen value into both the view model and the field.
 */
package com.se.module.seauth.auth0.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.ResultReceiver
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.se.module.seauth.R
import com.se.module.seauth.auth0.activities.adapters.DropdownAdapter
import com.se.module.seauth.auth0.activities.adapters.DropdownItem
import com.se.module.seauth.auth0.filters.LocalListSearchFilter
import com.se.module.seauth.auth0.helpers.TranslationHelper
import com.se.module.seauth.auth0.model.SECompany
import com.se.module.seauth.auth0.model.SEUserAddress
import com.se.module.seauth.auth0.model.SearchItem
import com.se.module.seauth.auth0.profile.JOB_ROLE_LIST
import com.se.module.seauth.auth0.profile.JOB_TITLE_LIST
import com.se.module.seauth.auth0.profile.ProfileEntryPoint
import com.se.module.seauth.auth0.profile.ProfileEntryPoint.PROGRESSIVE_PROFILE
import com.se.module.seauth.auth0.ui.DropdownTextWatcher
import com.se.module.seauth.auth0.ui.SEAuthTextChangedWatcher
import com.se.module.seauth.auth0.viewmodels.ProfileViewModel
import com.se.module.seauth.auth0.viewmodels.ProfileViewModel.ProfileState.InitError
import com.se.module.seauth.auth0.viewmodels.ProfileViewModel.ProfileState.InitSuccess
import com.se.module.seauth.auth0.viewmodels.ProfileViewModel.ProfileState.Loading
import com.se.module.seauth.auth0.viewmodels.ProfileViewModel.ProfileState.SaveError
import com.se.module.seauth.auth0.viewmodels.ProfileViewModel.ProfileState.SaveSuccess
import com.se.module.seauth.core.exceptions.SEAuthException
import com.se.module.seauth.core.helpers.AnalyticsHelper
import com.se.module.seauth.core.helpers.SEAuthLog
import com.se.module.seauth.core.receiver.SEAuthResultReceiver
import com.se.module.seauth.core.services.ProfileSection
import com.se.module.seauth.core.services.ProfileSection.MY_ADDRESS
import com.se.module.seauth.core.services.ProfileSection.MY_BUSINESS_ROLES
import com.se.module.seauth.core.services.ProfileSection.MY_COMPANY
import com.se.module.seauth.core.services.ProfileSection.PERSONAL_INFO
import com.se.module.seauth.databinding.SeauthActivityProfileBinding

/**
 * Activity responsible for managing the user profile across different entry points.
 *
 * @see ProfileViewModel
 */
class ProfileActivity : AppCompatActivity() {
    companion object {
        const val EXTRA_ENTRY_POINT = "extraEntryPoint"
        const val EXTRA_SECTIONS = "extraSections"

        /**
         * The receiver is stored under the literal key resultReceiverExtra, and
         * finishAndSendResult and finishAndSendError read that same key, so all three must change
         * together. Sections is an ArrayList so that it can go in as a Serializable extra, which
         * onCreate reads back with getSerializableExtra.
         */
        fun createIntent(
            context: Context,
            entryPoint: ProfileEntryPoint,
            sections: ArrayList<ProfileSection>,
            resultReceiver: SEAuthResultReceiver
        ): Intent {
            val intent = Intent(context, ProfileActivity::class.java)
            intent.putExtra("resultReceiverExtra", resultReceiver)
            intent.putExtra(EXTRA_ENTRY_POINT, entryPoint)
            intent.putExtra(EXTRA_SECTIONS, sections)
            return intent
        }
    }

    private lateinit var binding: SeauthActivityProfileBinding
    private lateinit var viewModel: ProfileViewModel
    /**
     * Set to true by any field edit or picker result and never reset to false; only the back
     * handler reads it.
     */
    private var isDirty = false

    /**
     * Launcher for handling search activity results (location selection).
     */
    private val locationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val userLocation: SearchItem? =
                    result.data?.getSerializableExtra("selectedItem") as? SearchItem
                SEAuthLog.debug(userLocation.toString())
                // The selected item must carry its country code as a String element; a missing
                // item or any other type throws from inside this callback.
                val countryCode = userLocation?.element as? String ?: throw SEAuthException(
                    "Internal error: [countryCode] item element is not a String"
                )

                // Reset address if country code changed
                if (countryCode != viewModel.userAddress.value?.countryCode) {
                    // A stored address belongs to the previous country, so it is cleared in both
                    // the view model and the field; picking the same country again keeps it.
                    viewModel.updateUserAddress(null)
                    binding.addressInput.setText("")
                }

                viewModel.updateCountryCode(countryCode)
                // The name is derived from the view model's address after the update, so the field
                // shows whatever country code the view model now holds, or empty text when that
                // code is null.
                val countryName =
                    viewModel.userAddress.value?.countryCode?.let { TranslationHelper.getCountryTranslation(this, it) }
                binding.locationInput.setText(countryName)
                isDirty = true
            }
        }


    /**
     * Launcher for handling address activity results (Address Mask).
     */

    private val addressLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            // A missing or differently typed userAddress extra becomes null, which clears the view
            // model's address and empties the field.
            val updatedAddress = result.data?.getSerializableExtra("userAddress") as? SEUserAddress
            viewModel.updateUserAddress(updatedAddress)
            binding.addressInput.setText(updatedAddress?.displayString(this))
            isDirty = true
        }
    }

    /**
     * Launcher for handling company activity results.
     */
    private val companyLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            // As with the address, a missing company extra becomes null and clears both the view
            // model value and the field.
            val updatedCompany = result.data?.getSerializableExtra("company") as? SECompany
            viewModel.updateCompany(updatedCompany)
            binding.companyInput.setText(updatedCompany?.displayString(this))
            isDirty = true
        }
    }

    /**
     * Handles the physical/gesture back navigation press.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        // Registered as enabled, so it intercepts every back press. With unsaved edits, YES
        // discards them through backAndSendResult and NO only closes the dialog, leaving the user
        // on the screen.
        override fun handleOnBackPressed() {
            if (isDirty) {
                val builder = AlertDialog.Builder(this@ProfileActivity)
                builder.setMessage(R.string.seauth_unsaved_changes)
                builder.setPositiveButton(R.string.seauth_YES) { _, _ -> backAndSendResult() }
                builder.setNegativeButton(R.string.seauth_NO) { dialog, _ -> dialog.dismiss() }
                builder.show()
            } else {
                backAndSendResult()
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SeauthActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(getString(R.string.seauth_CLR517IDMS428))
        // The toolbar's up arrow is sent through the dispatcher so that it passes the same
        // unsaved-changes check as system back.
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        // A missing list leaves sections null; updateUI then shows no section, and every
        // validation in the save button passes.
        val sections = intent.getSerializableExtra(EXTRA_SECTIONS) as? List<ProfileSection>
        // The entry point is mandatory; without it onCreate throws before the view model is
        // created.
        val entryPoint = intent.getSerializableExtra(EXTRA_ENTRY_POINT) as? ProfileEntryPoint ?: throw SEAuthException(
            "Missing entry point"
        )

        viewModel = ViewModelProvider(this, ProfileViewModel.Factory).get(ProfileViewModel::class.java)

        // Every state change is routed here: Loading toggles the spinner, InitError finishes with
        // the error, SaveError re-enables saving and shows a toast, InitSuccess builds the UI and
        // SaveSuccess finishes.
        viewModel.state.observe(this) { state ->
            when (state) {
                is Loading -> toggleProgressBarVisibility(state.isLoading)
                is InitError -> finishAndSendError(state.error)
                is SaveError -> {
                    toggleProgressBarVisibility(false)
                    Toast.makeText(this, "An error occurred", Toast.LENGTH_SHORT).show()
                }

                // The sections are built only after init succeeds, so fields are filled from
                // loaded values; entryPoint and sections are those captured at the start of
                // onCreate.
                InitSuccess -> {
                    toggleProgressBarVisibility(false)
                    updateUI(entryPoint, sections)
                    setupSaveButton(sections)
                }

                SaveSuccess -> {
                    finishAndSendResult()
                }
            }
        }

        // Starts loading the profile; its outcome arrives only through the observer above.
        viewModel.initProfile(this)


        // USER_PROFILE is logged as ProfileEdition, and any other entry point is logged as
        // ProgressiveProfile.
        AnalyticsHelper.screenView(
            this, if (entryPoint == ProfileEntryPoint.USER_PROFILE)
                AnalyticsHelper.ScreenName.ProfileEdition
            else
                AnalyticsHelper.ScreenName.ProgressiveProfile
        )
    }

    /**
     * Updates the visibility of UI sections based on requested [sections].
     *
     * @param entryPoint The entry point deciding whether the sections are required.
     * @param sections The sections to display.
     */
    private fun updateUI(
        entryPoint: ProfileEntryPoint,
        sections: List<ProfileSection>?,
    ) {
        // Only listed sections are made visible. PERSONAL_INFO is always required, while the other
        // three are required only for PROGRESSIVE_PROFILE; for example, USER_PROFILE with
        // MY_ADDRESS shows an optional address.
        sections?.forEach { section ->
            when (section) {
                PERSONAL_INFO -> setupPersonalInfoSection(true) // Always required
                MY_BUSINESS_ROLES -> setupMyBusinessRolesSection(entryPoint == PROGRESSIVE_PROFILE)
                MY_ADDRESS -> setupMyAddressSection(entryPoint == PROGRESSIVE_PROFILE)
                MY_COMPANY -> setupMyCompanySection(entryPoint == PROGRESSIVE_PROFILE)
                else -> {}
            }
        }

        binding.profileSaveLayout.visibility = View.VISIBLE
    }

    private fun setupSaveButton(sections: List<ProfileSection>?) {
        // Enabled when any of all ProfileSection entries, not only the requested ones, is enabled
        // for the user group; toggleProgressBarVisibility overwrites this flag later.
        binding.profileSaveButton.isEnabled = ProfileSection.entries.any { viewModel.isSectionEnabledForUserGroup(it) }
        binding.profileSaveButton.setOnClickListener {
            // Every field is validated so that all errors are shown at once
            val validFirstName = if (sections?.contains(PERSONAL_INFO) == true) binding.firstNameLayout.validate() and binding.lastNameLayout.validate() and binding.locationLayout.validate() else true
            // A check runs only for sections in the requested list, so an unrequested section, or
            // a null list, counts as valid.
            val validRoles = if (sections?.contains(MY_BUSINESS_ROLES) == true) binding.jobFunctionLayout.validate() and binding.jobTitleLayout.validate() else true
            val validAddress = if (sections?.contains(MY_ADDRESS) == true) binding.addressLayout.validate() else true
            val validCompany = if (sections?.contains(MY_COMPANY) == true) binding.companyLayout.validate() else true

            // The save starts only when all four checks pass; the spinner is shown first, and the
            // outcome comes back as SaveSuccess or SaveError through the state observer.
            if (validFirstName && validRoles && validAddress && validCompany) {
                toggleProgressBarVisibility(true)
                AnalyticsHelper.logProfileUpdated()
                viewModel.saveProfile(this)
            }
        }

    }

    /**
     * Configures the user's personal information: first name, last name and location.
     *
     * @param isRequired Whether the name fields are required.
     */
    private fun setupPersonalInfoSection(isRequired: Boolean) {
        val section = PERSONAL_INFO
        binding.personalInfoSection.visibility = View.VISIBLE

        // The text is set before the watcher is added, so loading the stored value neither runs
        // validation nor marks the screen dirty.
        binding.firstNameInput.setText(viewModel.firstName.value)
        binding.firstNameInput.isEnabled = viewModel.isSectionEnabledForUserGroup(section)
        binding.firstNameInput.addTextChangedListener(object : SEAuthTextChangedWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only valid text reaches the view model, so it keeps the last valid value while
                // the field shows the invalid one. Typing "Ann" then "!" leaves "Ann" stored, but
                // the screen is still marked dirty.
                if (binding.firstNameLayout.validate()) {
                    viewModel.updateFirstName(s.toString())
                }
                isDirty = true
            }
        })
        with(binding.firstNameLayout) {
            isEnabled = viewModel.isSectionEnabledForUserGroup(section)
            // Rules are installed only on an enabled layout, so a section disabled for the user
            // group gets no required, length or character rules.
            if (isEnabled) {
                setRequired(isRequired, R.string.seauth_VAL10)
                setMaxLength(40, R.string.seauth_CLOCT19IDMS001)
                // Allows letters, digits, space, apostrophe and hyphen with a maximum of 40
                // characters. The pattern also matches empty text, so emptiness is left to
                // setRequired.
                setAllowedRegex("^[ a-zA-Z0-9'-]*$", R.string.seauth_VAL5)
            }
        }
        binding.lastNameInput.setText(viewModel.lastName.value)
        binding.lastNameInput.isEnabled = viewModel.isSectionEnabledForUserGroup(section)
        binding.lastNameInput.addTextChangedListener(object : SEAuthTextChangedWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (binding.lastNameLayout.validate()) {
                    viewModel.updateLastName(s.toString())
                }
                isDirty = true
            }
        })
        with(binding.lastNameLayout) {
            isEnabled = viewModel.isSectionEnabledForUserGroup(section)
            if (isEnabled) {
                setRequired(isRequired, R.string.seauth_VAL10)
                setMaxLength(40, R.string.seauth_CLOCT19IDMS002)
                setAllowedRegex("^[ a-zA-Z0-9'-]*$", R.string.seauth_VAL5)
            }
        }
        // Shows the translated name of the address country code, or empty text when there is no
        // address or code.
        val countryName = viewModel.userAddress.value?.countryCode?.let {
            TranslationHelper.getCountryTranslation(this, it)
        }
        binding.locationInput.setText(countryName)
        // Opens SearchActivity over the country items prepared by the view model and filtered
        // locally; the pick is handled by locationLauncher.
        binding.locationInput.setOnClickListener {
            val items = viewModel.prepareCountrySearchItems(this)
            val intent = SearchActivity.createIntent(
                binding.locationInput.context,
                binding.locationInput.context.getString(R.string.seauth_LOC),
                binding.locationInput.context.getString(R.string.seauth_LOC),
                LocalListSearchFilter(items),
            )
            locationLauncher.launch(intent)
        }
        with(binding.locationLayout) {
            isEnabled = viewModel.isSectionEnabledForUserGroup(section)
            if (isEnabled) {
                // Location is required whenever the layout is enabled, whatever isRequired says.
                setRequired(true, R.string.seauth_VAL8)
            }
        }
    }

    /**
     * Displays job classification properties (Job Title, Functions).
     *
     * @param isRequired Whether the job function and job title are required.
     */
    private fun setupMyBusinessRolesSection(isRequired: Boolean) {
        val section = MY_BUSINESS_ROLES
        binding.businessRoleSection.visibility = View.VISIBLE
        // Only non-empty stored values are shown, translated for display.
        viewModel.function.value?.takeIf { it.isNotEmpty() }?.let {
            binding.jobFunctionDropdown.setText(TranslationHelper.getJobFunctionTranslation(this, it))
        }
        viewModel.jobTitle.value?.takeIf { it.isNotEmpty() }?.let {
            binding.jobTitleDropdown.setText(TranslationHelper.getJobTitleTranslation(this, it))
        }
        with(binding.jobFunctionLayout) {
            isEnabled = viewModel.isSectionEnabledForUserGroup(section)
            if (isEnabled) {
                setRequired(isRequired, R.string.seauth_VAL24)
            }
        }
        // Any text change marks the screen dirty, including a clear caused by picking the empty
        // choice below.
        binding.jobFunctionDropdown.addTextChangedListener(object : SEAuthTextChangedWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                isDirty = true
            }
        })
        with(binding.jobTitleLayout) {
            isEnabled = viewModel.isSectionEnabledForUserGroup(section)
            if (isEnabled) {
                setRequired(isRequired, R.string.seauth_VAL18)
            }
        }
        binding.jobTitleDropdown.addTextChangedListener(object : SEAuthTextChangedWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                isDirty = true
            }
        })

        // STATIC LIST -> Job functions
        val functionItems = JOB_ROLE_LIST.map { DropdownItem(it, TranslationHelper.getJobFunctionTranslation(this, it)) }
        // withEmptyValue adds a blank choice, so a job function can be unset.
        val allFunctionsAdapter = DropdownAdapter(this, functionItems, withEmptyValue = true)
        binding.jobFunctionDropdown.setAdapter(allFunctionsAdapter)
        // On selection the layout is revalidated and the item's key, named drawable here, is
        // stored in the view model. An empty key means the blank choice, so the field text is
        // cleared as well.
        binding.jobFunctionDropdown.addTextChangedListener(
            DropdownTextWatcher(adapter = allFunctionsAdapter, onTextSelected = { drawable, visibleText ->
                    binding.jobFunctionLayout.validate()
                    SEAuthLog.debug("Function: $visibleText ${if (drawable.isEmpty()) "" else "($drawable)"}")
                    viewModel.updateJobFunction(drawable)
                    if (drawable.isEmpty()) binding.jobFunctionDropdown.setText("")
                }
            )
        )

        // STATIC LIST -> Job titles
        val titleItems = JOB_TITLE_LIST.map { DropdownItem(it, TranslationHelper.getJobTitleTranslation(this, it)) }
        val allTitlesAdapter = DropdownAdapter(this, titleItems, withEmptyValue = true)
        binding.jobTitleDropdown.setAdapter(allTitlesAdapter)
        // Works like the job function watcher: it stores the selected key and clears the text when
        // the blank choice is picked.
        binding.jobTitleDropdown.addTextChangedListener(
            DropdownTextWatcher(adapter = allTitlesAdapter, onTextSelected = { drawable, visibleText ->
                    binding.jobTitleLayout.validate()
                    SEAuthLog.debug("Job title: $visibleText ${if (drawable.isEmpty()) "" else "($drawable)"}")
                    viewModel.updateJobTitle(drawable)
                    if (drawable.isEmpty()) binding.jobTitleDropdown.setText("")
                }
            )
        )
    }

    /**
     * Displays the user address section.
     *
     * @param isRequired Whether the address is required.
     */
    private fun setupMyAddressSection(isRequired: Boolean) {
        val section = MY_ADDRESS
        binding.userAddressSection.visibility = View.VISIBLE

        // Shows the stored address as a display string, or empty text when there is none.
        binding.addressInput.setText(viewModel.userAddress.value?.displayString(this))
        with(binding.addressLayout) {
            isEnabled = viewModel.isSectionEnabledForUserGroup(section)
            if (isEnabled) {
                setRequired(isRequired, R.string.seauth_PERADDR)
                // Beyond the required flag, validity is decided by the view model's address rules
                // for the same isRequired value, and both failures use the same message.
                setCustomValidation(
                    { viewModel.validateAddressRequirements(isRequired) },
                    R.string.seauth_PERADDR
                )
            }
        }
        // Passes the current address and the required flag to AddressActivity; the edited address
        // comes back through addressLauncher.
        binding.addressInput.setOnClickListener {
            val intent = AddressActivity.createIntent(this, viewModel.userAddress.value, isRequired)
            addressLauncher.launch(intent)
        }
    }

    /**
     * Displays the user company section.
     *
     * @param isRequired Whether the company is required.
     */
    private fun setupMyCompanySection(isRequired: Boolean) {
        val section = MY_COMPANY
        binding.companySection.visibility = View.VISIBLE

        // Shows the stored company as a display string, or empty text when there is none.
        binding.companyInput.setText(viewModel.company.value?.displayString(this))
        with(binding.companyLayout) {
            isEnabled = viewModel.isSectionEnabledForUserGroup(section)
            if (isEnabled) {
                setRequired(isRequired, R.string.seauth_CLUPV2IDMS010)
                // Validity is delegated to the view model's company rules for the same isRequired
                // value, and both failures share one message.
                setCustomValidation(
                    { viewModel.validateCompanyRequirements(isRequired) },
                    R.string.seauth_CLUPV2IDMS010
                )
            }
        }
        // Passes the current company and the required flag to CompanyActivity; the result comes
        // back through companyLauncher.
        binding.companyInput.setOnClickListener {
            val intent = CompanyActivity.createIntent(this, viewModel.company.value, isRequired)
            companyLauncher.launch(intent)
        }
    }

    /**
     * Toggles the progress bar and the save button.
     *
     * @param isProgress True to show the progress bar and disable saving, false to hide it and enable saving.
     */
    private fun toggleProgressBarVisibility(isProgress: Boolean) {
        // Saving is disabled while the spinner shows and enabled whenever it hides, which replaces
        // the user-group result set in setupSaveButton.
        binding.profileSaveButton.isEnabled = !isProgress
        val progressBar = binding.progressBarInclude.progressBar
        progressBar.visibility = if (isProgress) View.VISIBLE else View.GONE
    }

    /**
     * Sends a success result to the result receiver and finishes.
     */
    private fun finishAndSendResult() {
        // Reads the receiver under the key written by createIntent and sends code 0 with an empty
        // bundle. Without a receiver nothing is sent, but the activity still finishes.
        val resultReceiver = intent.getParcelableExtra<ResultReceiver>("resultReceiverExtra")
        resultReceiver?.send(0, Bundle())
        finish()
    }

    /**
     * Sends the error to the result receiver and finishes.
     *
     * @param error The error to send.
     */
    private fun finishAndSendError(error: Throwable) {
        // The error is put as a Serializable under extraError and sent with RESULT_FIRST_USER, so
        // receivers can tell it apart from code 0.
        val resultReceiver = intent.getParcelableExtra<ResultReceiver>("resultReceiverExtra")
        resultReceiver?.let {
            val bundle = Bundle()
            bundle.putSerializable("extraError", error)
            it.send(Activity.RESULT_FIRST_USER, bundle)
        }
        finish()
    }

    /**
     * Sets a canceled activity result, notifies the result receiver and finishes.
     */
    private fun backAndSendResult() {
        // Sets RESULT_CANCELED for the activity result, while the receiver still gets the same
        // code 0 as a successful save through finishAndSendResult.
        setResult(RESULT_CANCELED)
        finishAndSendResult()
    }
}
