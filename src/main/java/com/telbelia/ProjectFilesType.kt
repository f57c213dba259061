/*
 * Keeps the generic List<CartUserFile> type for Gson despite erasure.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.CartUserFile

class ProjectFilesType : TypeToken<List<CartUserFile>>() {
}
