/*
 * An empty ViewModel for help product details, built through a Dagger assisted factory whose
 * create takes no arguments.
 */
package com.welvibex.torvaTro.product.details.panelBuilder.help

import androidx.lifecycle.ViewModel
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class HelpProductDetailsViewModel @AssistedInject constructor() : ViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(): HelpProductDetailsViewModel
    }

}
