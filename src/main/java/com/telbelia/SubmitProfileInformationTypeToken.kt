/*
 * Names ProfileApiResponseFormat as the Gson target for profile-submission responses.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.ProfileApiResponseFormat

class SubmitProfileInformationTypeToken: TypeToken<ProfileApiResponseFormat>()
