/*
 * Updates the user's tax ID through a UserManager supplied by init, then refreshes that user.
 * Progress is reported on userUpdate as Loading, then as Success echoing the tax ID, or as Error.
 */
package com.welvibex.torvaTro.programs.viewmodels.enrolled

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenmeria.UserManager
import com.welvibex.torvaTro.base.model.TaxIdUpdateResponse
import com.welvibex.torvaTro.utils.LoadingState
import kotlinx.coroutines.launch

class TaxIdViewModel : ViewModel() {
    /**
     * Must be set by init before updateTaxId is called; otherwise the lateinit access throws
     * inside the try and is published as Error.
     */
    private lateinit var user: UserManager

    private val _userUpdate = MutableLiveData<LoadingState<TaxIdUpdateResponse>>()
    val userUpdate: LiveData<LoadingState<TaxIdUpdateResponse>> = _userUpdate

    fun init(user: UserManager) {
        this.user = user
    }

    fun updateTaxId(taxId: String?) {
        viewModelScope.launch {
            _userUpdate.value = LoadingState.Loading
            try {
                // When taxId is null nothing here runs, so userUpdate stays at Loading.
                taxId?.let {
                    user.updateTaxIdNumber(it)
                    user.refresh()
                    _userUpdate.value = LoadingState.Success(
                        TaxIdUpdateResponse(
                            error = null,
                            taxId = it
                        )
                    )
                }
            } catch (t: Throwable) {
                _userUpdate.value = LoadingState.Error(t)
            }
        }
    }
}
