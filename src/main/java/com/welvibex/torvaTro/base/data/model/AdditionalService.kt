/*
 * Maps an additional-service JSON record onto nullable fields through GenericJson, filling each
 * @Key field from the JSON key of the same name. A click passes this whole object to the web view
 * activity's intent factory and starts that activity.
 */
package com.welvibex.torvaTro.base.data.model

import android.content.Context
import com.google.api.client.json.GenericJson
import com.google.api.client.util.Key
import com.welvibex.torvaTro.mycorner.additionalService.AdditionalServiceWebViewActivity

@Suppress("MemberVisibilityCanBePrivate")
class AdditionalService : GenericJson() {

    @Key var title: String? = null
    @Key("description")
    var description: String? = null
    @Key var image: String? = null
    @Key var url: String? = null
    /**
     * Holds a nested JSON object, not a plain string.
     */
    @Key var css: CSSInject? = null
    @Key var js: String? = null
    @Key var storage: String? = null


    fun handleClick(context: Context) {
        context.startActivity(AdditionalServiceWebViewActivity.newIntent(context, this))
    }

    class CSSInject : GenericJson() {
        @Key var inject: String? = null
    }

    companion object {
        @JvmStatic
        val COLLECTION = "additionalServices"
    }
}
