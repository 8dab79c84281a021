/*
 * Fetches per-group counts of custom notification contacts from the chat API and copies each count
 * into the matching contact set held by the view model.
 */
package circlet.settings

import circlet.client.M2Ex
import circlet.client.api.impl.m2

internal class ChatNotificationDefaultsVMCustomNotificationContactCountsClosure1x1(
    private val vm: ChatNotificationDefaultsVM
) : suspend () -> Map<String, Int> {

    override suspend fun invoke(): Map<String, Int> {
        val m2Ex = M2Ex(vm.workspace.client.api.m2())
        // If a group id appears twice, associate keeps the later entry.
        val counts = m2Ex.customNotificationContactCounts().associate { it.groupId to it.customNotificationContactCount }
        // Local sets missing from the response keep their current count, while counts for groups
        // with no local set are still returned.
        vm.customNotificationContacts.forEach { (groupId, externalContacts) ->
            counts[groupId]?.let { count ->
                externalContacts.customNotificationContactCount.value = count
            }
        }
        return counts
    }
}
