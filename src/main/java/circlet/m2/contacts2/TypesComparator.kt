/*
 * Orders chat contact records first by where their channel type sits in a supplied list, then by
 * lowercased display name. The name is resolved through a contact info context built from the
 * client's arena and the given user. If either type is missing from the list, the two types are
 * compared as plain strings instead of by list position.
 */
package circlet.m2.contacts2

import circlet.client.api.ContactInfoContext
import circlet.client.api.chat.ChatContactRecord
import circlet.platform.api.RefResolver
import circlet.platform.client.KCircletClient
import java.util.Comparator

class TypesComparator(orderedTypes: List<String>, client: KCircletClient, me: String) : Comparator<ChatContactRecord> {
    /**
     * A type listed twice keeps its later index, e.g. ["a","b","a"] gives a=2 and b=1.
     */
    private val order = orderedTypes.withIndex().associateBy({ it.value }, { it.index })

    private val context = ContactInfoContext(client.arena as RefResolver, me, false)

    override fun compare(a: ChatContactRecord, b: ChatContactRecord): Int {
        val aTypeIndex = order[a.channelType]
        val bTypeIndex = order[b.channelType]

        val resultByType =
            if (aTypeIndex != null && bTypeIndex != null) {
                aTypeIndex.compareTo(bTypeIndex)
            } else {
                a.channelType.compareTo(b.channelType) // in case the type isn't in the list, we fallback to alphabetical order
            }

        // Only records with the same type reach this tie-break, whether the type is listed or not.
        if (resultByType == 0) {
            val nameA = a.details.name(context).lowercase()
            val nameB = b.details.name(context).lowercase()

            return nameA.compareTo(nameB)
        }

        return resultByType
    }
}
