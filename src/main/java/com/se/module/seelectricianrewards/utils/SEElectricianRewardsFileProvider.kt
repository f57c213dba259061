/*
 * Subclass of androidx FileProvider that adds nothing; all behaviour is inherited.
 */
package com.se.module.seelectricianrewards.utils

import androidx.core.content.FileProvider

class SEElectricianRewardsFileProvider : FileProvider()
