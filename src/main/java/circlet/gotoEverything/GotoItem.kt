package circlet.gotoEverything

import circlet.m2.ui.ChatIcon
import platform.client.ui.FontIcon
import runtime.batchSource.SectionModel
import runtime.batchSource.SortableItem
import runtime.reactive.Property
import circlet.client.api.UserStatusBadge
import runtime.routing.Location

/**
 * Size of the icon of a go-to item.
 */
enum class GotoIconSize {
    /**
     * Regular is the size of every item that does not choose one, since it is the default of
     * iconSize.
     */
    Regular,
    /**
     * Small is taken only when an item asks for it.
     */
    Small
}

/**
 * One row of the go-to-everything list: [text] under [key], ranked by [weight], standing for [details].
 * [visibleText] is shown instead of [text] when set; [secondaryText] and [detailsText] are the lines below it.
 * Choosing the row opens [location] when there is one; [primaryActionText] and [secondaryActionText] name
 * the actions, [actionIcon] and [isAction] mark a row that runs an action rather than opens an entity.
 */
class GotoItem(
    override val key: String,
    override val weight: Int,
    val text: String,
    val details: GotoItemDetails?,
    val icon: ChatIcon? = null,
    val iconSize: GotoIconSize = GotoIconSize.Regular,
    val visibleText: String? = null,
    val secondaryText: String? = null,
    val detailsText: List<String> = emptyList(),
    val isStarred: Boolean = false,
    val count: Int? = null,
    val statusBadge: Property<UserStatusBadge?>? = null,
    val isHighlighted: Boolean = false,
    val primaryActionText: String? = null,
    val secondaryActionText: String? = null,
    val actionIcon: FontIcon? = null,
    val isAction: Boolean = false,
    val section: SectionModel? = null,
    val location: Location? = null
) : SortableItem
