/*
 * Shows one notification in full, driven by the clicked item that the activity-scoped view model
 * publishes. Each emission fills the category, link button, image, HTML title, date and web-view
 * body, then calls the item's onOpen. onDestroyView later calls onClose, so the two calls bracket
 * the time the item is on screen. The toolbar delete action sends the current id to the view model
 * and goes back. The binding exists only between onCreateView and onDestroyView.
 */
package com.se.module.senotificationcenter.notifications

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.Html.FROM_HTML_MODE_COMPACT
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.bumptech.glide.Glide
import com.se.module.senotificationcenter.R
import com.se.module.senotificationcenter.databinding.SenotificationcenterFragmentDetailsNotificationsBinding
import java.text.SimpleDateFormat
import java.util.Locale

class NotificationsDetailsFragment : Fragment() {

    /**
     * Scoped to the host activity, so the clicked item and the deletions are shared beyond this
     * fragment's own lifetime.
     */
    private val viewModel: NotificationsViewModel by activityViewModels()

    /**
     * Throws if read while _binding is null, which is outside the view's lifetime.
     */
    private val binding get() = _binding!!

    private var _binding: SenotificationcenterFragmentDetailsNotificationsBinding? = null

    /**
     * The latest emitted item, read again later by the link click, the delete action and
     * onDestroyView.
     */
    private var notification: NotificationItem? = null

    /**
     * hh is a 12-hour clock, so the 'a' marker gives AM or PM, and month names follow the default
     * locale.
     */
    private val sdf = SimpleDateFormat("hh:mm a | dd MMMM yyyy", Locale.getDefault())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            SenotificationcenterFragmentDetailsNotificationsBinding.inflate(
                inflater,
                container,
                false
            )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so binding
        // is never read here after it is cleared.
        viewModel.clickedItemViewState.observe(viewLifecycleOwner) {
            notification = it

            binding.let { nb ->
                nb.textviewCategory.apply {
                    text = notification?.category
                    // INVISIBLE rather than GONE keeps the category's space in the layout when it
                    // is empty.
                    visibility = if (!notification?.category.isNullOrEmpty())
                        View.VISIBLE
                    else View.INVISIBLE
                }

                nb.buttonLink.visibility =
                    if (TextUtils.isEmpty(notification?.link)) View.GONE else View.VISIBLE

                // Reads notification when clicked, so the link of the latest emitted item opens.
                nb.buttonLink.setOnClickListener {
                    openLink(notification?.link)
                }

                if (TextUtils.isEmpty(notification?.imageUrl)) {
                    nb.imageView.visibility = View.GONE
                } else {
                    nb.imageView.visibility = View.VISIBLE
                    // Glide.with(this) ties the image load to the fragment's lifecycle.
                    Glide.with(this)
                        .load(notification?.imageUrl)
                        .into(nb.imageView)
                }

                // A null title leaves the previous text in place rather than clearing it.
                notification?.title?.also { nb.textViewTitle.text = Html.fromHtml(it, FROM_HTML_MODE_COMPACT) }

                nb.textViewDate.text = notification?.date?.let {
                    (sdf.format(it))
                }

                nb.webview.setBackgroundColor(Color.TRANSPARENT)
                // The prepended style removes the default margins, and a null body loads only the
                // style.
                nb.webview.loadDataWithBaseURL(
                    null,
                    "<style type=\"text/css\"> html, body { width:100%; height: 100%; margin: 0px; padding: 0px; } </style> " + notification?.body.orEmpty(),
                    "text/html",
                    "UTF-8",
                    null
                )

                // Dark rendering follows the app's night mode, and UNDEFINED is treated as light.
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                    val isDarkThemeOn =
                        resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                    when (isDarkThemeOn) {
                        Configuration.UI_MODE_NIGHT_YES -> {
                            WebSettingsCompat.setForceDark(
                                nb.webview.settings,
                                WebSettingsCompat.FORCE_DARK_ON
                            )
                        }
                        Configuration.UI_MODE_NIGHT_NO -> {
                            WebSettingsCompat.setForceDark(
                                nb.webview.settings,
                                WebSettingsCompat.FORCE_DARK_OFF
                            )
                        }
                        Configuration.UI_MODE_NIGHT_UNDEFINED -> {
                            WebSettingsCompat.setForceDark(
                                nb.webview.settings,
                                WebSettingsCompat.FORCE_DARK_OFF
                            )
                        }
                    }
                }
            }

            // Runs on every emission, so re-emitting the same item calls onOpen again.
            notification?.onOpen(requireContext())
        }
    }

    private fun openLink(link: String?) {
        // A null or unhandled link throws here, and the error shows as a toast instead of a crash.
        try {
            val context = requireContext()
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(link)
            context.startActivity(i)
        } catch (e: Exception) {
            Toast.makeText(context, e.localizedMessage, Toast.LENGTH_LONG).show()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(
            R.menu.senotificationcenter_activity_notifications_details_toolbar_menu,
            menu
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.toolbar_notification_detail_delete) {
            // If there is no current item, -1 is sent as the id.
            viewModel.deletedItems(listOf(notification?.id ?: -1L))
            requireActivity().onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        // onClose runs before the binding is cleared, while the fragment is still attached and has
        // a context.
        notification?.onClose(requireContext())
        _binding = null
        super.onDestroyView()
    }
}
