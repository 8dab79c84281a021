package com.intellij.space.gateway.rd.variables

import runtime.reactive.MutableProperty

/**
 * The environment variables the user gives the dev environment, by name.
 */
interface SpaceRdWorkspaceEnvironmentVariablesVm {
  /**
   * Replaced as a whole map, so names are unique keys with one value each.
   */
  val variables: MutableProperty<Map<String, String>>
}
