/*
 * Captures QRCodeList as a runtime Type for Gson parsing.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.QRCodeList

class QrCodeListType : TypeToken<QRCodeList>() {
}
