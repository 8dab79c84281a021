package com.intellij.space.gateway.rd.devfile

import runtime.reactive.MutableProperty
import runtime.reactive.Property

/**
 * A devfile of the repository, at [path].
 */
data class SpaceRdDevFile(val path: String) {
  /**
   * The part after the last slash; a path with no slash is its own file name. For example,
   * "a/b/devfile.yaml" gives "devfile.yaml".
   */
  val fileName: String get() = path.substringAfterLast('/')
}

/**
 * The devfiles of the selected repository, and the one the dev environment is made from.
 */
interface SpaceRdDevFileVm {
  val devFiles: Property<List<SpaceRdDevFile>>
  val selectedDevFile: MutableProperty<SpaceRdDevFile?>
}
