package com.se.module.sedeliverynote.data.local.db.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.se.module.sedeliverynote.model.deliveriApi.DeliveryApi
import kotlinx.parcelize.Parcelize

// A delivery note as stored on the device (table Deliveries, columns as the migrations give them).
@Parcelize
@Entity(tableName = "Deliveries")
data class DeliveryDetails(
    @PrimaryKey @ColumnInfo(name = "delivery_note_number") var deliveryNumber: String,
    @ColumnInfo(name = "order_number") var orderNumber: String? = null,
    @ColumnInfo(name = "list_of_packages") var totalPackagesList: List<String>? = null,
    @ColumnInfo(name = "list_of_scanned_HU_number") var listOfHandlingUnitNumber: List<String>? = null,
    @ColumnInfo(name = "is_checked_in") var isCheckedIn: Boolean? = null,
    @ColumnInfo(name = "date_last_checked_in") var dateLastCheckedIn: Long? = null,
    @ColumnInfo(name = "date_last_updated") var dateLastUpdated: Long? = null,
    @ColumnInfo(name = "no_of_checked_in_units") var checkedInUnitsCount: String? = null,
    @ColumnInfo(name = "is_issue_raised") var isIssueRaised: Boolean? = null,
    var customer: String? = null,
    var weight: Double? = null,
    var weightUnit: String? = null,
    var volume: Double? = null,
    var volumeUnit: String? = null,
    var warehouseName: String? = null,
    var shipToAddress: String? = null,
    var phone: String? = null,
    var hasPdf: Boolean? = null,
    var trackingNumber: String? = null,
    var billTo: String? = null,
    var shipTo: String? = null,
    var warehouseTo: String? = null,
    var dateOfFirstScan: Long? = null,
    var purchaserId: String? = null,
    var businessUnit: String? = null,
    var deliveryApiDetails: DeliveryApi? = null,
) : Parcelable
