/*
 * Keeps the Batch SDK user profile in step with the app. It pushes identity, language, region and
 * custom attributes taken from UserManager, and it clears them again on sign-out. It also replaces
 * tag collections and forwards events, screen views and action registrations to Batch. Each
 * profile change opens its own Batch.User editor and commits it with save() before returning.
 * Separately, it keeps an in-memory set of inbox notification identifiers that have been marked
 * removed, and it notifies registered listeners. That set lasts only as long as the process and is
 * never sent to Batch.
 */
package com.welvibex.torvaTro.analytics

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.batch.android.Batch
import com.batch.android.BatchEventData
import com.batch.android.BatchInboxNotificationContent
import com.batch.android.UserAction
import com.batch.android.UserActionRunnable
import com.fenmeria.UserManager
import java.util.Date
import java.util.LinkedList

object BatchUtils {

    /**
     * Sent as the analytics version attribute on every setActiveUser call, as a string rather than
     * a number.
     */
    private const val BATCH_ANALYTICS_VERSION_2 = "1.2"
    /**
     * Nothing here ever clears this set, so it grows for the life of the process. Marking the same
     * identifier twice stores it once.
     */
    private val removedNotificationsIds = hashSetOf<String>()
    /**
     * Listeners run in registration order. Removal matches by reference, so the same lambda
     * instance that was added must be passed to remove it.
     */
    private val markDeletedListeners = LinkedList<((BatchInboxNotificationContent) -> Unit)>()

    /**
     * The identifier is recorded before any listener runs, so a listener that calls
     * isNotificationRemoved already gets true. Listeners run again if an item is marked a second
     * time.
     */
    fun markNotificationRemoved(item: BatchInboxNotificationContent) {
        removedNotificationsIds.add(item.notificationIdentifier)
        markDeletedListeners.forEach { it(item) }
    }

    fun isNotificationRemoved(item: BatchInboxNotificationContent) =
        removedNotificationsIds.contains(item.notificationIdentifier)

    fun addNotificationMarkedRemovedListener(listener: (BatchInboxNotificationContent) -> Unit) =
        markDeletedListeners.add(listener)

    fun removeNotificationMarkedRemovedListener(listener: (BatchInboxNotificationContent) -> Unit) =
        markDeletedListeners.remove(listener)

    /**
     * Copies the media source and campaign into two custom attributes. A missing or null entry is
     * skipped, but a non-String value makes the cast throw before save() runs.
     */
    fun saveAppsFlyerConversionData(conversionData: MutableMap<String, Any>) {
        Batch.User.editor().apply {
            conversionData["media_source"]?.let {
                setAttribute("appsflyer_source", it as String)
            }

            conversionData["campaign"]?.let {
                setAttribute("appsflyer_campaign", it as String)
            }

            save()
        }
    }

    /**
     * Writes the profile in two saved edits: first the language, region and custom identifier,
     * then the attributes. When an optional value is null, no call is made for it, so whatever was
     * saved earlier for that attribute stays unless removeActiveUser ran first.
     */
    fun setActiveUser(userManager: UserManager, context: Context) {
        Batch.User.editor()
            .setLanguage(userManager.countryLanguage)
            .setRegion(userManager.countryCode)
            .setIdentifier(userManager.userSub)
            .save()

        Batch.User.editor().apply {
            val firstName = userManager.userFirstName
            firstName?.let {
                setAttribute(
                    BatchConstants.Attribute.FIRSTNAME.attribute,
                    firstName
                )
            }

            val companyName = userManager.customAttributes?.companyName
            companyName?.let {
                setAttribute(
                    BatchConstants.Attribute.COMPANY_NAME.attribute,
                    companyName
                )
            }

            val profile = userManager.profileString
            profile?.let {
                setAttribute(
                    BatchConstants.Attribute.PROFILE.attribute,
                    profile
                )
            }

            val areaOfFocus = userManager.areaOfFocusCode
            areaOfFocus?.let {
                setAttribute(
                    BatchConstants.Attribute.AREA_OF_FOCUS.attribute,
                    areaOfFocus
                )
            }

            val sesa = userManager.sesa
            sesa?.let {
                setAttribute(
                    BatchConstants.Attribute.SESA.attribute,
                    sesa
                )
            }

            // Guest or LoggedIn depends only on isGuestUser. The registered-via-app flag below is
            // true only for a logged-in user who is neither PRM nor MySE.
            setAttribute(
                BatchConstants.Attribute.USER_TYPE.attribute,
                if (userManager.isGuestUser) "Guest"
                else "LoggedIn"
            )

            //App Analytic Version
            setAttribute(
                BatchConstants.Attribute.BATCH_ANALYTICS_VERSION.attribute,
                BATCH_ANALYTICS_VERSION_2
            )

            //Is PRM user
            setAttribute(
                BatchConstants.Attribute.IS_PRM.attribute,
                userManager.isPrmUser
            )

            //Is Push Notification Allowed
            setAttribute(
                BatchConstants.Attribute.PUSH_NOTIFICATIONS_ALLOWED.attribute,
                NotificationManagerCompat.from(context).areNotificationsEnabled()
            )

            //Is MySE user
            setAttribute(
                BatchConstants.Attribute.IS_MYSE.attribute,
                userManager.isMySEUser
            )

            //Is User Registered Via App
            setAttribute(
                BatchConstants.Attribute.REGISTERED_VIA_THE_APP.attribute,
                userManager.isUserLoggedIn && !userManager.isPrmUser && !userManager.isMySEUser
            )

            //first time accessed to prm
            userManager.firstTimeAccessedToPRM?.let {
                setAttribute(
                    BatchConstants.Attribute.FIRST_TIME_ACCESSED_TO_PRM.attribute,
                    it
                )
            }

            // The creation date goes to exactly one attribute. For example, a guest with a date
            // sets FIRST_TIME_GUEST and leaves FIRST_TIME_LOGIN as it was, while a null date
            // writes neither.
            userManager.userCreationDate?.let {
                if(userManager.isGuestUser) {
                    setAttribute(
                        BatchConstants.Attribute.FIRST_TIME_GUEST.attribute,
                        it
                    )
                } else {
                    setAttribute(
                        BatchConstants.Attribute.FIRST_TIME_LOGIN.attribute,
                        it
                    )
                }
            }

            setAttribute(
                BatchConstants.Attribute.IS_CART_AVAILABLE.attribute,
                userManager.isBasketAvailable
            )

            // The notification permission sent in this edit is read at call time, so Batch only
            // sees it as of the last setActiveUser.
            save()
        }
    }

    /**
     * Clears the identifier, all tags and all attributes in one saved edit. Language and region
     * are not reset here.
     */
    fun removeActiveUser() {
        Batch.User.editor().apply {
            setIdentifier(null)
            clearTags()
            clearAttributes()
            save()
        }
    }

    /**
     * Clears the collection before adding, so tags missing from the list are dropped and an empty
     * list leaves the collection empty.
     */
    fun setTags(tagCollection: BatchConstants.TagCollection, tags: List<String>) {
        Batch.User.editor().apply {
            clearTagCollection(tagCollection.collection)
            tags.forEach {
                addTag(tagCollection.collection, it)
            }
            save()
        }
    }

    /**
     * Each single-value overload opens and saves its own editor, so several calls mean several
     * saves. setAttributes puts many booleans into one save.
     */
    fun setAttribute(key: BatchConstants.Attribute, value: Long) {
        Batch.User.editor().setAttribute(key.attribute, value).save()
    }

    fun setAttribute(key: BatchConstants.Attribute, value: Boolean) {
        Batch.User.editor().setAttribute(key.attribute, value).save()
    }

    fun setAttribute(key: BatchConstants.Attribute, value: Date) {
        Batch.User.editor().setAttribute(key.attribute, value).save()
    }

    /**
     * Enum keys become their attribute names. If two keys map to the same name, mapKeys keeps the
     * later entry.
     */
    fun setAttributes(values: Map<BatchConstants.Attribute, Boolean>) {
        setAttributesFlat(
            values
                .mapKeys { it.key.attribute }
        )
    }

    fun setAttributesFlat(values: Map<String, Boolean>) {
        Batch.User.editor().apply {
            values.forEach { setAttribute(it.key, it.value) }
            save()
        }
    }

    fun trackEvent(event: BatchConstants.Event) {
        Batch.User.trackEvent(event.event)
    }

    fun trackEvent(event: BatchConstants.Event, label: String) {
        Batch.User.trackEvent(event.event, label)
    }

    fun trackEvent(event: BatchConstants.Event, label: String?, data: BatchEventData) {
        Batch.User.trackEvent(event.event, label, data)
    }

    /**
     * Every screen is tracked as the same SCREEN_VIEWED event, with the page name as its label.
     */
    fun trackScreen(page: AnalyticConstants.Page) {
        trackEvent(BatchConstants.Event.SCREEN_VIEWED, page.page)
    }

    fun registerAction(
        action: BatchConstants.Action,
        userActionRunnable: UserActionRunnable
    ) {
        // Binds the runnable to the action's name. unregisterAction with the same enum value
        // removes it by that same name.
        Batch.Actions.register(
            UserAction(action.action, userActionRunnable)
        )
    }

    fun unregisterAction(action: BatchConstants.Action) {
        Batch.Actions.unregister(action.action)
    }
}
