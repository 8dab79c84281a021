/*
 * Builds the empty badge used before the server answers and maps server badges to the UI
 * StatusBadge, resolving icon names through the font icon typeface.
 */
@file:JvmName("ChannelStatusBadgeCacheKt")

package circlet.m2.channel.status

import circlet.client.api.ChannelStatusBadge
import circlet.client.api.ChannelStatusColor
import circlet.gotoEverything.StatusBadge
import circlet.gotoEverything.StatusColor
import circlet.ui.CircletFontIconTypeface
import platform.client.ui.FontIcon

internal fun defaultBadge(channelId: String) = ChannelStatusBadge(channelId, null, null, null, null)

fun ChannelStatusBadge.toStatusBadge(): StatusBadge? {
    // A badge with neither icon nor text, such as defaultBadge, maps to null, so nothing is drawn.
    if (icon == null && text == null) {
        return null
    }

    // Only Unavailable maps to the unavailable colour; any other value, null included, is shown as
    // available.
    val badgeColor = when (color) {
        ChannelStatusColor.Unavailable -> StatusColor.Unavailable
        else -> StatusColor.Available
    }
    val badgeIcon = icon?.let { fontIcon(it) }
    return StatusBadge(badgeIcon, badgeColor, text, null)
}

/**
 * Unknown icon names fall back to the small no-icon glyph instead of null.
 */
private fun fontIcon(icon: String): FontIcon = CircletFontIconTypeface.icon(icon) ?: (CircletFontIconTypeface.NO_ICON_SMALL)
