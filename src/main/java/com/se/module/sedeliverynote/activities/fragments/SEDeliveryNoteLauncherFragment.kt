/*
 * Shows the delivery note launcher screen: it inflates its view binding, sets the module's status
 * bar color with dark status bar icons, and wires two buttons. One navigates to the scanner screen
 * and the other finishes the host activity. The status bar setup uses the WindowInsetsController
 * on API 30 and above and window flags on older versions.
 */
package com.se.module.sedeliverynote.activities.fragments

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.se.module.sedeliverynote.R
import com.se.module.sedeliverynote.databinding.SedeliverynoteFragmentLauncherBinding

/**
 * Provider for the SEDelivery Note launcher page. In this page user is
 * getting all the instruction to launch for using the scanner (delivery note)
 */
class SEDeliveryNoteLauncherFragment : Fragment() {


    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: SedeliverynoteFragmentLauncherBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = SedeliverynoteFragmentLauncherBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // apply the module's status bar color and light status bar appearance
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // If the decor view has no insets controller, nothing on this path runs, not even the
            // status bar color.
            requireActivity().window.also { window ->
                window.decorView.windowInsetsController?.let { controller ->
                    controller.setSystemBarsAppearance(
                        0,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                    )
                    // The first call clears the light status bar bit and this one sets it; the
                    // mask confines both calls to that single flag.
                    controller.setSystemBarsAppearance(
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    )
                    window.statusBarColor = ContextCompat.getColor(
                        requireActivity(), R.color.Sedeliverynote_statusbar_color
                    )
                }
            }
        } else {
            requireActivity().window.also { window ->
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                // statusBarColor only takes effect while the window draws system bar backgrounds,
                // and translucent status is cleared just before.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = ContextCompat.getColor(
                    requireActivity(), R.color.Sedeliverynote_statusbar_color
                )
            }
        }

        // The action id must exist from the launcher destination in the navigation graph, or
        // navigate throws.
        binding.getStartedButton.setOnClickListener { getStartedButton ->
            findNavController().navigate(R.id.sedeliverynoteAction_launcherFragment_to_scannerFragment)
        }
        binding.headerLayout.headerBackImageButton.setOnClickListener {
            // Finishes the whole host activity instead of moving back within the navigation graph.
            requireActivity().finish()
        }
    }
}
