package circlet.gotoEverything

import circlet.m2.ui.ChatIcon
import platform.client.ui.FontIcon
import runtime.batchSource.SortableItem
import runtime.routing.Location

/**
 * The icon [avatar] of a full-text search hit; [colored] keeps its own colours, [fixedSize] keeps its size.
 */
class FTSItemIcon(val avatar: ChatIcon, val colored: Boolean = false, val fixedSize: Boolean = false) {
    /**
     * The font glyph [icon].
     */
    constructor(icon: FontIcon, colored: Boolean = false, fixedSize: Boolean = false) :
        this(ChatIcon.FontIcon(icon), colored, fixedSize)
}

/**
 * A link [text] with [icon] shown under a search hit; it opens [location].
 */
class SearchHitLink(val text: String, val location: Location, val icon: FontIcon)

/**
 * One step [text] of the path to a search hit (e.g. the chat of a message); it opens [location].
 */
class FTSBreadcrumb(val text: String, val location: Location, val icon: ChatIcon? = null)

/**
 * One full-text search hit [key] ranked by [weight] and, within its kind, by [score]; it opens [location]
 * and shows [matches] (title and secondary lines), then [links], the path [breadcrumbs] to it and the
 * server's [snippets] of the matched fields.
 */
class FTSItem(
    override val key: String,
    override val weight: Int,
    val score: Double,
    val icon: FTSItemIcon,
    val location: Location,
    val matches: List<SearchHitMatch>,
    val links: List<SearchHitLink> = emptyList(),
    val breadcrumbs: List<FTSBreadcrumb> = emptyList(),
    val snippets: List<SearchHitMatch> = emptyList()
) : SortableItem
