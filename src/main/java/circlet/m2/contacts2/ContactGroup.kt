/*
 * Wraps a contacts group record and its filter; display fields are read once when the group is
 * built.
 */
package circlet.m2.contacts2

import circlet.client.api.chat.ChatContactsGroupDuplicateInHome
import circlet.client.api.chat.ChatContactsGroupRecord
import circlet.m2.GroupIcon
import circlet.ui.CircletFontIconTypeface

data class ContactGroup(val id: String, val filter: ContactFilter, val record: ChatContactsGroupRecord) {

    /**
     * Adds the filter's hash, so the same id with another filter gives another key.
     */
    val key: String get() = id + filter.hashCode()
    /**
     * Uses a "#" text icon when the record's icon name has no font icon.
     */
    val icon: GroupIcon = CircletFontIconTypeface.icon(record.icon)?.let { GroupIcon.FontIcon(it) } ?: GroupIcon.Text("#")
    val name: String = record.name
    val hasUnread: Boolean = record.status.unread
    val unreadCounter: Int = record.status.counter
    val order: Int = record.order
    /**
     * A null hidden flag counts as not hidden.
     */
    val hidden = record.hidden == true
    val duplicateInHome: ChatContactsGroupDuplicateInHome? = record.duplicateInHome
}
