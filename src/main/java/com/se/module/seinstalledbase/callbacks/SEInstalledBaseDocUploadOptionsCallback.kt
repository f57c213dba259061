/*
 * Receives the chosen upload source (camera, gallery or file picker) for the given switchboard's
 * documents.
 */
package com.se.module.seinstalledbase.callbacks

interface SEInstalledBaseDocUploadOptionsCallback {
    fun onTakePictureOptionClick(swbId: String)

    fun onChooseFromGalleryOptionClick(swbId: String)

    fun onChooseFileOptionClick(swbId: String)
}
