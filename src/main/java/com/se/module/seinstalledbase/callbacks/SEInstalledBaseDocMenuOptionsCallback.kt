/*
 * Receives a document menu choice: view, share, download with the requested DocumentAction, or
 * delete, which also gets a dialog callback for its button clicks.
 */
package com.se.module.seinstalledbase.callbacks

import com.se.module.seinstalledbase.models.Document
import com.se.module.seinstalledbase.models.DocumentAction

interface SEInstalledBaseDocMenuOptionsCallback {
    fun onDocViewOptionClick(document: Document)
    fun onDocShareOptionClick(document: Document)
    fun onDocDownloadOptionClick(actionCalled:DocumentAction,document: Document)
    fun onDocDeleteOptionClick(document: Document, dialogCallback: SEInstalledBaseDialogCallback)
}
