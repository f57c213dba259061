/*
 * Captures PrmBeModelTraining as the parse target of RewardTrainingResponseHandler.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken

class RewardTrainingTypeToken : TypeToken<PrmBeModelTraining>()
