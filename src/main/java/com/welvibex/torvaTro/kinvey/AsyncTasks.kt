package com.welvibex.torvaTro.kinvey

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import kotlinx.coroutines.delay
import kotlinx.coroutines.yield
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.HttpException
import retrofit2.Response

/**
 * Runs a server-side task through POST /async, then polls GET /async/{taskId} until it finishes.
 * Each instance has one cancel flag, which start resets.
 */
class AsyncTasks(private val amplifySDK: AmplifySDK) {

    private var isPollingCanceled = false

    /**
     * Start a new task and wait for the result. [start] will throw an exception if the task fails.
     * @param asyncTaskBody the body of the task
     * @param timeOutDelay the timeout of the task in milliseconds
     * @return the result of the task
     * @throws [SocketTimeoutException] if the task times out
     */
    suspend inline fun <reified R> start(asyncTaskBody: AsyncTaskBody, timeOutDelay: Long?): R {
        // The anonymous TypeToken subclass keeps R's full generic type, such as List<Foo>, despite
        // erasure.
        val typeToken = object : TypeToken<R>() {}
        return start(asyncTaskBody, typeToken.type, timeOutDelay)
    }

    suspend inline fun <reified R> start(asyncTaskBody: AsyncTaskBody): R {
        val typeToken = object : TypeToken<R>() {}
        return start(asyncTaskBody, typeToken.type, MAX_TIMEOUT_DEFAULT)
    }

    suspend fun <R> start(
        asyncTaskBody: AsyncTaskBody,
        type: Type,
        timeOutDelay: Long?
    ): R {
        var result: String? = null
        enablePolling()

        val task = getTask(asyncTaskBody)
        // A null timeout falls back to the two-minute default.
        poll(maxDelay = timeOutDelay ?: MAX_TIMEOUT_DEFAULT) {
            val status = getTaskStatus(task)
            when {
                status.processing == true -> {
                    // do nothing and wait for the next poll
                }
                status.error != null -> {
                    cancelPolling()
                    // Both statusCode and message must be present, or !! throws
                    // NullPointerException instead of HttpException.
                    val rawResponse = Response.error<Any>(
                        status.error?.statusCode!!,
                        status.error?.message!!.toResponseBody()
                    )
                    throw HttpException(rawResponse)
                }
                else -> {
                    val jsonResult = status.result ?: throw IllegalArgumentException("result is null")
                    // The result is serialized back to JSON so Gson can parse it into the caller's
                    // type below.
                    result = getGson().toJson(jsonResult)
                    cancelPolling()
                }
            }
        }
        return getGson().fromJson(result.toString(), type)
    }

    /**
     * Poll the given block until polling is canceled or the delay reaches [maxDelay].
     * @param initialDelay the time to wait before the first poll
     * @param maxDelay the upper bound for the delay between polls
     * @param block the block to poll
     * @throws [SocketTimeoutException] if the delay grows beyond [maxDelay]
     */
    private suspend fun poll(
        initialDelay: Long = INITIAL_DELAY,
        maxDelay: Long = MAX_TIMEOUT_DEFAULT,
        block: suspend () -> Unit
    ) {
        var currentDelay = initialDelay
        var attempt = 0

        // Setting the cancel flag ends the loop once the current block returns.
        while (currentDelay < maxDelay && !isPollingCanceled) {
            yield()
            delay(currentDelay)
            attempt++
            currentDelay = TimeUnit.SECONDS.toMillis(
                maxDelay.coerceAtMost(1.5.pow(attempt).toLong())
            )
            // The status check runs after each wait, so the first check happens only after
            // initialDelay.
            block()
        }

        // A timeout is raised only when the last computed delay went past maxDelay.
        if (!isPollingCanceled && currentDelay > maxDelay) {
            cancelPolling()
            throw SocketTimeoutException()
        }
    }

    private fun cancelPolling(){
        isPollingCanceled = true
    }

    private fun enablePolling(){
        isPollingCanceled = false
    }

    suspend fun getTask(asyncTaskBody: AsyncTaskBody): AsyncTaskResponse =
        amplifySDK.post("/async", asyncTaskBody)

    suspend fun getTaskStatus(task: AsyncTaskResponse) : AsyncTaskStatusResponse =
        amplifySDK.get("/async/${task.taskId}")

    companion object {
        const val INITIAL_DELAY = 1000L
        const val MAX_TIMEOUT_DEFAULT = 2 * 60 * 1000L //2 mins
        const val UAT_TIMEOUT_FOR_NON_EXISTING_WS = 20 * 1000L //20 secs
    }
}
