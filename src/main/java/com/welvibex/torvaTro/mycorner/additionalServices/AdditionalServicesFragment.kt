/*
 * Lists additional services. On view creation it attaches itself to the presenter and asks it to
 * load, and the presenter answers through showAdditionalServices. A click lets the service handle
 * itself against the host activity and then records an analytics event.
 */
package com.welvibex.torvaTro.mycorner.additionalServices

import android.os.Bundle
import android.view.View
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.base.data.model.AdditionalService
import com.welvibex.torvaTro.base.data.remote.RecommendedDataStore
import com.welvibex.torvaTro.utils.rx.schedulers.SchedulerProvider
import com.welvibex.qrcode.tocase.R
import kotlinx.android.synthetic.main.fragment_toolbar_list.*

class AdditionalServicesFragment : BaseToolbarFragment(), AdditionalServicesMVPView {

  companion object {

    fun newInstance(): AdditionalServicesFragment {
      return AdditionalServicesFragment()
    }
  }

  val presenter = AdditionalServicesPresenter(RecommendedDataStore(), SchedulerProvider)

  override fun getScreenName() = AnalyticConstants.Page.PAGE_ADDITIONAL_SERVICES

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setDisplayHomeAsUpEnabled()
    setTitle(R.string.additional_services)

    presenter.attachView(this)
    presenter.loadAdditionalServices()
  }

  override fun getContentViewId(): Int {
    return R.layout.fragment_toolbar_list
  }

  override fun onDestroyView() {
    // Detaching before the view is torn down means the presenter no longer holds this fragment as
    // its view.
    presenter.detachView()
    super.onDestroyView()
  }

  override fun showAdditionalServices(list: List<AdditionalService>) {
    // Each delivered list gets a new adapter instead of updating the old one.
    recyclerView.adapter = AdditionalServicesAdapter(list) {
      it.handleClick(activity!!)
      // A service without a title is tracked with an empty label.
      trackEvent(AnalyticConstants.Category.ADDITIONAL_SERVICE,
          AnalyticConstants.Action.VIEW, it.title ?: "", AnalyticConstants.Value.SELECT)
    }
  }
}
