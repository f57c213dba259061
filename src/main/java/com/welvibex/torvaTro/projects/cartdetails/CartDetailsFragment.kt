package com.welvibex.torvaTro.projects.cartdetails

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory1
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory2
import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.CartUserFile
import com.welvibex.torvaTro.base.model.EasyLabel
import com.welvibex.torvaTro.base.model.ProjectQuote
import com.welvibex.torvaTro.base.model.SPIMClientDetails
import com.welvibex.torvaTro.base.model.network.DealersInfo
import com.welvibex.torvaTro.download.DownloadFileManager
import com.welvibex.torvaTro.download.DownloadableFile
import com.welvibex.torvaTro.projects.cartlist.add.AddCartActivity
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentCartDetailsBinding
import java.io.File
import java.util.ArrayList
import javax.inject.Inject

// Screen that displays a project cart.
class CartDetailsFragment : BaseFragment<FragmentCartDetailsBinding>(FragmentCartDetailsBinding::inflate),
    CartDetailsMVPView {

    companion object {
        private const val DEEP_INVOICE_OVERVIEW = "com.se.module.electricianrewards://convg_projects_invoice_history"
        private const val DEEP_NEW_INVOICE_UPLOAD = "com.se.module.electricianrewards://convg_projects_new_invoice"
        private const val KEY_CUSTOMER_LIST = "customer_list"
        private const val KEY_ITEM = "item"
        private const val KEY_PROJECT_TYPE = "key_project_type"
        private const val MAX_CART_FILES_COUNT = 10
        /**
         * The request codes are all distinct so that each returning result can be told apart.
         */
        private const val REQUEST_CODE_EDIT = 654
        private const val REQUEST_CODE_PICK_FILE = 657
        private const val REQUEST_CODE_PICK_IMAGE = 656
        private const val REQUEST_CODE_PICK_MULTI_IMAGE = 658
        private const val REQUEST_CODE_PICK_PHOTO = 655

        /**
         * projectType defaults to an empty string, but a caller may still pass null explicitly.
         */
        fun newInstance(
            item: Cart,
            customerList: ArrayList<SPIMClientDetails>?,
            projectType: String? = ""
        ): CartDetailsFragment {
            val fragment = CartDetailsFragment()
            val bundle = Bundle()
            // These keys are the only link to the values read back from arguments; renaming one
            // here needs the same change on the reading side.
            bundle.putParcelable(KEY_ITEM, item)
            bundle.putParcelableArrayList(
                KEY_CUSTOMER_LIST,
                customerList
            )
            bundle.putString(
                KEY_PROJECT_TYPE,
                projectType
            )
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var cart: Cart
    /**
     * Starts empty rather than null, so it can be iterated before any files are loaded.
     */
    private var userFiles: List<CartUserFile> = listOf()
    private var activeQuote: ProjectQuote? = null
    private var easyLabels: List<EasyLabel>? = null
    private var quotes: List<ProjectQuote>? = null
    private var dataLoaded = false
    private var isFirstTimeBrick = false


    private var arrayImages = arrayListOf<AddCartActivity.ImageModel>()
    private var arrayFileNames = arrayListOf<String>()
    private var dialog: Dialog? = null
    private var dealers: List<DealersInfo>? = null
    private var customerList: ArrayList<SPIMClientDetails> = ArrayList()
    private var projectType = ""
    lateinit var cartAdapter: CartDetailsAdapter

    private var fileBrick: File? = null
    private var downloadHelper: DownloadFileManager<DownloadableFile>? = null
    private var fileStatusUpdateHandler: ((Any?) -> Boolean)? = null

    private var tmpPhotoPath: Uri? = null


    @Inject
    lateinit var cartDetailsPresenter: CartDetailsPresenter



    private val syncReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Stops the pull-to-refresh spinner before the reload, so it does not keep spinning
            // while the cart data is fetched again.
            binding.carDetailContentSwipeRefresh.isRefreshing = false
            // cart is lateinit, so a broadcast arriving before it is assigned throws
            // UninitializedPropertyAccessException.
            cartDetailsPresenter.loadCartData(cart)
        }
    }

    private val fileGenReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            //show message schedule sync
            if (intent?.hasExtra("EQ inititalization") == true) {
                toast(R.string.quote_data_synchronization_in_progress)
            } else if (intent?.getStringExtra("error") == "QUOTATION_SHOULD_MIGRATE_BEFORE_DOWNLOADING_FILES") {
                //Migrate quote before generating files
                migrateQuote()
            }

            else if (intent?.getStringExtra("quote tag") != null) {
                //reflush the cart details
                flushCart()
            }

            // Runs after every branch, and also when the intent matched none of the extras;
            // activeQuote may still be null here.
            handleFileStatusUpdateAction(activeQuote)
        }
    }

    override fun getScreenName(): AnalyticConstants.Page {
        return AnalyticConstants.Page.PAGE_PROJECT_DETAILS
    }

    override fun getScreenCategory1(): PageCategory1 {
        return PageCategory1.PartnerPrograms
    }

    override fun getScreenCategory2(): PageCategory2 {
        return PageCategory2.UNDEFINED
    }


}
