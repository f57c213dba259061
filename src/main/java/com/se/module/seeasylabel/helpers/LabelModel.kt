package com.se.module.seeasylabel.helpers

/**
 * Data-model representing each 'tab' or 'category/list of labels' for each [ModuleLabelType]
 * @param name Tab/Category name
 * @param tabType Tab/Category type that will be used for fetching data
 * @param adapterState indicating the current state of the list in the RecyclerView adapter
 * @param logo String showing the logo to add to the created room's data (used in Room labels)
 */
data class LabelModel(
    var name: String = "",
    var tabType: TabType = TabType.NONE,
    var adapterState: AdapterState = AdapterState.NONE,
    var logo: String = ""
)
