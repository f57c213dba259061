/*
 * Keeps List<Account?>? at runtime so Gson builds a typed list.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.Account

class GetAccountsTypeToken : TypeToken<List<Account?>?>()
