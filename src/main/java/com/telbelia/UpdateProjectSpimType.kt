/*
 * Runtime type token letting Gson parse a CreateProjectResponse object.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.CreateProjectResponse

class UpdateProjectSpimType : TypeToken<CreateProjectResponse>()
