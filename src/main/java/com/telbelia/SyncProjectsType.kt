/*
 * Runtime type token letting Gson parse a list of Cart.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.Cart

class SyncProjectsType : TypeToken<List<Cart>>()
