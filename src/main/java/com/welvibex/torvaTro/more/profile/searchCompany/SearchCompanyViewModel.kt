/*
 * Holds observable, Result-wrapped state for a company search: loadMoreCompanies fetches company
 * names for a search term, loadSelectedCompany fetches DUNS data for one company, and refresh
 * cancels only the names load. Both loads run in viewModelScope through LoadableLiveData.load and
 * wrap errors in Result. Both rethrow CancellationException, so a cancelled coroutine is not
 * published as a failure. Instances come from the assisted Factory.
 */
package com.welvibex.torvaTro.more.profile.searchCompany

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telbelia.CollectionsRepository
import com.telbelia.UserRepository
import com.welvibex.torvaTro.base.model.AwsUser
import com.welvibex.torvaTro.base.model.CompanyDUNS
import com.welvibex.torvaTro.base.model.CompanyName
import com.welvibex.torvaTro.base.model.network.CompanyNameRequest
import com.brinorio.qrcode.tocase.base.utils.LoadableLiveData
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.yield

class SearchCompanyViewModel @AssistedInject internal constructor(
    private val collectionsRepository: CollectionsRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(): SearchCompanyViewModel
    }

    val companiesList = LoadableLiveData<Result<List<CompanyName>>?>(null)
    val companyDUNS = LoadableLiveData<Result<CompanyDUNS>?>(null)
    val user = LoadableLiveData<Result<AwsUser>?>(null)
    /**
     * Stops only a names load in progress; companyDUNS and user are not touched.
     */
    fun refresh() {
        companiesList.cancel()
    }

    fun loadSelectedCompany(termOfSearch: String, duns: String) {
        // Any exception from the lookup other than cancellation is published as a failed Result.
        companyDUNS.load(viewModelScope) {
            runCatching { collectionsRepository.getCompanyDUNS(termOfSearch, duns) }
                .onFailure { if (it is CancellationException) throw it }
        }
    }

    fun loadMoreCompanies(companyName: String) {
        companiesList.load(viewModelScope) {
            runCatching {
                collectionsRepository.getCompanyNames(CompanyNameRequest(searchTerm = companyName))
            }.fold(
                onSuccess = {
                    yield()
                    Result.success(it.orEmpty())
                },
                onFailure = {
                    if (it is CancellationException) throw it
                    Result.failure(it)
                }
            )
        }
    }

}
