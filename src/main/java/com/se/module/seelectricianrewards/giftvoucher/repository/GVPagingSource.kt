/*
 * Supplies the gift voucher list to Android Paging one page at a time, using 1-based page numbers
 * as keys. Each load sends an authorized GET request with the page number and parses the JSON body
 * with Gson. It then copies the response's wallet value into every voucher's mobileNumber. Paging
 * stops when a page is empty or cannot be read, and any thrown exception becomes a
 * LoadResult.Error.
 */
package com.se.module.seelectricianrewards.giftvoucher.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.bumptech.glide.load.HttpException
import com.google.gson.Gson
import com.se.module.seelectricianrewards.giftvoucher.model.SEElectricianRewardsGVData
import com.se.module.seelectricianrewards.giftvoucher.model.SEElectricianRewardsGVRes
import com.se.module.seelectricianrewards.network.SEElectricianRewardsOkhttpClientBuilder
import com.se.module.seelectricianrewards.utils.Helpers
import java.io.IOException
import okhttp3.Response

class GVPagingSource:PagingSource<Int,SEElectricianRewardsGVData>() {
    /**
     * Returning null makes a refresh load with a null key, which load turns into page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, SEElectricianRewardsGVData>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SEElectricianRewardsGVData> {
        return try {
            val nextPageNumber = params.key ?: 1
            val response = getResponseFromApi(nextPageNumber)
            val responseBody = response?.body?.string()
            val couponsResponse = responseBody?.let {
                Gson().fromJson(it, SEElectricianRewardsGVRes::class.java)
            }
            // A missing body, a failed parse or an empty data list all end paging with an empty
            // page and no next key.
            if (couponsResponse != null && couponsResponse.data.isNotEmpty()) {
                for (i in couponsResponse.data) {
                    i.mobileNumber = couponsResponse.wallet
                }
            }
            else{
                return LoadResult.Page(emptyList(), prevKey = null, nextKey = null)
            }

            // This is reached only with a non-empty list, so nextKey is always the next number;
            // for example, page 3 yields nextKey 4.
            LoadResult.Page(
                data = couponsResponse.data,
                prevKey = null,
                nextKey = if (couponsResponse.data.isNotEmpty()) nextPageNumber + 1 else null
            )
        } catch (exception: HttpException) {
            LoadResult.Error(exception)
        } catch (exception: IOException) {
            LoadResult.Error(exception)
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }

    private suspend fun getResponseFromApi(nextPageNumber: Int): Response? {
        val headersMap = HashMap<String, String>()
        headersMap["Authorization"] = Helpers.getPersistentData("jwt_access_token")
        val params=HashMap<String, String>()
        params["pageNo"]= nextPageNumber.toString()
        return SEElectricianRewardsOkhttpClientBuilder
            .apiRequest("/api/v1/convergence/electrician/coupon-vouchers",headersMap, null, params, "get")

    }
}
