/*
 * Marks the messages of a loaded batch as Finished, one for each details ref.
 */
package circlet.m2

import circlet.client.api.savedMessages.SavedMessage
import circlet.client.api.savedMessages.SavedMessageDetails
import circlet.m2.SavedMessagesVm.LoadingStep
import circlet.platform.api.Ref
import runtime.reactive.ObservableMutableMap

internal class SavedMessagesVmSavedMessageDetailsLoaderClosure1x2(
    private val extensionRefs: List<Ref<SavedMessageDetails>>,
    private val batchSavedMessages: List<SavedMessage>,
    private val vm: SavedMessagesVm,
) : (ObservableMutableMap<String, LoadingStep>) -> Unit {
    override fun invoke(it: ObservableMutableMap<String, LoadingStep>) {
        // Refs and saved messages are paired by index, so batchSavedMessages needs an entry at
        // every index of extensionRefs; the refs' contents are not read, and the passed map is
        // unused.
        extensionRefs.forEachIndexed { index, _ ->
            val messageId = batchSavedMessages[index].message.id
            vm.setStep(messageId, LoadingStep.Finished)
        }
    }
}
