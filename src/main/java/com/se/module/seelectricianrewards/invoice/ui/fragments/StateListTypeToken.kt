package com.se.module.seelectricianrewards.invoice.ui.fragments

import com.google.gson.reflect.TypeToken
import com.se.module.seelectricianrewards.invoice.models.StateListModel

/**
 * to get list of states from json
 */
class StateListTypeToken : TypeToken<List<StateListModel>>() {}
