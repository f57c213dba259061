/*
 * Stores the current quote string, three quote-mode flags, a save timestamp and two token strings
 * as entries in one persistent store named "equote_v2_preference", through SEPersistentData. Every
 * call first looks up the module's application context. If the module instance or its context is
 * null, setters and clear calls do nothing, and getters return null, "" or false. The three mode
 * flags are written together by setQuoteType and read back either as one label or as the single
 * overview flag.
 */
package com.se.module.seequotev2.repository.dataSource.preference

import com.se.module.seequotev2.helper.launcher.SEEQuotev2Module
import com.se.module.seequotev2.repository.dataSource.SEEQuotev2DataSource
import com.se.module.semodulemanager.storage.SEPersistentData

class SEEQuotev2AppPreference : SEEQuotev2DataSource.Local.Prefs {

    override fun setQuote(quote: String?) {
        SEEQuotev2Module.getInstance()?.appContext?.also {
            SEPersistentData.putString(it, "equote_v2_preference", "quote_key", quote)
        }
    }

    override fun getQuote(): String? {
        return SEEQuotev2Module.getInstance()?.appContext
            ?.let { SEPersistentData.getString(it, "equote_v2_preference", "quote_key", null) }
    }

    /**
     * All three flags are overwritten on every call, so a flag left true by an earlier call is
     * cleared unless it is passed as true again.
     */
    override fun setQuoteType(isCreateQuote: Boolean, isEditQuote: Boolean, isQuoteOverview: Boolean) {
        SEEQuotev2Module.getInstance()?.appContext?.also {
            SEPersistentData.putBoolean(it, "equote_v2_preference", "create_quote_key", isCreateQuote)
            SEPersistentData.putBoolean(it, "equote_v2_preference", "edit_quote_key", isEditQuote)
            SEPersistentData.putBoolean(it, "equote_v2_preference", "quote_overview_key", isQuoteOverview)
        }
    }

    override fun getQuoteType(): String {
        return SEEQuotev2Module.getInstance()?.appContext?.let {
            val isCreateQuote = SEPersistentData.getBoolean(it, "equote_v2_preference", "create_quote_key", false)
            val isEditQuote = SEPersistentData.getBoolean(it, "equote_v2_preference", "edit_quote_key", false)
            val isQuoteOverview = SEPersistentData.getBoolean(it, "equote_v2_preference", "quote_overview_key", false)
            // The flags are checked in the order create, edit, overview, and the first true one
            // wins. For example, setQuoteType(true, false, true) yields "Create-Quote", and all
            // false yields "".
            when {
                isCreateQuote -> "Create-Quote"
                isEditQuote -> "Edit-Quote"
                isQuoteOverview -> "Quote-Overview"
                else -> ""
            }
        } ?: ""
    }

    /**
     * Reads only the overview flag. After setQuoteType(true, false, true) this returns true, while
     * getQuoteType reports "Create-Quote".
     */
    override fun isQuoteOverView(): Boolean {
        return SEEQuotev2Module.getInstance()?.appContext?.let {
            SEPersistentData.getBoolean(
                it, "equote_v2_preference", "quote_overview_key", false
            )
        } ?: false
    }

    override fun saveTimeStampOnQuoteSave(timeStamp: Long?) {
        SEEQuotev2Module.getInstance()?.appContext?.also {
            // A null timestamp is stored as 0, which getTimeStampOnQuoteSave turns back into null.
            SEPersistentData.putLong(it, "equote_v2_preference", "timestamp.on.quote.save.key", timeStamp?:0L)
        }
    }

    // A stored value of 0 (or nothing stored) is reported as null
    override fun getTimeStampOnQuoteSave(): Long? {
        return SEEQuotev2Module.getInstance()?.appContext
            ?.let {
                // takeIf also turns negative stored values into null, not just 0.
                SEPersistentData.getLong(it, "equote_v2_preference", "timestamp.on.quote.save.key", 0L).takeIf { data -> data>0 }
            }
    }

    override fun saveToken(token: String?) {
        SEEQuotev2Module.getInstance()?.appContext?.also {
            SEPersistentData.putString(it, "equote_v2_preference", "token.pref.key", token)
        }
    }

    override fun getToken(): String? {
        return SEEQuotev2Module.getInstance()?.appContext
            ?.let { SEPersistentData.getString(it, "equote_v2_preference", "token.pref.key", null) }
    }

    /**
     * Removes the entry, so getToken falls back to its null default.
     */
    override fun clearToken() {
        SEEQuotev2Module.getInstance()?.appContext?.also {
            SEPersistentData.remove(it, "equote_v2_preference", "token.pref.key")
        }
    }

    override fun saveLoginIDToken(token: String?) {
        SEEQuotev2Module.getInstance()?.appContext?.also {
            SEPersistentData.putString(it, "equote_v2_preference", "login.id.token.pref.key", token)
        }
    }

    override fun getLoginIDToken(): String? {
        return SEEQuotev2Module.getInstance()?.appContext
            ?.let { SEPersistentData.getString(it, "equote_v2_preference", "login.id.token.pref.key", null) }
    }

    /**
     * Removes the entry, so getLoginIDToken falls back to its null default.
     */
    override fun clearLoginIDToken() {
        SEEQuotev2Module.getInstance()?.appContext?.also {
            SEPersistentData.remove(it, "equote_v2_preference", "login.id.token.pref.key")
        }
    }
}
