package com.se.module.seequotev2.model.backendV2

/** Base of the backend V2 responses. */
open class ParentRes
