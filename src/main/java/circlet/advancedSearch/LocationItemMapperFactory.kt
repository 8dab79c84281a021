/*
 * Adapts a location search hit into an AdvancedSearchItemMapper that serves both the full-text
 * result list and the go-to list. The location is resolved once when the factory runs, and its
 * slash-separated path is computed at the same time. That path is reused for weighting and as a
 * fallback match line. The anonymous mapper captures this state, so weight, searchItem and
 * gotoItem all describe the same resolved location.
 */
package circlet.advancedSearch

import circlet.client.api.GoToLocationData
import circlet.client.api.LocationHitDetails
import circlet.client.api.Navigator
import circlet.client.api.TD_Location
import circlet.gotoEverything.FTSItem
import circlet.gotoEverything.FTSItemIcon
import circlet.gotoEverything.GotoItem
import circlet.gotoEverything.SearchHitMatch
import circlet.gotoEverything.SearchHitMatchType
import circlet.gotoEverything.providers.asGotoItem
import circlet.m2.ui.ChatIcon
import circlet.platform.api.Ref
import circlet.platform.client.resolve
import circlet.teams.slashSeparatedPath
import circlet.ui.CircletFontIconTypeface
import runtime.batchSource.SectionModel
import runtime.matchers.PatternMatcher

internal object LocationItemMapperFactory : (LocationHitDetails, AdvancedSearchItemContext) -> AdvancedSearchItemMapper {
    override fun invoke(locationHitDetails: LocationHitDetails, itemContext: AdvancedSearchItemContext): AdvancedSearchItemMapper {
        // Resolved once here; the mapper's members read this captured value and do not resolve
        // again.
        val location = locationHitDetails.ref.resolve()
        val locationHit = itemContext.hit
        val path: String = location.slashSeparatedPath()
        val workspace = itemContext.searchContext.workspace
        return object : AdvancedSearchItemMapper {
            override val title: String get() = location.name
            override val icon: FTSItemIcon by lazy { FTSItemIcon(ChatIcon.FontIcon(CircletFontIconTypeface.LOCATION_SMALL)) }

            // path match result with the 0x80 flag bit set
            override fun weight(matcher: PatternMatcher): Int =
                matcher.matchResult(path) or 0x80

            override fun searchItem(weight: Int, matcher: PatternMatcher): FTSItem {
                val targetLocation = Navigator.team(null, locationHitDetails.ref.id)
                // The key is built from the location id, so id 42 gives "location/42". The path
                // appears as a secondary line only when the hit has no snippets. Otherwise each
                // snippet is highlighted by the matcher and appended after the title.
                return FTSItem(
                    key = "location/${location.id}",
                    weight = weight,
                    score = locationHit.score,
                    icon = icon,
                    location = targetLocation,
                    matches =
                    listOfNotNull(
                        SearchHitMatch(locationHit.title, SearchHitMatchType.Title),
                        if (locationHit.snippets.isEmpty()) SearchHitMatch(path, SearchHitMatchType.Secondary) else null
                    ) + locationHit.snippets.map { SearchHitMatch(matcher.highlightText(it.snippet), SearchHitMatchType.Secondary) }
                )
            }

            override fun gotoItem(
                weight: Int,
                matcher: PatternMatcher,
                section: SectionModel
            ): GotoItem {
                // Rebuilds a ref from the resolved location's id and arena id, placed in the
                // workspace client's arena, and passes false as the second argument.
                return GoToLocationData(Ref<TD_Location>(location.id, location.arenaId, workspace.client.arena), false).asGotoItem(weight, section)
            }
        }
    }
}
