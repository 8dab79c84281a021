package circlet.m2

import circlet.m2.removeFromSavedMessages as removeMessageFromSavedMessages
import circlet.m2.saveAndLabelMessage as saveMessageWithLabel

/**
 * Takes the message of [vm] out of the saved messages.
 */
internal class SavedMessageEditorVmRemoveFromSavedMessagesClosure1x1(private val vm: SavedMessageEditorVm) : suspend () -> Unit {
    /**
     * Holds vm so the removal can be passed on as a plain suspend function.
     */
    override suspend fun invoke() {
        vm.removeMessageFromSavedMessages()
    }
}

/**
 * Saves the message of [vm] and labels it with [labelId].
 */
internal class SavedMessageEditorVmSaveAndLabelMessageClosure1x1(private val vm: SavedMessageEditorVm, private val labelId: String) : suspend () -> Unit {
    override suspend fun invoke() {
        // labelId is fixed when the closure is made, not when it runs.
        vm.saveMessageWithLabel(labelId)
    }
}
