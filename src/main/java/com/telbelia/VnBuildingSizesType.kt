/*
 * Runtime type token letting Gson parse one BuildingSizeTypeVN object.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.BuildingSizeTypeVN

class VnBuildingSizesType: TypeToken<BuildingSizeTypeVN>()
