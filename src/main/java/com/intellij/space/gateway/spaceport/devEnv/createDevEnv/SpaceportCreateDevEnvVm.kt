/*
 * Defines what the create-dev-environment form needs from its view model. The selectors and
 * `envName` hold the user's choices, and two boolean properties drive the Create button's enabled
 * state and the progress label. `createDevEnv` reports either the created workspace ref or an
 * `RpcException` through a sealed result, so a `when` over it covers both cases. By default the
 * server is shown and no extra header action is offered.
 */
package com.intellij.space.gateway.spaceport.devEnv.createDevEnv

import circlet.platform.api.Ref
import circlet.rd.api.Rd_Workspace
import circlet.rd.spaceport.devconf.DevConfSelectorVm
import circlet.rd.warmup.WarmupSelectorVm

import com.intellij.space.gateway.rd.SpaceGatewayRdContentComponentVm

import runtime.RpcException
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.nullProperty

interface SpaceportCreateDevEnvVm : SpaceGatewayRdContentComponentVm {
  override val showServer: Boolean
    get() = true

  override val additionalHeaderAction: Property<SpaceGatewayRdContentComponentVm.HeaderAction?>
    get() = nullProperty()

  val devConfigurationSelector: DevConfSelectorVm

  val branch: SpaceportCreateDevEnvBranchVm

  val warmup: WarmupSelectorVm

  val envName: MutableProperty<String>

  val devEnvCreationDisabled: Property<Boolean>

  val devEnvCreationInProgress: Property<Boolean>

  suspend fun createDevEnv(): CreateWorkspaceResult

  sealed class CreateWorkspaceResult {
    class Created(val devEnv: Ref<Rd_Workspace>) : CreateWorkspaceResult()
    class Error(val error: RpcException) : CreateWorkspaceResult()
  }
}
