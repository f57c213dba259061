/*
 * Describes one home-screen tile and turns its raw string keys into enums, with a fallback when a
 * key is null or unmatched. tileActive uses those enums, the platform and device lists, and
 * forceHide to decide whether this Android device shows the tile. LabelInfo converts to and from
 * JSON through the application's shared Gson instance.
 */
package com.welvibex.torvaTro.base.model

import com.welvibex.torvaTro.TorvaTroApplication

data class HomeTile(
    val name: String,
    val title: String? = null,
    val icon: String? = null,
    val url: String? = null,
    val type: String? = null,
    val availability: String? = null,
    val deviceType: List<String>? = null,
    val platformType: List<String>? = null,
    val openExternally: Boolean? = null,
    val ssoTargetAppName: String? = null,
    val label: LabelInfo? = null,
    val requiresEmail: Boolean? = false,
    val forceHide: Boolean? = false
) {

    private companion object {
        @Deprecated("No more needed")
        const val PLATFORM_TYPE_ANDROID = "android"

        @Deprecated("No more needed")
        const val DEVICE_TYPE_PHONE = "phone"

        @Deprecated("No more needed")
        const val DEVICE_TYPE_TABLET = "tablet"
    }

    data class LabelInfo(
        val textKey: String,
        val color: String
    ) {
        companion object {
            @JvmStatic
            fun convertLabelToString(label: LabelInfo?): String {
                // Gson writes a null label as the string "null".
                return TorvaTroApplication.instance.gson.toJson(label)
            }

            @JvmStatic
            fun convertStringToLabel(string: String?): LabelInfo? {
                // A null input string makes Gson return null rather than throw.
                return TorvaTroApplication.instance.gson.fromJson(string, LabelInfo::class.java)
            }
        }
    }

    private fun getLocalDeviceType(): String {
        // Picks the key that tileActive looks for in deviceType, based on the application's tablet
        // check.
        return if (TorvaTroApplication.instance.isTablet()) DEVICE_TYPE_TABLET else DEVICE_TYPE_PHONE
    }

    val tileType: TileType get() {
        // A null or unmatched type falls back to Native.
        return TileType.values().find { it.key == type } ?: TileType.Native
    }

    val tileName: TileName get() {
        // Matching is case-sensitive, so "rewards" gives Rewards while "Rewards" gives
        // ConvergenceRewards; any other name gives Unknown.
        return TileName.values().find { it.key == name } ?: TileName.Unknown
    }

    val tileAvailability: TileAvailability get() {
        // A null or unrecognised availability counts as Enabled.
        return TileAvailability.values().find { it.key == availability } ?: TileAvailability.Enabled
    }

    val tileActive: Boolean get() {
        // For example, a web tile with platformType ["android"], deviceType ["phone"] and
        // forceHide null is active on a phone. A native tile with an unknown name is never active.
        // A null list also makes the result false.
        return if (tileType == TileType.Web || tileName != TileName.Unknown)
            platformType?.contains(PLATFORM_TYPE_ANDROID) == true && deviceType?.contains(getLocalDeviceType()) == true && forceHide != true else false
    }

    enum class TileAvailability(internal val key: String) {
        Enabled("enabled"),
        Disabled("disabled"),
        Pending("pending")
    }

    enum class TileType(internal val key: String) {
        Native("native"),
        Web("web"),
    }

    enum class TileName(val key: String) {
        Rewards("rewards"),
        Programs("programs"),
        Assets("assets"),
        PriceAndAvailability("priceAndAvailability"),
        MyOrders("orders"),
        EasySelector("easySelector"),
        PartnerLocator("partnerLocator"),
        PartnerPortal("partnerPortal"),
        Youtube("video"),
        ProductSearch("productSearch"),
        News("news"),
        DigitalDeliveryNote("digitalDeliveryNote"),
        Events("events"),
        Faq("faq"),
        StandardDocumentation("standardDocumentation"),
        Opportunities("opportunities"),
        EasyLabel("easyLabel"),
        Tutorials("tutorials"),
        Trainings("trainings"),
        Webinars("webinars"),
        KeyDocuments("keyDocuments"),
        Substitution("substitution"),
        Catalog("catalog"),
        ContactUs("contactUs"),
        MyEquipment("myEquipment"),
        /**
         * The empty key means an empty name also resolves to Unknown.
         */
        Unknown(""),
        ConvergenceRewards("Rewards"),
        ConvergenceLearning("Learning"),
        WhatsApp("whatsapp"),
        OnYourRadar("onYourRadar")
    }
}
