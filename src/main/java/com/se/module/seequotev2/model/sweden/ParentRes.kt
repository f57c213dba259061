package com.se.module.seequotev2.model.sweden

/** Base of the Sweden backend responses. */
open class ParentRes
