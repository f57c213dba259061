package com.se.module.seauth.auth0.exceptions

import com.se.module.seauth.core.exceptions.SEAuthException

/** The progressive profile was asked for with no section to show. */
class EmptyProfileSectionListException : SEAuthException("The list of profile sections is empty")
