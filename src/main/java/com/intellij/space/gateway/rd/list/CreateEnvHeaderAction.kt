/*
 * Header action that opens the new-environment form for the list, using a fresh factory built on
 * the same context and no initial state.
 */
package com.intellij.space.gateway.rd.list

internal class CreateEnvHeaderAction(
  private val factory: SpaceGatewayRdManagingComponentFactory,
  private val rdListVm: SpaceGatewayRdListWithFiltersVm,
  private val vm: SpaceGatewayRdManagingComponentFactory.SpaceRdListContentComponentVm
) : () -> Unit {
  override fun invoke() {
    with(SpaceGatewayRdManagingComponentFactory(factory.context)) {
      createNewEnv(rdListVm.rdListVm, vm.uiContext)
    }
  }
}
