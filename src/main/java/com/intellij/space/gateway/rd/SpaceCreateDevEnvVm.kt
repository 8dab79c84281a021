/*
 * Declares the state behind a dev-environment creation form. Each user choice is either a mutable
 * property or a nested view model. Lists fetched from the server, such as warmup snapshots and
 * instance types, arrive as loading values. Creation is a suspend call that returns a sealed
 * result, and its progress is exposed separately.
 */
package com.intellij.space.gateway.rd

import circlet.client.api.PR_Project
import circlet.client.api.TD_MemberProfile
import circlet.platform.api.Ref
import circlet.platform.client.XPagedListOnFlux
import circlet.rd.api.RdInstanceType
import circlet.rd.api.RdWarmupSnapshot
import circlet.rd.api.Rd_Workspace
import com.intellij.space.gateway.rd.branches.SpaceCreateRdBranchesVm
import com.intellij.space.gateway.rd.devfile.SpaceRdDevFileVm
import com.intellij.space.gateway.rd.ide.SpaceCreateRdIdeVm
import com.intellij.space.gateway.rd.repository.SpaceCreateRdRepositoriesVm
import com.intellij.space.gateway.rd.rider.SpaceCreateRdRiderProjectPathVm
import com.intellij.space.gateway.rd.variables.SpaceRdWorkspaceEnvironmentVariablesVm
import runtime.RpcException
import runtime.reactive.LoadingValue
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.property

interface SpaceCreateDevEnvVm : SpaceGatewayRdContentComponentVm {
  override val serverUrl: String
  override val user: TD_MemberProfile
  /**
   * By default the server is shown.
   */
  override val showServer: Boolean
    get() = true

  /**
   * A new property holding null, so there is no extra header action unless an implementation
   * overrides this.
   */
  override val additionalHeaderAction: Property<SpaceGatewayRdContentComponentVm.HeaderAction?>
    get() = property(null)

  val projects: XPagedListOnFlux<Ref<PR_Project>>
  val selectedProject: MutableProperty<Ref<PR_Project>?>
  val repositoriesVm: SpaceCreateRdRepositoriesVm
  val branchesVm: SpaceCreateRdBranchesVm
  val ideVm: SpaceCreateRdIdeVm
  val riderProjectPathVm: SpaceCreateRdRiderProjectPathVm
  val warmupSnapshots: Property<LoadingValue<List<RdWarmupSnapshot>>>
  val selectedWarmupSnapshot: MutableProperty<RdWarmupSnapshot?>
  val instanceTypes: Property<LoadingValue<List<RdInstanceType>>>
  val selectedInstanceType: MutableProperty<RdInstanceType?>
  val nameVm: SpaceCreateRdNameVm
  /**
   * While this is null, WarmupSnapshotModelUpdater compares snapshot devfile names against null.
   */
  val devFileVm: Property<SpaceRdDevFileVm?>
  val environmentVariables: SpaceRdWorkspaceEnvironmentVariablesVm
  val creationDisabled: Property<Boolean>

  val isCreatingWorkspace: Property<Boolean>
  /**
   * The result is either Created, with a reference to the new workspace, or Error, with the
   * RpcException.
   */
  suspend fun createWorkspace(): CreateWorkspaceResult

  sealed class CreateWorkspaceResult {
    class Created(val devEnv: Ref<Rd_Workspace>) : CreateWorkspaceResult()
    class Error(val error: RpcException) : CreateWorkspaceResult()
  }
}
