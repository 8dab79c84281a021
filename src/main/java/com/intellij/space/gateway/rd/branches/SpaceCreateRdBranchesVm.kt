package com.intellij.space.gateway.rd.branches

import runtime.reactive.LoadingValue
import runtime.reactive.MutableProperty
import runtime.reactive.Property

/**
 * The branches of the selected repository, and the one the dev environment checks out.
 */
interface SpaceCreateRdBranchesVm {
  val branches: Property<LoadingValue<List<String>>>
  /**
   * Null when no branch is chosen.
   */
  val selectedBranch: MutableProperty<String?>
}
