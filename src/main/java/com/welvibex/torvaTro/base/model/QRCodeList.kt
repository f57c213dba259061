package com.welvibex.torvaTro.base.model

/**
 * The QR codes of a project as GET /project/getQRcodes/{federatedId} returns them.
 */
class QRCodeList(val data: Data)
