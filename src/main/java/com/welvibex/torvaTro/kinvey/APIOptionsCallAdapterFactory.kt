/*
 * Requires an APIOptions annotation and wraps the first adapter a delegate factory offers, in list
 * order, in a CallAdapterWrapper that carries those options. Returns null when no delegate accepts
 * the return type.
 */
package com.welvibex.torvaTro.kinvey

import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

class APIOptionsCallAdapterFactory(private val callAdapterFactories: List<CallAdapter.Factory>) : CallAdapter.Factory() {
    override fun get(returnType: Type?, annotations: Array<Annotation>?, retrofit: Retrofit?): CallAdapter<*, *>? {
        // A missing annotation throws IllegalArgumentException instead of falling through to the
        // delegates.
        val apiOptions = annotations?.firstOrNull { it is APIOptions } as APIOptions?
                ?: throw IllegalArgumentException("You should specify APIOptions")

        for (callAdapterFactory in callAdapterFactories) {
            val adapter = callAdapterFactory.get(returnType, annotations, retrofit)
            if (adapter != null) {
                @Suppress("UNCHECKED_CAST")
                return CallAdapterWrapper(adapter as CallAdapter<Any, Any>, apiOptions)
            }
        }

        return null
    }
}
