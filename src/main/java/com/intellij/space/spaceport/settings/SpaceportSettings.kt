/*
 * Stores the spaceport flavour's settings in spaceport.properties. On top of the shared server
 * settings, it keeps the dev configuration and branch last used for a new dev environment.
 */
package com.intellij.space.spaceport.settings

import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service
import com.intellij.space.settings.AbstractSpaceSettings

/**
 * The dev configuration and branch last used to create a dev environment.
 */
data class SpaceportNewDevEnvStorage(val devConfig: String? = null, val branch: String = "")

@Service
class SpaceportSettings : AbstractSpaceSettings("spaceport.properties") {
  /**
   * Each read and each write loads the file anew, and a write keeps the other keys in it.
   */
  var newDevEnvStorage: SpaceportNewDevEnvStorage
    get() = load().let { SpaceportNewDevEnvStorage(it.getProperty("newDevEnv.devConfig"), it.getProperty("newDevEnv.branch", "")) }
    set(value) {
      save(load().apply {
        // A null devConfig removes the key, so the getter reads null back rather than an empty
        // string.
        if (value.devConfig == null) remove("newDevEnv.devConfig") else setProperty("newDevEnv.devConfig", value.devConfig)
        setProperty("newDevEnv.branch", value.branch)
      })
    }

  companion object {
    fun getInstance(): SpaceportSettings = service()
  }
}
