package com.intellij.space.gateway.rd.rider

import runtime.reactive.MutableProperty
import runtime.reactive.Property

/**
 * The solution path that a Rider dev environment opens; asked for only when [isVisible].
 */
interface SpaceCreateRdRiderProjectPathVm {
  val isVisible: Property<Boolean>
  /**
   * Non-null, so an unset path is still a string.
   */
  val projectPath: MutableProperty<String>
}
