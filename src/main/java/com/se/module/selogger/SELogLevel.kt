/*
 * Levels an agent passes to the logger service's log method, from VERBOSE through FATAL.
 */
package com.se.module.selogger

enum class SELogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR,
    FATAL
}
