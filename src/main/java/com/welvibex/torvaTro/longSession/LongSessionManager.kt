/*
 * Keeps the local dates of long sessions in a private SharedPreferences file, pruned to the last
 * two weeks, and decides from them whether to show a login promo dialog. addLongSessionTracking
 * records today at most once, then runs isFulfilled, which stores a fulfilled date when all of its
 * conditions hold. shouldDisplayLoginPromoDialog reads that date and, on a true answer, wipes the
 * dates and the date and sets the login flag, which stops the cycle until the flag is cleared.
 */
package com.welvibex.torvaTro.longSession

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.fenmeria.UserManager
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date

object LongSessionManager {
    /**
     * Must be set through init before it is read, because reading an unset lateinit property
     * throws.
     */
    lateinit var user: UserManager
    const val REQUIRED_SCREEN_COUNT = 4

    private const val LONG_SESSION_SHARED_PREF_FILE = "long_session_sharedpref"
    private const val SHARED_PREF_KEY_LONG_SESSION_DATES = "longSessionDates"
    private const val SHARED_PREF_KEY_DID_COGNITO_LOGIN = "didCognitoLogin"
    private const val SHARED_PREF_KEY_LONG_SESSION_FULFILLED_DATE = "longSessionFulfilled"

    fun init(user: UserManager) {
        this.user = user
    }

    fun addLongSessionTracking(context: Context) {
        val longSessionDates = getLongSessionDates(context)

        if (longSessionDates.isNotEmpty()) clearOldSessions(longSessionDates)
        // Each calendar day is stored once, so a second call on the same day changes nothing.
        for (date in longSessionDates) if (LocalDate.now() == date) return

        longSessionDates.add(LocalDate.now())
        setLongSessionDates(context, longSessionDates)

        // The result is ignored; the call matters because a true outcome saves today as the
        // fulfilled date.
        isFulfilled(context)
    }

    fun isFulfilled(context: Context): Boolean {
        // Evaluated left to right with short-circuiting, so the install date is checked first;
        // size > 1 means both groups exist: sessions 10 and 2 days ago give two groups, while 1
        // and 3 days ago give one.
        val isFulfilled: Boolean =
            checkIfInstalledDate(context) && !getDidCognitoLogin(context) && distributeLongSessions(
                context
            ).size > 1
        if (isFulfilled) setLongSessionFulfilledDate(context)
        return isFulfilled
    }

    private fun distributeLongSessions(context: Context): Collection<List<LocalDate>> {
        val longSessionDates = getLongSessionDates(context)

        // This pruning works on a fresh list read from prefs and is not written back.
        clearOldSessions(longSessionDates)

        // Splits the sessions into those at least a week old and the more recent ones
        return longSessionDates.groupBy { date ->
            date.compareTo(LocalDate.now().minusWeeks(1)) <= 0
        }.values
    }

    /**
     * True when the first-install day, taken in the device time zone, is on or before today minus
     * 14 days.
     */
    private fun checkIfInstalledDate(context: Context): Boolean =
        Date(
            context.packageManager.getPackageInfo(
                context.packageName,
                0
            ).firstInstallTime
        ).toInstant().atZone(ZoneId.systemDefault()).toLocalDate().compareTo(
            LocalDate.now()
                .minusWeeks(2)
        ) <= 0

    fun getDidCognitoLogin(context: Context): Boolean =
        getLongSessionSharedPref(context = context).getBoolean(
            SHARED_PREF_KEY_DID_COGNITO_LOGIN,
            false
        )

    fun setDidCognitoLogin(context: Context, value: Boolean) {
        getLongSessionSharedPref(context = context).edit {
            putBoolean(
                SHARED_PREF_KEY_DID_COGNITO_LOGIN,
                value
            )
        }
    }

    /**
     * Values are stored joined by ", ", so each piece is trimmed; a missing or empty value yields
     * an empty list, and a piece that is not a date makes LocalDate.parse throw.
     */
    private fun getLongSessionDates(context: Context): ArrayList<LocalDate> =
        (getLongSessionSharedPref(context = context).getString(
            SHARED_PREF_KEY_LONG_SESSION_DATES,
            ""
        ) ?: "")
            .split(",")
            .filter { it.isNotEmpty() }
            .map { LocalDate.parse(it.trim()) }
            .toCollection(ArrayList())

    private fun setLongSessionDates(context: Context, sessionDates: ArrayList<LocalDate>) {
        clearOldSessions(sessionDates)
        getLongSessionSharedPref(context = context).edit {
            putString(
                SHARED_PREF_KEY_LONG_SESSION_DATES, sessionDates.joinToString {
                    it.toString().trim()
                }
            )
        }
    }

    internal fun clearLongSessionDates(context: Context) {
        getLongSessionSharedPref(context = context).edit {
            remove(
                SHARED_PREF_KEY_LONG_SESSION_DATES
            )
        }
    }

    private fun clearOldSessions(sessionDates: ArrayList<LocalDate>) {
        // Drops dates strictly before today minus 14 days, so a date exactly 14 days old is kept.
        sessionDates.removeIf {
            it.compareTo(LocalDate.now().minusWeeks(2)).toInt() <
                    0
        }
    }

    fun shouldDisplayLoginPromoDialog(context: Context): Boolean {
        val longSessionFulfilledTime: LocalDate? = getLongSessionFulfilledDate(context)
        // getLongSessionFulfilledDate already returns null for dates older than two weeks, so this
        // is true when no login flag is set and any fulfilled date is stored.
        val shouldDisplay: Boolean = !getDidCognitoLogin(context) &&
                (longSessionFulfilledTime?.isAfter(LocalDate.now().minusWeeks(2)) == true ||
                        longSessionFulfilledTime?.isEqual(
                            LocalDate.now().minusWeeks(2)
                        ) == true)
        // Clearing the dates and the fulfilled date and setting the login flag makes later calls
        // return false until setDidCognitoLogin(false) is called.
        if (shouldDisplay) {
            setLongSessionDates(context, arrayListOf())
            clearLongSessionFulfilledDate(context)
            setDidCognitoLogin(context, true)
        }
        return shouldDisplay
    }

    private fun getLongSessionFulfilledDate(context: Context): LocalDate? {
        val longSessionFulfilledTime = getLongSessionSharedPref(context = context)
            .getString(SHARED_PREF_KEY_LONG_SESSION_FULFILLED_DATE, "")
        return if (longSessionFulfilledTime?.isValidDate() == true) {
            val localDate = LocalDate.parse(longSessionFulfilledTime)
            // A stale date is removed from prefs as a side effect, so callers see it as absent.
            if (localDate.compareTo(LocalDate.now().minusWeeks(2)) < 0) {
                clearLongSessionFulfilledDate(context)
                null
            } else localDate
        } else null
    }

    private fun setLongSessionFulfilledDate(context: Context) {
        getLongSessionSharedPref(context = context).edit {
            putString(
                SHARED_PREF_KEY_LONG_SESSION_FULFILLED_DATE,
                LocalDate.now().toString().trim()
            )
        }
    }

    fun clearLongSessionFulfilledDate(context: Context) {
        getLongSessionSharedPref(context = context).edit {
            remove(
                SHARED_PREF_KEY_LONG_SESSION_FULFILLED_DATE
            )
        }
    }

    private fun getLongSessionSharedPref(context: Context): SharedPreferences =
        context.getSharedPreferences(
            LONG_SESSION_SHARED_PREF_FILE,
            Context.MODE_PRIVATE
        )

    /**
     * LocalDate.toString writes yyyy-MM-dd for four-digit years, which matches this default
     * pattern.
     */
    private fun String.isValidDate(pattern: String = "yyyy-MM-dd"): Boolean =
        runCatching { LocalDate.parse(this, DateTimeFormatter.ofPattern(pattern)) }.isSuccess
}
