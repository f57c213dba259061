package com.welvibex.torvaTro.service

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.telbelia.FavoriteDocumentRequest
import com.telbelia.FavoriteFaqRequest
import com.welvibex.torvaTro.analytics.SFMCUtils
import com.welvibex.torvaTro.base.model.HomeTilesData
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.persistance.FavoriteDocsDao
import com.welvibex.torvaTro.persistance.FavoriteFAQDao
import com.welvibex.torvaTro.persistance.HomeTilesDao
import com.welvibex.torvaTro.utils.SydalioUtil
import com.welvibex.torvaTro.utils.PreferenceHelpers

class SyncCatalogWorkManager(context: Context, params: WorkerParameters) : Worker(context, params), SydalioUtil {

	private val tag = SyncCatalogWorkManager::class.java.name

	/**
	 * Fetch latest tiles, replace the cached ones in DB and report the active tiles
	 */
	@Throws(AmplifyCoreException.ApiException::class)
	suspend fun syncTiles(db: HomeTilesDao) {
		Log.d(tag, "syncTiles")
		val data = mainRepository.collectionsRepository.getHomeTiles()
		// Deletion follows the fetch, so if getHomeTiles throws, the cached tiles stay in place.
		db.deleteAll()
		db.insert(data.tilesV2)
		sendTilesInfoToBatch(data)
	}

	// Maps every common tile's batch key to whether that tile is currently active
	private fun sendTilesInfoToBatch(it: HomeTilesData) {
		val activeTileNames = it.tilesV2.filter { tile -> tile.tileActive }.map { tile -> tile.name }
		// A common tile counts as active only if an active tile has the same name. For example,
		// active tile A, inactive B, and common infos A, B, C give {A's key: true, B's key: false,
		// C's key: false}.
		it.commonTilesInfo
			.associate { info -> info.batchKey to activeTileNames.contains(info.name) }
			.let { attributes -> SFMCUtils.setAttributesFlat(attributes) }
	}

	/**
	 * Fetch latest favorite faqs and cache to DB
	 */
	suspend fun syncFavoriteFAQs(db: FavoriteFAQDao) {
		Log.d(tag, "syncFavoriteFAQs")
		val deleteFaqs = db.getDeleted()
		val allFaq = db.getAllFaqs()

		// Skipped only when the one-time sync is done and there is nothing local to send.
		if (PreferenceHelpers.fetchSyncTaskOneTimeCompleted(applicationContext).not() || allFaq.isNotEmpty() || deleteFaqs.isNotEmpty()) {
			// A deleted row without _id is identified by faqId.
			val faqIds = deleteFaqs.map { it._id ?: it.faqId }

			val requestBody = FavoriteFaqRequest(allFaq, faqIds)

			try {
				val data = com.telbelia.FAQRepository.syncFavoriteFAQs(requestBody)
				// Runs only after the server call returns, so a failed call leaves the rows read
				// above for the next run.
				db.annihilate()
				db.insert(data)
			} catch (e: Throwable) {
				syncErrorHandling("syncFavoriteFAQs", e)
			}
		}
	}

	/**
	 * Fetch latest favorite documents and cache to DB
	 */
	suspend fun syncFavoriteDocs(db: FavoriteDocsDao) {
		Log.d(tag, "syncFavoriteDocs")
		val deleteDocs = db.getDeleted()
		val allDocs = db.getAllDocs()

		if (PreferenceHelpers.fetchSyncTaskOneTimeCompleted(applicationContext).not() || allDocs.isNotEmpty() || deleteDocs.isNotEmpty()) {
			// A deleted row without _id is identified by docReference.
			val requestBody = FavoriteDocumentRequest(allDocs, deleteDocs.map { it._id ?: it.docReference })
			try {
				val data = mainRepository.documentsRepository.syncFavoriteDocs(requestBody)
				db.annihilate()
				db.insert(data)
			} catch (e: Throwable) {
				syncErrorHandling("syncFavoriteDocs", e)
			}
		}
	}


}
