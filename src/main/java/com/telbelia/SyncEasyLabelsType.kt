/*
 * Runtime type token letting Gson parse a list of EasyLabel.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.EasyLabel

class SyncEasyLabelsType : TypeToken<List<EasyLabel>>()
