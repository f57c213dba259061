package com.se.module.semodulemanager.bus

import androidx.lifecycle.Observer

import com.se.module.semodulemanager.bus.message.SEBusMessage
import com.se.module.semodulemanager.bus.message.SEBusMessageData
import com.se.module.semodulemanager.bus.message.handlers.SEBusMessageHandler
import com.se.module.semodulemanager.bus.message.handlers.SEBusRequestHandler
import com.se.module.semodulemanager.model.SEModule

import kotlin.random.Random

/**
 * The SEBus reference to publish topics to the registered subscribers
 *
 * Any module can subscribe to any topic or publish independently of being loaded or not
 */
class SEBus private constructor() {

    /**
     * All state sits in the companion, so topics are shared across every module in the process.
     * observeForever and removeObserver must run on the main thread.
     */
    companion object {

        // Event topic registered as <[String], [SEBusMessageData]> (topic as key, the live data aka message data as value)
        internal val eventTopicsRegistered: MutableMap<String, SEBusMessageData> = mutableMapOf()

        // Returns the live data registered for the topic, creating and registering it if missing
        private fun getLiveData(messageTopic: String): SEBusMessageData {
            // Topics are created lazily, so subscribe, publish and even unsubscribe on an unknown
            // topic register a live data that stays until unregister.
            synchronized(eventTopicsRegistered) {
                var liveData = eventTopicsRegistered[messageTopic]
                if (liveData == null) {
                    val busMessage = SEBusMessage(messageTopic, mutableMapOf())
                    liveData = SEBusMessageData(busMessage)
                    eventTopicsRegistered[messageTopic] = liveData
                }
                return liveData
            }
        }

        /**
         * Method to subscribe to a message
         *
         * An already registered [messageTopic] can be subscribed without additional changes, creating another subscription on the same topic
         *
         * This type of subscription is useful when developer needs to publish a message as response for a published message
         *
         * Note: keep in mind that a scoping (activity scope, fragment scope, etc) must be done to prevent [messageTopic] from being stored on memory
         * Calling unsubscribe() must be done to consciously take control over the [messageTopic]'s memory allocation
         *
         * @param messageTopic the topic string (used by the message and to register the live data object)
         *
         * @param requestHandler [SEBusRequestHandler] a response closure
         *
         * @return the [subscription] to unsubscribe in any scenario the scope breaks (Fragments onDestroyView when the messageTopic is used by a Fragment scope, etc)
         */
        fun subscribe(
            messageTopic: String,
            requestHandler: SEBusRequestHandler
        ): SEBusSubscription {

            val observer = Observer<Any> {
                requestHandler.handleMessage(it) { responseData ->
                    val responseMessage = generateResponseMessage(responseData, it as SEBusMessage)
                    responseMessage?.let { responseBusMessage ->
                        if (responseBusMessage.topic != messageTopic) {
                            this.publish(responseBusMessage)
                        }
                    }
                }
            }
            
            val subscription = SEBusSubscription(messageTopic, observer)
            val liveDataToObserve = getLiveData(messageTopic)
            // observeForever is not bound to any lifecycle, so the observer stays until
            // unsubscribe is called.
            liveDataToObserve.observeForever(subscription.observer)
            
            return subscription
        }

        /**
         * Method to subscribe to a message
         *
         * An already registered [messageTopic] can be subscribed without additional changes, creating another subscription on the same topic
         *
         * Note: keep in mind that a scoping (activity scope, fragment scope, etc) must be done to prevent [messageTopic] from being stored on memory
         * Calling unsubscribe must be done to consciously take control over the [messageTopic]'s memory allocation
         *
         * @param messageTopic the topic string (used by the message and to register the live data object)
         *
         * @param messageHandler [SEBusMessageHandler] a message handler
         *
         * @return the [subscription] to unsubscribe in any scenario the scope breaks (Fragments onDestroyView when the messageTopic is used by a Fragment scope, etc)
         */
        fun subscribe(
            messageTopic: String,
            messageHandler: SEBusMessageHandler
        ): SEBusSubscription {

            val observer = Observer<Any> {
                messageHandler.handleMessage(it)
            }

            // An already registered, it will create another subscription on the same topic
            val subscription = SEBusSubscription(messageTopic, observer)

            val liveDataToObserve = getLiveData(messageTopic)
            liveDataToObserve.observeForever(subscription.observer)

            return subscription
        }

        /**
         * Should be called to unsubscribe from the topic and make the observer free of memory
         *
         * @param subscription object generated by the static [subscribe] method when it was used to subscribe to the topic
         */
        fun unsubscribe(subscription: SEBusSubscription) {
            // Only the observer is removed; the topic's live data stays registered.
            getLiveData(subscription.topic).removeObserver(subscription.observer)
        }

        /**
         * Publish a message (all required info it should contain as members) to be received by its subscribers
         *
         * The message can be published even if the topic is not being listened or has never been listened before!
         *
         * @param busMessage [SEBusMessage] generic message data class
         */
        fun publish(busMessage: SEBusMessage) {
            getLiveData(busMessage.topic).update(busMessage)
        }

        /**
         * Publish a message (all required info it should contain as members) to be received by its subscribers and
         * receive a response of. Multiple request calls for the same [SEBusMessage] ([busMessage]) instance will internally add
         * a response field ("seResponse"), so the original sender can skip its
         * own message instance.
         *
         * The message can be published even if the topic is not being listened or has never been listened before!
         *
         * @param busMessage [SEBusMessage] generic message data class
         *
         * @param subscriptionMap a subscription mutable map that will be modified internally.
         *
         * @param callback with the topic generated and its response message
         */
        fun request(busMessage: SEBusMessage, subscriptionMap: MutableMap<String, SEBusSubscription>, callback: (SEBusMessage?) -> Unit) {

            // An existing "seResponse" string is reused. Otherwise a random topic is made, such as
            // "config_seResponse_-12345".
            val responseTopic = getResponseTopic(busMessage)
            if (busMessage.topic != responseTopic) {

                // This writes into the sender's own data map, so repeating the request with the
                // same instance reuses this response topic.
                busMessage.data["seResponse"] = responseTopic

                // The subscription is registered before publish, so a response sent during publish
                // still finds a subscriber.
                subscriptionMap[responseTopic] = subscribe(responseTopic, SEBusMessageHandler {

                    subscriptionMap.let { mutableMap ->
                        if (mutableMap.isNotEmpty()) {
                            // Get the subscription by topic
                            mutableMap[responseTopic]?.let { topicSubscription ->
                                unsubscribe(topicSubscription) // Remove the observer from the topic as any rebounces will be send to its callback else
                                // While the entry is present, the first response unsubscribes it,
                                // so later messages on the topic no longer reach the callback. If
                                // the caller has already removed the entry, the observer stays.
                                mutableMap.remove(responseTopic)
                            }
                        }
                    }

                    // The callback runs whether or not the entry was found.
                    callback(it as SEBusMessage)
                })

                publish(busMessage)
            } else {
                // This branch is reached only when "seResponse" already equals the message's own
                // topic. Subscribing there would receive the request itself, so the callback gets
                // null at once.
                callback(null)
            }
        }

        /**
         * Removes the topic's live data from [eventTopicsRegistered]
         *
         * @param messageTopic, the key member for the removal on its [eventTopicsRegistered] object
         */
        internal fun unregister(messageTopic: String) {
            // Observers are not removed. A later subscribe or publish creates a new live data, so
            // existing subscribers stop receiving messages on this topic.
            synchronized(eventTopicsRegistered) {
                eventTopicsRegistered.remove(messageTopic)
            }
        }

        /**
         * Generates a response topic from the [busMessage]
         *
         * @param busMessage to be accessed looking for its "seResponse" data
         *
         * @return [String] the topic generated or retrieved from its data
         */
        internal fun getResponseTopic(busMessage: SEBusMessage): String {
            return busMessage.data["seResponse"]?.let {
                // A non-String "seResponse" value is ignored and a random topic is generated
                // instead.
                if (it is String) it else null
            } ?: "${busMessage.topic}_seResponse_${Random.nextInt()}"
        }

        /**
         * Generates a response message composed of [responseData] and the [originalMessage] response topic
         *
         * @param responseData the data intended to be made public as response
         *
         * @param originalMessage to be accessed looking for its "seResponse" data and for its seMessageFrom [SEModule]
         *
         * @return [SEBusMessage] a response message
         */
        internal fun generateResponseMessage(responseData: Map<String, Any?>?, originalMessage: SEBusMessage): SEBusMessage? {
            val responseTopic = originalMessage.data["seResponse"]
            // No response is built unless the original message carries a non-empty string
            // "seResponse". Plain publish sets none unless the caller added it.
            return if (responseTopic is String && responseTopic.isNotEmpty()) {
                responseData?.let { response ->
                    @Suppress("UNCHECKED_CAST")
                    val data = response.toMutableMap() as MutableMap<String, Any>
                    data["seMessageFrom"]?.let {
                        // An SEModule under "seMessageFrom" becomes the sender. A null
                        // responseData still yields a message carrying only the topic.
                        if (it is SEModule) SEBusMessage(responseTopic, it, data) else null
                    } ?: SEBusMessage(responseTopic, data)
                } ?: SEBusMessage(responseTopic)
            } else {
                null
            }
        }
    }
}
