/*
 * Shows a company form with a name, a business type and an area of focus inside ProfileActivity,
 * and submits it through CompanyInformationViewModel. newInstance puts the company and the
 * starting codes into the arguments. onCreate fills the working selection from the user for a new
 * company, or from the arguments for a join, then starts loading. Three observed streams
 * (profileData, aofData, companyUpdate) fill the pick lists, drive the shared loading overlay and
 * retry view, and hand control back to the activity after a successful update. Picks made in
 * CompanyBottomSheet come back through onProfileSelected and onAreaOfFocusSelected, which change
 * the selection and reload areas of focus for the new business type.
 */
package com.welvibex.torvaTro.more.profile.companyInformation

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.base.model.AreaOfFocusModel
import com.welvibex.torvaTro.base.model.CompanyInfo
import com.welvibex.torvaTro.base.model.Profile
import com.welvibex.torvaTro.injection.lazyViewModel
import com.welvibex.torvaTro.more.profile.ProfileActivity
import com.welvibex.torvaTro.more.profile.companyBottomsheet.CompanyBottomSheet
import com.welvibex.torvaTro.utils.getProfileAndAofTranslatedLabelValue
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.toBoldSpanned
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentCompanyInformationBinding
import com.brinorio.qrcode.tocase.base.utils.observeWith

/**
 * Works as the callback target for CompanyBottomSheet, which receives this fragment in show(), so
 * both selection callbacks below run on this instance.
 */
class CompanyInformationFragment : BaseFragment<FragmentCompanyInformationBinding>(FragmentCompanyInformationBinding::inflate), ProfileSelectorListener,
    CompanyBottomSheet.CompanyBottomSheetActions {

    /**
     * Built through the app component on first access; the !! throws if no component or factory is
     * available at that moment.
     */
    private val companyInformationViewModel: CompanyInformationViewModel by lazyViewModel { appComponent()?.companyInformationViewModel()?.create()!! }
    /**
     * Lazy and non-null: the first read throws when the argument is missing or null. It is read
     * for joins that carry an area-of-focus code, and in showProfileTitle/showAofTitle for joins.
     */
    private val profileCode by lazy { arguments?.getString(ARG_PROFILE_CODE)!! }
    private val companyName by lazy { arguments?.getString(ARG_COMPANY_NAME)!! }
    private val isNew by lazy { arguments?.getBoolean(ARG_IS_NEW) ?: false }
    private val isFromSettings by lazy { arguments?.getBoolean(ARG_IS_FROM_SETTINGS) ?: false }
    /**
     * Both pick lists mix String section headers with model items, in the order the bottom sheet
     * shows them; they stay empty until an observer delivers data, and taps on the pickers are
     * ignored meanwhile.
     */
    private var profileList: List<Any> = emptyList()
    private var aofList: List<Any> = emptyList()
    /**
     * Working business-type selection; it is compared with user.profileTitle to decide on the
     * confirmation dialog and in isDataChanged.
     */
    private var profileTitle = ""
    private var aofTitle = ""
    private var profileLabel = ""
    /**
     * Code sent with the update; it is cleared whenever the business type changes, because areas
     * of focus are loaded per business type.
     */
    private var aofCode = ""
    /**
     * Copied from the arguments in onCreate and passed unchanged into CompanyInfo.
     */
    private var companyId: String? = null
    private var companyCountryCode: String? = null

    companion object {
        private const val ARG_COMPANY_ID = "ARG_COMPANY_ID"
        private const val ARG_COMPANY_NAME = "ARG_COMPANY_NAME"
        private const val ARG_COUNTRY_CODE = "ARG_COUNTRY_CODE"
        private const val ARG_IS_NEW = "ARG_IS_NEW"
        private const val ARG_PROFILE_CODE = "ARG_PROFILE_CODE"
        private const val ARG_IS_FROM_SETTINGS = "ARG_SOURCE"
        private const val ARG_AOF_CODE = "ARG_AOF_CODE"

        /**
         * All inputs go into the arguments Bundle rather than fields, so the framework restores
         * them when the fragment is recreated and the lazy properties and onCreate can read them
         * again.
         */
        fun newInstance(
            isNew: Boolean,
            companyId: String?,
            companyName: String,
            profileCode: String?,
            aofCode: String?,
            isFromSettings: Boolean,
            companyCountryCode: String?
        ) = CompanyInformationFragment().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_IS_NEW, isNew)
                putString(ARG_COMPANY_ID, companyId)
                putString(ARG_COUNTRY_CODE, companyCountryCode)
                putString(ARG_COMPANY_NAME, companyName)
                putString(ARG_PROFILE_CODE, profileCode)
                putString(ARG_AOF_CODE, aofCode)
                putBoolean(ARG_IS_FROM_SETTINGS, isFromSettings)
            }
        }
    }

    override fun keyBucket(): String? = null

    override fun getViewId(): Int = R.layout.fragment_company_information

    override val screenName: AnalyticConstants.Page get() = AnalyticConstants.Page.PAGE_NEW_COMPANY
    override val screenCategory1: AnalyticConstants.PageCategory1 get() = AnalyticConstants.PageCategory1.UNDEFINED
    override val screenCategory2: AnalyticConstants.PageCategory2 get() = AnalyticConstants.PageCategory2.UNDEFINED

    /**
     * user is read only after inject has run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent()?.inject(this)
        // New company: start from the user's own business type and area of focus. Join: take only
        // the area-of-focus code from the arguments; profileTitle stays empty until the profile
        // list arrives and showProfileTitle picks a match.
        if (isNew) {
            profileTitle = user.profileTitle ?: ""
            profileLabel = user.profile?.label ?: ""
            aofCode = user.details?.areaOfFocus?.areaOfFocusCode ?: ""
        } else {
            aofCode = arguments?.getString(ARG_AOF_CODE) ?: ""
        }
        // Taken from the user in both modes and used as the baseline that isDataChanged compares
        // against.
        aofTitle = user.areaOfFocus?.areaOfFocus ?: ""
        companyId = arguments?.getString(ARG_COMPANY_ID)
        companyCountryCode = arguments?.getString(ARG_COUNTRY_CODE)

        companyInformationViewModel.init(user)

        // Areas of focus can only be requested for a known business type; for joins the request is
        // made later from showProfileTitle.
        if (profileTitle.isNotEmpty()) {
            companyInformationViewModel.reloadAoFs(profileTitle)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears any error flag left by an earlier visit; showAofTitle may set it again.
        profileActivity()?.companyDetailHasError(false)

        binding.companyInformationToolbar.title = getSydalioString(R.string.user_company_title)
        binding.companyInformationToolbar.setNavigationOnClickListener { profileActivity()?.onBackPressed() }
        // Each edit strips a disallowed character from the name, reports to the activity whether
        // the form now differs from its starting values, and clears the warning shown by
        // checkEmptyFields.
        binding.companyNameEditText.afterTextChanged {
            it?.apply {
                applyFilter(this)
                profileActivity()?.notifyDataChanged(isDataChanged())
                binding.companyNameEditText.showWarning(false)
            }
        }
        binding.businessTypeEditText.afterTextChanged {
            it?.apply {
                binding.businessTypeEditText.showWarning(false)
            }
        }
        binding.aofEditText.afterTextChanged {
            it?.apply {
                binding.aofEditText.showWarning(false)
            }
        }
        // checkEmptyFields returns true when a field is missing, so nothing is tracked or sent
        // until all three fields have text.
        binding.companyInformationButton.setOnClickListener {
            if (!checkEmptyFields()) {
                if (isNew) {
                    trackEvent(AnalyticConstants.Category.NEW_COMPANY, AnalyticConstants.Action.SAVE)
                } else {
                    trackEvent(AnalyticConstants.Category.COMPANY, AnalyticConstants.Action.JOIN)
                }
                // Example: the user's profile title is "A" and "B" was picked, so a confirmation
                // dialog comes first; if it is still "A", the update goes out at once.
                if (profileTitle != user.profileTitle) {
                    showSaveChangesDialog()
                } else {
                    updateCompany()
                }
            }
        }
        binding.companyNameEditText.setText(companyName)
        // A prefilled name counts as a pending change for the activity even before the user types.
        if (companyName.isNotBlank()) profileActivity()?.notifyDataChanged(true)

        // Everything starts grey; below, the fields the user may edit in this mode are switched to
        // black.
        binding.companyNameEditText.setTextColor(Color.GRAY)
        binding.businessTypeEditText.setTextColor(Color.GRAY)
        binding.businessTypeEditText.isCursorVisible = false
        binding.aofEditText.setTextColor(Color.GRAY)
        binding.aofEditText.isCursorVisible = false

        setupObservers()

        // Only a new company's name can be edited; a joined company's name is fixed.
        if (isNew) {
            binding.companyInformationButton.text = getSydalioString(R.string.add_to_project_save_btn_text)
            binding.companyNameEditText.setTextColor(Color.BLACK)
        } else {
            binding.companyInformationButton.text = getSydalioString(R.string.join_button)
            binding.companyNameEditText.isEnabled = false
        }

        // Pickers are offered for a new company, or for a join that lacks an area-of-focus or
        // profile code. Otherwise both fields are locked, their frames are hidden, and only
        // showProfileTitle/showAofTitle fill them.
        if (isNew || aofCode.isEmpty() || profileCode.isEmpty()) {
            binding.businessTypeEditText.text = profileLabel.getProfileAndAofTranslatedLabelValue()
            binding.businessTypeEditText.setDrawableRight(R.drawable.ic_drop_down_arrow)
            binding.businessTypeEditText.setTextColor(Color.BLACK)
            binding.businessTypeFrame.setOnClickListener {
                if (profileList.isNotEmpty()) {
                    binding.businessTypeEditText.requestFocus()
                    // The bottom sheet is opened in business-type mode by passing the current
                    // profile title with a null area of focus; the area-of-focus picker below
                    // swaps the two.
                    CompanyBottomSheet.show(this, profileTitle, null, getSydalioString(R.string.user_company_choose_business_type), profileList)
                }
            }

            binding.aofEditText.text = aofTitle.getProfileAndAofTranslatedLabelValue()
            binding.aofEditText.setTextColor(Color.BLACK)
            binding.aofEditText.setDrawableRight(R.drawable.ic_drop_down_arrow)
            binding.aofFrame.setOnClickListener {
                if (aofList.isNotEmpty()) {
                    binding.aofEditText.requestFocus()
                    CompanyBottomSheet.show(this, null, aofTitle, getSydalioString(R.string.user_company_aof_title), aofList)
                }
            }
        } else {
            binding.businessTypeEditText.isEnabled = false
            binding.aofEditText.isEnabled = false
            binding.businessTypeFrame.visibility = View.GONE
            binding.aofFrame.visibility = View.GONE
        }
        (binding.companyInformationToolbar.parent as? View)?.applyEdgeToEdgeInsetsCompat()
        binding.root.applyEdgeToEdgeInsetsCompat(false, bottom = true)
        binding.companyInformationLoadingOverlay.applyEdgeToEdgeInsetsCompat()
        binding.companyInformationRetryView.applyEdgeToEdgeInsetsCompat()
    }

    /**
     * Picking the current title again does nothing, so no reload is started.
     */
    override fun onProfileSelected(profile: Profile) {
        if (profile.title == profileTitle) return

        // Rebuilds the business-type list so the chosen type is shown as suggested. Example:
        // [header, S1 (suggested), header, O1, O2] and O2 is chosen give [header, O2, S1, header,
        // O1]. Header strings are dropped by the is-Profile checks and added again only for groups
        // that are not empty.
        val updatedList = mutableListOf<Any>()
        val suggestedList = mutableListOf<Any>()
        val otherList = mutableListOf<Any>()
        if (profile.isProfileSuggested == false) {
            suggestedList.add(profile)
        }
        profileList.forEach {
            if (it is Profile && it.isProfileSuggested == true) {
                suggestedList.add(it)
            } else if (it is Profile && profile.code != it.code) {
                otherList.add(it)
            }
        }

        if (suggestedList.isNotEmpty()) {
            updatedList.add(getSydalioString(R.string.user_profile_suggested_title))
            updatedList.addAll(suggestedList)
        }
        if (otherList.isNotEmpty()) {
            updatedList.add(getSydalioString(R.string.user_profile_other_business_types))
            updatedList.addAll(otherList)
        }

        profileList = updatedList

        binding.businessTypeEditText.text = profile.label?.let { it.getProfileAndAofTranslatedLabelValue() } ?: ""
        profileTitle = profile.title ?: ""
        binding.businessTypeEditText.setTextColor(Color.BLACK)
        // The old area of focus may not exist for the new business type, so the field is cleared
        // and its title and code are reset after notifying the activity.
        binding.aofEditText.text = ""
        profileActivity()?.notifyDataChanged(isDataChanged())

        // The view model is re-initialised with the user before areas of focus for the new title
        // are requested.
        companyInformationViewModel.init(user)
        companyInformationViewModel.reloadAoFs(profileTitle)
        aofTitle = ""
        aofCode = ""
    }

    /**
     * The displayed text always follows the pick, but the activity is told only when the title
     * really changed. The !! throws if the chosen item has no code.
     */
    override fun onAreaOfFocusSelected(aof: AreaOfFocusModel) {
        val isAofChanged = aof.areaOfFocus != aofTitle
        binding.aofEditText.text = aof.areaOfFocus?.let { it.getProfileAndAofTranslatedLabelValue() } ?: ""
        aofTitle = aof.areaOfFocus ?: ""
        aofCode = aof.areaOfFocusCode!!
        binding.aofEditText.setTextColor(Color.BLACK)
        if (isAofChanged) profileActivity()?.notifyDataChanged(isDataChanged())
    }

    /**
     * Shown only when the business type differs from the user's; Cancel leaves the form as it is,
     * and Continue dismisses the dialog and submits.
     */
    private fun showSaveChangesDialog() {
        val builder = AlertDialog.Builder(requireContext(), R.style.ObsolescenceDialogTheme)

        builder.setTitle(getSydalioString(R.string.profile_change_warning_title).toBoldSpanned("#000000"))
        builder.setMessage(getSydalioString(R.string.business_type_changed_confirmation))
        builder.setCancelable(true)

        // Cancel button action
        builder.setNegativeButton(getSydalioString(R.string.cancel)) { dialog, _ ->
            dialog.dismiss()
        }

        // Continue button action
        builder.setPositiveButton(getSydalioString(R.string.continue_text)) { dialog, _ ->
            dialog.dismiss()
            updateCompany()
        }

        val alert = builder.create()
        alert.show()
    }

    private fun updateCompany() {
        // Sends the current name text with the company id and country code from the arguments,
        // plus the working profile title and area-of-focus code.
        companyInformationViewModel.updateCompany(CompanyInfo(companyId, binding.companyNameEditText.text, companyCountryCode), profileTitle, aofCode)
    }

    private fun setupObservers() {
        // Every emission first refreshes the overlay. When loading has finished with no data the
        // list is requested again; an error shows the retry view, whose action reloads the list.
        companyInformationViewModel.profileData.observeWith(this) { profilesState ->
            flushLoader()
            val profiles = profilesState.data
            if (!profilesState.isLoading) {
                val error = profiles?.error
                if (profiles == null) {
                    companyInformationViewModel.reloadProfilesList()
                    return@observeWith
                }
                if (error != null) {
                    showError(error) {
                        companyInformationViewModel.reloadProfilesList()
                    }
                } else {
                    setupProfilesContent(profiles.suggestedProfiles, profiles.otherProfiles)
                }
            }
        }

        // Same pattern as the profile stream, except that an automatic reload happens only when a
        // business type is known. Items with forceHide set to true are dropped before they reach
        // the picker.
        companyInformationViewModel.aofData.observeWith(this) { aofState ->
            flushLoader()
            val aofs = aofState.data
            if (!aofState.isLoading) {
                val error = aofs?.error
                if (aofs == null) {
                    if (profileTitle.isNotEmpty()) companyInformationViewModel.reloadAoFs(profileTitle)
                    return@observeWith
                }
                if (error != null) {
                    showError(error) {
                        companyInformationViewModel.reloadAoFs(profileTitle)
                    }
                } else {
                    setupAreaOfFocuses(aofs.aofs?.filter { it.forceHide != true })
                }
            }
        }

        // Emissions with no data are ignored. On success the activity is told which flow finished:
        // onCompanySelected when opened from settings, otherwise onAreaOfFocusSelected. On error
        // the retry view sends the same update again.
        companyInformationViewModel.companyUpdate.observeWith(this) { companyState ->
            flushLoader()
            val company = companyState.data
            if (!companyState.isLoading && company != null) {
                val error = company.error
                if (error != null) {
                    showError(error) {
                        updateCompany()
                    }
                } else {
                    if (isFromSettings) {
                        profileActivity()?.onCompanySelected()
                    } else
                        profileActivity()?.onAreaOfFocusSelected()
                }
            }
        }
    }

    /**
     * A null or empty result still replaces the list, with an empty one, so the picker stops
     * opening. Only a non-empty result is passed to showAofTitle.
     */
    private fun setupAreaOfFocuses(list: List<AreaOfFocusModel>?) {
        val aofList = mutableListOf<Any>()
        if (!list.isNullOrEmpty()) {
            aofList.addAll(list)
            showAofTitle(list)
        }
        this@CompanyInformationFragment.aofList = aofList
    }

    /**
     * Joins only: shows the area of focus whose code matches aofCode. If both codes were supplied
     * but none matches, the activity is flagged with an error and the screen is closed.
     */
    private fun showAofTitle(aofList: List<AreaOfFocusModel>?) {
        if (isNew) return

        val selectedAof = aofList?.firstOrNull { it.areaOfFocusCode == aofCode }
        if (selectedAof == null && aofCode.isNotEmpty() && profileCode.isNotEmpty()) {
            profileActivity()?.companyDetailHasError(true)
            profileActivity()?.onBackPressed()
        } else {
            binding.aofEditText.text = selectedAof?.areaOfFocus?.let { it.getProfileAndAofTranslatedLabelValue() } ?: ""
        }
    }

    /**
     * Builds header-plus-items groups in the order suggested then other, and tries to preselect a
     * business type from each group in turn.
     */
    private fun setupProfilesContent(suggestedProfiles: List<Profile>?, otherProfiles: List<Profile>?) {
        val updatedList = mutableListOf<Any>()
        if (!suggestedProfiles.isNullOrEmpty()) {
            updatedList.apply {
                add(getSydalioString(R.string.user_profile_suggested_title))
                addAll(suggestedProfiles)
            }
            showProfileTitle(suggestedProfiles)
        }
        if (!otherProfiles.isNullOrEmpty()) {
            updatedList.apply {
                add(getSydalioString(R.string.user_profile_other_business_types))
                addAll(otherProfiles)
            }
            showProfileTitle(otherProfiles)
        }

        this.profileList = updatedList
    }

    /**
     * Joins only: matches by profileCode first, then by title against user.profileString. A match
     * sets profileTitle, shows its label and reloads areas of focus for it. Because this runs for
     * both groups, a match in the other group replaces one from the suggested group.
     */
    private fun showProfileTitle(suggestedProfiles: List<Profile>?) {
        if (isNew.not()) {
            val selectedProfile = suggestedProfiles?.firstOrNull { profile -> profile.code == profileCode }
                ?: suggestedProfiles?.firstOrNull { profile -> profile.title == user.profileString }
            if (selectedProfile != null) {
                profileTitle = selectedProfile.title!!
                binding.businessTypeEditText.text = selectedProfile.label?.let { it.getProfileAndAofTranslatedLabelValue() } ?: ""

                companyInformationViewModel.init(user)
                companyInformationViewModel.reloadAoFs(selectedProfile.title)
            }
        }
    }

    // Removes the first disallowed special character from the entered text
    private fun applyFilter(text: Editable): Editable {
        // A character class of symbols, with [, ] and backslash escaped, that are not allowed in a
        // company name.
        val pattern = "[×÷`~!@$%^*_|+=?;:”<>{}\\[\\]\\\\]".toRegex()

        if (pattern.containsMatchIn(text)) {
            // The !! cannot fail here, because containsMatchIn has just found a match. Example:
            // "Acme@Co" has '@' at index 4, giving "AcmeCo"; only one character is removed per
            // call.
            val symbol: Char? = text.firstOrNull { pattern.matches(it.toString()) }
            val symbolIndex = text.indexOf(symbol!!)
            return text.replace(symbolIndex, symbolIndex + 1, "")
        }

        return text
    }

    /**
     * Every field is checked, so each empty one gets its warning at the same time; true means at
     * least one field is empty.
     */
    private fun checkEmptyFields(): Boolean {
        var hasError = false
        if (binding.companyNameEditText.text.isEmpty()) {
            binding.companyNameEditText.setWarning(getSydalioString(R.string.company_name_required))
            binding.companyNameEditText.showWarning(true)
            hasError = true
        }
        if (binding.businessTypeEditText.text.isNullOrEmpty()) {
            binding.businessTypeEditText.setWarning(getSydalioString(R.string.business_type_required))
            binding.businessTypeEditText.showWarning(true)
            hasError = true
        }
        if (binding.aofEditText.text.isEmpty()) {
            binding.aofEditText.setWarning(getSydalioString(R.string.aof_required))
            binding.aofEditText.showWarning(true)
            hasError = true
        }
        return hasError
    }

    private fun profileActivity() = activity as? ProfileActivity

    /**
     * Unchanged means the name equals the original argument and both titles equal the user's own
     * values; any difference reports a change.
     */
    private fun isDataChanged(): Boolean {
        return !(binding.companyNameEditText.text == arguments?.getString(ARG_COMPANY_NAME) &&
                profileTitle == (user.profileTitle ?: "") &&
                aofTitle == (user.areaOfFocus?.areaOfFocus ?: ""))
    }

    /**
     * The retry view runs the given action and then hides itself, so a repeated request is shown
     * only through the loading overlay.
     */
    private fun showError(error: Throwable, repeatAction: () -> Unit) {
        binding.companyInformationRetryView.setError(error) {
            repeatAction()
            binding.companyInformationRetryView.gone()
        }
    }

    // Keeps the loading overlay visible while any of the requests is in progress
    private fun flushLoader() {
        binding.companyInformationLoadingOverlay.setVisible(companyInformationViewModel.profileData.isLoading || companyInformationViewModel.aofData.isLoading || companyInformationViewModel.companyUpdate.isLoading)
    }
}
