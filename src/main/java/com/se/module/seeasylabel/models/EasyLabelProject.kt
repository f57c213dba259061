/*
 * Describes one label project: the panel settings, a grid of rows of modules, identity fields and
 * an optional panel picture, which can be serialized with kotlinx.serialization or passed through
 * Android Parcels. A new project is built with the short constructor, which fills in the identity
 * fields, timestamps and empty rows. After that, init(context) sets the module widths and default
 * equipment labels for each country. writeToParcel and CREATOR.createFromParcel must read and
 * write the same fields in the same order. Two projects are equal if and only if their projectId
 * values match.
 */
package com.se.module.seeasylabel.models

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.se.module.seeasylabel.R
import com.se.module.seeasylabel.dependencies.BackupManager
import com.se.module.seeasylabel.models.offer.BaseOffer.BaseCountry
import com.se.module.seeasylabel.models.offer.OfferRepository
import java.io.File
import java.util.Date
import java.util.UUID
import kotlinx.serialization.Serializable

/**
 * equals and hashCode are overridden below to use only projectId, so the Array field's reference
 * equality never affects comparisons or hashing.
 */
@Serializable
data class EasyLabelProject(
    val name: String,
    val country: BaseCountry,
    val panelType: PanelTypes,
    val installationType: InstallationTypes,
    val mountType: MountTypes,
    val numbersOfModulesType: NumberOfModulesTypes,
    val rowCount: Int,
    val isDinRailUp: Boolean,
    @Serializable(with = FileAsSerializer::class)
    var panelPicture: File? = null,
    val projectId: String,
    val version: String,
    @Serializable(with = DateAsLongSerializer::class)
    val creationDate: Date,
    @Serializable(with = DateAsLongSerializer::class)
    val modificationDate: Date,
    @Suppress("ArrayInDataClass") val rows: Array<ELRow>,
    val rawJSON: String? = "",
    var isEquipmentVisualStateGuideShown: Boolean = false
) : Parcelable {

    init {
        // Runs on every call of the primary constructor, including the one in createFromParcel and
        // the one the secondary constructor delegates to, so panelPicture always holds the value
        // returned by BackupManager.copyFile.
        panelPicture = BackupManager.copyFile(panelPicture)
    }

    /**
     * Starts a project from scratch. It generates a new random projectId and sets both dates to
     * now. It also builds rowCount rows, each created with numberOfModulesPerRowInt modules, so
     * every row starts with the same module count.
     */
    constructor(
        name: String,
        country: BaseCountry,
        panelType: PanelTypes,
        installationType: InstallationTypes,
        mountType: MountTypes,
        numbersOfModulesType: NumberOfModulesTypes,
        rowCount: Int,
        isDinRailUp: Boolean,
        panelPicture: File?,
        rawJSON: String? = null
    ) : this(
        name = name,
        country = country,
        panelType = panelType,
        installationType = installationType,
        mountType = mountType,
        numbersOfModulesType = numbersOfModulesType,
        rowCount = rowCount,
        isDinRailUp = isDinRailUp,
        panelPicture = BackupManager.copyFile(panelPicture),
        projectId = UUID.randomUUID().toString(),
        version = "6.1.5",
        creationDate = Date(),
        modificationDate = Date(),
        rows = Array(rowCount) { ELRow(numbersOfModulesType.numberOfModulesPerRowInt) },
        rawJSON = rawJSON,
        isEquipmentVisualStateGuideShown = false
    )

    /**
     * Mutates the modules in place. It does not return a new project. The branch is picked from
     * OfferRepository.currentCountry, not from this project's own country field, and countries
     * without a branch of their own fall into else. Every branch except MX reads modules[0] of a
     * row, so those rows must not be empty.
     */
    fun init(context: Context) {
        val country = OfferRepository.currentCountry

        when (country) {
            BaseCountry.BE -> {
                val commonModuleWidth = 36.0F
                // The BE branch reads rows[0] directly, so an empty rows array throws here. The
                // 18-wide slot goes in the middle of an odd-length row: with 13 modules half is 6,
                // or 5 for TriPhase. An even count gives -1, which never matches an index, so no
                // module gets 18.
                val halfOfRow = if (rows[0].modules.size % 2 == 1) {
                    var half = rows[0].modules.size / 2
                    if (installationType == InstallationTypes.TriPhase) {
                        half--
                    }
                    half
                } else -1

                // All rows use the half position taken from row 0. This assumes every row has the
                // same length, which the secondary constructor guarantees.
                rows.forEach { row ->
                    row.modules.forEachIndexed { index, module ->
                        if (index == 0) {
                            if (installationType == InstallationTypes.TriPhase) {
                                module.width = 72.0F
                            } else {
                                module.width = commonModuleWidth
                            }
                        } else if (index == halfOfRow) {
                            module.width = 18.0F
                        } else {
                            module.width = commonModuleWidth
                        }

                    }
                }
            }
            BaseCountry.MX -> {
                // Every module in every row gets the same width, and no equipment is assigned.
                val commonModuleWidth =
                    if (panelType == PanelTypes.QOX) 19.05F
                    else 18.0F
                rows.forEach { row ->
                    row.modules.forEach { module ->
                        module.width = commonModuleWidth
                    }
                }
            }
            BaseCountry.SE -> {
                rows.forEachIndexed { rowIndex, row ->
                    if (rowIndex == 0) {
                        // Counts the widths set so far in units of 18: the first module is 36 (2
                        // units) and each later one is 54 (3 units).
                        var metModuleAmount = 0
                        run breaking@{
                            row.modules.forEachIndexed { moduleIndex, _ ->
                                if (moduleIndex == 0) {
                                    metModuleAmount += 2
                                    row.modules[moduleIndex].width = 36.0F
                                    row.modules[moduleIndex].equipment =
                                        context.getString(R.string.seeasylabel_main_breaker)
                                    row.modules[moduleIndex].equipmentLogo = "circuit_breaker"

                                } else {
                                    metModuleAmount += 3
                                    row.modules[moduleIndex].width = 54.0F
                                }
                                // Stop once only one or two modules are left in the row
                                if (metModuleAmount == row.modules.size - 1 || metModuleAmount == row.modules.size - 2) {
                                    // Leaves only the run block, which ends width assignment for
                                    // row 0. With 12 modules the count goes 2, 5, 8, 11. 11 is 12
                                    // minus 1, so only modules 0 to 3 are set. With 14 the count
                                    // never hits 13 or 12, so the loop runs through every module.
                                    return@breaking
                                }
                            }
                        }

                    } else {
                        // Rows after the first only get a wider first module. The other widths are
                        // left as they were.
                        row.modules[0].width = 72.0F
                    }
                }
            }
            BaseCountry.DE -> {
                rows.forEachIndexed { rowIndex, row ->
                    if (rowIndex <= 2) {
                        // The first three rows (indices 0 to 2) start with a 72-wide module. Later
                        // rows start with 36.
                        row.modules[0].width = 72.0F
                    } else {
                        row.modules[0].width = 36.0F
                    }
                }
            }
            BaseCountry.ES -> {
                rows.forEachIndexed { rowIndex, row ->
                    var sumOfAllModuleWidth = 0.0F
                    row.modules.forEachIndexed { moduleIndex, _ ->
                        if (moduleIndex == 0) {
                            if (rowIndex == 0) {
                                row.modules[moduleIndex].equipment =
                                    context.getString(R.string.seeasylabel_automatic_master_switch)

                            } else {
                                row.modules[moduleIndex].equipment =
                                    context.getString(R.string.seeasylabel_equipment_switch)
                            }
                        }

                        if (installationType == InstallationTypes.TriPhase) {
                            if (moduleIndex == 0) {
                                // A wide 162 main module is used only on the first row, and only
                                // if that row has at least 9 modules.
                                if (rowIndex == 0 && row.modules.size >= 9) {
                                    row.modules[moduleIndex].width = 162.0F
                                } else {
                                    row.modules[moduleIndex].width = 72.0F
                                }
                            } else {
                                row.modules[moduleIndex].width = 36.0F
                            }
                        } else {
                            if (moduleIndex == 0 && rowIndex == 0) {
                                row.modules[moduleIndex].width = 54.0F
                            } else {
                                row.modules[moduleIndex].width = 36.0F
                            }
                        }

                        // The sum adds the width before any clamping, so once it passes the
                        // budget, every later module in the row is also cut to 18. For example,
                        // with TriPhase and 9 modules in row 0, the budget is 162. Module 0 brings
                        // the sum to 162, which is allowed. Module 1 brings it to 198, so module 1
                        // and all after it become 18.
                        sumOfAllModuleWidth += row.modules[moduleIndex].width
                        if (sumOfAllModuleWidth > (row.modules.size * 18.0F)) {
                            row.modules[moduleIndex].width = 18.0F
                        }
                    }

                }
            }
            BaseCountry.FR -> {
                // Only the first module of each row changes. It gets a width, a localized
                // equipment name and a logo key.
                val width = 36.0F
                val equipmentRes = R.string.seeasylabel_equipment_switch
                rows.forEach { row ->
                    row.modules[0].width = width
                    row.modules[0].equipment = context.getString(equipmentRes)
                    row.modules[0].equipmentLogo = "differential_switch"
                }
            }
            BaseCountry.UA -> {
                val width = 36.0F
                val equipmentRes = R.string.seeasylabel_equipment_mcb
                rows.forEach { row ->
                    row.modules[0].width = width
                    row.modules[0].equipment = context.getString(equipmentRes)
                    row.modules[0].equipmentLogo = "device_breaker"
                }
            }
            else -> {
                // Resets only the first module of each row: its width becomes 36 and its equipment
                // and logo become empty strings.
                rows.forEach { row ->
                    row.modules[0].width = 36.0F
                    row.modules[0].equipment = ""
                    row.modules[0].equipmentLogo = ""
                }
            }
        }

    }

    /**
     * Returns the stored country, which can differ from the country init(context) switches on.
     */
    fun getProjectCountry() = country

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EasyLabelProject

        // Identity rests on projectId alone. Two projects with the same id but different rows or
        // names still count as equal.
        if (!projectId.contentEquals(other.projectId)) return false

        return true
    }

    override fun hashCode(): Int {
        // Must stay consistent with equals, so only projectId is hashed.
        return projectId.hashCode()
    }

    override fun toString(): String {
        // Joins the id and the name with no separator.
        return projectId + name
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        // Enums are written by name. createFromParcel rebuilds them with valueOf, which throws if
        // a name is not a constant of that enum.
        out.writeString(country.name)
        out.writeString(panelType.name)
        out.writeString(installationType.name)
        out.writeString(mountType.name)
        out.writeString(numbersOfModulesType.name)
        out.writeInt(rowCount)
        // Booleans are stored as 1 or 0. The reader treats any non-zero value as true.
        out.writeInt(if (isDinRailUp) 1 else 0)
        out.writeSerializable(panelPicture)
        out.writeString(projectId)
        out.writeString(version)
        out.writeSerializable(creationDate)
        out.writeSerializable(modificationDate)
        // The row count written here, not the rowCount field, sets how many rows createFromParcel
        // reads back.
        out.writeInt(rows.size)
        rows.forEach { row ->
            row.writeToParcel(out, flags)
        }
        // rawJSON may be null, and the reader accepts null for it. The non-null strings above are
        // read back with !! instead.
        out.writeString(rawJSON)
        out.writeInt(if (isEquipmentVisualStateGuideShown) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EasyLabelProject> = object : Parcelable.Creator<EasyLabelProject> {
            override fun createFromParcel(parcel: Parcel): EasyLabelProject {
                // Reads every field in exactly the order writeToParcel wrote them. Any change to
                // one method's order must be made in the other too. This call goes through the
                // primary constructor, so the init block runs again for the parcelled picture.
                return EasyLabelProject(
                    name = parcel.readString()!!,
                    country = BaseCountry.valueOf(parcel.readString()!!),
                    panelType = PanelTypes.valueOf(parcel.readString()!!),
                    installationType = InstallationTypes.valueOf(parcel.readString()!!),
                    mountType = MountTypes.valueOf(parcel.readString()!!),
                    numbersOfModulesType = NumberOfModulesTypes.valueOf(parcel.readString()!!),
                    rowCount = parcel.readInt(),
                    isDinRailUp = parcel.readInt() != 0,
                    panelPicture = parcel.readSerializable() as File?,
                    projectId = parcel.readString()!!,
                    version = parcel.readString()!!,
                    creationDate = parcel.readSerializable() as Date,
                    modificationDate = parcel.readSerializable() as Date,
                    rows = Array(parcel.readInt()) { ELRow.CREATOR.createFromParcel(parcel) },
                    rawJSON = parcel.readString(),
                    isEquipmentVisualStateGuideShown = parcel.readInt() != 0
                )
            }

            // Returns an array of nulls that the Parcelable framework fills in later.
            override fun newArray(size: Int) = arrayOfNulls<EasyLabelProject>(size)
        }
    }
}
