/*
 * Preloads labels for the current message through the vm, then builds a SavedMessageEditorVm from
 * that message; it runs as a suspend step and ignores the scope.
 */
package circlet.m2

import circlet.m2.channel.ChannelItemModel
import circlet.vm.toLoadedProperty
import kotlinx.coroutines.CoroutineScope
import runtime.reactive.LoadingProperty
import runtime.reactive.Property
import runtime.reactive.VMCtx

internal class SavedMessagesVmSavedMessageEditorVmClosure1x1x1x1(
    private val vm: SavedMessagesVm,
    private val message: Property<ChannelItemModel>,
    private val vmCtx: VMCtx,
    private val itValue: String,
    private val data: LoadingProperty<SavedMessageData?>
) : suspend (CoroutineScope) -> SavedMessageEditorVm {

    override suspend fun invoke(scope: CoroutineScope): SavedMessageEditorVm {
        vm.preloadLabels(listOf(message.value))
        // channelId!! throws for a message with no channel; data is converted to a loaded property
        // bound to vmCtx.lifetime.
        return SavedMessageEditorVm(vm.workspace, vmCtx, itValue, message.value.channelId!!, data.toLoadedProperty(vmCtx.lifetime))
    }
}
