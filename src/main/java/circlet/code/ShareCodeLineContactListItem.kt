/*
 * Wraps the entries of the share-code-line contact picker in two variants, one over a chat contact
 * record and one over a member profile. Each variant supplies a key, a weight, a display name, a
 * preview and an icon. The batch source provider matches queries against the name and rebuilds
 * items through withWeight, so no item's weight is changed in place.
 */
package circlet.code

import circlet.client.api.ContactInfoContext
import circlet.client.api.TD_MemberProfile
import circlet.client.api.englishFullName
import circlet.client.api.chat.ChatContactDetails
import circlet.client.api.chat.ChatContactRecord
import circlet.m2.contacts.preview.ContactPreview
import circlet.m2.contacts.preview.RichStringItem
import circlet.m2.contacts2.icon
import circlet.m2.ui.ChatIcon
import circlet.platform.client.resolve
import runtime.batchSource.SortableItem

sealed class ShareCodeLineContactListItem : SortableItem {
    abstract val userProfile: TD_MemberProfile?

    abstract fun getName(context: ContactInfoContext): String

    abstract fun getPreview(context: ContactInfoContext): ContactPreview

    abstract val chatIcon: ChatIcon

    /**
     * Returns a new item over the same value with the given weight. The provider calls this twice
     * for each returned item: once to OR in the match bits and once to add a fixed bit.
     */
    abstract fun withWeight(newWeight: Int): ShareCodeLineContactListItem

    class ChatContact(
        val value: ChatContactRecord,
        override val weight: Int = 0x1000000,
    ) : ShareCodeLineContactListItem() {

        override val key: String
        override val userProfile: TD_MemberProfile?
        override val chatIcon: ChatIcon

        /**
         * A chat whose details are a profile takes the member id as its key, so it shares a key
         * with a Profile item for the same member. Any other chat falls back to the record's own
         * key.
         */
        init {
            val chatDetails = value.details
            val chatProfile = chatDetails as? ChatContactDetails.Profile
            key = chatProfile?.user?.id ?: value.key
            userProfile = chatProfile?.user?.resolve()
            chatIcon = chatDetails.icon()
        }

        override fun getName(context: ContactInfoContext): String {
            return value.details.name(context)
        }

        /**
         * Shows the last message and date but no unread count.
         */
        override fun getPreview(context: ContactInfoContext): ContactPreview {
            return ContactPreview.fromContactRecord(
                contact = value,
                context = context,
                showMessageAndDate = true,
                showUnreadCount = false
            )
        }

        override fun withWeight(newWeight: Int): ChatContact = ChatContact(value, newWeight)
    }

    class Profile(
        val value: TD_MemberProfile,
        override val weight: Int = 0x2000000
    ) : ShareCodeLineContactListItem() {
        override val key: String = value.id
        override val userProfile: TD_MemberProfile = value
        override val chatIcon: ChatIcon.Member = ChatIcon.Member(value)

        override fun getName(context: ContactInfoContext): String = value.englishFullName()

        /**
         * Builds a text-only preview from the member's English full name and leaves the other
         * preview parts null.
         */
        override fun getPreview(context: ContactInfoContext): ContactPreview {
            val itemText = value.englishFullName()
            val contactPreviewItems = listOf<RichStringItem>(RichStringItem.Text(itemText))
            return ContactPreview(null, contactPreviewItems, null, null)
        }

        override fun withWeight(newWeight: Int): Profile = Profile(value, newWeight)
    }
}
