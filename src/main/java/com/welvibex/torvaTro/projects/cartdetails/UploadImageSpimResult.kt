/*
 * Uploads one image's query map and multipart body for the project and returns the id of the
 * response's configuration file.
 */
package com.welvibex.torvaTro.projects.cartdetails

import com.welvibex.torvaTro.projects.cartlist.add.AddCartActivity

internal suspend fun CartDetailsPresenter.uploadImageSpimResult(
    projectId: String,
    headerMap: HashMap<String, String>,
    imageModel: AddCartActivity.ImageModel
): String? {
    // If either part is null, the `!!` checks throw NullPointerException before any request is
    // made.
    return mainRepository
        .imageRepository.uploadImageSPIM(
            projectId,
            headerMap,
            imageModel.queryMap!!,
            imageModel.multipartBody!!
        )
        .configurationFile.id
}
