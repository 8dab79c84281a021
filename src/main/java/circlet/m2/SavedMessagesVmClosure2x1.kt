/*
 * Fills the view model's saved-message and saved-message-details maps from the current user's
 * client arenas, and keeps them current for the given lifetime. It subscribes a message-id index
 * to saved-message changes, loads the records already in both arenas, then applies each later
 * arena batch, and only then pings both loaders.
 */
package circlet.m2

import circlet.client.api.savedMessages.SavedMessage
import circlet.client.api.savedMessages.SavedMessageArena
import circlet.client.api.savedMessages.SavedMessageDetails
import circlet.client.api.savedMessages.SavedMessageDetailsArena
import circlet.platform.api.id
import circlet.platform.api.isTemporary
import circlet.platform.client.records
import kotlinx.coroutines.CoroutineScope
import libraries.coroutines.extra.Lifetime

internal class SavedMessagesVmClosure2x1(
    private val vm: SavedMessagesVm,
    private val lifetime: Lifetime
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val workspace = vm.workspace
        val savedMessageArena = workspace.client.arena.lookupArena(id(SavedMessageArena, workspace.meID))
        val savedMessageDetailsArena = workspace.client.arena.lookupArena(id(SavedMessageDetailsArena, workspace.meID))

        // Keeps the message-id index in step with changes to the saved messages.
        vm.savedMessages.batchChange.forEach(lifetime) { changes ->
            vm.messageToSavedMessage.bulk { val map = this
                changes.forEach { change ->
                    if (change.newValue == null) {
                        // A deletion drops the index entry keyed by the old value's message id;
                        // with no old message, nothing is removed.
                        change.oldValue?.message?.id?.let(map::remove)
                    } else {
                        // Keyed by message id, so a newer saved message for the same message
                        // replaces the older entry.
                        map[change.newValue!!.message.id] = change.newValue!!
                    }
                }
            }
        }

        vm.savedMessages.bulk { val map = this
            // With duplicate ids, associateBy keeps the last record.
            map.putAll(records<SavedMessage>(savedMessageArena).associateBy { it.id })
        }

        vm.savedMessageDetails.bulk { val map = this
            map.putAll(records<SavedMessageDetails>(savedMessageDetailsArena).associateBy { it.id })
        }

        savedMessageArena.batchUpdates.forEach(lifetime) { batch ->
            vm.savedMessages.bulk { val map = this
                batch.records.filterIsInstance<SavedMessage>().forEach { sm ->
                    if (!sm.isTemporary()) sm.temporaryId?.let(map::remove)
                    map[sm.id] = sm
                }
            }
        }
        savedMessageDetailsArena.batchUpdates.forEach(lifetime) { batch ->
            vm.savedMessageDetails.bulk { val map = this
                batch.records.filterIsInstance<SavedMessageDetails>().forEach { smd ->
                    if (!smd.isTemporary()) smd.temporaryId?.let(map::remove)
                    map[smd.id] = smd
                }
            }
        }

        // Pinged after every subscription is registered.
        vm.savedMessagesLoader.ping()
        vm.savedMessageDetailsLoader.ping()
    }
}
