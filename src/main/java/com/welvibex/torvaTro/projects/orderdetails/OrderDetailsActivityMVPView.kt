/*
 * View contract for that presenter, adding nothing to the base view.
 */
package com.welvibex.torvaTro.projects.orderdetails

import com.welvibex.torvaTro.base.MvpView

interface OrderDetailsActivityMVPView : MvpView {


}
