package com.se.module.seelectricianrewards.home.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.se.module.seelectricianrewards.R
import com.se.module.seelectricianrewards.additional.model.response.SEElectricianRewardsAdditionalDetailsRes
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHomePageFragmentNewBinding
import com.se.module.seelectricianrewards.home.models.HomePage
import com.se.module.seelectricianrewards.home.models.RewardDocument
import com.se.module.seelectricianrewards.invoice.models.StateListModel
import com.se.module.seelectricianrewards.main.ui.SEElectricianRewardsMainActivity
import com.se.module.seelectricianrewards.semodulehelpers.SEElectricianRewardsModule
import com.se.module.seelectricianrewards.utils.Helpers
import com.se.module.seelectricianrewards.utils.SEElectricianRewardsAnalytics
import com.se.module.seelectricianrewards.utils.SEElectricianRewardsAnalytics.Event
import com.se.module.seelectricianrewards.utils.SEElectricianRewardsConstants
import com.se.module.semodulemanager.storage.SEPersistentData

class SEElectricianRewardsHomePageFragment : Fragment() {

    companion object
    private lateinit var binding: SeelectricianrewardsHomePageFragmentNewBinding
    private lateinit var stateModels: List<StateListModel>
    private lateinit var additionalDetailsResponse: SEElectricianRewardsAdditionalDetailsRes

    private var bonusAwardAllowed = false
    private val stateNamesList = mutableListOf<String>()

    private fun homepageLoad(baseResponse: String) {
        val appContext = SEElectricianRewardsModule.instance?.appContext ?: context ?: binding.root.context
        var preferredLanguage = SEPersistentData.getString(appContext,
            "LOCALE_SHARED_PREF","key_locale","")
        if (preferredLanguage != null) {
            // An empty stored locale is filled from loc, and the activity is restarted so the
            // module comes up in that language. The return stops the rest of the load in the
            // activity that is finishing.
            if(preferredLanguage.isEmpty()){
                SEPersistentData.putString(appContext,"LOCALE_SHARED_PREF",
                    "key_locale",Helpers.getFullLanguage(mainActivityViewModel.loc),"",false)
                // Restart the activity so the stored locale takes effect
                activity?.finish()
                startActivity(Intent(appContext, SEElectricianRewardsMainActivity::class.java))
                return
            }
        }

        // The mobile number dialog takes priority over the locale restart and the home data load
        // below.
        if (mainActivityViewModel.showMobileNumberLiveData.value == true){
            showUserMobileNumberDialog()
            return
        }
        Log.d("Localization","CIAM Language: "+SEPersistentData.getString(appContext,
            "LOCALE_SHARED_PREF","key_locale",""))
        // Setting the flag before the restart lets the restarted fragment pass this check instead
        // of restarting again. Of the stored locales, only "en" is replaced with the full language
        // from loc; any other value is kept.
        if (!SEElectricianRewardsModule.isLangaugeDialogVisited){
            Log.d("Localization","CIAM Language: "+SEPersistentData.getString(appContext,
                "LOCALE_SHARED_PREF","key_locale",""))
            if (SEPersistentData.getString(appContext,
                    "LOCALE_SHARED_PREF","key_locale","") == "en"){
                SEPersistentData.putString(appContext,"LOCALE_SHARED_PREF",
                    "key_locale",Helpers.getFullLanguage(mainActivityViewModel.loc),"",false)
            }
            SEElectricianRewardsModule.isLangaugeDialogVisited = true
            Log.d("Localization","Activity restarted for update locale on module.")
            activity?.finish()
            startActivity(Intent(appContext, SEElectricianRewardsMainActivity::class.java))
            return
        }

        // A response other than "success" skips both bonus dialogs and goes straight to the home
        // call.
        if (baseResponse == "success") {

            // A convgFirstVisit of 2 skips both bonus dialogs.
            if (mainActivityViewModel.userModelLiveData.value != null && mainActivityViewModel.userModelLiveData.value!!.convgFirstVisit == 2){
                handleHomeApiCall(baseResponse)
                return
            }

          // bonusAwardAllowed is cleared after either dialog, so each instance of this fragment
          // shows at most one bonus dialog.
          if(mainActivityViewModel.userModelLiveData.value != null &&
              mainActivityViewModel.userModelLiveData.value!!.bonusTransactionFailed && bonusAwardAllowed){
              showTechnicalErrorDialog(baseResponse)
              bonusAwardAllowed = false
              return
          }
            // The welcome bonus is shown only when the bonus transaction did not fail and the
            // reward is above zero.
            if(mainActivityViewModel.userModelLiveData.value != null &&
                !mainActivityViewModel.userModelLiveData.value!!.bonusTransactionFailed && bonusAwardAllowed
                && mainActivityViewModel.userModelLiveData.value?.convgReward!! > 0){
                showWelcomeBonusDialog(mainActivityViewModel.userModelLiveData.value!!.convgReward?: 0,baseResponse)
                bonusAwardAllowed = false
                return
            }

            handleHomeApiCall(baseResponse)

        } else {
            handleHomeApiCall(baseResponse)
        }
    }

    /**
     * Only the first document is used. An empty list leaves the document section as it is, and the
     * progress bar is ended in every case.
     */
    private fun handleRewardsDocumentApiResponse(response: RewardDocument)
    {
        if (response.documents.isNotEmpty()){
            if (response.documents[0].file.isNotEmpty()){

                binding.layoutRewards.constraintRewardDocument.visibility = View.VISIBLE

                // The file name is appended to a fixed folder, e.g. "a.pdf" becomes
                // "/images/products/a.pdf".
                val directions =
                    SEElectricianRewardsHomePageFragmentDirections.actionHomepageFragmentToPdfFragment(
                        "/images/products/" + response.documents[0].file,
                        getString(R.string.seelectricianrewards_reward_document))
                Helpers.safeNavigate(findNavController(),directions as NavDirections)

            }else{
                binding.layoutRewards.constraintRewardDocument.visibility = View.GONE
            }
        }
        endProgressBar()
    }

    private fun loadHomePageData(baseResponse: HomePage?)
    {
        // Returns when the view is not yet inflated, so a late response never touches binding.
        if (!::binding.isInitialized)
            return

        val data = baseResponse as HomePage?
        val isAdditionalDetailsOfUserAvailable = data?.additionalDetail == true
        // The profile icon is shown either way; txtRemove is hidden only when additional details
        // exist.
        if(isAdditionalDetailsOfUserAvailable){
            binding.layoutHeader.iconProfile.root.visibility = View.VISIBLE
            binding.layoutHeader.iconProfile.txtRemove.visibility = View.GONE
        }else{
            binding.layoutHeader.iconProfile.root.visibility = View.VISIBLE
        }

        binding.layoutInvoice.tvProgressCount.text = updateInvoiceData(data?.invoiceProgress)

        // The colour follows the shown text, so only a count rendered exactly as "0" turns grey.
        if (binding.layoutInvoice.tvProgressCount.text == "0") {
            binding.layoutInvoice.tvProgressCount.setTextColor(
                ContextCompat.getColor(binding.layoutInvoice.tvProgressCount.context, com.se.module.seui.R.color.seui_dark_grey))
        } else {
            binding.layoutInvoice.tvProgressCount.setTextColor(
                ContextCompat.getColor(binding.layoutInvoice.tvProgressCount.context, com.se.module.seui.R.color.seui_honeysuckle_orange))
        }

        binding.layoutInvoice.tvVerifiedCount.text = updateInvoiceData(data?.invoiceVerified)

        if (binding.layoutInvoice.tvVerifiedCount.text == "0") {
            binding.layoutInvoice.tvVerifiedCount.setTextColor(
                ContextCompat.getColor(binding.layoutInvoice.tvVerifiedCount.context, com.se.module.seui.R.color.seui_dark_grey))
        } else {
            binding.layoutInvoice.tvVerifiedCount.setTextColor(
                ContextCompat.getColor(binding.layoutInvoice.tvVerifiedCount.context, com.se.module.seui.R.color.seui_default_color))
        }

        binding.layoutInvoice.tvRejectedCount.text = updateInvoiceData(data?.invoiceRejected)
        binding.layoutInvoice.tvRejectedCount.setTextColor(
            ContextCompat.getColor(binding.layoutInvoice.tvRejectedCount.context, com.se.module.seui.R.color.seui_dark_grey))

        binding.layoutRewards.layoutRewardsPoints.tvRewardsPointsEarned.text =
            Helpers.numberFormatter(data?.rewardPoint.toString())
        // A zero balance uses the border colour; any other value keeps the colour from the layout.
        if (binding.layoutRewards.layoutRewardsPoints.tvRewardsPointsEarned.text == "0") {
            binding.layoutRewards.layoutRewardsPoints.tvRewardsPointsEarned.setTextColor(
                ContextCompat.getColor(binding.layoutRewards.layoutRewardsPoints.tvRewardsPointsEarned.context, com.se.module.seui.R.color.seui_border))
        }

        // An empty date hides the label; otherwise the date is put into the string resource in
        // display form.
        if (data?.lastRedeemedDate?.isEmpty() == true) {
            binding.layoutRewards.layoutRewardsPoints.tvLastRedeemedOn.visibility = View.GONE
        } else {
            binding.layoutRewards.layoutRewardsPoints.tvLastRedeemedOn.text =
                String.format(
                    binding.layoutRewards.layoutRewardsPoints.tvLastRedeemedOn.resources.getString(R.string.seelectricianrewards_last_redeemed_on),
                    Helpers.convertToDisplayDate(data?.lastRedeemedDate!!)
                )
        }

        // The document entry is shown for any count other than 0.
        if (data?.rewardDocumentCount.toString() != "0"){
            binding.layoutRewards.constraintRewardDocument.visibility = View.VISIBLE
        }else{
            binding.layoutRewards.constraintRewardDocument.visibility = View.GONE
        }

        if (data?.lastInvoiceUploadDate?.isEmpty() == true) {
            binding.layoutInvoice.tvLastUploadedOn.visibility = View.GONE
        } else {
            val lastUploadedDate = data?.lastInvoiceUploadDate!!
            binding.layoutInvoice.tvLastUploadedOn.text =
                String.format(
                    binding.layoutInvoice.tvLastUploadedOn.resources.getString(R.string.seelectricianrewards_last_uploaded_on),
                    Helpers.convertToDisplayDate(lastUploadedDate)
                )
        }

        binding.layoutRewards.layoutClaim.seelectricianrewardsTextview18.text = getString(R.string.seelectricianrewards_currency_symbol)
        binding.layoutRewards.layoutClaim.seelectricianrewardsTextview13.text = getString(R.string.seelectricianrewards_currency_symbol)

        binding.layoutInvoice.btnUploadInvoice.setOnClickListener{
            SEElectricianRewardsAnalytics.logEvent(Event.UploadInvoiceTapped)
            // The state and city check applies only when the country is "IN".
            if (SEElectricianRewardsModule.instance?.country == "IN"){
                // Ask for state and city first when neither is set in the additional details
                if (::additionalDetailsResponse.isInitialized && additionalDetailsResponse.address.state.isNullOrEmpty()
                            && additionalDetailsResponse.address.city.isNullOrEmpty()){
                    // With no state models loaded, the tap does nothing at all rather than going
                    // on to the upload screen.
                    if (stateModels.isNotEmpty()){
                        showStateCityDialog(stateNamesList, stateModels)
                    }
                    return@setOnClickListener
                }
            }
            // The first-invoice flag is set before navigating so the upload screen can read it.
            mainActivityViewModel.setFirstInvoiceData(true)
            findNavController().navigate(R.id.action_homepage_fragment_to_upload_invoice_fragment)
        }

        binding.layoutInvoice.constraintInvoiceHistory.setOnClickListener{
            // Navigation exceptions are ignored, so a tap that cannot navigate does nothing.
            try {
                SEElectricianRewardsAnalytics.logEvent(Event.InvoiceHistoryTapped)
                findNavController().navigate(R.id.action_homepage_fragment_to_invoice_history_fragment)
            }catch (e: Exception){

            }

        }

        binding.layoutRewards.layoutRewardsPoints.btnGiftVouchers.setOnClickListener{
            try {
                SEElectricianRewardsAnalytics.logEvent(Event.GiftVouchersTapped)
                findNavController().navigate(R.id.action_homepage_fragment_to_give_vouchers_fragment, Bundle().apply {
                        // The total reward points are passed to the vouchers screen, with 0 when
                        // no value is known.
                        putInt(SEElectricianRewardsConstants.ELECTRICIANTOTAlREWARDS, data?.rewardPoint?:0)
                    })
            }catch (e: Exception){

            }

        }
    }

}
