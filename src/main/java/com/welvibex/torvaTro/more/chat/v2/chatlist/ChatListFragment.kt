/*
 * Shows a browsable tree of ProfileChat entries. The list arrives as JSON in the fragment
 * arguments and is parsed in onViewCreated. Each level is pushed on a stack, so tapping an entry
 * with children drills down and the back key pops up one level. Tapping a leaf builds a Retrofit
 * client against that entry's pod and checks chat availability on an IO thread, showing the result
 * or the error as a toast on the main thread. Subscriptions are kept in a CompositeDisposable that
 * is cleared when the view is destroyed.
 */
package com.welvibex.torvaTro.more.chat.v2.chatlist

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Toast
import com.google.api.client.extensions.android.json.AndroidJsonFactory
import com.google.api.client.json.JsonParser
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.base.KClient
import com.welvibex.torvaTro.base.data.model.ProfileChat
import com.welvibex.torvaTro.more.chat.PreChat.ChatList.ChatListAdapter
import com.welvibex.torvaTro.more.chat.request.ChatVisitor
import com.welvibex.torvaTro.more.chat.request.Session
import com.welvibex.torvaTro.more.chat.v2.network.ChatCheckResponse
import com.welvibex.torvaTro.more.chat.v2.network.SalesforceRetrofit
import com.welvibex.torvaTro.utils.putGenericJson
import com.welvibex.qrcode.tocase.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.Stack
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ChatListFragment : BaseToolbarFragment(), OnBackable {

    companion object {

        private const val KEY_CHAT_LIST = "chat_list"

        fun newInstance(chatList: ArrayList<ProfileChat>): ChatListFragment {
            val fragment = ChatListFragment()
            fragment.arguments = Bundle()
            // The list is stored as a JSON string under KEY_CHAT_LIST; onViewCreated reads the
            // same key back with getString.
            fragment.arguments!!.putGenericJson(KEY_CHAT_LIST, chatList)
            return fragment
        }
    }

    override fun getContentViewId() = R.layout.fragment_chat_list

    /**
     * The bottom entry is the root list and the top entry is the level on screen; after
     * onViewCreated the stack always holds at least one entry.
     */
    private val chatStates = Stack<List<ProfileChat>>()

    private val disposables = CompositeDisposable()

    override fun getScreenName(): AnalyticConstants.Page {
        return AnalyticConstants.Page.PAGE_CHAT_LIST
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDisplayHomeAsUpEnabled()
        val jsonFactory = AndroidJsonFactory.getDefaultInstance()
        val parser: JsonParser = jsonFactory.createJsonParser(arguments!!.getString(KEY_CHAT_LIST))
        // parseArray yields a collection of ProfileChat, which is copied to a list and cast
        // unchecked.
        val chats = parser.parseArray(List::class.java, ProfileChat::class.java).toList() as List<ProfileChat>
        // Clearing first makes a recreated view start again at the root instead of stacking on top
        // of old levels.
        chatStates.clear()
        chatStates.push(chats)
        initAdapter(chats)
        setTitle(R.string.text_chat)
    }

    private fun initAdapter(chats: List<ProfileChat>) {
        // A fresh adapter is built on every call and replaces the previous one, so the screen
        // shows whichever level was passed last.
        val adapter = ChatListAdapter(chats)
        adapter.setListener {
            chatClick(it)
        }
        // view!! requires the view to exist; this runs from onViewCreated, from taps and from back
        // handling.
        val recycler = view!!.findViewById<RecyclerView>(R.id.chatRecycler)
        recycler.adapter = adapter
    }

    private fun chatClick(it: ProfileChat) {
        val chs = it.children
        // Entries with null or empty children are leaves and start a connection; any other entry
        // opens its children as a new level.
        if (chs == null || chs.isEmpty()) {
            tryConnect(it)
        } else {
            chatStates.push(chs)
            initAdapter(chs)
        }
    }

    private fun tryConnect(chatItem: ProfileChat) {
        chatItem.status = Session.STATUS_ESTABLISHED

        val country = KClient.getCountry()
        ChatVisitor(chatItem.title,
                KClient.getUserFirstName(),
                KClient.getUserLastName(),
                KClient.getUserPhone(),
                KClient.getUserEmail(),
                country.languageAndroid,
                country.name,
                country.code)

        // A new client is built on each tap, with the entry's pod as its base URL.
        val salesforceRetrofit = Retrofit.Builder()
                .baseUrl(chatItem.pod)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(SalesforceRetrofit::class.java)

        // orgId, deploymentId and buttonId are unwrapped with !!, so a null in any of them throws
        // before the request is made.
        disposables.add(salesforceRetrofit
                .checkChatAvailability(chatItem.orgId!!, chatItem.deploymentId!!, chatItem.buttonId!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<ChatCheckResponse> {
                    // Reads the id of the first result in the first message of the response.
                    Toast.makeText(activity, it.messages!![0].message!!.results!![0].id, Toast.LENGTH_SHORT).show()
                    it.messages!![0].message!!.results!![0].id
                }, Consumer<Throwable> {
                    // Errors are shown only as their localized message.
                    Toast.makeText(activity, it.localizedMessage, Toast.LENGTH_SHORT).show()
                }))
    }

    override fun onDestroyView() {
        // Clearing disposes pending requests, so their callbacks no longer run after the view is
        // gone, and it leaves the container usable for a new view.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onFragmentBack(): Boolean {
        // Example: root plus one child level gives size 2; back pops to size 1, redraws the root
        // and returns true. At size 1 it returns false, so the activity handles back.
        if (chatStates.size > 1) {
            chatStates.pop()
            initAdapter(chatStates.peek())
            return true
        } else {
            return false
        }
    }
}
