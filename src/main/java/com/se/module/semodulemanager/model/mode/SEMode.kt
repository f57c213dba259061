package com.se.module.semodulemanager.model.mode

/**
 * A mode a module runs in; [SEModuleMode] holds the standard ones.
 */
interface SEMode
