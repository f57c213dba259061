/*
 * Builds one Tealium instance from the selected environment's configuration and sends page views
 * and events through the Collect dispatcher. init must run first, because it sets the lateinit
 * user and tealium that tracking and commonAttributes read. Building a ScreenView stores its page
 * attributes in commonMap. CTAClick and OtherEvents merge that stored map, so they carry the
 * context of the most recently built screen view. trackEventForA55Event maps named events with a
 * Bundle payload onto these event types.
 */
package com.welvibex.torvaTro.analytics

import android.app.Application
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import com.telbelia.getFederatedId
import com.fenmeria.UserManager
import com.welvibex.torvaTro.Environments
import com.welvibex.torvaTro.utils.PreferenceHelpers
import com.tealium.collectdispatcher.Collect
import com.tealium.core.Dispatchers
import com.tealium.core.Environment
import com.tealium.core.Tealium
import com.tealium.dispatcher.TealiumView

object TealiumManager {
  private val prodEnv = "PROD"
  private val propDigitalPlatform =Pair( "digital_platform", "TorvaTroApp")
  private lateinit var tealium: Tealium
  /**
   * Empty until the first commonAttributes call, and replaced by each one.
   */
  private var commonMap = mapOf<String, Any?>()
  lateinit var user: UserManager
  fun init(application: Application,user: UserManager) {

    this.user = user
    // Configuration Tealium selon l'environnement
    val bundle: Any = Environments.configurations[PreferenceHelpers.getSelectedEnv(application.applicationContext)]

    // The environment entry may be a Bundle or an Intent. API 33 and above use the typed getter,
    // while older versions use the untyped one with an is-check. Any other entry type gives null.
    val config: TealiumConfig? = if (bundle is Bundle) {
      if (Build.VERSION.SDK_INT >= 33) {
        bundle.getSerializable("tealium_config", TealiumConfig::class.java)
      } else {
        @Suppress("DEPRECATION")
        val serializable = bundle.getSerializable("tealium_config")
        if (serializable is TealiumConfig) serializable else null
      }
    } else if (bundle is Intent) {
      // Si c'est un Intent, on extrait l'objet TealiumConfig
      if (Build.VERSION.SDK_INT >= 33) {
        bundle.getSerializableExtra("tealium_config", TealiumConfig::class.java)
      } else {
        @Suppress("DEPRECATION")
        val serializable = bundle.getSerializableExtra("tealium_config")
        if (serializable is TealiumConfig) serializable else null
      }
    } else null

    // A null config makes this cast throw, so init fails before Tealium is created.
    config as TealiumConfig // Assure que config n'est pas null

    Log.e("tealium_config", config.toString())

    // Récupère les valeurs dynamiquement
    val accountName = config.accountName
    val profileName = config.profileName
    val environment = if (prodEnv == "PROD") Environment.PROD else Environment.DEV
    val dataSourceId = config.dataSourceId

    // Créer la configuration Tealium
    val tealiumConfig = com.tealium.core.TealiumConfig(
      application = application,
      accountName = accountName,
      profileName = profileName,
      environment = environment,
      dataSourceId = dataSourceId,
      dispatchers = mutableSetOf(Dispatchers.Collect),
      modules = mutableSetOf()
    )

    // Initialiser Tealium
    tealium = Tealium.create("tealium_instance", tealiumConfig)
  }


  sealed class TealiumEvent(val name: String, val map: Map<String, Any?>) {
    override fun toString(): String {
      return "Event: $name | Data: $map"
    }

    /**
     * Building this overwrites commonMap as a side effect.
     */
    class ScreenView(screenClass: Any,
                     screenName: String,
                     screenCategory1: String?,
                     screenCategory2: String?) : TealiumEvent(
      name = TealiumConstants.Event.PAGE_VIEW.event,
      map = commonAttributes(screenName,screenClass,screenCategory1,screenCategory2)
    )

    /**
     * cta_location reuses the stored page_url. Before any ScreenView, the lookup is null and
     * becomes the text "null". cta_name drops "_click", so "discover_click" becomes "discover".
     */
    class CTAClick( ctaName: String) : TealiumEvent(
      name = TealiumConstants.Event.CTA_CLICK.event,
      map = commonMap +
        mapOf(

          "cta_location" to commonMap["page_url"].toString(),
          "cta_name" to ctaName.replace("_click", ""),
          "cta_link" to  "",
        )
    )

    /**
     * The given map is added after commonMap, so its keys override common keys with the same name.
     */
    class OtherEvents(eventName: String, map: Map<String, Any?>):TealiumEvent(
      name = eventName,
      map = commonMap + map
    )
  }

  fun trackView(event: TealiumEvent) {
    logAnalyticsEvent(event.toString())
    tealium.track(TealiumView(event.name,event.map))

  }

  fun trackEvent(event: TealiumEvent) {
    logAnalyticsEvent(event.toString())
    tealium.track(com.tealium.dispatcher.TealiumEvent(event.name, event.map))
  }

  /**
   * Same result as a key lookup in tealiumEventMap; null means the name is not mapped.
   */
  fun getTealiumEventUsingFirebase(eventName: String): String? {
    return tealiumEventMap.entries.firstOrNull { it.key == eventName }?.value
  }

  fun getTealiumCTAUsingFirebase(eventName: String): String? {
    return tealiumCTAMap.entries.firstOrNull { it.key == eventName }?.value
  }

  /**
   * The event table is checked before the CTA table, and names found in neither are ignored. For
   * example, "add_to_cart" misses the first table and is sent as CTAClick("add_to_cart").
   */
  fun trackEventForA55Event(event: A55Event) {

    try {
      val firebaseEvent = this.getTealiumEventUsingFirebase(event.name)
      if (firebaseEvent != null) {
        // Copies every bundle entry and replaces null values with an empty string. A missing
        // bundle gives an empty payload.
        val map = event.bundle?.keySet()?.associateWith { event.bundle?.get(it) }
          ?.mapValues { (_, value) -> value ?: "" } ?: emptyMap()

        var eventName = firebaseEvent
        // Started videos are reported to Tealium as "video_view"
        if (event.name == "video_view_started") {
          eventName = "video_view"
        }

        this.trackEvent(TealiumEvent.OtherEvents(eventName, map))
      } else {
        val ctaEvent = this.getTealiumCTAUsingFirebase(event.name)
        if (ctaEvent != null) {
          this.trackEvent(TealiumEvent.CTAClick(ctaEvent))
        }
      }
    } catch (e: Exception) {
      // Failures, such as tracking before init, are logged here and not rethrown.
      Log.e("Tealium55", "Error", e)
    }
  }

  private fun logAnalyticsEvent(message: String) {
  }

  /**
   * Rebuilds commonMap and returns it, reading user and tealium, so init must have run. page_name,
   * title, categories and template all repeat name, and page_url is the sender's class name. A
   * null category becomes "null".
   */
  fun commonAttributes(name: String, sender: Any, category1: String?, category2: String?): Map<String, Any?> {
    commonMap= mapOf(
      propDigitalPlatform ,
      "digital_platform_country" to (user.countryCode?:""),
      "environment" to tealium.config.environment.environment,
      "ot_country" to "",
      "OnetrustActiveGroups" to "",
      "page_name" to  name,
      "page_type" to "",
      "page_language" to "",
      "page_url" to  sender::class.java.name.toString(),
      "user_id" to getFederatedId(),
      "email_optin" to "",
      "page_title" to  name,
      "page_top_category" to  name,
      "page_category" to  name,
      "page_category_id" to "",
      "page_product_id" to "",
      "page_range_id" to "",
      "page_sub_category" to category1.toString(),
      "page_sub_category_id" to "",
      "page_sub_sub_category" to category2.toString(),
      "range_name" to "",
      "business_unit" to "",
      "template" to name,
    )
    return commonMap
  }
}
