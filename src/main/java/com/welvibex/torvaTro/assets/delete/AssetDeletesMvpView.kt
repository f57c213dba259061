/*
 * View contract for the asset-delete screen; it adds nothing to MvpView.
 */
package com.welvibex.torvaTro.assets.delete

import com.welvibex.torvaTro.base.MvpView

interface AssetDeletesMvpView : MvpView {
}
