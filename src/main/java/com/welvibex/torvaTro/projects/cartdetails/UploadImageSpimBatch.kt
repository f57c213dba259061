/*
 * Uploads all images concurrently and appends their ids to listFileIds in input order. If any
 * upload fails, coroutineScope cancels the rest and rethrows, leaving the list unchanged.
 */
package com.welvibex.torvaTro.projects.cartdetails

import com.welvibex.torvaTro.projects.cartlist.add.AddCartActivity
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal suspend fun CartDetailsPresenter.uploadImageSpimBatch(
    arrayImages: ArrayList<AddCartActivity.ImageModel>,
    projectId: String,
    headerMap: HashMap<String, String>,
    listFileIds: ArrayList<String>
) {
    val result = coroutineScope {
        arrayImages
            .map { img ->
                async {
                    uploadImageSpimResult(projectId, headerMap, img)
                }
            }
            .awaitAll()
    }
    // A null id is added as the text "null".
    result.forEach { listFileIds.add(it.toString()) }
}
