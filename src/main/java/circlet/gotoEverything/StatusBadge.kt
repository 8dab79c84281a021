package circlet.gotoEverything

import platform.client.ui.FontIcon

/**
 * The colour of a status badge: available, unavailable, or the signed-in member's own.
 */
enum class StatusColor { Available, Unavailable, Me }

/**
 * A small badge beside an item: an optional icon, its colour, a short text and a longer
 * description (for example how long the status lasts).
 */
class StatusBadge(val icon: FontIcon?, val color: StatusColor, val text: String?, val description: String?)
