/*
 * Collects a customer's first name, last name, email, address and phone in a form, then hands the
 * trimmed values back to the caller as an activity result. The form is prefilled from the cart in
 * the launching intent, or from a contact the user picks on the device. Callers build the launch
 * intent with getCustomerCreationIntent, and the lazy cart property reads that cart back. The
 * contacts button opens the system contact picker, and onActivityResult reads the chosen contact's
 * row plus its email, postal and phone rows into the inputs. The save button checks the email with
 * isFormValid, and in brick flow also the required fields with validateBrickInfo, before
 * saveCustomerInfo returns an SPIMClientDetails under EXTRA_RESULT and finishes.
 */
package com.welvibex.torvaTro.projects.cartdetails.createCustomer

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.os.Parcelable
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Email
import android.view.View
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action.SAVE
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category
import com.welvibex.torvaTro.analytics.AnalyticsUtil
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.SPIMClientDetails
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.widget.MaterialEditText
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ActivityCreateCustomerBinding
import kotlin.LazyThreadSafetyMode.NONE

class CreateCustomerActivity : BaseActivity(), AnalyticsUtil {

    /**
     * Inflated on first access without locking; onCreate reaches it first when it passes the root
     * to setContentView.
     */
    private val binding by lazy(NONE) {
        ActivityCreateCustomerBinding.inflate(layoutInflater)
    }
    private val cart by lazy {
        // The !! and the cast make the first read throw when the intent has no Cart under
        // EXTRA_CART; onCreate reads it while prefilling, so a missing extra fails as the screen
        // opens.
        intent.getParcelableExtra<Parcelable>(EXTRA_CART)!! as Cart
    }

    override val screenName get() = AnalyticConstants.Page.PAGE_PROJECT_CUSTOMER_CREATION
    override val screenCategory1 get() = AnalyticConstants.PageCategory1.PartnerPrograms
    override val screenCategory2 get() = AnalyticConstants.PageCategory2.UNDEFINED

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        appComponent()?.inject(this)

        //Disable Emojis on text fields
        disableEmoji(
            binding.inputCustomerFirstName,
            binding.inputCustomerLastName,
            binding.inputCustomerAddress,
            binding.inputCustomerEmail,
            binding.inputCustomerPhone)

        binding.toolbarCreateCustomer.title = getSydalioString(R.string.project_customer_information)
        binding.toolbarCreateCustomer.setNavigationOnClickListener {
            onBackPressed()
        }

        //Fill form inputs with current customer info (in case user is updating customer's info)
        cart.clientDetails?.let { customer ->
            if (!customer.isEmpty) fillCustomerInfoInputs(customer)
        }

        // Show contacts
        binding.selectCustomerFromContactsButton.setOnClickListener {
            // The picker opens only from inside the READ_CONTACTS permission callback, because
            // onActivityResult then reads contact data through the content resolver.
            checkPermission(Manifest.permission.READ_CONTACTS) {
                startActivityForResult(Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), REQUEST_CODE_PICK_CONTACT)
            }
        }

        //Listener on save customer info button
        binding.saveCustomerInformationButton.setOnClickListener {
            // An invalid email always gets the email warning and nothing is saved. In brick flow,
            // validateBrickInfo must also pass, and when it fails its own field warning is the
            // only feedback. Each save path first calls saveCustomerInfo, which tracks a
            // PROJECT_CUSTOMER save and calls finish, and then tracks an EDIT_PROJECT save with
            // the cart id; finish does not stop the rest of the listener.
            if (isFormValid()) {
                if (!userManager.isBrickFlow) {
                    saveCustomerInfo()
                    trackEvent(Category.EDIT_PROJECT, SAVE, cart._id)
                } else {
                    if (validateBrickInfo()) {
                        saveCustomerInfo()
                        trackEvent(Category.EDIT_PROJECT, SAVE, cart._id)
                    }
                }
            } else {
                binding.inputCustomerEmail.showWarning(true)
                binding.inputCustomerEmail.setWarning(R.string.please_enter_valid_email)
            }
        }

        (binding.toolbarCreateCustomer.parent as? View)?.applyEdgeToEdgeInsetsCompat()
        binding.root.applyEdgeToEdgeInsetsCompat(false, bottom = true)
    }

    /**
     * Returns true at once for Thailand users, so they skip the required-field checks. Otherwise
     * first name, last name, address and phone are checked in that order, and only the first empty
     * one is flagged; for example, with last name and phone both empty, only last name shows the
     * missing-information warning. Email is not required here; once the four are filled, the
     * result falls back to isFormValid. A field holding only spaces is not empty here, though
     * saveCustomerInfo trims it to "".
     */
    private fun validateBrickInfo(): Boolean {
        if(!userManager.isThailandUser) {
            when {
                binding.inputCustomerFirstName.text.isEmpty() -> {
                    binding.inputCustomerFirstName.apply {
                        showWarning(true)
                        setWarning(getString(R.string.mysa_missing_information))
                    }
                    return false
                }
                binding.inputCustomerLastName.text.isEmpty() -> {
                    binding.inputCustomerLastName.apply {
                        showWarning(true)
                        setWarning(getString(R.string.mysa_missing_information))
                    }
                    return false
                }
                binding.inputCustomerAddress.text.isEmpty() -> {
                    binding.inputCustomerAddress.apply {
                        showWarning(true)
                        setWarning(getString(R.string.mysa_missing_information))
                    }
                    return false
                }
                binding.inputCustomerPhone.text.isEmpty() -> {
                    binding.inputCustomerPhone.apply {
                        showWarning(true)
                        setWarning(getString(R.string.mysa_missing_information))
                    }
                    return false
                }
                else -> return isFormValid()
            }
        }
        return true
    }

    /**
     * Only RESULT_OK results for REQUEST_CODE_PICK_CONTACT are handled, so a cancelled pick leaves
     * the inputs as they were. The contact's _ID keys three follow-up queries on the email, postal
     * and phone tables. Each lookup sits in its own runCatching, so an exception in one is
     * discarded and the later lookups still run.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // check whether the result is ok
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_PICK_CONTACT -> {
                    var contactUri: Cursor? = data?.data?.let {
                        contentResolver.query(
                            it, null, null, null, null
                        )
                    }
                    if (contactUri?.moveToFirst() == true) {

                        // Read outside any runCatching because every later query filters on this
                        // id.
                        val id: String =
                            contactUri.getString(contactUri.getColumnIndex(ContactsContract.Contacts._ID))
                        runCatching {
                            val name: String =
                                contactUri.getString(contactUri.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                            // Splits the display name on single spaces: the first piece becomes
                            // the first name and the second the last name, and any further pieces
                            // are dropped. "Anna Maria Lopez" gives "Anna" and "Maria"; a single
                            // word "Cher" gives "Cher" and "".
                            val (firstName, lastName) = name.split(" ").run {
                                first() to (getOrNull(1) ?: "")
                            }
                            binding.inputCustomerFirstName.setText(firstName)
                            binding.inputCustomerLastName.setText(lastName)
                        }

                        //email
                        runCatching {
                            val emailCursor: Cursor? = contentResolver.query(
                                Email.CONTENT_URI,
                                null,
                                Email.CONTACT_ID + " = ?", arrayOf(id), null
                            )
                            // Only the first email row is used when the contact has several.
                            if (emailCursor?.moveToFirst() == true) {
                                val email: String =
                                    emailCursor.getString(emailCursor.getColumnIndex(Email.DATA))
                                binding.inputCustomerEmail.setText(email)
                                emailCursor.close()
                            }
                        }
                        //address
                        runCatching {
                            val addressCursor: Cursor? = (contentResolver.query(
                                ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI,
                                null,
                                ContactsContract.CommonDataKinds.StructuredPostal.CONTACT_ID + " = ?", arrayOf(id), null
                            ))
                            if (addressCursor?.moveToFirst() == true) {
                                val addressFirst =
                                    addressCursor.getString(addressCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.DATA4))
                                val addressSecond =
                                    addressCursor.getString(addressCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.DATA7))
                                val addressThird =
                                    addressCursor.getString(addressCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.DATA10))
                                // Joins the first postal row's DATA4, DATA7 and DATA10 columns
                                // with ", "; in ContactsContract these are the street, city and
                                // country columns of StructuredPostal.
                                val address = "$addressFirst, $addressSecond, $addressThird"
                                binding.inputCustomerAddress.setText(address)
                                addressCursor.close()
                            }
                        }
                        //phone
                        runCatching {
                            val phoneCursor: Cursor? =
                                if (contactUri.getInt(contactUri.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) != 0) {
                                    contentResolver.query(
                                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                        null,
                                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", arrayOf(id), null
                                    )
                                } else {
                                    null
                                }

                            // Phone.DATA is the number column; only the first phone row is used.
                            if (phoneCursor?.moveToFirst() == true) {
                                val phone: String =
                                    phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA))
                                binding.inputCustomerPhone.setText(phone)
                                phoneCursor.close()
                            }
                        }
                        // The contact cursor stays open until all three lookups finish, since the
                        // phone lookup still reads HAS_PHONE_NUMBER from it.
                        contactUri.close()
                    }
                }
            }
        }

    }

    /**
     * Disable emoji input in all text fields
     */
    private fun disableEmoji(vararg editTexts: MaterialEditText) {
        for (editText in editTexts) {
            editText.disableEmoji()
        }
    }

    /**
     * Fill form inputs with current customer info (in case user is updating customer's info)
     */
    private fun fillCustomerInfoInputs(customerInfo: SPIMClientDetails) {
        // Called only when the cart's clientDetails exist and are not empty; null fields become
        // "", so all five inputs are overwritten.
        binding.inputCustomerFirstName.setText(customerInfo.firstName ?: "")
        binding.inputCustomerLastName.setText(customerInfo.lastName ?: "")
        binding.inputCustomerEmail.setText(customerInfo.email ?: "")
        binding.inputCustomerAddress.setText(customerInfo.address ?: "")
        binding.inputCustomerPhone.setText(customerInfo.phone ?: "")
    }

    /**
     * Returns whether the mail inputted in the mail field is valid or empty.
     */
    private fun isFormValid(): Boolean {
        return android.util.Patterns.EMAIL_ADDRESS.matcher(binding.inputCustomerEmail.text).matches()
                || binding.inputCustomerEmail.text.isEmpty()
    }

    /**
     * User clicked on save customer info
     * Sends customer info in result
     */
    private fun saveCustomerInfo() {
        // Arguments are positional in the order first name, last name, phone, email, address,
        // which differs from the order of the form; reordering them would store values in the
        // wrong fields.
        val customerInfo = SPIMClientDetails(
            binding.inputCustomerFirstName.text.trim().toString(),
            binding.inputCustomerLastName.text.trim().toString(),
            binding.inputCustomerPhone.text.trim().toString(),
            binding.inputCustomerEmail.text.trim().toString(),
            binding.inputCustomerAddress.text.trim().toString()
        )

        trackEvent(Category.PROJECT_CUSTOMER, SAVE)
        // setResult runs before finish, so the caller's onActivityResult receives RESULT_OK with
        // the details under EXTRA_RESULT.
        Intent().apply {
            putExtra(EXTRA_RESULT, customerInfo as Parcelable)
        }.also {
            setResult(Activity.RESULT_OK, it)
        }
        finish()
    }

    override fun keyBucket(): String? = null

    companion object {
        private const val EXTRA_CART = "cart"

        /**
         * The Parcelable cast selects the Parcelable overload of putExtra, matching
         * getParcelableExtra in the cart property.
         */
        fun getCustomerCreationIntent(context: Context, cart: Cart): Intent {
            return Intent(context, CreateCustomerActivity::class.java)
                .putExtra(EXTRA_CART, cart as Parcelable)
        }

        /**
         * Key and codename of result for customer creation.
         */
        const val EXTRA_RESULT = "newCustomer"
        /**
         * Passed to startActivityForResult for the contact picker and matched in onActivityResult
         * to recognise its result.
         */
        const val REQUEST_CODE_PICK_CONTACT = 492
    }
}
