/*
 * Declares a FileProvider subclass that adds no behaviour of its own.
 */
package com.se.module.seequotev2.helper

import androidx.core.content.FileProvider

class SEEQuotev2FileProvider : FileProvider()
