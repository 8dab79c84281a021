/*
 * Runs the suspending body that the Create button launches: it waits for `vm.createDevEnv()`, then
 * passes the created workspace ref to `onFinish` or shows the error dialog. The coroutine scope it
 * receives is not used.
 */
package com.intellij.space.gateway.spaceport.devEnv.createDevEnv

import kotlinx.coroutines.CoroutineScope

internal class SpaceportCreateDevEnvComponentFactoryCreateButtonCreateButtonClosure1x1x1(
  private val factory: SpaceportCreateDevEnvComponentFactory
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val result = factory.vm.createDevEnv()
    when (result) {
      is SpaceportCreateDevEnvVm.CreateWorkspaceResult.Created -> {
        factory.onFinish(result.devEnv)
      }
      is SpaceportCreateDevEnvVm.CreateWorkspaceResult.Error -> {
        factory.showCreationErrorDialog(result.error)
      }
    }
  }
}
