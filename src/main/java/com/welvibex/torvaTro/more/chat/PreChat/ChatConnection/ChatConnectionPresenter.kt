/*
 * Checks whether a chat agent is available and, if one is, opens a chat session. checkAvailability
 * builds a Retrofit client for the item's pod and queries availability. It switches the item to an
 * available button, fetches a session id into the shared Session holder, and then hands off to
 * SendChatRequest on the main thread. attachView must come first, and detachView disposes pending
 * work before dropping the view.
 */
package com.welvibex.torvaTro.more.chat.PreChat.ChatConnection

import com.welvibex.torvaTro.base.data.model.ProfileChat
import com.welvibex.torvaTro.more.chat.request.ChatVisitor
import com.welvibex.torvaTro.more.chat.request.SendChatRequest
import com.welvibex.torvaTro.more.chat.request.Session
import com.welvibex.torvaTro.more.chat.v2.network.GetSessionIdResponse
import com.welvibex.torvaTro.more.chat.v2.network.SalesforceRetrofit
import com.welvibex.torvaTro.utils.addTo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class ChatConnectionPresenter : ChatConnectionMVPPresenter {

    private var view: ChatConnectionMVPView? = null
    private val disp = CompositeDisposable()

    override fun attachView(mvpView: ChatConnectionMVPView) {
        view = mvpView
    }

    override fun detachView() {
        // Disposing first keeps pending callbacks from reaching a null view, which sendChatRequest
        // dereferences with !!.
        disp.clear()
        view = null
    }

    override fun checkAvailability(chatItem: ProfileChat, visitor: ChatVisitor) {
        view?.setWaitingAgent()
        val retrofit = Retrofit.Builder()
            .baseUrl(chatItem.pod)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(SalesforceRetrofit::class.java)

        // These !! checks run before subscription, so a missing id throws to the caller instead of
        // reaching the error handler.
        retrofit.checkChatAvailability(chatItem.orgId!!, chatItem.deploymentId!!, chatItem.buttonId!!)
            .subscribeOn(Schedulers.io())
            .flatMapIterable { it.messages }
            .filter { "Availability" == it.type }
            .map { it.message }
            .flatMapIterable { it.results }
            .toList()
            .doOnSuccess {
                // Switch to the first button that reports an available agent
                val result = it.first { it.isAvailable }
                // This changes the caller's item so the later request uses this button. If no
                // result is available, first throws and the error path suggests a retry.
                chatItem.buttonId = result.id
            }
            .map {
                chatItem
            }
            .flatMapObservable {
                retrofit.getSessionId()
            }
            .doOnNext {
                // Runs on the io thread, so the session values are stored before the main-thread
                // handler starts the request.
                processSessionIdResponse(it)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                sendChatRequest(chatItem, visitor)
            }, {
                // An unknown host means the pod could not be resolved. Every other failure,
                // including having no available agent, offers a retry.
                if (it is UnknownHostException) {
                    view?.failedConnectServer()
                } else {
                    view?.suggestRetry()
                }
            }).addTo(disp)
    }

    private fun processSessionIdResponse(sessionId: GetSessionIdResponse) {
        Session.sessionId = sessionId.id
        Session.sessionKey = sessionId.key
        Session.affinityToken = sessionId.affinityToken
    }

    private fun sendChatRequest(chatItem: ProfileChat, visitor: ChatVisitor) {
        SendChatRequest(view!!, chatItem, visitor).execute()
    }
}
