package circlet.m2

import circlet.client.api.M2
import circlet.common.permissions.AppFeatureFlag
import circlet.vm.ClientVMBase
import circlet.workspaces.Workspace

import libraries.klogging.KLoggers

import runtime.reactive.XTrackable

private const val BATCH_SIZE = 30

private val featureFlag get() = M2.Flags.BookmarksFiltering

/**
 * Runs the block only when the BookmarksFiltering API flag is granted.
 */
suspend fun <T> ClientVMBase.checkFlag(run: suspend () -> T) = workspace.apiVersionsVm.ifApiFlagGranted(featureFlag) { run() }

/**
 * True only when both API flags and the SavedMessages app feature flag are on.
 */
fun XTrackable.isSavedMessagesAvailable(workspace: Workspace): Boolean = (getLive(workspace.apiVersionsVm.flagProperty(M2.Flags.SavedMessages))
        && getLive(workspace.apiVersionsVm.flagProperty(M2.Flags.SavedMessages2))
        && getLive(workspace.featureFlags.enabledFeatureFlags).contains(AppFeatureFlag.SavedMessages.name))

private val log = KLoggers.logger(SavedMessagesVm::class)
