package com.se.module.seeasylabel.models

import com.se.module.seeasylabel.models.offer.BaseOffer
import java.io.File
import java.io.Serializable
import java.util.Date
import java.util.UUID

/**
 * Representation of a project.
 *
 * @property[name] Name of this project
 * @property[country] Country of this project/alias
 * @property[panelType] [PanelTypes] of this project
 * @property[installationType] [InstallationTypes] of this project
 * @property[numbersOfModulesType] [NumberOfModulesTypes] of this project
 * @property[panelPicture] Panel picture of this project, set to null if not used
 * @property[projectId] Unique UUID of the project
 * @property[version] Version of this project
 * @property[creationDate] Date of creation of this project
 * @property[modificationDate] Date of last modification of this project
 * @property[rowCount] Number of rows in this project
 * @property[rows] Array with all [ELRow]s in this project
 */
class Project : Serializable {
    /**
     * Java serialization writes every field, so the types of country, the dates and rows must be
     * serializable too.
     */
    var name: String
    var country: BaseOffer.BaseCountry
    val panelType: PanelTypes
    val installationType: InstallationTypes
    val numbersOfModulesType: NumberOfModulesTypes
    val rowCount: Int
    var panelPicture: File?
    val projectId: String
    /**
     * New projects always get "2.1.0"; the full constructor stores whatever string it is given.
     */
    val version: String
    val creationDate: Date
    /**
     * In the short constructor both dates come from two separate Date() calls, so they can differ
     * slightly. Only modificationDate can be reassigned afterwards.
     */
    var modificationDate: Date
    /**
     * For new projects each row gets numbersOfModulesType.int modules. rows is val, but its
     * elements can still be replaced.
     */
    val rows: Array<ELRow>

    /**
     * Creates a new project with the given values, a random id and empty rows
     *
     * @param[name] Name of this project
     * @param[country] Country of this project/alias
     * @param[panelType] Selected [panelType] of this project
     * @param[installationType] Selected [installationType] of this project
     * @param[numbersOfModulesType] Selected [numbersOfModulesType] for this project
     * @param[rowCount] Number of rows in this project
     * @param[panelPicture] Panel picture of this project, set to null if not used
     */
    constructor(
        name: String,
        country: BaseOffer.BaseCountry,
        panelType: PanelTypes,
        installationType: InstallationTypes,
        numbersOfModulesType: NumberOfModulesTypes,
        rowCount: Int,
        panelPicture: File?
    ) : this(
        name,
        country,
        panelType,
        installationType,
        numbersOfModulesType,
        rowCount,
        panelPicture,
        projectId = UUID.randomUUID().toString(),
        version = "2.1.0",
        creationDate = Date(),
        modificationDate = Date(),
        rows = Array(rowCount) { ELRow(numbersOfModulesType.int) }
    )

    /**
     * Creates an project using all the given values
     *
     * @param[name] Name of this project
     * @param[country] Country of this project/alias
     * @param[panelType] [PanelTypes] of this project
     * @param[installationType] [InstallationTypes] of this project
     * @param[numbersOfModulesType] Selected [numbersOfModulesType] for this project
     * @param[rowCount] Number of rows in this project
     * @param[panelPicture] Panel picture of this project
     * @param[projectId] Unique UUID of the project
     * @param[version] Version of the project
     * @param[creationDate] Date of creation of this project
     * @param[modificationDate] Date of last modification
     * @param[rows] Rows of this [Project]
     */
    constructor(
        name: String,
        country: BaseOffer.BaseCountry,
        panelType: PanelTypes,
        installationType: InstallationTypes,
        numbersOfModulesType: NumberOfModulesTypes,
        rowCount: Int,
        panelPicture: File?,
        projectId: String,
        version: String,
        creationDate: Date,
        modificationDate: Date,
        rows: Array<ELRow>
    ) {
        this.name = name
        this.country = country
        this.panelType = panelType
        this.installationType = installationType
        this.numbersOfModulesType = numbersOfModulesType
        // Nothing checks rowCount against rows.size. Only the short constructor builds rows from
        // rowCount, so only there do they always agree.
        this.rowCount = rowCount
        this.panelPicture = panelPicture
        this.projectId = projectId
        this.version = version
        this.creationDate = creationDate
        this.modificationDate = modificationDate
        // The given array is kept, not copied, so changes made through the caller's reference show
        // up in this project's rows.
        this.rows = rows
    }

}
