package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.network.DatasheetResponse

// Gson type of the getDatasheet() response
class DatasheetTypeToken : TypeToken<DatasheetResponse?>() {}
