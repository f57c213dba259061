/*
 * Token for Any, so Gson decodes the body into generic maps, lists or primitives.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken

class PrivacyNoticeEvidencePostTypeToken : TypeToken<Any>()
