/*
 * Placeholder with no properties, so Gson discards every field of "billTo".
 */
package com.se.module.sedeliverynote.data.remote.model

class BillTo
