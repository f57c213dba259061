/*
 * Holds one electrical panel labelling project and moves it between components via Parcelable and
 * kotlinx serialization. The secondary constructor fills in a fresh id, version, timestamps and
 * empty rows. init then sets first-module (and, for BE, protection-module) widths from the
 * repository's current country. writeToParcel and Creator.createFromParcel must read and write the
 * same fields in the same order, with each row delegated to ELRowUniversal.
 */
package com.se.module.seeasylabel.models

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.se.module.seeasylabel.R
import com.se.module.seeasylabel.models.offer.BaseOffer.BaseCountry
import com.se.module.seeasylabel.models.offer.OfferRepository
import java.io.File
import java.util.Date
import java.util.UUID
import kotlinx.serialization.Serializable

/**
 * Dates and the picture file go through custom serializers. The rows array is expected to hold
 * rowCount rows of equal module count.
 */
@Serializable
data class ProjectUniversal(
    var name: String,
    var country: BaseCountry,
    val panelType: PanelTypes,
    val installationType: InstallationTypes,
    val numbersOfModulesType: NumberOfModulesTypes,
    val rowCount: Int,
    var isDinRailUp: Boolean,
    @Serializable(with = FileAsSerializer::class) var panelPicture: File?,
    val projectId: String,
    val version: String,
    @Serializable(with = DateAsLongSerializer::class) val creationDate: Date,
    @Serializable(with = DateAsLongSerializer::class) var modificationDate: Date,
    val rows: Array<ELRowUniversal>,
    val legacyFileName: String? = null
) : Parcelable {

    /**
     * Public constructor with an optional legacy file name.
     */
    constructor(
        name: String,
        country: BaseCountry,
        panelType: PanelTypes,
        installationType: InstallationTypes,
        numbersOfModulesType: NumberOfModulesTypes,
        rowCount: Int,
        isDinRailUp: Boolean,
        panelPicture: File?,
        legacyFileName: String? = null
    ) : this(
        name = name,
        country = country,
        panelType = panelType,
        installationType = installationType,
        numbersOfModulesType = numbersOfModulesType,
        rowCount = rowCount,
        isDinRailUp = isDinRailUp,
        panelPicture = panelPicture,
        projectId = UUID.randomUUID().toString(),
        version = "2.1.0",
        creationDate = Date(),
        modificationDate = Date(),
        rows = Array(rowCount) { ELRowUniversal(numbersOfModulesType.getNumberOfModulesPerRowInt()) },
        legacyFileName = legacyFileName  // Pass the legacy file name
    ) { }

    /**
     * Initialize the project's rows based on the rules of the current country.
     */
    fun init(context: Context) {
        // Branches on OfferRepository.currentCountry, not on this project's country field, so the
        // two can differ.
        when (OfferRepository.currentCountry) {
            BaseCountry.FR -> {
                rows.forEach {
                    // Needs at least one row with at least one module. Otherwise rows or
                    // modules[0] throws.
                    it.modules[0].apply {
                        this.width = 36
                        this.equipment = context.getString(R.string.seeasylabel_equipment_switch)
                        this.equipmentLogo = "differential_switch"
                    }
                }
            }
            BaseCountry.BE -> {
                // A protection slot exists only for an odd module count, computed from the first
                // row and applied to every row. For 13 modules it is 6 on single phase and 5 on
                // tri-phase. Even counts give -1, which never matches an index.
                val protectionModuleIndex = if (rows[0].modules.size % 2 == 1) {
                    if (installationType == InstallationTypes.TRI_PHASE) {
                        rows[0].modules.size / 2 - 1
                    } else {
                        rows[0].modules.size / 2
                    }
                } else {
                    -1
                }
                rows.forEach {
                    it.modules.forEachIndexed { index, module ->
                        when (index) {
                            // The 0 branch is tested first, so it wins when protectionModuleIndex
                            // is also 0. For example, 3 modules on tri-phase gives 3/2-1 = 0, and
                            // module 0 stays 72 wide.
                            0 -> module.width = if (installationType == InstallationTypes.TRI_PHASE) 72 else 36
                            protectionModuleIndex -> module.width = 18
                            else -> module.width = 36
                        }
                    }
                }
            }
            else -> {
                // Other countries reset the first module to width 36 and blank out any equipment
                // and logo set earlier.
                rows.forEach {
                    it.modules[0].apply {
                        width = 36
                        equipment = ""
                        equipmentLogo = ""
                    }
                }
            }
        }
    }

    /**
     * Retrieve the country of the project.
     */
    fun getProjectCountry(): BaseCountry = country

    /**
     * Implementation of Parcelable methods.
     */
    override fun describeContents(): Int = 0

    /**
     * Enums are written by name and the boolean as 0 or 1. The row count goes before the rows, so
     * the reader knows how many rows follow.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(country.name)
        dest.writeString(panelType.name)
        dest.writeString(installationType.name)
        dest.writeString(numbersOfModulesType.name)
        dest.writeInt(rowCount)
        dest.writeInt(if (isDinRailUp) 1 else 0)
        dest.writeSerializable(panelPicture)
        dest.writeString(projectId)
        dest.writeString(version)
        dest.writeSerializable(creationDate)
        dest.writeSerializable(modificationDate)
        dest.writeInt(rows.size)
        rows.forEach { it.writeToParcel(dest, 0) }
        dest.writeString(legacyFileName)  // Write legacy file name
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Any change on one side must be
     * mirrored on the other.
     */
    class Creator : Parcelable.Creator<ProjectUniversal> {
        override fun createFromParcel(source: Parcel): ProjectUniversal {
            val name = source.readString()!!
            // valueOf throws if the stored name matches no constant, and !! throws on a null
            // string.
            val country = BaseCountry.valueOf(source.readString()!!)
            val panelType = PanelTypes.valueOf(source.readString()!!)
            val installationType = InstallationTypes.valueOf(source.readString()!!)
            val numbersOfModulesType = NumberOfModulesTypes.valueOf(source.readString()!!)
            val rowCount = source.readInt()
            val isDinRailUp = source.readInt() != 0
            val panelPicture = source.readSerializable() as File?
            val projectId = source.readString()!!
            val version = source.readString()!!
            val creationDate = source.readSerializable() as Date
            val modificationDate = source.readSerializable() as Date
            // The array is sized by the written rows.size, not by rowCount, so the two fields are
            // restored independently.
            val rowsCount = source.readInt()
            val rows = Array(rowsCount) { ELRowUniversal.CREATOR.createFromParcel(source) }
            val legacyFileName = source.readString()

            // Uses the primary constructor so the stored id, version and dates are kept rather
            // than regenerated.
            return ProjectUniversal(
                name = name,
                country = country,
                panelType = panelType,
                installationType = installationType,
                numbersOfModulesType = numbersOfModulesType,
                rowCount = rowCount,
                isDinRailUp = isDinRailUp,
                panelPicture = panelPicture,
                projectId = projectId,
                version = version,
                creationDate = creationDate,
                modificationDate = modificationDate,
                rows = rows,
                legacyFileName = legacyFileName
            )
        }

        override fun newArray(size: Int): Array<ProjectUniversal?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, which is where Android looks up a Parcelable's
         * creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ProjectUniversal> = Creator()
    }
}
