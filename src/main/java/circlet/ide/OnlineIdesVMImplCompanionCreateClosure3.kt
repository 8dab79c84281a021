/*
 * Turns a stream of Init/Update events carrying connected-IDE lists into one shared mutable
 * property. The property is handed out through the deferred given at construction, so code
 * awaiting it resumes only after the first event arrives.
 */
package circlet.ide

import circlet.client.api.ide.ConnectedIde
import circlet.platform.client.FluxSourceItem
import kotlinx.coroutines.CompletableDeferred
import runtime.reactive.MutableProperty
import runtime.reactive.mutableProperty

internal class OnlineIdesVMImplCompanionCreateClosure3(
    private val connectedIdesDeferred: CompletableDeferred<MutableProperty<List<ConnectedIde>>>
) : suspend (FluxSourceItem<List<ConnectedIde>, List<ConnectedIde>>) -> Unit {
    override suspend fun invoke(event: FluxSourceItem<List<ConnectedIde>, List<ConnectedIde>>) {
        // Both event kinds carry a whole list, so each event replaces the value instead of merging
        // into it.
        val ides = when (event) {
            is FluxSourceItem.Init -> event.value
            is FluxSourceItem.Update -> event.value
        }
        // First event creates the property, later ones update it
        if (connectedIdesDeferred.isCompleted) {
            connectedIdesDeferred.getCompleted().value = ides
        } else {
            connectedIdesDeferred.complete(mutableProperty(ides))
        }
    }
}
