package com.se.module.seequotev2.helper.launcher

import android.util.Log

/**
 * Class to handle all the log in in project
 * Use this class to handle custom logs across the application
 */
class SEEQuoteV2LogUtil private constructor() {

    /**
     * The constructor is private and always throws, so this class is never instantiated; callers
     * use only the companion functions.
     */
    init {
        throw IllegalAccessError("Utility class")
    }

    companion object {

        /**
         * This is a compile-time constant set to false, and every method below checks it first, so
         * none of them reaches Log until it is set to true.
         */
        const val LOG = false

        /**
         * Method to handle print error exception logs in app
         *
         * @param tag the tag (Module/Screen name)
         * @param e   the Exception
         */
        fun e(tag: String?, e: Exception) {
            if (LOG) {
                // Passing the exception as the third argument makes Log print its stack trace, not
                // just the message.
                Log.e(tag, "EXCEPTION : ", e)
            }
        }

        /**
         * Method to handle print error logs in app
         *
         * @param tag the tag (Module/Screen name)
         * @param string the custom string for log
         */
        fun e(tag: String?, string: String?) {
            if (LOG) {
                Log.e(tag, "EXCEPTION CAUGHT  : $string")
            }
        }

        /**
         * Method to handle print info logs in app
         *
         * @param tag the tag (Module/Screen name)
         * @param e   the Exception
         */
        fun i(tag: String?, e: Exception) {
            if (LOG) {
                Log.i(tag, "GENERAL INFORMATION :", e)
            }
        }

        /**
         * Method to handle print info logs in app
         *
         * @param tag the tag (Module/Screen name)
         * @param string the custom string for log
         */
        fun i(tag: String?, string: String?) {
            if (LOG) {
                Log.i(tag, "GENERAL INFORMATION  : $string")
            }
        }

        /**
         * Method to handle print verbose logs in app
         *
         * @param tag the tag (Module/Screen name)
         * @param e   the Exception
         */
        fun v(tag: String?, e: Exception) {
            if (LOG) {
                Log.v(tag, "TEMP LOGS : ", e)
            }
        }

        /**
         * Method to handle print verbose logs in app
         *
         * @param tag the tag (Module/Screen name)
         * @param string the custom string for log
         */
        fun v(tag: String?, string: String?) {
            if (LOG) {
                Log.v(tag, "TEMP LOGS  : $string")
            }
        }

        /**
         * Method to handle print warning logs in app
         *
         * @param tag the tag (Module/Screen name)
         * @param e   the Exception
         */
        fun w(tag: String?, e: Exception) {
            if (LOG) {
                Log.w(tag, "WARNING LOGS  :", e)
            }
        }

        /**
         * Method to handle print warning logs in app
         *
         * @param tag the tag (Module/Screen name)
         * @param string the custom string for log
         */
        fun w(tag: String?, string: String?) {
            if (LOG) {
                Log.w(tag, "WARNING LOGS  : $string")
            }
        }

        /**
         * Method to handle print debug logs in app
         *
         * @param tag the tag (Module/Screen name)
         * @param e   the Exception
         */
        fun d(tag: String?, e: Exception) {
            if (LOG) {
                Log.d(tag, "DEBUG LOGS  : ", e)
            }
        }

        /**
         * Method to handle print debug logs in app
         *
         * @param tag the tag (Module/Screen name)
         * @param string the custom string for log
         */
        fun d(tag: String?, string: String?) {
            if (LOG) {
                Log.d(tag, "DEBUG LOGS  : $string")
            }
        }

        /**
         * Method to handle print long logs in app
         *
         * @param string the custom string to divide logs
         */
        fun printLongLogs(tag: String?, string: String) {
            if (LOG) {
                // Strings over 4000 characters are sent as 4000-character slices, one Log.d call
                // each. Shorter strings go out as a single entry with no prefix.
                if (string.length > 4000) {
                    Log.d(tag, "sb.length = " + string.length)
                    // For a 9000-character string this gives 9000 / 4000 + 1 = 3, and slices start
                    // at 0, 4000 and 8000.
                    val chunkCount = string.length / 4000 + 1 // integer division
                    for (i in 0 until chunkCount) {
                        // This is the end index of slice i. Once it reaches the string length, the
                        // slice runs from 4000 * i to the end.
                        val max = 4000 * (i + 1)
                        if (max >= string.length) {
                            Log.d(tag, "chunk $i of $chunkCount:" + string.substring(4000 * i))
                        } else {
                            Log.d(tag, "chunk $i of $chunkCount:" + string.substring(4000 * i, max))
                        }
                    }
                } else {
                    Log.d(tag, string)
                }
            }
        }
    }


}
