package circlet.m2.ui

import circlet.client.api.PR_Project
import circlet.client.api.TD_MemberProfile
import circlet.client.api.apps.ES_App
import circlet.ui.CircletFontIconTypeface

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

    /**
     * The uploaded picture [pictureId]; [fallback] is drawn while it loads or when it fails.
     */
    class Picture(val pictureId: String, val fallback: FontIcon?) : ChatIcon()

    /**
     * A thread: the glyph [threadIcon] in [color], drawn over the icon of the [parent] chat when there is one.
     */
    class ThreadIcon(val threadIcon: platform.client.ui.FontIcon, val parent: ChatIcon?, val color: String?) : ChatIcon()
}

/**
 * The icon of [app]: its picture, or the glyph of applications while it has none.
 */
fun getChatIcon(app: ES_App): ChatIcon {
    // Built up front so the early return and the Picture share one glyph.
    val fallback = ChatIcon.FontIcon(CircletFontIconTypeface.SPACE_SMALL)
    // The app's own picture is preferred over its default external one; with neither, the glyph is
    // returned and nothing is loaded.
    val picture = app.picture ?: app.defaultExternalPicture ?: return fallback
    // The fallback also covers the picture while it loads or if it fails.
    return ChatIcon.Picture(picture, fallback)
}
