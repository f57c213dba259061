/*
 * Holds back an Apollo request until a token refresh answers, but for no more than TIMEOUT
 * milliseconds. With no stored access token, the request goes straight down the chain. Otherwise a
 * refresh is started, and a timer is launched on the main dispatcher. The refresh callback and the
 * timer share the proceedAsyncCalled flag: whichever runs while it is true forwards the request
 * and clears the flag, so the other one does nothing.
 */
package com.se.module.senotificationcenter.services.notificationcenter.apollo

import android.content.Context
import android.text.TextUtils
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import com.se.module.semodulemanager.bus.message.authentication.SEBusAuthentication
import com.se.module.semodulemanager.storage.SEPersistentData
import com.se.module.senotificationcenter.SENotificationCenterModule
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SENotificationsCenterIDMSApolloInterceptor(private val context: Context) : ApolloInterceptor {

    override fun interceptAsync(
        request: ApolloInterceptor.InterceptorRequest,
        chain: ApolloInterceptorChain,
        dispatcher: Executor,
        callBack: ApolloInterceptor.CallBack) {

        var proceedAsyncCalled = false

        val accessToken = SEPersistentData.getString(context, "ciam_userprofile_preferences", "accessToken", null)

        // if the user is not yet logged in, proceed without refreshing the token
        if (TextUtils.isEmpty(accessToken)) {
            chain.proceedAsync(request, dispatcher, callBack)
        } else {  // user is logged in, refresh the token before proceeding
            SEBusAuthentication.refreshToken(false, SENotificationCenterModule.getInstance()!!) {
                if (proceedAsyncCalled) {
                    chain.proceedAsync(request, dispatcher, callBack)
                }
                proceedAsyncCalled = false
            }
            // The flag is raised only after the refresh call returns, so both paths find it set
            // when they run later.
            proceedAsyncCalled = true

            GlobalScope.launch(Dispatchers.Main) {
                // With TIMEOUT at 5000, a refresh that has not answered after 5 seconds no longer
                // holds the request back.
                delay(TIMEOUT) // proceed anyway if the refresh callback has not fired in time
                if (proceedAsyncCalled) {
                    chain.proceedAsync(request, dispatcher, callBack)
                }
                proceedAsyncCalled = false
            }
        }
    }

    override fun dispose() {}

}
