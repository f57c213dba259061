/*
 * Gives Gson the Account type used when parsing the PUT response.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.Account

class UpdateAccountTypeToken: TypeToken<Account>()
