/*
 * Shows a report-issue menu for one delivered material and routes the user onward, either to one
 * of three issue screens or back to the handling-unit list. onCreate styles the status bar, reads
 * the navigation arguments and takes over the back press, so it must run before onCreateView,
 * which reads the material those arguments supplied. Every route forwards the same argument keys
 * it received. The incorrect-product and damaged routes first empty the shared
 * SEDeliveryNoteSupport.ITEMS collection. A help dialog can open an external support deep link,
 * and analytics events are sent on each resume and on each support launch.
 */
package com.se.module.sedeliverynote.activities.fragments

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.se.module.sedeliverynote.R
import com.se.module.sedeliverynote.SEDeliveryNoteModule
import com.se.module.sedeliverynote.SEDeliveryNoteSupport
import com.se.module.sedeliverynote.analytics.SEDeliveryNoteAnalyticConstants
import com.se.module.sedeliverynote.data.local.db.model.MaterialDetails
import com.se.module.sedeliverynote.databinding.SedeliverynoteReportIssueFragmentBinding
import com.se.module.semodulemanager.bus.message.analytics.SEBusAnalytics

class SEDeliveryNoteReportIssueFragment : Fragment() {
    private lateinit var binding: SedeliverynoteReportIssueFragmentBinding
    private var huNumber: String? = null
    private var deliveryNumber: String? = null
    private var catalogNumber: String? = null
    private var material: MaterialDetails? = null
    /**
     * Only read from the arguments and passed on to every destination, never changed here.
     */
    private var changedList: ArrayList<MaterialDetails>? = null
    private var quantity: String? = null
    /**
     * Opened with ACTION_VIEW from the help dialog's home button; the query asks the target to
     * hide settings and keep navigation.
     */
    private val deepLink =
        "myvendorapp://support/?hideSettings=true&hideNavigation=false"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On API 30 and later the light-status-bar flag is cleared and then set again, so the
        // status bar ends with dark icons. The colour is applied only when the decor view has an
        // insets controller.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val window = requireActivity().window
            val windowInsetsController = window.decorView.windowInsetsController
            if (windowInsetsController != null) {
                windowInsetsController.setSystemBarsAppearance(
                    0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
                windowInsetsController.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
                window.statusBarColor = ContextCompat.getColor(
                    requireActivity(),
                    R.color.Sedeliverynote_statusbar_color
                )
            }
        } else {
            // Older APIs need the translucent flag cleared and system bar backgrounds drawn before
            // statusBarColor has any effect.
            val window: Window = requireActivity().window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(
                requireActivity(),
                R.color.Sedeliverynote_statusbar_color
            )
        }
        // The keys must match what the issue screens and the list screen put in their bundles. A
        // missing argument leaves the field null.
        huNumber = arguments?.getString("huNumber")
        deliveryNumber = arguments?.getString("Delivery-Number")
        material = arguments?.getParcelable("material")
        changedList = arguments?.getParcelableArrayList("Material List")

        activity?.apply {
            // Registered with this fragment as lifecycle owner, so the callback lives only with
            // the fragment. Because it is enabled, system back no longer pops the stack and runs
            // handleBackPress instead.
            onBackPressedDispatcher.addCallback(
                this@SEDeliveryNoteReportIssueFragment,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {

                        handleBackPress()
                    }
                })
        }
    }

    /**
     * Navigates forward through an explicit action rather than popping, rebuilding the list screen
     * from the HU number, delivery number and list. The single material is not passed back. A null
     * huNumber is sent as the text "null".
     */
    private fun handleBackPress() {
        val bundle = Bundle()
        bundle.putString("huNumber", huNumber.toString())
        bundle.putString("Delivery-Number", deliveryNumber)
        //Adding the MaterialList to bundle
        bundle.putParcelableArrayList("Material List",changedList)
        findNavController().navigate( R.id.sedeliverynoteAction_reportIssueFragment_to_huDetailsListFragment,
                bundle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = SedeliverynoteReportIssueFragmentBinding.inflate(inflater, container, false)
        catalogNumber = material?.catalogNumber
        // When material is null, toString gives the string "null" instead of a null value.
        quantity = material?.shippedQuantity.toString()
        binding.layoutHeader.headerTextview.text =
            resources.getText(R.string.sedeliverynote_report_issue)

        // Each issue route passes all four arguments unchanged, so the next screen can return to
        // the list with the same data.
        binding.incorrectId.setOnClickListener {
            clearImages()
            val bundle = bundleOf(
                "huNumber" to huNumber.toString(),
                "Delivery-Number" to deliveryNumber,
                "material" to material,
                "Material List" to changedList)
            findNavController().navigate(R.id.sedeliverynoteIncorrectProductFragment, bundle)
        }

        binding.layoutDamaged.setOnClickListener {
            clearImages()
            val bundle = bundleOf(
                "huNumber" to huNumber.toString(),
                "Delivery-Number" to deliveryNumber,
                "material" to material,
                "Material List" to changedList
            )
            findNavController().navigate(R.id.sedeliverynoteDamagedProductFragment, bundle)
        }


        // Unlike the other two routes, this one leaves SEDeliveryNoteSupport.ITEMS as it is.
        binding.layoutQuantityIssue.setOnClickListener {
            val bundle = bundleOf(
                "huNumber" to huNumber.toString(),
                "Delivery-Number" to deliveryNumber,
                "material" to material,
                "Material List" to changedList
            )
            findNavController().navigate(R.id.sedeliverynoteQuantityIssueFragment, bundle)
        }
        init()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from another screen logs the screen view again.
        setAnalyticsForReportIssueScreen()
    }

    private fun init() {
        binding.layoutHeader.headerBackImageButton.setOnClickListener {
            handleBackPress()
        }

        // A new dialog is built each time the view is created and is shown only when the help row
        // is tapped. With cancelling off, only the close button or the home button dismisses it.
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.sedeliverynote_advance_help_alert)
        val dismissButton = dialog.findViewById<ImageButton>(R.id.imgBtnCancel)
        val helpText = dialog.findViewById<TextView>(R.id.text_help)
        // The help message is two string resources joined with no separator.
        helpText.text = getString(R.string.sedeliverynote_help_text) + getString(R.string.sedeliverynote_help_text_home_button)

        val gotoHome = dialog.findViewById<Button>(R.id.btnhome)

        dismissButton.setOnClickListener {
            dialog.dismiss()
        }
        // Logs analytics and closes the dialog before launching, so both happen even when the
        // launch fails.
        gotoHome.setOnClickListener {
            setAnalyticsForAdvancedSupport()
            dialog.dismiss()
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLink))
                // NEW_TASK starts the support target in its own task.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            } catch (e: Exception) {
                Toast.makeText(context, e.localizedMessage, Toast.LENGTH_LONG).show()
            }
        }

        binding.layoutHelp.setOnClickListener {
            dialog.show()
        }

    }

    private fun setAnalyticsForAdvancedSupport() {
        val bundle = Bundle()
        // Sent with an empty bundle, so the event carries no parameters.
        SEBusAnalytics.logEvent(
            "sedeliverynote",
            SEDeliveryNoteAnalyticConstants.Event.ADVANCE_SUPPORT.event,
            bundle,
            SEDeliveryNoteModule.getInstance()
        )
    }

    private fun setAnalyticsForReportIssueScreen() {
        val bundle = Bundle()
        // Screen name and category are fixed strings for every material.
        bundle.putString(
            SEDeliveryNoteAnalyticConstants.EventParam.SCREEN_NAME.param,
            "DDN Material Report Issue"
        )
        bundle.putString(
            SEDeliveryNoteAnalyticConstants.EventParam.SCREEN_CATEGORY1.param,
            "Order and Delivery"
        )
        SEBusAnalytics.logEvent(
            "sedeliverynote",
            SEDeliveryNoteAnalyticConstants.Event.SCREEN_VIEW.event,
            bundle,
            SEDeliveryNoteModule.getInstance()
        )
    }

    private fun clearImages() {
        // Empties the collection shared through SEDeliveryNoteSupport, so the next issue screen
        // starts with no items from an earlier report.
        SEDeliveryNoteSupport.ITEMS.clear()
    }
}
