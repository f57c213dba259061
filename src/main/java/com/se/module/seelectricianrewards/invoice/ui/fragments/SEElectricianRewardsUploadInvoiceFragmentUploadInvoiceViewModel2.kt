/*
 * Gives the upload fragment the shared Factory object of its view model, which is used to build
 * that view model.
 */
package com.se.module.seelectricianrewards.invoice.ui.fragments

import androidx.lifecycle.ViewModelProvider
import com.se.module.seelectricianrewards.invoice.viewModel.SEElectricianRewardsUploadInvoiceViewModel

internal fun SEElectricianRewardsUploadInvoiceFragment.uploadInvoiceViewModelFactory(): ViewModelProvider.Factory = SEElectricianRewardsUploadInvoiceViewModel.Factory
