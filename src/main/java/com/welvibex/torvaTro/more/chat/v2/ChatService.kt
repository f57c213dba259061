/*
 * A bound service whose companion status is process-wide state that Chat2Activity reads to choose
 * a screen. onBind hands out a plain Binder, creation runs initService, and destruction runs
 * disconnect.
 */
package com.welvibex.torvaTro.more.chat.v2

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

class ChatService : Service() {

    companion object {
        var status = ChatServiceStatus.DISCONNECTED
    }

    override fun onBind(intent: Intent?): IBinder {
        return Binder()
    }


    override fun onCreate() {
        super.onCreate()
        initService()
    }

    private fun initService() {

    }

    override fun onDestroy() {
        super.onDestroy()
        disconnect()
    }

    private fun disconnect() {

    }
}
