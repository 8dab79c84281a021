package com.intellij.space.gateway.rd

import runtime.reactive.MutableProperty
import runtime.reactive.Property

/**
 * The name of the new dev environment; [isLoading] while a suggested name is being fetched.
 */
interface SpaceCreateRdNameVm {
  /**
   * Typed text goes here; a suggestion only fills it while empty.
   */
  val name: MutableProperty<String>
  val isLoading: Property<Boolean>
}
