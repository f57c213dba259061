/*
 * Converts online-case category and subcategory enums into localized display strings and converts
 * those strings, or their list positions, back into each constant's `value` code. The region
 * checks in CountryLanguageHelper pick which enum set applies. The list builders keep enum
 * declaration order, so a position in a returned list is the ordinal that the index lookups read.
 * This only holds if the region answers the same way when the list is built and when the index is
 * resolved. Each lookup that finds no match returns an empty string, and the object keeps no state
 * of its own.
 */
package com.se.module.sesupport.helpers.onlinecase

import android.content.Context
import com.se.module.sesupport.R
import com.se.module.sesupport.helpers.CountryLanguageHelper
import com.se.module.sesupport.model.onlinecase.BasicCategory
import com.se.module.sesupport.model.onlinecase.BasicCategoryNAM
import com.se.module.sesupport.model.onlinecase.SubCategoryCA
import com.se.module.sesupport.model.onlinecase.SubCategoryUS

/**
 * Stateless holder: every result is rebuilt from the enums and string resources on each call, so
 * text that changes with the locale is picked up on the next call.
 */
object BasicCategoryHelper {

    /**
     * Builds the category labels for the current region: BasicCategoryNAM when isNAM() is true,
     * otherwise BasicCategory. Labels follow enum declaration order, so the label at position 0
     * belongs to values()[0]. That ordering is what getCategoryFromIndex relies on.
     */
    fun getTranslatedCategories(context: Context) =
        if (CountryLanguageHelper.isNAM()) {
            BasicCategoryNAM.values().map {
                context.getTranslation(it)
            }
        } else {
            BasicCategory.values().map {
                context.getTranslation(it)
            }
        }

    /**
     * US is tested before CA, so if both checks were true the US list would be used. Any other
     * region gets an empty list, so a spinner built from it offers no subcategory choice.
     */
    fun getTranslatedSubCategories(context: Context) =
        when {
            CountryLanguageHelper.isUS() -> SubCategoryUS.values().map {
                context.getTranslation(it)
            }
            CountryLanguageHelper.isCA() -> SubCategoryCA.values().map {
                context.getTranslation(it)
            }
            else -> listOf()
        }

    /**
     * Reads the same enum chosen by getTranslatedCategories. The position must lie between 0 and
     * that enum's size minus one, or array indexing throws. For example, position 2 resolves to
     * the third declared constant's value.
     */
    fun getCategoryFromIndex(position: Int) =
        if (CountryLanguageHelper.isNAM()) BasicCategoryNAM.values()[position].value else BasicCategory.values()[position].value

    /**
     * Uses the same US-then-CA order as getTranslatedSubCategories. For any other region it
     * returns an empty string without indexing, which matches the empty list built there.
     */
    fun getSubCategoryPortalIdFromIndex(position: Int) =
        if (CountryLanguageHelper.isUS()) SubCategoryUS.values()[position].value
        else if (CountryLanguageHelper.isCA()) SubCategoryCA.values()[position].value else ""

    /**
     * Matches the given text against the current locale's strings, so text saved under a different
     * locale falls through to an empty string. The branches are tried top to bottom, and the first
     * resource whose text equals the input wins.
     */
    fun getCategoryFromTranslation(context: Context, string: String) =
        if (CountryLanguageHelper.isNAM()) {
            when (string) {
                // The sales-assistance resource also appears in the non-NAM branch, where it maps
                // to BasicCategory.OFFER_SELECTION. The returned code therefore depends on the
                // region, not only on the text.
                context.getString(R.string.sesupport_sales_assistance) -> BasicCategoryNAM.OFFER_SELECTION.value
                context.getString(R.string.sesupport_category_install_set_up) -> BasicCategoryNAM.INSTALL_SUPPORT.value
                context.getString(R.string.sesupport_category_maintenance) -> BasicCategoryNAM.MAINTENANCE_SUPPORT.value
                context.getString(R.string.sesupport_tech_assistance) -> BasicCategoryNAM.TROUBLESHOOTING.value
                context.getString(R.string.sesupport_doc_request) -> BasicCategoryNAM.DOCUMENTATION.value
                context.getString(R.string.sesupport_category_others) -> BasicCategoryNAM.OTHERS.value
                else -> ""
            }
        } else {
            // This set has pricing and order entries that NAM lacks. It also labels OTHERS with
            // sesupport_general, whereas NAM uses sesupport_category_others, so each "other" label
            // only resolves in its own region.
            when (string) {
                context.getString(R.string.sesupport_price_availability) -> BasicCategory.PRICING_AND_AVAILABILITY.value
                context.getString(R.string.sesupport_sales_assistance) -> BasicCategory.OFFER_SELECTION.value
                context.getString(R.string.sesupport_tech_assistance) -> BasicCategory.TROUBLESHOOTING.value
                context.getString(R.string.sesupport_order_admin) -> BasicCategory.ORDER_OR_DELIVERY_STATUS.value
                context.getString(R.string.sesupport_doc_request) -> BasicCategory.DOCUMENTATION.value
                context.getString(R.string.sesupport_general) -> BasicCategory.OTHERS.value
                else -> ""
            }
        }

    /**
     * Reverses getTranslatedSubCategories for US and CA. It returns an empty string for other
     * regions and for text that matches no label in the active region.
     */
    fun getSubCategoryPortalIdFromTranslation(context: Context, string: String) =
        when {
            CountryLanguageHelper.isUS() -> {
                when (string) {
                    // This resource is shared with the CA branch, but here it resolves through
                    // SubCategoryUS. The code returned always comes from the enum of the active
                    // region.
                    context.getString(R.string.sesupport_subcategory_variable_frequency_drives) -> SubCategoryUS.VARIABLE_FREQUENCY_DRIVE.value
                    context.getString(R.string.sesupport_subcategory_pressure_float) -> SubCategoryUS.PRESSURE_FLOAT.value
                    context.getString(R.string.sesupport_subcategory_hmi) -> SubCategoryUS.HMI.value
                    context.getString(R.string.sesupport_subcategory_pcl) -> SubCategoryUS.PCL.value
                    context.getString(R.string.sesupport_subcategory_power_factor) -> SubCategoryUS.POWER_FACTOR.value
                    context.getString(R.string.sesupport_subcategory_power_monitoring) -> SubCategoryUS.POWER_MONITORING.value
                    context.getString(R.string.sesupport_subcategory_protection_relays) -> SubCategoryUS.PROTECTION_RELAYS.value
                    context.getString(R.string.sesupport_subcategory_relays_timers) -> SubCategoryUS.RELAYS_TIMERS.value
                    context.getString(R.string.sesupport_subcategory_wiser) -> SubCategoryUS.WISER.value
                    context.getString(R.string.sesupport_subcategory_other) -> SubCategoryUS.OTHER.value
                    else -> ""
                }
            }
            // Unlike the US set, the CA set includes control products and distribution equipment
            // but has no relays/timers entry. Relays/timers text entered while in CA therefore
            // yields an empty string.
            CountryLanguageHelper.isCA() -> {
                when (string) {
                    context.getString(R.string.sesupport_subcategory_control_products) -> SubCategoryCA.CONTROL_PRODUCTS.value
                    context.getString(R.string.sesupport_subcategory_distribution_equip) -> SubCategoryCA.DISTRIBUTION_EQUIP.value
                    context.getString(R.string.sesupport_subcategory_variable_frequency_drives) -> SubCategoryCA.VARIABLE_FREQUENCY_DRIVE.value
                    context.getString(R.string.sesupport_subcategory_pressure_float) -> SubCategoryCA.PRESSURE_FLOAT.value
                    context.getString(R.string.sesupport_subcategory_hmi) -> SubCategoryCA.HMI.value
                    context.getString(R.string.sesupport_subcategory_pcl) -> SubCategoryCA.PCL.value
                    context.getString(R.string.sesupport_subcategory_power_factor) -> SubCategoryCA.POWER_FACTOR.value
                    context.getString(R.string.sesupport_subcategory_power_monitoring) -> SubCategoryCA.POWER_MONITORING.value
                    context.getString(R.string.sesupport_subcategory_protection_relays) -> SubCategoryCA.PROTECTION_RELAYS.value
                    context.getString(R.string.sesupport_subcategory_wiser) -> SubCategoryCA.WISER.value
                    context.getString(R.string.sesupport_subcategory_other) -> SubCategoryCA.OTHER.value
                    else -> ""
                }
            }
            else -> ""
        }

    /**
     * The `when` covers every constant with no else branch, so adding a BasicCategory constant
     * fails to compile until it is mapped here. Any new mapping must also be added to
     * getCategoryFromTranslation, or selecting that label returns an empty code.
     */
    private fun Context.getTranslation(category: BasicCategory) =
        when (category) {
            BasicCategory.PRICING_AND_AVAILABILITY -> getString(R.string.sesupport_price_availability)
            BasicCategory.OFFER_SELECTION -> getString(R.string.sesupport_sales_assistance)
            BasicCategory.TROUBLESHOOTING -> getString(R.string.sesupport_tech_assistance)
            BasicCategory.ORDER_OR_DELIVERY_STATUS -> getString(R.string.sesupport_order_admin)
            BasicCategory.DOCUMENTATION -> getString(R.string.sesupport_doc_request)
            BasicCategory.OTHERS -> getString(R.string.sesupport_general)
        }

    /**
     * Mirrors the NAM branch of getCategoryFromTranslation. Each resource here must match the
     * resource tested there for the same constant, or the label-to-code round trip breaks.
     */
    private fun Context.getTranslation(category: BasicCategoryNAM) =
        when (category) {
            BasicCategoryNAM.OFFER_SELECTION -> getString(R.string.sesupport_sales_assistance)
            BasicCategoryNAM.INSTALL_SUPPORT -> getString(R.string.sesupport_category_install_set_up)
            BasicCategoryNAM.MAINTENANCE_SUPPORT -> getString(R.string.sesupport_category_maintenance)
            BasicCategoryNAM.TROUBLESHOOTING -> getString(R.string.sesupport_tech_assistance)
            BasicCategoryNAM.DOCUMENTATION -> getString(R.string.sesupport_doc_request)
            BasicCategoryNAM.OTHERS -> getString(R.string.sesupport_category_others)
        }

    /**
     * Feeds getTranslatedSubCategories for the US. Each resource must appear in the US branch of
     * getSubCategoryPortalIdFromTranslation so that every listed label converts back to a code.
     */
    private fun Context.getTranslation(category: SubCategoryUS) =
        when (category) {
            SubCategoryUS.VARIABLE_FREQUENCY_DRIVE -> getString(R.string.sesupport_subcategory_variable_frequency_drives)
            SubCategoryUS.PRESSURE_FLOAT -> getString(R.string.sesupport_subcategory_pressure_float)
            SubCategoryUS.HMI -> getString(R.string.sesupport_subcategory_hmi)
            SubCategoryUS.PCL -> getString(R.string.sesupport_subcategory_pcl)
            SubCategoryUS.POWER_FACTOR -> getString(R.string.sesupport_subcategory_power_factor)
            SubCategoryUS.POWER_MONITORING -> getString(R.string.sesupport_subcategory_power_monitoring)
            SubCategoryUS.PROTECTION_RELAYS -> getString(R.string.sesupport_subcategory_protection_relays)
            SubCategoryUS.RELAYS_TIMERS -> getString(R.string.sesupport_subcategory_relays_timers)
            SubCategoryUS.WISER -> getString(R.string.sesupport_subcategory_wiser)
            SubCategoryUS.OTHER -> getString(R.string.sesupport_subcategory_other)
        }

    /**
     * Feeds the CA subcategory list and must stay in step with the CA branch of
     * getSubCategoryPortalIdFromTranslation. Because the `when` is exhaustive, a new SubCategoryCA
     * constant cannot be added without a label.
     */
    private fun Context.getTranslation(category: SubCategoryCA) =
        when (category) {
            SubCategoryCA.CONTROL_PRODUCTS -> getString(R.string.sesupport_subcategory_control_products)
            SubCategoryCA.DISTRIBUTION_EQUIP -> getString(R.string.sesupport_subcategory_distribution_equip)
            SubCategoryCA.VARIABLE_FREQUENCY_DRIVE -> getString(R.string.sesupport_subcategory_variable_frequency_drives)
            SubCategoryCA.PRESSURE_FLOAT -> getString(R.string.sesupport_subcategory_pressure_float)
            SubCategoryCA.HMI -> getString(R.string.sesupport_subcategory_hmi)
            SubCategoryCA.PCL -> getString(R.string.sesupport_subcategory_pcl)
            SubCategoryCA.POWER_FACTOR -> getString(R.string.sesupport_subcategory_power_factor)
            SubCategoryCA.POWER_MONITORING -> getString(R.string.sesupport_subcategory_power_monitoring)
            SubCategoryCA.PROTECTION_RELAYS -> getString(R.string.sesupport_subcategory_protection_relays)
            SubCategoryCA.WISER -> getString(R.string.sesupport_subcategory_wiser)
            SubCategoryCA.OTHER -> getString(R.string.sesupport_subcategory_other)
        }
}
