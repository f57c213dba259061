/*
 * Screen for editing a postal address: it takes an optional existing SEUserAddress and a
 * "required" flag from its launching Intent, and returns the edited address to the caller. An
 * AddressViewModel holds the address; its state LiveData drives the progress bar, refills the form
 * after an address lookup, and opens the address search. Each text field validates on every edit
 * and pushes its text into the view model only when validation passes. Address lookup and province
 * picking both go through SearchActivity, and the chosen SearchItem comes back through one of two
 * result launchers. Continue validates all four fields again and finishes with the view model's
 * address.
 */
package com.se.module.seauth.auth0.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.se.module.seauth.R
import com.se.module.seauth.auth0.filters.AddressSearchFilter
import com.se.module.seauth.auth0.filters.LocalListSearchFilter
import com.se.module.seauth.auth0.helpers.TranslationHelper
import com.se.module.seauth.auth0.model.SEUserAddress
import com.se.module.seauth.auth0.model.SearchItem
import com.se.module.seauth.auth0.ui.SEAuthTextChangedWatcher
import com.se.module.seauth.auth0.viewmodels.AddressViewModel
import com.se.module.seauth.auth0.viewmodels.AddressViewModelFactory
import com.se.module.seauth.core.exceptions.SEAuthException
import com.se.module.seauth.core.helpers.SEAuthLog
import com.se.module.seauth.databinding.SeauthActivityAddressBinding

class AddressActivity : AppCompatActivity() {

    private lateinit var viewModel: AddressViewModel
    private lateinit var binding: SeauthActivityAddressBinding

    /**
     * Registered as a field initializer so registration happens before the activity is started, as
     * the Activity Result API requires. On RESULT_OK, the chosen item's id is passed to
     * getAddressDetails, and the state observer later refills the form. A missing extra, or one
     * that is not a SearchItem, is ignored.
     */
    private val addressSearchLauncher: ActivityResultLauncher<Intent> = this
        .registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val item: SearchItem? = result.data?.getSerializableExtra("selectedItem") as? SearchItem
                SEAuthLog.debug("$item")
                item?.let {
                    viewModel.getAddressDetails(it.id)
                }
            }
        }

    private val provinceLauncher: ActivityResultLauncher<Intent> = this
        .registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val item: SearchItem? = result.data?.getSerializableExtra("selectedItem") as? SearchItem
                SEAuthLog.debug("$item")
                // Unlike the address launcher, a null item or an element that is not a String
                // throws SEAuthException here instead of being skipped.
                val newProvinceCode = item?.element as? String ?: throw SEAuthException("Internal error: [stateOrProvinceCode] item element is not a String")
                viewModel.updateProvinceCode(newProvinceCode)
                // The view model stores the province code, while the field shows the item's title.
                binding.provinceInput.setText(item.title)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SeauthActivityAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        val supportActionBar = supportActionBar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.seauth_CLUPV2IDMS106)

        // When the caller passed no address, or the extra is not an SEUserAddress, the factory
        // receives null.
        val existingAddress: SEUserAddress? = intent.getSerializableExtra(INTENT_EXTRA_USER_ADDRESS) as? SEUserAddress

        // ViewModelProvider keeps one instance per activity across configuration changes, so the
        // factory's address only seeds the first instance.
        viewModel = ViewModelProvider(this, AddressViewModelFactory(existingAddress)).get(AddressViewModel::class.java)

        viewModel.state.observe(this) { state ->
            when (state) {
                is AddressViewModel.AddressState.Loading -> toggleProgressBarVisibility(state.isLoading)
                is AddressViewModel.AddressState.AddressDetailsSuccess -> {
                    toggleProgressBarVisibility(false)
                    // This refill calls setText on fields that already have watchers attached, so
                    // each watcher validates the field again and writes its value back into the
                    // view model.
                    updateUI()
                }
                is AddressViewModel.AddressState.OpenSearch -> {
                    toggleProgressBarVisibility(false)
                    openAddressSearch(state.addressFilter)
                }
                is AddressViewModel.AddressState.ServerError -> {
                    toggleProgressBarVisibility(false)
                    Toast.makeText(this, "An error occurred", Toast.LENGTH_SHORT).show()
                }
            }
        }

        // The first fill runs before setupListeners attaches the watchers, so these setText calls
        // do not go through validation.
        updateUI()
        setupContinueButton()
        setupListeners()
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        return if (menuItem.itemId == android.R.id.home) {
            // Up behaves like Back: setResult is never called, so the caller receives
            // RESULT_CANCELED.
            onBackPressedDispatcher.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(menuItem)
        }
    }

    private fun updateUI() {
        val address: SEUserAddress? = viewModel.userAddress.value

        binding.addressInput.setText(address?.street)
        binding.additionalInfoInput.setText(address?.additionalInfo)
        binding.cityInput.setText(address?.city)
        binding.zipCodeInput.setText(address?.postalCode)

        // The province text is only replaced when both country and province codes are present;
        // otherwise the field keeps whatever text it already had.
        if (
            address != null &&
            !address.countryCode.isNullOrEmpty() &&
            !address.provinceCode.isNullOrEmpty()
        ) {
            val provinceTranslation = TranslationHelper.getProvinceTranslation(
                this, address.countryCode!!, address.provinceCode!!
            )
            binding.provinceInput.setText(provinceTranslation)
        }
    }

    private fun setupListeners() {
        binding.searchInput.setOnClickListener {
            viewModel.onSearchClicked()
        }

        // Defaults to false, so the street, city and zip fields are optional unless the caller
        // asks for them.
        val addressRequired: Boolean = intent.getBooleanExtra(INTENT_EXTRA_REQUIRED, false)
        binding.addressLayout.setRequired(addressRequired, R.string.seauth_VAL7)
        // The street and additional-info patterns allow # ( ) , . and /, which the city and zip
        // patterns forbid.
        binding.addressLayout.setForbiddenRegex(
             "[\\u00D7\\u00F7`~!@\\$%^*_|+\\\\=?;:\\\"<>\\{\\}\\[\\]\\\\]",
            R.string.seauth_VAL5
        )
        binding.addressInput.apply {
            addTextChangedListener(object : SEAuthTextChangedWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // When validate() fails, the view model keeps the last valid street. For
                    // example, typing "Main St@" leaves "Main St" stored, although the field shows
                    // the full text.
                    if (binding.addressLayout.validate()) {
                        viewModel.updateAddressStreet(binding.addressInput.text.toString())
                    }
                }
            })
        }

        binding.additionalInfoLayout.setForbiddenRegex(
            "[\\u00D7\\u00F7`~!@\\$%^*_|+\\\\=?;:\\\"<>\\{\\}\\[\\]\\\\]",
            R.string.seauth_VAL5
        )
        binding.additionalInfoLayout.setMaxLength(255)
        binding.additionalInfoInput.addTextChangedListener(object : SEAuthTextChangedWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (binding.additionalInfoLayout.validate()) {
                    viewModel.updateAdditionalInfo(binding.additionalInfoInput.text.toString())
                }
            }
        })

        binding.cityLayout.setRequired(addressRequired, R.string.seauth_VAL15)
        binding.cityLayout.setForbiddenRegex(
            "[\\u00D7\\u00F7`~!@#\\$%^*()_|+\\\\=?;:\\\",.\\\\/<>\\{\\}\\[\\]\\\\\\\\]",
            R.string.seauth_VAL5
        )
        binding.cityLayout.setMaxLength(255)
        binding.cityInput.addTextChangedListener(object : SEAuthTextChangedWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (binding.cityLayout.validate()) {
                    viewModel.updateCity(binding.cityInput.text.toString())
                }
            }
        })

        binding.zipCodeLayout.setRequired(addressRequired, R.string.seauth_VAL15)
        binding.zipCodeLayout.setForbiddenRegex(
            "[\\u00D7\\u00F7`~!@#\\$%^*()_|+\\\\=?;:\\\",.\\\\/<>\\{\\}\\[\\]\\\\\\\\]",
            R.string.seauth_VAL5
        )
        // Ten characters is the zip code limit; the other text fields allow 255.
        binding.zipCodeLayout.setMaxLength(10)
        binding.zipCodeInput.addTextChangedListener(object : SEAuthTextChangedWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (binding.zipCodeLayout.validate()) {
                    viewModel.updatePostalCode(binding.zipCodeInput.text.toString())
                }
            }
        })

        // The province field is only shown when the country has a province list
        val provinces = viewModel.provinces
        // A null or empty province list hides the whole province layout, so
        // openStateOrProvinceSearch can only be reached when there are provinces to pick.
        if (provinces?.isNotEmpty() == true) {
            binding.provinceInput.setOnClickListener {
                openStateOrProvinceSearch()
            }
        } else {
            binding.provinceLayout.visibility = View.GONE
        }
    }

    private fun setupContinueButton() {
        binding.addressContinueButton.setOnClickListener {

            // Each field is validated into its own variable rather than in a single && chain, so
            // every validate() call runs even when an earlier one fails.
            val addressStreetIsValid = binding.addressLayout.validate()
            val addressAdditionalInfoIsValid = binding.additionalInfoLayout.validate()
            val addressCityIsValid = binding.cityLayout.validate()
            val addressZipCodeIsValid = binding.zipCodeLayout.validate()

            if (
                addressStreetIsValid &&
                addressAdditionalInfoIsValid &&
                addressCityIsValid &&
                addressZipCodeIsValid
            ) {
                sendResultAndFinish()
            }
        }
    }

    private fun openAddressSearch(addressSearchFilter: AddressSearchFilter) {
        // The action bar title is passed as both the title and the subtitle.
        val title = supportActionBar?.title.toString()
        val intent = SearchActivity.createIntent(this, title, supportActionBar?.title.toString(), addressSearchFilter)
        addressSearchLauncher.launch(intent)
    }

    private fun openStateOrProvinceSearch() {
        // The items are built from the view model's provinces. The ArrayList copy hands
        // LocalListSearchFilter a concrete list type.
        val items = viewModel.prepareStateOrProvinceSearchItems(this)
        val title = getString(R.string.seauth_PROV)
        val subtitle = getString(R.string.seauth_PROV)
        val source = LocalListSearchFilter(ArrayList(items))
        val intent = SearchActivity.createIntent(this, title, subtitle, source)
        provinceLauncher.launch(intent)
    }

    private fun toggleProgressBarVisibility(isInProgress: Boolean) {
        // Continue is disabled while loading, so the result cannot be sent while a details request
        // is still pending.
        binding.addressContinueButton.isEnabled = !isInProgress
        binding.progressBarInclude.progressBar.visibility = (if (isInProgress) View.VISIBLE else View.GONE)
    }

    private fun sendResultAndFinish() {
        val resultIntent = Intent()
        // This returns the view model's current address, which may be null, under the same key the
        // caller used to pass an address in.
        resultIntent.putExtra(INTENT_EXTRA_USER_ADDRESS, viewModel.userAddress.value)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    companion object {

        const val INTENT_EXTRA_USER_ADDRESS = "userAddress"
        const val INTENT_EXTRA_REQUIRED = "required"

        /**
         * Builds the launch Intent. userAddress may be null to start with an empty form, and
         * isRequired sets whether street, city and zip code are mandatory.
         */
        fun createIntent(context: Context, userAddress: SEUserAddress?, isRequired: Boolean): Intent {
            val intent = Intent(context, AddressActivity::class.java)
            intent.putExtra(INTENT_EXTRA_USER_ADDRESS, userAddress)
            intent.putExtra(INTENT_EXTRA_REQUIRED, isRequired)
            return intent
        }
    }
}
