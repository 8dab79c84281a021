package circlet.m2

import circlet.client.api.M2
import circlet.common.permissions.AppFeatureFlag
import circlet.vm.ClientVMBase
import circlet.client.api.savedMessages.SavedMessage
import circlet.client.api.savedMessages.SavedMessageDetails
import circlet.client.api.savedMessages.SavedMessageDetailsArena
import circlet.m2.channel.ChannelItemModel
import circlet.platform.api.Ref
import circlet.platform.api.id
import circlet.platform.client.resolveOrFetchOrNull
import circlet.vm.CoroutineRecurrentAction
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.launch
import runtime.reactive.ObservableMutableMap
import runtime.ui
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

/**
 * The saved messages of the current user, and for each chat message shown, how far the lookup of its saved
 * message and labels has got.
 */
class SavedMessagesVm(override val lifetime: Lifetime, val workspace: Workspace) : Lifetimed {

    /**
     * A message waits for the lookup of its saved message, then either for the labels of the one found or for
     * the user to save it; Finished once the labels are loaded.
     */
    enum class LoadingStep {
        ExpectInitialLoading,
        ExpectLoadingSavedMessageDetails,
        ExpectCreatingSavedMessage,
        Finished
    }

    internal val savedMessages: ObservableMutableMap<String, SavedMessage> = ObservableMutableMap.create(emptyMap())
    internal val messageToSavedMessage: ObservableMutableMap<String, SavedMessage> = ObservableMutableMap.create(emptyMap())
    internal val savedMessageDetails: ObservableMutableMap<String, SavedMessageDetails> = ObservableMutableMap.create(emptyMap())
    internal val messageToLoadState: ObservableMutableMap<String, LoadingStep> = ObservableMutableMap.create(emptyMap())

    internal val savedMessagesLoader = CoroutineRecurrentAction(lifetime, ui, SavedMessagesVmSavedMessagesLoaderClosure1x1(this))
    internal val savedMessageDetailsLoader = CoroutineRecurrentAction(lifetime, ui) { loadSavedMessageDetails() }

    init {
        launch(lifetime, ui, block = SavedMessagesVmClosure2x1(this, lifetime))
    }

    /**
     * Moves the message to [step] and wakes the loader that handles it.
     */
    internal fun setStep(messageId: String, step: LoadingStep) {
        messageToLoadState[messageId] = step
        when (step) {
            LoadingStep.ExpectInitialLoading -> savedMessagesLoader.ping()
            LoadingStep.ExpectLoadingSavedMessageDetails -> savedMessageDetailsLoader.ping()
            else -> {}
        }
    }

    fun preloadLabels(messages: List<ChannelItemModel>) {
        messageToLoadState.bulk(SavedMessagesVmPreloadLabelsClosure(messages, this))
    }

    /**
     * Fetches the labels of the saved messages found, a batch at a time; a message whose saved message has not
     * reached the arena yet is left for the next ping.
     */
    private suspend fun loadSavedMessageDetails() {
        val detailsArenaId = id(SavedMessageDetailsArena, workspace.meID)
        while (true) {
            val batchSavedMessages = messageToLoadState.entries
                .filter { it.value == LoadingStep.ExpectLoadingSavedMessageDetails }
                .mapNotNull { messageToSavedMessage[it.key] }
                .take(BATCH_SIZE)
            if (batchSavedMessages.isEmpty()) {
                break
            }
            val extensionRefs = batchSavedMessages.map { Ref<SavedMessageDetails>(it.id, detailsArenaId, workspace.client.arena) }
            extensionRefs.forEach { it.resolveOrFetchOrNull() }
            messageToLoadState.bulk(SavedMessagesVmSavedMessageDetailsLoaderClosure1x2(extensionRefs, batchSavedMessages, this))
        }
    }
}
