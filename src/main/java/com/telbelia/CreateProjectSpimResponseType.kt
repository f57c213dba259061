/*
 * Supplies CreateProjectResponse as the Gson target for CreateProjectSpimConsumer.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.CreateProjectResponse

class CreateProjectSpimResponseType: TypeToken<CreateProjectResponse>()
