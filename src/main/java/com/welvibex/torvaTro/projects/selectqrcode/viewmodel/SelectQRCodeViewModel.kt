/*
 * Holds the state for a screen that loads a list of QR codes for an ID, lets items be checked or
 * unchecked against a running points balance, and submits a selection. loadQRCodeList fetches the
 * list through the repository, keeps it in qrListRes and publishes it. updateQRCodeAndPoints and
 * clearItemSelection then change items in that stored list, so they need a successful load first.
 * submitQRList sends a QRInvoiceSubmit and publishes either success or the thrown error.
 */
package com.welvibex.torvaTro.projects.selectqrcode.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telbelia.ProjectRepository
import com.telbelia.ProjectRepositoryImpl
import com.welvibex.torvaTro.base.model.QRCodeList
import com.welvibex.torvaTro.base.model.QRCodeLiveDataState
import com.welvibex.torvaTro.base.model.QRInvoiceSubmit
import com.welvibex.torvaTro.base.model.QRListApiResponse
import com.welvibex.torvaTro.base.model.QRSubmitApiResponse
import com.welvibex.torvaTro.base.model.QRSubmitLiveDataState
import com.welvibex.torvaTro.kinvey.AmplifySDKImpl
import com.welvibex.torvaTro.kinvey.AsyncTasks

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

class SelectQRCodeViewModel : ViewModel() {
    private val projectRepository: ProjectRepository = ProjectRepositoryImpl(AmplifySDKImpl(), AsyncTasks(AmplifySDKImpl()))
    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading
    val _showDialog = MutableLiveData(false)
    val showDialog: LiveData<Boolean> = _showDialog
    val _isLimitExceed = MutableLiveData(false)
    val isLimitExceed: LiveData<Boolean> = _isLimitExceed
    val _qrCodeCount = MutableLiveData(0)
    val qrCodeCount: LiveData<Int> = _qrCodeCount
    private val _isEnableSubmitButton = MutableLiveData<Boolean>()
    val isEnableSubmitButton: LiveData<Boolean> = _isEnableSubmitButton

    /**
     * Set only by loadQRCodeList; reading it before a successful load throws
     * UninitializedPropertyAccessException.
     */
    lateinit var qrListRes: QRCodeList
    /**
     * Stored by loadQRCodeList and added into diff when a checked item costs more than the
     * balance.
     */
    private var totalPoints = 0
    var currPosition = 0
    var diff = 0
    var count = 0
    var currSelectedPoint = 0

    private val _qrCodeListResponse = MutableLiveData<QRCodeLiveDataState<QRListApiResponse>>()
    val qrCodeListResponse: LiveData<QRCodeLiveDataState<QRListApiResponse>> = _qrCodeListResponse
    /**
     * Starts as Loading, so observers see Loading before any submit has run.
     */
    val submitQRLiveData = MutableLiveData<QRSubmitLiveDataState<QRSubmitApiResponse>>(QRSubmitLiveDataState.Loading)
    val _userPoints = MutableLiveData(0)
    val userPoints: LiveData<Int> = _userPoints


    fun submitQRList(qrInvoiceSubmit: QRInvoiceSubmit) {
        _isLoading.value = true
        viewModelScope.launch {
            try {
                val result = projectRepository.submitQRCode(qrInvoiceSubmit)
                // flowOf emits the single result, so this block runs exactly once and stops the
                // loading flag.
                flowOf(result).collectLatest {
                    _isLoading.value = false
                    submitQRLiveData.value = QRSubmitLiveDataState.Success(QRSubmitApiResponse(null, it))
                }
            } catch (ex: Throwable) {
                _isLoading.value = false
                submitQRLiveData.value = QRSubmitLiveDataState.Error(ex)
            }
        }
    }

    fun loadQRCodeList(feId: String, totalPoints: Int) {
        this.totalPoints = totalPoints
        _isLoading.value = true
        viewModelScope.launch {
            try {
                val result = projectRepository.getQRCodeList(feId)
                flowOf(result).collectLatest {
                    _isLoading.value = false
                    qrListRes = it
                    _qrCodeListResponse.value = QRCodeLiveDataState.Success(QRListApiResponse(null, it))
                }
            } catch (ex: Throwable) {
                _isLoading.value = false
                _qrCodeListResponse.value = QRCodeLiveDataState.Error(ex)
            }
        }
    }

    fun clearItemSelection(position: Int) {
        // Only clears the flag; the item's points are not returned to the balance here.
        qrListRes.data.qrcodes[position].isChecked = false
    }

    fun updateQRCodeAndPoints(position: Int, isChecked: Boolean, point: Int) {
        // Publishes count as the caller left it; this method never changes count.
        _qrCodeCount.value = count
        currSelectedPoint = point
        if (isChecked) {
            // A balance of zero always takes the deficit branch, even for a zero-point item; a
            // null balance throws here.
            if (_userPoints.value!! > 0 && _userPoints.value!! >= point) {
                _userPoints.value = _userPoints.value?.minus(point)
                qrListRes.data.qrcodes[position].isChecked = isChecked
            } else {
                // Example: balance 30, point 50, totalPoints 100 gives diff (50 - 30) + 100 = 120,
                // and the balance then drops to -20.
                diff = (point - _userPoints.value!!) + totalPoints
                currPosition = position
                _userPoints.value = _userPoints.value?.minus(point)
                _showDialog.value = true
                qrListRes.data.qrcodes[position].isChecked = isChecked
            }
        } else {
            // Unchecking returns the item's points to the balance, whichever branch checked it.
            _userPoints.value = _userPoints.value?.plus(point)
            qrListRes.data.qrcodes[position].isChecked = isChecked
        }
    }

    fun updateSubmitButtonState(isVisible: Boolean) {
        _isEnableSubmitButton.value = isVisible
    }

    /**
     * Coroutines started in viewModelScope are cancelled when the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
    }

}
