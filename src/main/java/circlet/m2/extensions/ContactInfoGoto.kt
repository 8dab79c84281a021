package circlet.m2.extensions

import circlet.client.api.M2ChannelContactInfo
import circlet.client.api.M2ChannelContentApplication
import circlet.client.api.M2ChannelContentMember
import circlet.gotoEverything.providers.gotoProfile.profileDescription
import circlet.gotoEverything.providers.gotoProfile.profileLocation
import circlet.m2.ui.ChatIcon
import circlet.m2.ui.getChatIcon
import circlet.platform.client.resolveOrNull

/**
 * The line under a direct chat in go-to lists: the teams of the other member (their roles in the
 * teams with the advanced team directory). None for a chat with [me] or of another kind.
 */
fun M2ChannelContactInfo.description(me: String, advancedTeamDirectory: Boolean): String? =
    (this as? M2ChannelContentMember)?.member
        ?.takeIf { it.id != me }
        ?.let { profileDescription(it, advancedTeamDirectory) }

/**
 * The location of the member of a direct chat, shown with the advanced team directory only.
 */
fun M2ChannelContactInfo.location(advancedTeamDirectory: Boolean): String? =
    (this as? M2ChannelContentMember)?.member
        ?.takeIf { advancedTeamDirectory }
        ?.let { profileLocation(profileLocation(it).resolveOrNull()) }

/**
 * The icon of the chat in go-to lists: the member or application it is with, else that of its
 * kind; null for a kind nobody registered.
 */
fun M2ChannelContactInfo.getGotoIcon(): ChatIcon? = when (this) {
    is M2ChannelContentMember -> member.resolveOrNull()?.let { ChatIcon.Member(it) }
    is M2ChannelContentApplication -> app.resolveOrNull()?.let { getChatIcon(it) }
    else -> contactInfoPresentationEP.presentation(this)?.icon()
}
