package com.telbelia

import com.google.gson.reflect.TypeToken

// Gson type of the getCartTransferInfo() response
class CartTransferInfoTypeToken : TypeToken<CartTransferResponse?>() {}
