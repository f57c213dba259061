package com.se.module.sesupport.providers

import androidx.core.content.FileProvider

/**
 * FileProvider subclass of the SESupport module
 */
class SESupportFileProvider : FileProvider()
