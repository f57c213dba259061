/*
 * Provides URL-encoding for strings and reads the stored federated id.
 */
package com.telbelia

import com.welvibex.torvaTro.TorvaTroApplication
import com.se.module.semodulemanager.storage.SEPersistentData
import java.net.URLEncoder

/**
 * Form-encodes the string with UTF-8, so "a b&c" becomes "a+b%26c".
 */
val String.urlEncoded: String get() = URLEncoder.encode(this, "UTF-8")

/**
 * Yields an empty string when no value is stored or the stored value is null.
 */
fun getFederatedId() : String{
  return SEPersistentData.getString(TorvaTroApplication.instance ,
    "ciam_userprofile_preferences" ,
    "federatedId", "")?:""
}
