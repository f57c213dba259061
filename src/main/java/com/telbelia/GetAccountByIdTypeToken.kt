/*
 * Keeps the nullable Account type at runtime for Gson parsing.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.Account

class GetAccountByIdTypeToken : TypeToken<Account?>()
