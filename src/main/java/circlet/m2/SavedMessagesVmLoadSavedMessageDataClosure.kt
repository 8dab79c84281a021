/*
 * Computes from live reactive reads the loading value for one saved message: it reads the saved
 * message, looks up its details in the vm's details collection by id, and checks the message's
 * loading step. The result stays Loading until that step is ExpectCreatingSavedMessage or
 * Finished.
 */
package circlet.m2

import circlet.client.api.savedMessages.SavedMessage
import circlet.m2.SavedMessagesVm.LoadingStep
import circlet.platform.client.property
import runtime.reactive.LoadingValue
import runtime.reactive.Property
import runtime.reactive.XTrackableLifetimed
import runtime.reactive.observeItem

internal class SavedMessagesVmLoadSavedMessageDataClosure(
    private val savedMessageProperty: Property<SavedMessage?>,
    private val loadStateProperty: Property<out LoadingStep?>,
    private val vm: SavedMessagesVm,
) : (XTrackableLifetimed) -> LoadingValue<SavedMessageData?> {
    override fun invoke(derived: XTrackableLifetimed): LoadingValue<SavedMessageData?> {
        val savedMessage = derived.getLive(savedMessageProperty)
        val savedMessageDetails = savedMessage?.let { derived.getLive(observeItem(derived, vm.savedMessageDetails, savedMessage.id)) }
        return when {
            derived.getLive(loadStateProperty) == LoadingStep.ExpectCreatingSavedMessage ||
                derived.getLive(loadStateProperty) == LoadingStep.Finished -> {
                // Loaded null covers a missing saved message, missing details or an archived
                // message; otherwise each label property is read live, so label changes recompute
                // the result.
                LoadingValue.Loaded(if (savedMessage != null && savedMessageDetails != null && !savedMessage.archived) {
                    SavedMessageData(savedMessage, savedMessageDetails.labels.map { derived.getLive(it.property()) })
                }
                else {
                    null
                })
            }
            else -> LoadingValue.Loading
        }
    }
}
