/*
 * Presents a support contact menu: it takes the contact list from userManager, drops non-emergency
 * phone numbers for French users depending on profile and customer-care hours, and shows the list
 * in CallMenuFragment. The fragment reports taps through onCallMenuItemClicked, which opens a
 * nested menu for numbers with children, starts an email chooser for support emails, or, for leaf
 * numbers, shows a confirmation dialog or the working hours screen. The chosen number is kept in
 * lastProfilePhoneNumber so startCallTask can dial it either right away or once the CALL_PHONE
 * permission result arrives.
 */
package com.welvibex.torvaTro.more.callMenu

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.core.app.ActivityCompat

import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category.CALL_SUPPORT
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category.CATEGORY
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category.WORKING_HOURS
import com.welvibex.torvaTro.analytics.AnalyticConstants.Page.PAGE_CALL_SUPPORT
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory1
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory2
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.analytics.AnalyticsUtil
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.base.model.ProfileContact
import com.welvibex.torvaTro.more.workingHours.WorkingHoursActivity
import com.welvibex.torvaTro.more.workingHours.WorkingHoursOrigin
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ActivityCallMenuBinding

class CallMenuActivity : BaseActivity(), AnalyticsUtil {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCallMenuBinding.inflate(layoutInflater)
    }

    /**
     * Set by openDialogForCall and read by startCallTask, so the number survives the round trip
     * through the permission request.
     */
    private var lastProfilePhoneNumber: ProfileContact.ProfilePhoneNumber? = null

    companion object {
        fun newIntent(context: Context) = Intent(context, CallMenuActivity::class.java)

        /**
         * Matched in onRequestPermissionsResult to resume the pending call.
         */
        private const val CALL_PHONE_PERMISSION_REQUEST_CODE = 0
        /**
         * Compared with userManager.profile?.code to pick the B2B filtering branch.
         */
        private const val B2B_PROFILE_CODE = "WD"
        /**
         * Opening and closing hours are passed to isCustomerCareInTimeRange only for non-B2B
         * French users.
         */
        private const val OPENING_HOUR = "08:00"
        private const val CLOSING_HOUR = "18:00"
    }

    override fun keyBucket(): String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before userManager is read below.
        appComponent()?.inject(this)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // May be null; it is filtered in place with removeIf and then handed to the root fragment.
        val phoneNumbers : ArrayList<ProfileContact.ProfileContactItem>? = userManager.phoneNumber
        // For French users, the emergency=false items are removed for B2B profiles, and for other profiles when the time is not in range
        if (userManager.countryCode.equals("fr", true)){
            if (userManager.profile?.code == B2B_PROFILE_CODE){
                // Only phone entries whose emergency is exactly false are removed, so a null
                // emergency flag and email entries stay.
                phoneNumbers?.removeIf{it is ProfileContact.ProfilePhoneNumber && it.emergency==false }
            } else if (phoneNumbers != null && !userManager.isCustomerCareInTimeRange( OPENING_HOUR, CLOSING_HOUR)){
                phoneNumbers.removeIf{it is ProfileContact.ProfilePhoneNumber && it.emergency==false }
            }
        }


        // On recreation the fragment manager restores the existing fragment, so replacing again
        // would rebuild the root menu needlessly.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.container, CallMenuFragment.newInstance(phoneNumbers, null)).commit()
        }

        (binding.toolbar.parent as? View)?.applyEdgeToEdgeInsetsCompat()
    }

    fun setToolbarTitle(title: String?){
        // A null title falls back to the call support string.
        binding.toolbar.title = title ?: getString(R.string.callsupport)
    }

    private fun openCallMenuFragment(callMenusItems: ArrayList<ProfileContact.ProfileContactItem>, title: String? = null) {

        // Nested levels go on the back stack so back returns to the parent menu; the root from
        // onCreate is not stacked, so back from it leaves the activity.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, CallMenuFragment.newInstance(callMenusItems, title))
            .addToBackStack(null)
            .commit()
    }

    /**
     * Open dialog for call
     */
    private fun openDialogForCall(profilePhoneNumber: ProfileContact.ProfilePhoneNumber?) {
        lastProfilePhoneNumber = profilePhoneNumber
        // A null argument or a null emergency flag counts as non-emergency.
        val isEmergencyContact = (profilePhoneNumber?.emergency ?: false)
        // The dialog is only shown while customer care is open or the number is an emergency one.
        if (userManager.isCustomerCareOpened || isEmergencyContact) {
            val dialogBuilder = AlertDialog.Builder(this).setCancelable(true)
            // The message is the call support text, a space, then the full number, for example
            // "<callsupport> <full number>".
            dialogBuilder.setMessage(getString(R.string.callsupport) + " " + profilePhoneNumber?.getFullPhoneNumber())
                .setNegativeButton(getString(R.string.cancel)) { d, _ -> 
                    d.dismiss()
                    trackEvent(CALL_SUPPORT, Action.CANCEL, profilePhoneNumber?.title)
                }
                .setPositiveButton(getString(R.string.okButton)) { d, _ ->

                    if ((ActivityCompat.checkSelfPermission(
                            this,
                            Manifest.permission.CALL_PHONE
                        )) == PackageManager.PERMISSION_GRANTED
                    ) { // call permission granted
                        // Dialing happens only when CALL_PHONE is already granted.
                        startCallTask()
                        d.dismiss()
                    } else { // no permission yet, so prompt the user.
                        // The answer comes back through onRequestPermissionsResult with
                        // CALL_PHONE_PERMISSION_REQUEST_CODE.
                        ActivityCompat.requestPermissions(
                            this,
                            arrayOf(Manifest.permission.CALL_PHONE),
                            CALL_PHONE_PERMISSION_REQUEST_CODE
                        )
                    }
                    // The CALL event is sent whether the call started or permission was requested.
                    trackEvent(CALL_SUPPORT, Action.CALL, profilePhoneNumber?.title)
                }.create().show()
        } else {
            startActivity(
                WorkingHoursActivity.newIntent(
                    this,
                    WorkingHoursOrigin.CALL_TO_SUPPORT
                )
            )
            trackEvent(WORKING_HOURS)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            CALL_PHONE_PERMISSION_REQUEST_CODE -> {
                // grantResults can be empty when the request is interrupted; a denial does
                // nothing.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCallTask()
                }
            }
        }
    }

    fun onCallMenuItemClicked(contactItem: ProfileContact.ProfileContactItem?) {
        // Null and any other contact subtype are ignored.
        when (contactItem) {
            is ProfileContact.ProfilePhoneNumber -> handleProfilePhoneNumberClick(contactItem)
            is ProfileContact.ProfileSupportEmail -> handleProfileSupportEmailClick(contactItem)
        }
    }

    private fun handleProfileSupportEmailClick(profileSupportEmail: ProfileContact.ProfileSupportEmail) {
        // Without an address the tap does nothing.
        val emailId = profileSupportEmail.emailId ?: return
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            // ACTION_SENDTO with a mailto URI limits the chooser to email apps; the address is
            // also set as EXTRA_EMAIL.
            data = Uri.parse("mailto:$emailId")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(emailId))
            putExtra(Intent.EXTRA_SUBJECT, "")
        }
        startActivity(Intent.createChooser(intent, getString(R.string.callsupport)))
    }

    private fun handleProfilePhoneNumberClick(callMenuItem: ProfileContact.ProfilePhoneNumber) {
        // Logged for every phone entry tap, including ones that only open a submenu; a null title
        // becomes an empty string.
        Analytics55.logEvent(event = A55Event.CallSupportDial(callMenuItem.title.orEmpty()))
        val children = callMenuItem.children
        if (!children.isNullOrEmpty()) {
            // Children are copied into a new ArrayList for the fragment, and the item's title goes
            // with them.
            openCallMenuFragment(ArrayList<ProfileContact.ProfileContactItem>(children), callMenuItem.title)
            trackEvent(CATEGORY, Action.VIEW, callMenuItem.title)
        } else {
            // Outside opening hours the working hours screen is shown instead of the dialog,
            // except for emergency numbers.
            if (userManager.isCustomerCareOpened || callMenuItem.emergency == true) {
                openDialogForCall(callMenuItem)
            } else {
                startActivity(WorkingHoursActivity.newIntent(this, WorkingHoursOrigin.CALL_TO_SUPPORT))
                trackEvent(WORKING_HOURS)
            }
        }
    }

    private fun startCallTask() {
        startActivity(
            Intent(Intent.ACTION_CALL).apply {
                // ACTION_CALL dials right away and needs CALL_PHONE, which is why callers check or
                // request that permission first.
                data = Uri.parse("tel:${lastProfilePhoneNumber?.getFullPhoneNumber()}")
            }
        )
    }

    override val screenName get() = PAGE_CALL_SUPPORT

    /**
     * Reported under the Support category, unlike the about screen's Profile.
     */
    override val screenCategory1: PageCategory1 get() = PageCategory1.Support

    override val screenCategory2: PageCategory2 get() = PageCategory2.UNDEFINED
}
