/*
 * Loads reward statistics, invoices, transactions and whether the invoice form is available into
 * four LoadableLiveData holders for the reward screens. Each get method starts a load in
 * viewModelScope. It turns either the repository result or any caught Throwable into a small
 * result object, so failures reach observers as data instead of escaping. The loads share only the
 * repository and page size, so they can be called in any order.
 */
package com.welvibex.torvaTro.prm.reward.invoice

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telbelia.PrmRepository
import com.telbelia.PrmRepositoryImpl
import com.welvibex.torvaTro.base.model.RewardInvoices
import com.welvibex.torvaTro.base.model.RewardModel
import com.welvibex.torvaTro.base.model.RewardTransactions
import com.welvibex.torvaTro.kinvey.AmplifySDKImpl
import com.brinorio.qrcode.tocase.base.utils.LoadableLiveData

class RewardActivitiesViewModel(
        private val prmRepository: PrmRepository = PrmRepositoryImpl(AmplifySDKImpl())
) : ViewModel() {

    /**
     * Used by both the invoice and the transaction requests, so each request asks the repository
     * for four items.
     */
    private val pageSize = 4

    val rewardTransactionsList = LoadableLiveData<TransactionsData?>(null)
    /**
     * Starts as true, so observers show the upload option until getInvoiceForm completes with
     * false.
     */
    val isUploadInvoiceVisible = LoadableLiveData<Boolean?>(true)
    val rewardInvoicesList = LoadableLiveData<InvoicesData?>(null)
    val rewardData = LoadableLiveData<RewardData?>(null)

    fun getRewardData() {
        rewardData.load(viewModelScope) {
            try {
                RewardData(null, prmRepository.getRewardStats())
            } catch (throwable: Throwable) {
                RewardData(throwable, null)
            }
        }
    }

    fun getInvoicesData() {
        rewardInvoicesList.load(viewModelScope) {
            try {
                prmRepository.getRewardInvoices(pageSize).run {
                    // The return value of formatInvoiceValues is ignored; the object wrapped below
                    // is the response the repository returned.
                    formatInvoiceValues(this.items)
                    InvoicesData(null, this)
                }
            } catch (throwable: Throwable) {
                InvoicesData(throwable, null)
            }
        }
    }

    fun getTransactionsData() {
        rewardTransactionsList.load(viewModelScope) {
            try {
                prmRepository.getRewardTransactions(pageSize).run {
                    formatTransactionValues(this.items)
                    TransactionsData(null, this)
                }
            } catch (throwable: Throwable) {
                TransactionsData(throwable, null)
            }
        }
    }

    fun getInvoiceForm() {
        // The upload option is shown whenever the invoice form can be fetched
        isUploadInvoiceVisible.load(viewModelScope) {
            try {
                // Only whether this call throws matters; the form it returns is discarded.
                prmRepository.getInvoiceForm()
                true
            } catch (throwable: Throwable) {
                false
            }
        }
    }

    /**
     * In each of these result classes, the code above sets the error only on failure and leaves
     * the payload null in that case.
     */
    class InvoicesData(val error: Throwable?, val invoices: RewardInvoices?)

    class RewardData(val error: Throwable?, val reward: RewardModel?)

    class TransactionsData(val error: Throwable?, val transactions: RewardTransactions?)
}
