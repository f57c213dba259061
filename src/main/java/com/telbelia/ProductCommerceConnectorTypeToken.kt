/*
 * Captures List<DealerResponse> so Gson keeps the element type despite erasure.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.network.DealerResponse

class ProductCommerceConnectorTypeToken : TypeToken<List<DealerResponse>>()
