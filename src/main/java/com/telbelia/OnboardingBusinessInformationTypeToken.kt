/*
 * Supplies Gson with List<OnboardingBusinessInformation> so each element decodes to that class.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.OnboardingBusinessInformation

class OnboardingBusinessInformationTypeToken : TypeToken<List<OnboardingBusinessInformation>>() {
}
