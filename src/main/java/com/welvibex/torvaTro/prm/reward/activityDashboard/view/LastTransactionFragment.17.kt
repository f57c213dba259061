package com.welvibex.torvaTro.prm.reward.activityDashboard.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.HistoryRequest
import com.welvibex.torvaTro.prm.reward.activityDashboard.viewmodel.ActivityDashboardViewModel

class LastTransactionFragment : BaseToolbarFragment() {

    private lateinit var viewModel: ActivityDashboardViewModel

    override val contentViewId: Int = 0

    override fun keyBucket(): String? = null

    @Composable
    fun SearchWithFilterViewPreview() {
        // Reuse the same SearchWithFilterView to preview
        SearchWithFilterView({}, 2)
    }


    @Composable
    private fun TransactionsScreenPreview() {
        // Starts false, so the retry view stays hidden until this flag is set; remember keeps it
        // across recompositions.
        val isError = remember { mutableStateOf(false) }
        val errorMessage = remember { mutableStateOf("Failed to load transactions") }

        MaterialTheme {
            Box(modifier = Modifier.fillMaxSize()) {
                if (isError.value) {
                    RetryView(errorMessage.toString()) {
                        // A retry sends the InitialLoad request again, so history loading starts
                        // over.
                        viewModel.getAllHistory(HistoryRequest.InitialLoad)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Takes no arguments, so each call returns a fresh fragment with nothing passed in.
         */
        fun newInstance() = LastTransactionFragment()
    }
}
