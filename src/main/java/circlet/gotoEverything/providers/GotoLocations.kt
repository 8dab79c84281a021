package circlet.gotoEverything.providers

import circlet.client.api.GoToLocationData
import circlet.client.api.Navigator
import circlet.gotoEverything.GotoItem
import circlet.gotoEverything.NavigateToItem
import circlet.m2.ui.ChatIcon
import circlet.platform.client.resolve
import circlet.teams.slashSeparatedPath
import circlet.ui.CircletFontIconTypeface
import runtime.batchSource.SectionModel

/**
 * A location as a go-to item that opens the team directory at that location; its path is shown
 * beside the name.
 */
fun GoToLocationData.asGotoItem(weight: Int, section: SectionModel? = null): GotoItem {
    // Resolved once, so the id, name and path all come from the same record.
    val resolved = location.resolve()
    val key = "location/${resolved.id}"
    // The same target goes to the details and to the item, so both open one page.
    val target = Navigator.team(null, resolved.id)
    // The details keep this GoToLocationData itself as their data.
    return GotoItem(
        key = key,
        weight = weight,
        text = resolved.name,
        details = NavigateToItem(key, target, this),
        icon = ChatIcon.FontIcon(CircletFontIconTypeface.LOCATION_SMALL),
        detailsText = listOf(resolved.slashSeparatedPath()),
        isStarred = starred,
        section = section,
        location = target
    )
}
