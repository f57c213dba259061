package com.se.module.seelectricianrewards.additional.ui

import com.google.gson.reflect.TypeToken
import com.se.module.seelectricianrewards.invoice.models.StateListModel

//Gson type for deserializing a list of states
class StateListTypeToken : TypeToken<List<StateListModel>>()
