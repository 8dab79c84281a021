package com.intellij.space.gateway.rd.ide

import circlet.rd.api.ide.versions.IdeVersionDetails
import com.intellij.space.gateway.rd.IdeTypeDetails
import runtime.reactive.LoadingValue
import runtime.reactive.MutableProperty
import runtime.reactive.Property

/**
 * The IDE of the new dev environment: its type and, when the user asks for another than the
 * default, its version.
 */
interface SpaceCreateRdIdeVm {
  val ideTypes: Property<LoadingValue<List<IdeTypeDetails>>>
  val selectedIdeType: MutableProperty<IdeTypeDetails?>

  /**
   * Set once the user asked for another version than the default one.
   */
  val useOtherIdeVersionsVm: Property<SpaceCreateRdOtherIdeVersionsVm?>
  /**
   * Null stands for the default version, as the version renderer shows it.
   */
  val selectedIdeVersion: MutableProperty<IdeVersionDetails?>

  /**
   * How the IDE suggested for the repository differs from the selected one, when it does.
   */
  val suggestedIdeComparisonWithSelected: Property<String?>

  /**
   * Leads to useOtherIdeVersionsVm being set; its version list is null while the versions load.
   */
  fun useOtherIdeVersions()
}

/**
 * The versions of the selected IDE type to choose from; null while they load.
 */
class SpaceCreateRdOtherIdeVersionsVm(val versionListState: List<IdeVersionDetails>?)
