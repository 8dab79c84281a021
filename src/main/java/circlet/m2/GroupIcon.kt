package circlet.m2

/**
 * The icon of a chat list group: a font icon, or a short text when the group names no known icon.
 */
sealed class GroupIcon {
    /**
     * These are data classes, so icons compare by their content.
     */
    data class FontIcon(val icon: platform.client.ui.FontIcon) : GroupIcon()
    data class Text(val text: String) : GroupIcon()
}
