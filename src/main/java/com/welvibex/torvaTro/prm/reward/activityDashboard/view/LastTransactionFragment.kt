package com.welvibex.torvaTro.prm.reward.activityDashboard.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.prm.reward.MyRewardActivity
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.HistoryRequest
import com.welvibex.torvaTro.prm.reward.activityDashboard.viewmodel.ActivityDashboardViewModel
import com.welvibex.torvaTro.prm.reward.activityDashboard.viewmodel.ActivityDashboardViewModelFactory
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.LoadingState
import com.welvibex.qrcode.tocase.R

class LastTransactionFragment : BaseToolbarFragment() {

    companion object {
        const val BUNDLE_KEY_SEARCH_QUERY = "search_query"
        const val REQUEST_KEY_SEARCH = "search_request_key"

        fun newInstance(): LastTransactionFragment {
            return LastTransactionFragment()
        }
    }

    private lateinit var viewModel: ActivityDashboardViewModel

    override val screenName: AnalyticConstants.Page
        get() = AnalyticConstants.Page.UNDEFINED

    override val screenCategory1: AnalyticConstants.PageCategory1
        get() = AnalyticConstants.PageCategory1.UNDEFINED

    override val screenCategory2: AnalyticConstants.PageCategory2
        get() = AnalyticConstants.PageCategory2.UNDEFINED

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // Scoped to the activity, so this ViewModel and its history state outlive this fragment's
        // view and are shared with other fragments of the same activity.
        viewModel = ViewModelProvider(
            requireActivity(),
            ActivityDashboardViewModelFactory(application = requireActivity().application)
        ).get(
            ActivityDashboardViewModel::class.java
        )
        // Runs on every view creation, including a return from the back stack, so history is
        // always reloaded.
        viewModel.getAllHistory(HistoryRequest.InitialLoad)
        setupComposeView(view)
        searchTransaction()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The activity-scoped ViewModel keeps its state after this view is gone, so the history
        // view is cleared here rather than left for the next visit.
        viewModel.clearHistoryView()
    }

    private fun searchTransaction() {

        // Null or empty queries are ignored, so the current list stays as it is; any non-empty
        // query restarts as an initial load.
        setFragmentResultListener(REQUEST_KEY_SEARCH) { requestKey, bundle ->
            if (requestKey == REQUEST_KEY_SEARCH) {
                val result = bundle.getString(BUNDLE_KEY_SEARCH_QUERY)
                result?.let {
                    if (it.isNotEmpty()) {
                        viewModel.searchRewardTransactions(it, HistoryRequest.InitialLoad)
                    }
                }
            }
        }
    }

    private fun setupToolbar() {
        setDisplayHomeAsUpEnabled {
            requireActivity().supportFragmentManager.popBackStack()
        }
        setNavigationIcon(R.drawable.icon_back)
        val title =
            getString(R.string.mysa_rewards_activity_dashboard_historyTitle)
        setTitle(title)
    }

    private fun setupComposeView(view: View) {
        // Without a content container nothing is rendered; otherwise its existing children are
        // replaced.
        view.findViewById<ViewGroup>(R.id.content)?.let { container ->
            container.removeAllViews()

            container.addView(ComposeView(requireContext()).apply {
                applyEdgeToEdgeInsetsCompat(
                    top = false,
                    left = true
                )
                setContent {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(colorResource(id = R.color.color_F0F1F2))
                    ) {
                        MainComposeView()
                    }
                }
            })
        }
    }

    private fun myRewardActivity(): MyRewardActivity {
        // Throws if the fragment is detached or hosted by any other activity.
        return activity as MyRewardActivity
    }

    private fun showSearchTransaction() {
        myRewardActivity().showSearchTransactionFragment()
    }

    @Composable
    private fun HandleLoadingState(
        loadingState: LoadingState<*>? = null,
        content: @Composable () -> Unit
    ) {
        // A null or unrecognised state only hides the progress bar and shows no content.
        when (loadingState) {
            is LoadingState.Success -> {
                ProgressBarLayout(false)
                content()
            }

            is LoadingState.Error -> {
                ProgressBarLayout(false)
                RetryView(
                    message = loadingState.throwable.message.toString(),
                    onRetryClick = { viewModel.getAllHistory(HistoryRequest.InitialLoad) })
            }

            LoadingState.Loading -> {
                ProgressBarLayout(true)
            }

            else -> {
                ProgressBarLayout(false)
            }
        }
    }
}
