package circlet.m2.contacts2

/**
 * Which chats a contact group lists.
 */
sealed interface ContactFilter

/**
 * The chats of the channel [types]; resolved chats of [hiddenResolvedChannelTypes] are left out.
 */
data class ContactTypesFilter(
    val types: Set<String>,
    val hiddenResolvedChannelTypes: Set<String>?
) : ContactFilter

/**
 * The home group: the chats of [homeTypes], plus the chats of other groups that have unread
 * messages ([unreadFilteredTypes]) or unread mentions ([mentionsFilteredTypes]).
 */
data class ContactHomeFilter(
    val homeTypes: Set<String>,
    val unreadFilteredTypes: Set<String>,
    val mentionsFilteredTypes: Set<String>,
    val hiddenResolvedChannelTypes: Set<String>?
) : ContactFilter
