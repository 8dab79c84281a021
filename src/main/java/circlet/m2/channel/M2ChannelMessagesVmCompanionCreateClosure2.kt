package circlet.m2.channel

import circlet.m2.attachments.AttachmentUploadStatus
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.launch
import runtime.reactive.Property
import runtime.reactive.Signal
import runtime.reactive.fire
import runtime.ui

class M2ChannelMessagesVmCompanionCreateClosure2(
    private val statuses: Property<List<Property<AttachmentUploadStatus>>>,
    private val stateChanged: Signal<Unit>
) : (Lifetime, List<Property<AttachmentUploadStatus>>) -> Unit{

    /**
     * The statusList argument is ignored; subscriptions read statuses.value at launch time, so statuses
     * added later are not watched by this call.
     */
    override fun invoke(lt: Lifetime, statusList: List<Property<AttachmentUploadStatus>>) {
        launch(lt, ui) {
            // every attachment status change triggers a state update
            statuses.value.forEach {
                // Subscriptions are bound to lt and end with it, so repeated invocations with
                // fresh lifetimes do not leak listeners.
                it.changes.forEach(lt) { stateChanged.fire() }
            }
            // Fires once up front so listeners see the current state even when no status ever
            // changes.
            stateChanged.fire()
        }
    }
}
