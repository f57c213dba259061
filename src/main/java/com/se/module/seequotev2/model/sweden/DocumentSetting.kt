/*
 * Holds the single layout flag carried as a download request's documentSetting.
 */
package com.se.module.seequotev2.model.sweden

data class DocumentSetting(
    var showLabelAtBottom: Boolean
)
