/*
 * Runtime type token letting Gson parse a QRSubmitApiResponseFormat object.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.QRSubmitApiResponseFormat

class SubmitQrCodeType: TypeToken<QRSubmitApiResponseFormat>()
