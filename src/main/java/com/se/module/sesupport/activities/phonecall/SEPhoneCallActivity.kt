/*
 * Lists the customer care teams and direct contacts passed in through an Intent, and starts a call
 * flow for the one tapped. Callers build the Intent with createIntent, which stores the optional
 * care-center data and the page title as extras. onCreate reads them back under the same keys,
 * sets the toolbar title and fills the list through SEPhoneCallInformationAdapter. Tapping a
 * contact opens a call confirmation popup, while tapping a team hands it to the module's phone
 * call service.
 */
package com.se.module.sesupport.activities.phonecall

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.se.module.sesupport.R
import com.se.module.sesupport.SESupportModule
import com.se.module.sesupport.activities.BaseSESupportActivity
import com.se.module.sesupport.activities.phonecall.adapters.SEPhoneCallInformationAdapter
import com.se.module.sesupport.databinding.SesupportActivitySePhonecallBinding
import com.se.module.sesupport.helpers.UIHelper
import com.se.module.sesupport.model.phonecall.CustomerCareCenterData
import com.se.module.sesupport.model.phonecall.CustomerCareContact
import com.se.module.sesupport.model.phonecall.CustomerCareTeam
import com.se.module.sesupport.model.phonecall.SEContactInformation

/**
 * Activity listing the customer care teams and contacts that can be called.
 */
class SEPhoneCallActivity : BaseSESupportActivity() {
    private lateinit var binding: SesupportActivitySePhonecallBinding

    companion object {
        /**
         * createIntent and onCreate share these extra keys, so changing the key on one side only
         * loses the data.
         */
        private const val CUSTOMER_CARE_LIST = "callNumbersList"

        private const val PAGE_TITLE = "pageTitle"
        fun createIntent(
            context: Context,
            customerCareCenter: CustomerCareCenterData?,
            pageTitle: String
        ): Intent {
            val intent = Intent(
                context,
                SEPhoneCallActivity::class.java
            )
            // A null center adds no extra. onCreate then reads null and leaves the list without an
            // adapter.
            customerCareCenter?.let {
                intent.putExtra(
                    CUSTOMER_CARE_LIST,
                    it
                )
            }
            intent.putExtra(PAGE_TITLE, pageTitle)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SesupportActivitySePhonecallBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(
            true
        )

        val pageTitle: String? =
            intent.getStringExtra(PAGE_TITLE)

        // A title that is null, empty or only whitespace, such as "  ", falls back to the module's
        // default title string.
        title = if (pageTitle.isNullOrBlank()) {
            this.getString(R.string.sesupport_title)
        } else {
            pageTitle
        }

        // This reads back the object that createIntent stored. It is null when no center was
        // passed.
        val customerCareCenter: CustomerCareCenterData? =
            intent.getParcelableExtra(
                CUSTOMER_CARE_LIST
            )

        val teamsAndContacts: ArrayList<SEContactInformation>? =
            customerCareCenter?.teamsAndContacts

        // Without teams and contacts, the list gets no adapter and no click handling.
        if (teamsAndContacts != null) {
            val adapter = SEPhoneCallInformationAdapter(
                this,
                teamsAndContacts
            )

            binding.listItem.adapter = adapter

            // The index i refers to the same list that the adapter displays, so row positions and
            // list entries line up.
            binding.listItem.setOnItemClickListener { _, _, i, _ ->
                val contactAtPosition = teamsAndContacts.get(
                    index = i
                )
                if (contactAtPosition is CustomerCareContact) {
                    // A blank number leaves the click without effect instead of opening the popup.
                    if (contactAtPosition.phoneNumber.isBlank()) {
                        return@setOnItemClickListener
                    }
                    UIHelper.openPhoneCallValidationPopup(
                        this,
                        contactAtPosition
                    )
                } else {
                    // Any entry that is not a CustomerCareContact is cast to CustomerCareTeam. If
                    // the module instance or its service is null, the tap does nothing.
                    SESupportModule.getInstance()?.sePhoneCallService
                        ?.launchCustomerCareCenter(
                            this,
                            (contactAtPosition as CustomerCareTeam),
                            contactAtPosition.title
                        )
                }
            }
        }
    }
}
