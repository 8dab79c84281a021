package com.intellij.space.gateway.rd.repository

import runtime.reactive.LoadingValue
import runtime.reactive.MutableProperty
import runtime.reactive.Property

/**
 * A repository [repositoryName] of the project [projectKey].
 */
data class SpaceProjectRepository(val projectKey: String, val repositoryName: String)

/**
 * The repositories of the selected project, and the one picked for the dev environment.
 */
interface SpaceCreateRdRepositoriesVm {
  val repositories: Property<LoadingValue<List<SpaceProjectRepository>>>
  /**
   * Null when no repository is picked. The project key is a plain string here, not a ProjectKey.
   */
  val selectedRepository: MutableProperty<SpaceProjectRepository?>
}
