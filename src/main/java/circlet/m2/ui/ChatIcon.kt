package circlet.m2.ui

import circlet.client.api.PR_Project
import circlet.client.api.TD_MemberProfile

/**
 * What is drawn as the avatar of a chat, contact or list item.
 */
sealed class ChatIcon {
    /**
     * The font glyph [icon] in [color] (the theme's when null) on [background]; [withBackground] draws the
     * background plate at all, [rounded] rounds it, and [outline] draws a border around it.
     */
    class FontIcon(
        val icon: platform.client.ui.FontIcon,
        val background: String? = null,
        val withBackground: Boolean = true,
        val outline: Boolean = true,
        val rounded: Boolean = true,
        val color: String? = null
    ) : ChatIcon()

    /**
     * The avatar of [profile].
     */
    class Member(val profile: TD_MemberProfile) : ChatIcon()

    /**
     * The icon of [project].
     */
    class Project(val project: PR_Project) : ChatIcon()
}
