/*
 * Models an icon in the quick access panel, made of a display name, a chat icon, an id and an
 * optional current member profile. Because the constructor is private, the only instances are the
 * nested ChatContact and Profile types.
 */
package circlet.gotoEverything

import circlet.client.api.ContactInfoContext
import circlet.client.api.TD_MemberProfile
import circlet.client.api.chat.ChatContactDetails
import circlet.client.api.chat.ChatContactRecord
import circlet.m2.contacts2.icon
import circlet.m2.ui.ChatIcon
import circlet.platform.client.resolve

abstract class QuickAccessIcon private constructor(
        val name: String,
        val icon: ChatIcon,
        val id: String,
        val me: TD_MemberProfile? = null
) {
    /**
     * The icon and id come straight from the contact record, and the caller's member profile is
     * stored as me.
     */
    class ChatContact(
            val contact: ChatContactRecord,
            val context: ContactInfoContext,
            me: TD_MemberProfile
    ) : QuickAccessIcon(
            // Prefer the first name of a profile contact, otherwise the contact's display name
            name = (contact.details as? ChatContactDetails.Profile)
                    ?.user?.resolve()
                    ?.name?.firstName
                    ?: contact.details.name(context),
            icon = contact.details.icon(),
            id = contact.id,
            me = me
    )

    /**
     * Built from a member profile and a caller-chosen name; me keeps its null default.
     */
    class Profile(
            name: String,
            val profile: TD_MemberProfile
    ) : QuickAccessIcon(
            name = name,
            icon = ChatIcon.Member(profile),
            id = profile.id
    )
}
