/*
 * Each pass takes up to 30 entries still in ExpectInitialLoading and fetches their saved messages.
 * It moves each entry to ExpectLoadingSavedMessageDetails if a non-archived saved message exists,
 * or to ExpectCreatingSavedMessage otherwise, then pauses.
 */
package circlet.m2

import circlet.client.M2Ex
import circlet.client.api.impl.m2
import circlet.m2.SavedMessagesVm.LoadingStep
import circlet.platform.client.resolve
import libraries.coroutines.extra.delay

private val log: libraries.klogging.KLogger = libraries.klogging.KLoggers.logger(SavedMessagesVm::class)

internal class SavedMessagesVmSavedMessagesLoaderClosure1x1(
    private val vm: SavedMessagesVm,
) : suspend () -> Unit {
    // Processes messages awaiting initial loading in batches of 30 until none are left
    override suspend fun invoke() {
        while (true) {
            if (log.isTraceEnabled) {
                log.trace("Run load saved messages batch")
            }

            val batch = vm.messageToLoadState.entries.filter {
                it.value == LoadingStep.ExpectInitialLoading
            }.take(30)

            // With 45 waiting messages and none added meanwhile, the passes handle 30 and then 15,
            // and the third pass ends the loop here.
            if (batch.isEmpty()) {
                break
            }

            val ex = M2Ex(vm.workspace.client.api.m2())
            val savedMessages = ex.savedMessagesByMessageIds(batch.map { it.key })
            val messagesWithSavedMessage = savedMessages.mapNotNull {
                val message = it.resolve()
                // Archived saved messages are left out, so their messages are treated as having no
                // saved message.
                if (!message.archived) message?.message?.id else null
            }
            vm.messageToLoadState.bulk {
                batch.forEach {
                    // The step is checked again because the server call suspends, and another
                    // update may have moved the entry off ExpectInitialLoading.
                    if (vm.messageToLoadState[it.key] == LoadingStep.ExpectInitialLoading) {
                        if (messagesWithSavedMessage.contains(it.key)) {
                            vm.setStep(it.key, LoadingStep.ExpectLoadingSavedMessageDetails)
                        }
                        else {
                            vm.setStep(it.key, LoadingStep.ExpectCreatingSavedMessage)
                        }
                    }
                }
            }
            delay(200)
        }
    }
}
