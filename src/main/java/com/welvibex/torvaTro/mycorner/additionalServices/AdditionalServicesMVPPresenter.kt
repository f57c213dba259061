package com.welvibex.torvaTro.mycorner.additionalServices

import com.welvibex.torvaTro.base.Presenter

/**
 * Interface which declares actions for additional services related
 * user interaction
 */
interface AdditionalServicesMVPPresenter : Presenter<AdditionalServicesMVPView> {

  /**
   * Load additional services
   */
  fun loadAdditionalServices()
}
