package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.OnboardingActivity

/**
 * Keeps List<OnboardingActivity> available at runtime for Gson list decoding.
 */
class OnboardingActivitiesTypeToken : TypeToken<List<OnboardingActivity>>() {
}
