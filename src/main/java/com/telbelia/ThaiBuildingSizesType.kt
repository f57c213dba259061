/*
 * Runtime type token letting Gson parse one BuildingSizeTypeThai object.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.BuildingSizeTypeThai

class ThaiBuildingSizesType: TypeToken<BuildingSizeTypeThai>()
