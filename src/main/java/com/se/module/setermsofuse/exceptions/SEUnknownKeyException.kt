/*
 * The message quotes the missing key and says no DEFAULT terms of use are set; tagged setermsofuse
 * with no cause.
 */
package com.se.module.setermsofuse.exceptions

import com.se.module.exception.SEModuleException

internal class SEUnknownKeyException(key: String) :
    SEModuleException("Key \"$key\" does not exist and DEFAULT terms of use is not set", "setermsofuse", null)
