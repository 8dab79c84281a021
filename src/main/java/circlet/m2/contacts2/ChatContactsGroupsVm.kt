/*
 * Builds the filters that decide which contacts each chat group shows. A null type set becomes an
 * empty set, and the hidden resolved channel types are passed through unchanged. The home filter
 * also collects the types of all other groups set to repeat their unread messages or unread
 * mentions in home.
 */
package circlet.m2.contacts2

import circlet.client.api.chat.ChatContactsGroupDuplicateInHome
import libraries.klogging.KLoggers

private fun createTypesFilter(
    types: Set<String>?,
    hiddenResolvedChannelTypes: Set<String>?
): ContactTypesFilter {
    return ContactTypesFilter(
        types ?: emptySet(),
        hiddenResolvedChannelTypes
    )
}

private fun createHomeFilter(
    homeTypes: Set<String>?,
    groupsExceptHome: Set<ContactGroup>,
    hiddenResolvedChannelTypes: Set<String>?
): ContactHomeFilter {
    // Every group picked here must hold a ContactTypesFilter, or the cast throws
    // ClassCastException.
    val unreadFilteredTypes = groupsExceptHome
        .filter { it.duplicateInHome == ChatContactsGroupDuplicateInHome.UnreadMessages }
        .flatMapTo(mutableSetOf()) { (it.filter as ContactTypesFilter).types }

    val mentionsFilteredTypes = groupsExceptHome
        .filter { it.duplicateInHome == ChatContactsGroupDuplicateInHome.UnreadMentions }
        .flatMapTo(mutableSetOf()) { (it.filter as ContactTypesFilter).types }

    return ContactHomeFilter(
        homeTypes ?: emptySet(),
        unreadFilteredTypes,
        mentionsFilteredTypes,
        hiddenResolvedChannelTypes
    )
}

private val log = KLoggers.logger { "ChatContactsGroupsVm" }
