package com.welvibex.torvaTro.service

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.welvibex.torvaTro.base.model.SyncState
import com.welvibex.torvaTro.persistance.EasyLabelDao
import com.welvibex.torvaTro.utils.SydalioUtil

class SyncCatalogWorkManager(context: Context, params: WorkerParameters) : Worker(context, params),
	SydalioUtil {

	// Checks the easy label DAO for deleted, changed and new entries and reports whether any exist.
	private suspend fun checkEasyLabelChangeRequest(easyLabelDao: EasyLabelDao): Boolean {
		// Deleted entries use their own query, not a SyncState id.
		val deletedList = easyLabelDao.getDeleted()
		val changeList = easyLabelDao.getEasyLabelsByState(SyncState.Changed.id)
		val createList = easyLabelDao.getEasyLabelsByState(SyncState.New.id)
		// True if any list has an entry; e.g. no deletions or changes but one new label still
		// returns true.
		return !(deletedList.isEmpty() && changeList.isEmpty() && createList.isEmpty())
	}

}
