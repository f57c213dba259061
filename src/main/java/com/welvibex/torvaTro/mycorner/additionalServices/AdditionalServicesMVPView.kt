package com.welvibex.torvaTro.mycorner.additionalServices

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.data.model.AdditionalService

/**
 * Interface which declared actions which can be performed on the
 * additional services [AdditionalServicesFragment]
 */
interface AdditionalServicesMVPView : MvpView {

  /**
   * Display an additional services on UI
   */
  fun showAdditionalServices(list: List<AdditionalService>)
}
