/*
 * Builds a NavigationHostViewModel by passing the SEUtils object and whatever
 * VideosRepository.getInstance() returns. As a Function1, it can be passed wherever a creation
 * lambda is expected.
 */
package com.se.module.seelectricianlearning.main.viewmodels

import androidx.lifecycle.viewmodel.CreationExtras
import com.se.module.seelectricianlearning.main.repositorymanager.VideosRepository
import com.se.module.seelectricianlearning.utils.SEUtils

/**
 *
 * Dependency factory for NavigationHostViewModel
 *
 */

internal object NavigationHostViewModelFactoryInitializer :
    Function1<CreationExtras, NavigationHostViewModel> {
    /**
     * extras is never read, and each call constructs a new view model.
     */
    override fun invoke(extras: CreationExtras): NavigationHostViewModel {
        return NavigationHostViewModel(
            utils = SEUtils,
            videosRepository = VideosRepository.getInstance()
        )
    }
}
