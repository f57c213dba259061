/*
 * Loads reward transactions and reward invoices from a PrmRepository one page at a time and
 * publishes the accumulated lists through two LoadableLiveData holders. Each fetch requests the
 * next page, appends it to the items its holder already carries, advances its page counter and
 * reports whether records remain. Transactions and invoices keep separate page numbers and file
 * ids, so they page independently. Repository exceptions come back as a failed Result.
 */
package com.welvibex.torvaTro.prm.reward.invoice.recentActivities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telbelia.PrmRepository
import com.telbelia.PrmRepositoryImpl
import com.welvibex.torvaTro.base.model.InvoiceItem
import com.welvibex.torvaTro.base.model.RewardInvoices
import com.welvibex.torvaTro.base.model.RewardTransactions
import com.welvibex.torvaTro.base.model.TransactionItem
import com.welvibex.torvaTro.kinvey.AmplifySDKImpl
import com.welvibex.torvaTro.prm.reward.invoice.formatInvoiceValues
import com.welvibex.torvaTro.prm.reward.invoice.formatTransactionValues
import com.brinorio.qrcode.tocase.base.utils.LoadableLiveData

import kotlinx.coroutines.delay
import kotlinx.coroutines.yield

import java.util.Calendar
import java.util.Date

/**
 * The repository can be injected; the default one is built over AmplifySDKImpl.
 */
class AllActivitiesViewModel(private val prmRepository: PrmRepository = PrmRepositoryImpl(AmplifySDKImpl())) :
    ViewModel() {

    /**
     * hasMorePages is false once the accumulated list reaches the reported total, or when no total
     * was reported.
     */
    class TransactionsData(val hasMorePages: Boolean, val transactions: List<TransactionItem>)
    class InvoicesData(val hasMorePages: Boolean, val invoices: List<InvoiceItem>)

    private var invoiceItemsList: ArrayList<InvoiceItem> = ArrayList()
    private var transactionItemsList: ArrayList<TransactionItem> = ArrayList()

    /**
     * The next page to request. The fetch methods only increment it, so page 1 replaces the list
     * and every later page appends to it.
     */
    private var pageNumberTransactions = 1

    private var pageNumberInvoices = 1

    private val pageSize: Int = 20

    /**
     * Empty until a response supplies a fileId. A response without one empties it again, so the
     * next request falls back to the page-size form.
     */
    private var invoicePaginationFileId = ""
    private var transactionPaginationFileId = ""

    fun getPageNumberInvoices(): Int {
        return pageNumberInvoices
    }

    fun getPageNumberTransactions(): Int {
        return pageNumberTransactions
    }

    val rewardTransactionsList =
        LoadableLiveData<Result<TransactionsData>?>(null)

    fun getTransactionsData() {
        rewardTransactionsList.load(viewModelScope) {
            val rewardTransactionsResult = runCatching {
                delay(1000)
                var result: RewardTransactions?
                // Without a file id the first page is requested by size; later pages use the returned file id
                if (transactionPaginationFileId.isEmpty())
                    result = prmRepository.getRewardTransactions(pageSize)
                else
                    result = prmRepository.getRewardTransactions(
                        pageNumberTransactions,
                        transactionPaginationFileId
                    )
                result
            }.getOrElse {
                return@load Result.failure(it)
            }

            // A null response counts as an empty page.
            val responseTransactionsData = rewardTransactionsResult?.items ?: emptyList()

            responseTransactionsData.formatTransactionValues()

            val totalRecordsTransactions = rewardTransactionsResult?.pagination?.totalRecords

            transactionPaginationFileId = rewardTransactionsResult?.fileId ?: ""
            transactionItemsList = ArrayList()

            // Earlier pages are taken from the holder's current value. If that value is null or a
            // failure, only the new page is kept.
            if (pageNumberTransactions != 1) {
                transactionItemsList.addAll(rewardTransactionsList.data?.getOrNull()?.transactions ?: emptyList())
            }
            transactionItemsList.addAll(responseTransactionsData)

            pageNumberTransactions++
            yield()

            // Example: with totalRecords 45, the list holds 20 items after page 1 and 40 after
            // page 2, so hasMorePages is true. After page 3 it holds 45, so hasMorePages is false.
            return@load Result.success(
                TransactionsData(
                    (totalRecordsTransactions != null) && transactionItemsList.size < totalRecordsTransactions,
                    transactionItemsList
                )
            )

        }
    }

    /**
     * Returns -1 for null. Otherwise the millisecond difference is divided by 86,400,000,
     * truncating toward zero: 36 hours ahead gives 1, 12 hours past gives 0, and 36 hours past
     * gives -1, the same as null.
     */
    fun calculateRemainingDays(expirationDate: Date?): Int {
        if (expirationDate == null) return -1
        val currentDate = Calendar.getInstance().time
        val diff = expirationDate.time - currentDate.time
        return (diff / (1000 * 60 * 60 * 24)).toInt()
    }

    val rewardInvoicesList =
        LoadableLiveData<Result<InvoicesData>?>(null)

    /**
     * Uses the same paging steps as getTransactionsData, applied to invoices and without the
     * one-second delay.
     */
    fun getInvoicesData() {
        rewardInvoicesList.load(viewModelScope) {
            val rewardInvoicesResult = runCatching {
                var result: RewardInvoices?
                // Without a file id the first page is requested by size; later pages use the returned file id
                if (invoicePaginationFileId.isEmpty())
                    result = prmRepository.getRewardInvoices(pageSize)
                else
                    result = prmRepository.getRewardInvoices(pageNumberInvoices, invoicePaginationFileId)
                result
            }.getOrElse {
                return@load Result.failure(it)
            }

            val responseInvoicesData = rewardInvoicesResult?.items ?: emptyList()

            responseInvoicesData.formatInvoiceValues()

            val totalRecordsInvoices = rewardInvoicesResult?.pagination?.totalRecords

            invoicePaginationFileId = rewardInvoicesResult?.fileId ?: ""
            invoiceItemsList = ArrayList()

            if (pageNumberInvoices != 1) {
                invoiceItemsList.addAll(rewardInvoicesList.data?.getOrNull()?.invoices ?: emptyList())
            }
            invoiceItemsList.addAll(responseInvoicesData)

            pageNumberInvoices++
            yield()

            return@load Result.success(
                InvoicesData(
                    (totalRecordsInvoices != null) && invoiceItemsList.size < totalRecordsInvoices,
                    invoiceItemsList
                )
            )

        }
    }

}
