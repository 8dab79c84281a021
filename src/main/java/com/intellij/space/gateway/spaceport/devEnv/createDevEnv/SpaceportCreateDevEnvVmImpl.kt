/*
 * Backs the new dev environment dialog by wrapping a CreateDevConfBasedDevEnvVm built on the
 * workspace client, seeding it with the dev config and branch last saved in SpaceportSettings and
 * saving new choices back through its callback. isLoaded stays false while a remembered dev config
 * and its warmup are waited for, for up to two seconds. createDevEnv raises the in-progress flag,
 * which together with an empty dev config selection makes devEnvCreationDisabled true. It
 * delegates to the wrapped model and turns an RpcException into an Error result.
 */
package com.intellij.space.gateway.spaceport.devEnv.createDevEnv

import circlet.client.api.TD_MemberProfile
import circlet.rd.spaceport.devconf.DevConfSelectorVmImpl
import circlet.rd.spaceport.devenv.CreateDevConfBasedDevEnvVm
import circlet.rd.spaceport.devenv.NewDevEnvDialogPersistedState
import circlet.rd.warmup.WarmupSelectorVm
import circlet.workspaces.Workspace

import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.ui.Messages
import com.intellij.space.gateway.launchOnUi
import com.intellij.space.gateway.messages.SpaceportGatewayBundle
import com.intellij.space.spaceport.settings.SpaceportNewDevEnvStorage
import com.intellij.space.spaceport.settings.SpaceportSettings
import com.intellij.util.concurrency.annotations.RequiresEdt

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.withTimeoutOrNull

import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed

import runtime.RpcException
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.VMCtx
import runtime.reactive.awaitLoaded
import runtime.reactive.awaitNotNull
import runtime.reactive.derived
import runtime.reactive.mutableProperty

private val LOG = logger<SpaceportCreateDevEnvVmImpl>()

class SpaceportCreateDevEnvVmImpl @RequiresEdt constructor(
  override val lifetime: Lifetime,
  private val space: Workspace
) : SpaceportCreateDevEnvVm, Lifetimed {
  override val contentName: String = SpaceportGatewayBundle.message("dialog.title.new.dev.env")
  override val serverUrl: String get() = space.server
  override val user: TD_MemberProfile get() = space.me.value
  // Only createDevEnv writes this flag; it is exposed read-only and also feeds
  // devEnvCreationDisabled.
  private val _devEnvCreationInProgress = mutableProperty(false)
  override val devEnvCreationInProgress: Property<Boolean> = _devEnvCreationInProgress
  // Starts false and is set to true exactly once by showLoadingUntilInitialDevConfSelected, either
  // at once or after the wait.
  private val _isLoaded = mutableProperty(false)

  // Property initializers run in declaration order, so the members below that read vm
  // (devEnvCreationDisabled, branch) must stay after this line.
  private val vm: CreateDevConfBasedDevEnvVm = createDevConfBasedDevEnvVm()

  // Recomputed live: true while a creation runs or while no dev configuration is selected.
  override val devEnvCreationDisabled = derived { getLive(devEnvCreationInProgress) || getLive(vm.devConfVm.selected) == null }
  override val branch = SpaceportCreateDevEnvBranchVm(vm.branchPlaceholder, vm.branch)
  override val isLoaded: Property<Boolean> get() = _isLoaded

  private fun createDevConfBasedDevEnvVm(): CreateDevConfBasedDevEnvVm {
    val settings = SpaceportSettings.getInstance()
    // A remembered state exists only when a dev config was stored; a stored branch alone is not
    // restored.
    val lastPersistedState = settings.newDevEnvStorage.devConfig
      ?.let { NewDevEnvDialogPersistedState(it, settings.newDevEnvStorage.branch) }

    // Failures from the wrapped model are logged and shown as an error dialog; showLoader does
    // nothing because loading is signalled through isLoaded.
    val vmCtx = object : VMCtx, Lifetimed by lifetime {
      override fun handleFailure(error: Throwable) {
        LOG.info("Cannot create Dev Environment", error)
        Messages.showErrorDialog(error.message, SpaceportGatewayBundle.message("create.env.dialog.title.cannot.create.dev.environment"))
      }

      override fun showLoader(lifetime: Lifetime) {
      }
    }

    // The trailing callback writes the devConfig and branch it receives into settings, so the next
    // dialog can preselect them.
    val vm = CreateDevConfBasedDevEnvVm(vmCtx, null, SpaceportCreateDevEnvMessages, space.client, lastPersistedState) {
      settings.newDevEnvStorage = SpaceportNewDevEnvStorage(it.devConfig, it.branch)
    }

    showLoadingUntilInitialDevConfSelected(lastPersistedState, vm)
    return vm
  }

  /**
   * This function controls the showing of the loader
   * It will show dev environment creation dialog and hide the loader when
   * 1. Dev conf preselected from the settings and warmup are loaded and preselected
   *    or
   * 2. Any of it is not loaded during timeout
   *
   * This way the user will see the full dialog when available in 2 sec
   * and will be able to proceed even if selected dev env or warmup is not intialized/loaded
   */
  private fun showLoadingUntilInitialDevConfSelected(
    lastPersistedState: NewDevEnvDialogPersistedState?,
    vm: CreateDevConfBasedDevEnvVm
  ) {
    if (lastPersistedState == null) {
      _isLoaded.value = true // No dev env remembered
    } else launchOnUi {
      // On timeout withTimeoutOrNull cancels the block and returns null, so isLoaded still becomes
      // true below. The warmup selection is awaited only when warmups exist, since an empty list
      // has nothing to select.
      withTimeoutOrNull(2.seconds) {
        vm.devConfVm.selected.awaitNotNull()
        val warmups = warmup.availableWarmups.awaitLoaded()
        if (warmups.isNotEmpty()) {
          warmup.selected.awaitNotNull()
        }
      }
      _isLoaded.value = true
    }
  }

  override val warmup: WarmupSelectorVm get() = vm.warmupVm
  override val envName: MutableProperty<String> get() = vm.envName
  override val devConfigurationSelector: DevConfSelectorVmImpl get() = vm.devConfVm

  // The outer finally clears the in-progress flag on every exit; only RpcException becomes an
  // Error result, and other exceptions propagate to the caller.
  override suspend fun createDevEnv(): SpaceportCreateDevEnvVm.CreateWorkspaceResult = try {
    _devEnvCreationInProgress.value = true
    try {
      val newDevEnv = vm.create()
      SpaceportCreateDevEnvVm.CreateWorkspaceResult.Created(newDevEnv)
    }
    catch (e: RpcException) {
      SpaceportCreateDevEnvVm.CreateWorkspaceResult.Error(e)
    }
  } finally {
    _devEnvCreationInProgress.value = false
  }
}
