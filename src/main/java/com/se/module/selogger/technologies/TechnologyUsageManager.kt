package com.se.module.selogger.technologies

import com.se.module.semodulemanager.parser.model.SEModuleInfo

/**
 * Model for being interpreted by Gson library, and retrieve a <i>TechnologyUsage</i> object.
 * The <i>TechnologyUsage</i> object is kept in the persistent data.
 * From that object, the list of the used <i>SEModuleInfo</i> can be retrieved, thus allowing the
 * comparison with current module's information <code>SELoggerModule.getInstance()!!.moduleInfo</code>
 */
class TechnologyUsageManager(val moduleInfoList: MutableList<SEModuleInfo>) {
  
  /**
   * Determine whether a specific <i>SEModuleInfo</i> is already contained in the module information used property,
   * comparing the name of each module information contained.
   * @param moduleInfo Object to be searched.
   * @return <i>true</i> if a <i>SEModuleInfo</i> from the List <i>moduleInfoList</i> has the name of <i>moduleInfo</i>
   */
  internal fun containsModuleInfo(moduleInfo: SEModuleInfo): Boolean {
    var contains = false
    // The loop does not stop at the first hit; only names are compared.
    for (existingInfo in moduleInfoList) {
      if (existingInfo.name == moduleInfo.name) contains = true
    }
    
    return contains
  }
  
  /**
   * Removes a Module information
   * @param moduleInfo Module information to be removed, only the name is used as comparison value.
   *
   * @return the size of the <i>SEModuleInfo</i> list after the removal.
   */
  internal fun removeModuleInfo(moduleInfo: SEModuleInfo): Int {
    // If several entries share the name, the last one is removed.
    var toRemove: SEModuleInfo? = null
    for (existingInfo in moduleInfoList) {
      if (existingInfo.name == moduleInfo.name)
        toRemove = existingInfo
    }
    
    // With no match, toRemove is null, the list is unchanged and its current size is returned. For
    // example, removing "a" from ["a", "b"] returns 1.
    moduleInfoList.remove(toRemove)
    return moduleInfoList.size
  }
}
