/*
 * Queues each non-temporary message that has no recorded step as ExpectInitialLoading through the
 * vm, so steps already set are never reset; the passed map is unused.
 */
package circlet.m2

import circlet.m2.SavedMessagesVm.LoadingStep
import circlet.m2.channel.ChannelItemModel
import runtime.reactive.ObservableMutableMap

internal class SavedMessagesVmPreloadLabelsClosure(
    private val messages: List<ChannelItemModel>,
    private val vm: SavedMessagesVm,
) : (ObservableMutableMap<String, LoadingStep>) -> Unit {
    override fun invoke(it: ObservableMutableMap<String, LoadingStep>) {
        messages.filter { !it.isTemporary }.forEach {
            if (!vm.messageToLoadState.containsKey(it.id)) {
                vm.setStep(it.id, LoadingStep.ExpectInitialLoading)
            }
        }
    }
}
