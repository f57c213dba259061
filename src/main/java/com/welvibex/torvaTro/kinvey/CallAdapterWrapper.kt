/*
 * Delegates to a wrapped CallAdapter unchanged, except that adapt first records the call's request
 * with its APIOptions in RetrofitRequests, where KinveyInterceptor looks them up.
 */
package com.welvibex.torvaTro.kinvey

import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter

class CallAdapterWrapper<T, R>(private val adapter: CallAdapter<T, R>, private val apiOptions: APIOptions) : CallAdapter<T, R> {
    override fun responseType(): Type {
        return adapter.responseType()
    }

    override fun adapt(call: Call<T>): R {
        RetrofitRequests.put(call.request(), apiOptions)
        return adapter.adapt(call)
    }

}
