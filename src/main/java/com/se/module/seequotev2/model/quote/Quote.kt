/*
 * Holds one quote as a single mutable record that Gson can read from and write to JSON. It gathers
 * client and project details, device lists, configuration flags, range ids and VAT, plus nested
 * objects from the v1Mobile, v1Web, backendV2 and product model packages. Every property has a
 * default, so Kotlin also emits a no-argument constructor. Gson uses that constructor, so any key
 * missing from the JSON keeps its default value. Properties without @SerializedName are keyed by
 * their own names. The class adds no behaviour beyond what a data class generates: equals,
 * hashCode, toString and copy over all properties.
 */
package com.se.module.seequotev2.model.quote

import com.google.gson.annotations.SerializedName
import com.se.module.seequotev2.model.backendV2.Product
import com.se.module.seequotev2.model.product.AdditionalBomCategory
import com.se.module.seequotev2.model.quote.v1Mobile.CommercialRef
import com.se.module.seequotev2.model.quote.v1Mobile.Functionv1
import com.se.module.seequotev2.model.quote.v1Mobile.Project
import com.se.module.seequotev2.model.quote.v1Mobile.Room
import com.se.module.seequotev2.model.quote.v1Mobile.SmartHomeDevice
import com.se.module.seequotev2.model.quote.v1Web.Answers
import com.se.module.seequotev2.model.quote.v1Web.Proposal
import com.se.module.seequotev2.model.quote.v1Web.Validation

/**
 * Only four annotations change a key: addMaterials, imsFederatedId, projectParams and spimVersion
 * map to add_materials, ims_federated_id, project_params and spim_version, and the others repeat
 * the property name. Gson sets fields by reflection, so an explicit JSON null still lands in a
 * non-null type such as answers or country, and the failure appears only later, when Kotlin code
 * reads it. Numbers read into Any? properties arrive as Double, so 5 comes back as 5.0. The
 * generated copy() is shallow: a copied Quote shares the same additionalBomEntries, allDevices and
 * deletedDevices lists, so adding to one changes both.
 */
data class Quote (
    var additionalBomEntries: MutableList<AdditionalBomCategory> = mutableListOf(),
    var address: Any? = null,
    var allDevices: MutableList<AllDevice>? = null,
    var clientCity: Any? = null,
    var clientFirstName: Any? = null,
    var clientLastName: Any? = null,
    var clientPostalCode: Any? = null,
    var countryCode: String? = null,
    var created: String? = null,
    var email: Any? = null,
    var enclosure: Enclosure? = null,
    var fdConfigurationCheck: Boolean = false,
    var fdRangeId: Int = 0,
    var files: Any? = null,
    var guideMe: Boolean = false,
    var isDeletedFromSPIM: Boolean = false,
    var isElectricalContextDone: Boolean = false,
    var isFavourite: Int = 0,
    var labelAtBottom: Boolean = false,
    var lastModified: String? = null,
    var notifications: List<Int?>? = null,
    var phoneNumber: Any? = null,
    var projectCity: Any? = null,
    var projectDescription: Any? = null,
    var projectId: String? = null,
    var projectName: String? = null,
    var projectPostalCode: Any? = null,
    var projectType: Any? = null,
    var spimProjectId: Any? = null,
    var street: Any? = null,
    var userDwellingSelection: UserDwellingSelection? = null,
    var userElectricalContextSelections: List<UserElectricalContextSelection>? = null,
    var userId: Int = 0,
    var vat: Double = 0.0,
    var vdiConfigurationCheck: Boolean = false,
    var wdConfigurationCheck: Boolean = false,
    var wdRangeId: Int = 0,
    var wsConfigurationCheck: Boolean = false,
    @SerializedName("discountApplied")
    var discountApplied: DiscountApplied? = null,
    @SerializedName("add_materials")
    var addMaterials: List<Any> = emptyList(),
    @SerializedName("addThermostat")
    var addThermostat: Boolean = false,
    @SerializedName("commercialRefs")
    var commercialRefs: List<CommercialRef> = emptyList(),
    @SerializedName("functions")
    var functions: List<Functionv1> = emptyList(),
    @SerializedName("ims_federated_id")
    var imsFederatedId: String = "",
    @SerializedName("isWiserHeatEnabled")
    var isWiserHeatEnabled: Boolean = false,
    @SerializedName("isWiserLightingEnabled")
    var isWiserLightingEnabled: Boolean = false,
    @SerializedName("isWiserShutterControlEnabled")
    var isWiserShutterControlEnabled: Boolean = false,
    @SerializedName("isWiserSmartHomeSolutionEnabled")
    var isWiserSmartHomeSolutionEnabled: Boolean = false,
    @SerializedName("project_params")
    var projectParams: List<Any> = emptyList(),
    @SerializedName("projects")
    var projects: List<Project> = emptyList(),
    @SerializedName("rooms")
    var rooms: List<Room> = emptyList(),
    @SerializedName("smartHomeDevices")
    var smartHomeDevices: List<SmartHomeDevice> = emptyList(),
    @SerializedName("spim_version")
    var spimVersion: String = "",
    @SerializedName("answers")
    var answers: Answers = Answers(),
    @SerializedName("country")
    var country: String = "",
    @SerializedName("includeWD")
    var includeWD: Boolean = false,
    @SerializedName("isUpdated")
    var isUpdated: Boolean = false,
    @SerializedName("language")
    var language: String = "",
    @SerializedName("mode")
    var mode: String = "",
    @SerializedName("proposal")
    var proposal: Proposal = Proposal(),
    @SerializedName("validation")
    var validation: List<Validation> = emptyList(),
    @SerializedName("deletedDevices")
    var deletedDevices: MutableList<AllDevice>? = mutableListOf(),
    @SerializedName("previousRangeId")
    var previousRangeId: Int = 0,
    @SerializedName("electricalHeatingFunctions")
    var electricalHeatingFunctions: List<AllDevice>? = emptyList(),
    @SerializedName("isWiserSecurityControlEnabled")
    var isWiserSecurityControlEnabled: Boolean = false,
    var soc: SOC? = null,
    var connectedEnergyManagementProducts: MutableList<Product>? = null,
    var additionalDevices: MutableList<AllDevice>? = null,
)
