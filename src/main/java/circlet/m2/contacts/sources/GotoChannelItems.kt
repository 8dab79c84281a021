package circlet.m2.contacts.sources

import circlet.app.UserStatusBadgeCache
import circlet.client.api.ContactInfoContext
import circlet.client.api.GoToChannelData
import circlet.client.api.Navigator
import circlet.client.api.chat.ChatContactDetails
import circlet.client.api.chat.ChatContactRecord
import circlet.common.goto_.withStar
import circlet.gotoEverything.GotoItem
import circlet.gotoEverything.NavigateToItem
import circlet.m2.contacts2.icon
import circlet.m2.extensions.description
import circlet.m2.extensions.getGotoIcon
import circlet.m2.extensions.location
import circlet.platform.client.resolve
import circlet.platform.client.resolveOrNull
import runtime.batchSource.SectionModel
import runtime.date.formatDateTime

/**
 * The weight of a chat in go-to lists: the base weight of the channels section for a chat that
 * matched (or for an empty pattern), a low one otherwise, with the [match] in the low bits; a
 * direct chat with a starred member is raised as starred, and a chat with unread messages above
 * the others.
 */
fun gotoChannelDataWeight(
    match: Int,
    contact: ChatContactRecord,
    starredTeamMembers: Set<String>,
    isEmptyQuery: Boolean
): Int {
    val entityWeight = if (isEmptyQuery || match > 0) 16777216 else 262144
    val starred = (contact.details as? ChatContactDetails.Profile)?.user?.id?.let { it in starredTeamMembers } ?: false
    return withStar(entityWeight, starred) or match or (if (contact.unreadStatus.unread) 67108864 else 0)
}

/**
 * The chat as a go-to item that opens it: its name and icon (that of its kind when the bridge
 * tells it), the description and location of its kind, its unread count and, for a direct chat,
 * the other member's status. [withTimeBadge] shows the time of its last message.
 */
fun GoToChannelData.asGotoItem(
    weight: Int,
    context: ContactInfoContext,
    userStatusBadgeCache: UserStatusBadgeCache,
    withTimeBadge: Boolean,
    advancedTeamDirectory: Boolean,
    primaryActionText: String?,
    secondaryActionText: String?,
    section: SectionModel? = null
): GotoItem {
    val contact = ref.resolve()
    val ext = bridgeRef?.resolveOrNull()?.ext
    val member = (contact.details as? ChatContactDetails.Profile)?.user
    val location = Navigator.im.chat(contact.key)
    return GotoItem(
        key = contact.key,
        weight = weight,
        text = contact.details.name(context),
        details = NavigateToItem(contact.key, location, this),
        icon = ext?.getGotoIcon() ?: contact.details.icon(),
        secondaryText = contact.lastMessage?.takeIf { withTimeBadge }?.let { formatDateTime(it.time) },
        detailsText = listOfNotNull(
            ext?.description(context.me, advancedTeamDirectory),
            ext?.location(advancedTeamDirectory)
        ).filter { it.isNotEmpty() },
        count = contact.unreadStatus.counter.takeIf { it > 0 },
        statusBadge = member?.let { userStatusBadgeCache.getStatus(it.id) },
        isHighlighted = contact.unreadStatus.unread,
        primaryActionText = primaryActionText,
        secondaryActionText = secondaryActionText,
        section = section,
        location = location
    )
}
