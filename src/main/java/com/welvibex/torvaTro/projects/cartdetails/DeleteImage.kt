/*
 * Deletes an image by file id and reports whether the response was successful.
 */
package com.welvibex.torvaTro.projects.cartdetails

suspend fun CartDetailsPresenter.deleteImage(headerMap: HashMap<String, String>, fileId: String) = mainRepository.imageRepository
        .deleteImageSPIM(headerMap, fileId).isSuccessful
