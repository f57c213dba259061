/*
 * Token that lets Gson deserialize response bodies into PromoCodeResponse.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.PromoCodeResponse

class ApplyPromoCodeResponseType: TypeToken<PromoCodeResponse>()
