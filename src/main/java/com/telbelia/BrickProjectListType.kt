/*
 * Captures the generic type FileDownloadInfo so Gson can parse responses into it.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken

class BrickProjectListType : TypeToken<FileDownloadInfo>() {
}
