/*
 * Runtime-retained function annotation that APIOptionsCallAdapterFactory requires on each service
 * method. endpoint defaults to APPDATA, while category and name must be given.
 */
package com.welvibex.torvaTro.kinvey

import com.welvibex.torvaTro.analytics.RequestName
import com.welvibex.torvaTro.analytics.TimingCategory
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class APIOptions(val category: TimingCategory, val endpoint: KinveyEndpoint = KinveyEndpoint.APPDATA, val name: RequestName)
