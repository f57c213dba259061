/*
 * Registers a batch of assets by reusing one Asset template, stamping each given serial number
 * onto it in turn and asking the view to show it. Each successful create stores the returned asset
 * and moves on, and once the numbers run out the view gets every created asset. Work runs in a
 * main-thread scope that attachView builds and detachView cancels, so attachView must come before
 * any create or update call.
 */
package com.welvibex.torvaTro.assets.register.create

import com.telbelia.MainRepository
import com.fenmeria.UserManager
import com.welvibex.torvaTro.base.model.Asset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class AssetCreatePresenter (
   private val userManager: UserManager,
   private val mainRepository: MainRepository) : AssetCreateMVPPresenter {
   private var view: AssetCreateMVPView? = null
   /**
    * Serial numbers to register; when empty, the template is registered once with its own serial.
    */
   private var numbers: ArrayList<String> = arrayListOf()
   private var currentAsset: Int = 0

   private val result : ArrayList<Asset> = arrayListOf()

   override fun attachView(mvpView: AssetCreateMVPView) {
      this.view = mvpView
      // A fresh job per attach, since detachView leaves the old one cancelled.
      job = SupervisorJob()
      presenterScope = CoroutineScope(Dispatchers.Main + job)
   }

   override fun detachView() {
      job.cancel()
      this.view = null
   }

   private lateinit var job: Job
   private lateinit var presenterScope: CoroutineScope

   private lateinit var asset: Asset

   override fun init(asset: Asset, numbers: Array<String>) {
      this.asset = asset
      this.numbers.addAll(numbers)
      processNextAsset()
   }

   override fun createAsset(asset: Asset) {
      presenterScope.launch {
         view?.showProgress(true)
         try {
            val res = mainRepository.assetsRepository.createAsset(asset)
            res.siteFullName = asset.siteFullName
            result.add(res)
            view?.showRegisterSuccess(res.assetDetails?.serialNumber ?: "")
            // Only a successful create advances, so after an error the same asset stays shown for
            // a retry.
            processNextAsset()
         } catch (e: Throwable) {
            view?.assetGetError(e)
         }
         view?.showProgress(false)
      }
   }

    fun updateAssetTerms(isAssetTermsAccepted: Boolean) {
        presenterScope.launch {
            userManager.updateAssetTerms(isAssetTermsAccepted)
        }
    }

   override fun updateAsset(asset: Asset) {
      presenterScope.launch {
         view?.showProgress(true)
         try {
            mainRepository.assetsRepository.updateAsset(asset)
            view?.completeRegistartion(arrayListOf(asset))
         } catch (e: Throwable) {
            view?.assetGetError(e)
         }
         view?.showProgress(false)
      }
   }

   private fun processNextAsset() {
      // With no numbers the template is shown as 1 of 1; the next call then finds 1 < 0 false and
      // completes.
      if (numbers.isEmpty() && currentAsset == 0) {
         view?.applyNextAsset(asset, 1, 1)
         ++currentAsset
      } else when {

          currentAsset < numbers.size -> {
              // For numbers [A, B]: A is set and shown as 1 of 2, then B as 2 of 2, then
              // completion with both results.
              asset.assetDetails?.serialNumber = numbers[currentAsset]
              view?.applyNextAsset(asset, currentAsset+1, numbers.size)
              ++currentAsset
          }
          else -> view?.completeRegistartion(result)
      }
   }
}
