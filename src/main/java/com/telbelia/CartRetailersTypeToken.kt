package com.telbelia

import com.google.gson.reflect.TypeToken

// Gson type of the getCartRetailers() response
class CartRetailersTypeToken : TypeToken<CartResponse?>() {}
