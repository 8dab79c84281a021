package circlet.client.api

import circlet.platform.api.Api
import platform.common.ApiFlag
import platform.common.ApiFlags
import platform.common.SpaceOnPremiseVersions

/**
 * The chat service: channels, their messages and their members.
 */
interface M2 : Api {
    /**
     * Who may read a channel.
     */
    enum class Access {
        Public,
        Private
    }

    object Flags : ApiFlags("m2") {
        object ChatGroupNotifications : ApiFlag(1, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object SavedMessages : ApiFlag(2, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object SavedMessages2 : ApiFlag(3, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object BookmarksFiltering : ApiFlag(4, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object DropdownButton : ApiFlag(5, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object IssueContactV3 : ApiFlag(6, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object ReviewContactV3 : ApiFlag(7, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object MentionsInPostponedMessages : ApiFlag(8, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object ResolvePostponedMessage : ApiFlag(9, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
    }
}
