package com.se.module.seequotev2.helper

/**
 * Enum class to hold the types of data load errors, its type will decide the error UI & next
 * steps, data sources
 */

enum class LoadError {
    /**
     * NONE marks no load error; every other value selects an error path.
     */
    NO_INTERNET,
    MASTER_DATA, LOCALE_DATA, MASTER_OR_LOCALE_DATA, QUOTE_DATA, SERVER_ERROR, NONE
}
