/*
 * Keeps only the repository groups whose dev environments pass the current list filter. A group in
 * which every entry passes is kept as the same object. Any other group is rebuilt from just its
 * passing entries, and a group with no passing entries is dropped.
 */
package com.intellij.space.gateway.rd.list

import com.intellij.space.gateway.AbstractSpaceGatewayContext

import libraries.coroutines.extra.Lifetimed

class FilterRepositoryDevEnvVms(private val context: AbstractSpaceGatewayContext, private val vm: PersonalWorkspacesInProjectVM) {
  operator fun invoke(lifetimed: Lifetimed, repositoryWorkspacesList: List<SpaceGatewayRdRepositoryDevEnvsVm>, currentFilter: SpaceGatewayRdListFilter): List<SpaceGatewayRdRepositoryDevEnvsVm> {
    val newVmsLifetime = lifetimed.lifetime
    val filteredRepositoryDevEnvs = mutableListOf<SpaceGatewayRdRepositoryDevEnvsVm>()
    for (repositoryWorkspaces in repositoryWorkspacesList) {
      // An empty group also takes this path, because all on an empty list is true, so it is kept.
      if (repositoryWorkspaces.workspaceVms.all { currentFilter.check(it.devEnv.value) }) {
        filteredRepositoryDevEnvs.add(repositoryWorkspaces)
      }
      else {
        val devEnvs = repositoryWorkspaces.workspaceVms.map { it.devEnv }
        val filteredWorkspaces = devEnvs.filter { currentFilter.check(it.value) }
        if (filteredWorkspaces.isNotEmpty()) {
          // Rebuilt groups are bound to the caller's lifetime rather than to the lifetime of the
          // group they replace.
          filteredRepositoryDevEnvs.add(SpaceGatewayRdRepositoryDevEnvsVm(newVmsLifetime, context, vm.space, filteredWorkspaces))
        }
      }
    }
    return filteredRepositoryDevEnvs
  }
}
