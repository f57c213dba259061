/*
 * Builds the project configuration view model from the repository held by SEEQuotev2DataManager;
 * the CreationExtras receiver is never read.
 */
package com.se.module.seequotev2.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras
import com.se.module.seequotev2.repository.SEEQuotev2DataManager

internal val ProjectConfigurationViewModelInitializer: CreationExtras.() -> SEEQuoteV2ProjectConfigurationViewModel =
    { SEEQuoteV2ProjectConfigurationViewModel(SEEQuotev2DataManager.repository) }
