/*
 * Holds a single showLabelAtBottom flag, which has no default and so must always be passed.
 */
package com.se.module.seequotev2.model.backendV2

data class DocumentSetting(
    var showLabelAtBottom: Boolean
)
