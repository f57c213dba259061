/*
 * Shows the user's notification subscriptions and lets each one, plus a global push switch, be
 * turned on or off. The list uses a ConcatAdapter that puts the subscription adapter before a
 * load-state footer. The fragment observes the view model's loading state, list and
 * OS-notification LiveData, and only then asks it for subscriptions. Each list it receives gets a
 * global switch row and, when not empty, a header before it is submitted. A switch tap goes to the
 * view model, and the tapped row then hides its progress bar and shows its switch again.
 */
package com.se.module.senotificationcenter.subscriptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.se.module.senotificationcenter.R
import com.se.module.senotificationcenter.SENotificationCenterModule
import com.se.module.senotificationcenter.databinding.SenotificationcenterFragmentSubscriptionsBinding
import com.se.module.senotificationcenter.storage.PreferencesStorage
import com.se.module.senotificationcenter.subscriptions.SubscriptionsAdapter.DataItem
import com.se.module.senotificationcenter.subscriptions.SubscriptionsAdapter.DataItem.GlobalSubscriptionItem
import com.se.module.senotificationcenter.subscriptions.SubscriptionsAdapter.DataItem.HeaderItem
import com.se.module.senotificationcenter.subscriptions.SubscriptionsAdapter.DataItem.SubscriptionItem
import com.se.module.senotificationcenter.subscriptions.SubscriptionsAdapter.SubscriptionViewHolder
import com.se.module.senotificationcenter.widgets.LoadStateAdapter

internal class SubscriptionsFragment : Fragment() {

    private var _binding: SenotificationcenterFragmentSubscriptionsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding
        get() = _binding!!

    /**
     * The factory runs lazily on first use of viewModel, which here is in onViewCreated, so
     * requireContext succeeds; a null module instance throws at that point.
     */
    private val viewModel: SubscriptionsViewModel by viewModels {
        val instance = SENotificationCenterModule.getInstance()!!
        SubscriptionsViewModelFactory(instance.services,
            PreferencesStorage.isPushEnable(requireContext()))
    }

    private lateinit var subscriptionAdapter: SubscriptionsAdapter
    private lateinit var loadStateAdapter: LoadStateAdapter


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = SenotificationcenterFragmentSubscriptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        loadStateAdapter = LoadStateAdapter()
        subscriptionAdapter = SubscriptionsAdapter { data: SubscriptionData?, isChecked: Boolean, holder: SubscriptionsAdapter.SubscriptionViewHolder ->
            onSubscriptionClicked(data, isChecked, holder)
        }
        binding.recyclerViewSubscriptions.apply {
            setHasFixedSize(true)
            addItemDecoration(SubscriptionsItemDecoration(this.resources))
        }

        // Isolated view types keep the two adapters' view type numbers apart. Shared stable IDs
        // put both adapters' item IDs in one space, so the IDs must not collide, and both adapters
        // must report stable IDs before being attached.
        val concatAdapterConfig = ConcatAdapter.Config.Builder()
            .setIsolateViewTypes(true)
            .setStableIdMode(ConcatAdapter.Config.StableIdMode.SHARED_STABLE_IDS)
            .build()
        subscriptionAdapter.setHasStableIds(true)
        loadStateAdapter.setHasStableIds(true)

        binding.recyclerViewSubscriptions.adapter = ConcatAdapter(concatAdapterConfig, subscriptionAdapter, loadStateAdapter)

        viewModel.loadingState.observe(viewLifecycleOwner) { loadingState ->
            loadStateAdapter.loadState = loadingState
        }
        viewModel.listViewState.observe(viewLifecycleOwner) { subscriptions ->
            onSubscriptionsReceived(subscriptions)
        }
        // The emitted value is unused; any change forces every row to rebind.
        viewModel.osNotificationsEnabled.observe(viewLifecycleOwner) {
            subscriptionAdapter.notifyDataSetChanged()
        }

        // Observers are registered first, so the fetch's results reach the adapters.
        viewModel.getSubscriptions()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun onSubscriptionsReceived(subscriptions: List<SubscriptionItem>) {
        val dataItems = mutableListOf<DataItem>()
        // The global switch row always comes first and reads the stored push preference each time
        // a list arrives.
        dataItems.add(GlobalSubscriptionItem(PreferencesStorage.isPushEnable(requireContext())))
        // An empty list yields only the global row, with no header.
        if(subscriptions.isNotEmpty()) {
            dataItems.add(HeaderItem(getString(R.string.senotificationcenter_subscription_header)))
        }
        dataItems.addAll(subscriptions)
        subscriptionAdapter.submitList(dataItems)
    }

    private fun onSubscriptionClicked(subscription: SubscriptionData?,
                                      isChecked: Boolean,
                                      holder: SubscriptionViewHolder
    ) {
        // A null subscription stands for the global push switch
        if (subscription == null) {
            // The preference is saved before the view model is told, so any list built later in
            // onSubscriptionsReceived shows the new global state.
            PreferencesStorage.setPushEnable(requireContext(), isChecked)
            viewModel.setSubscriptionsEnable(isChecked)

            // The global case finishes at once, so the row's spinner is swapped back to the switch
            // here.
            holder.binding.viewProgressbar.visibility = View.INVISIBLE
            holder.binding.viewSwitch.visibility = View.VISIBLE
            holder.binding.root.invalidate()
        } else {
            viewModel.updateSubscription(
                    subscription.id,
                    isChecked) {
                // The completion callback is not assumed to run on the main thread, so the view
                // changes are posted to it.
                requireActivity().runOnUiThread {
                    holder.binding.viewProgressbar.visibility = View.INVISIBLE
                    holder.binding.viewSwitch.visibility = View.VISIBLE
                    holder.binding.root.invalidate()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so the view model re-reads the notification
        // state with a current context.
        viewModel.updateNotificationState(requireContext())
    }
}
