package circlet.gotoEverything.providers.gotoProfile

import circlet.app.UserStatusBadgeCache
import circlet.workspaces.Workspace

/**
 * The lines a member item may show under the name.
 */
enum class ProfileSecondaryTextAttribute {
    /**
     * Both lines are shown by default, because the default list is every entry in this order.
     */
    Description,
    Location
}

/**
 * How the items of member search hits are built.
 */
class ProfileItemParameters(
    val preferredLanguage: String,
    val userStatusBadgeCache: UserStatusBadgeCache,
    val secondaryTextAttributes: List<ProfileSecondaryTextAttribute> = ProfileSecondaryTextAttribute.entries,
    val withCustomFields: Boolean = false,
    val inMentions: Boolean = false
) {
    /** The defaults of [workspace]: its preferred language and the status badges of its users. */
    constructor(workspace: Workspace) : this(workspace.preferredLanguage.value, workspace.userStatusBadgeCache)
}
