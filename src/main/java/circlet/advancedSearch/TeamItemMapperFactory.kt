/*
 * Adapts a team search hit into an AdvancedSearchItemMapper for both the full-text result list and
 * the go-to list. The team is resolved once when the factory runs. Its name supplies the title and
 * it feeds the go-to weighting, while the raw hit supplies the key, score, title and snippets.
 */
package circlet.advancedSearch

import circlet.client.api.TeamHitDetails
import circlet.gotoEverything.FTSItem
import circlet.gotoEverything.FTSItemIcon
import circlet.gotoEverything.GotoItem
import circlet.gotoEverything.SearchHitMatch
import circlet.gotoEverything.SearchHitMatchType
import circlet.gotoEverything.providers.gotoTeamItem
import circlet.gotoEverything.providers.gotoTeamWeight
import circlet.client.api.Navigator
import circlet.platform.client.resolve
import runtime.batchSource.SectionModel
import runtime.matchers.PatternMatcher

internal object TeamItemMapperFactory : (TeamHitDetails, AdvancedSearchItemContext) -> AdvancedSearchItemMapper {
    override fun invoke(teamHitDetails: TeamHitDetails, itemContext: AdvancedSearchItemContext): AdvancedSearchItemMapper {
        val team = teamHitDetails.ref.resolve()
        val teamHit = itemContext.hit
        return object : AdvancedSearchItemMapper {
            override val title: String get() = team.name
            /**
             * The team icon closure is the lazy initializer, so the icon is built at most once, on
             * first access.
             */
            override val icon: FTSItemIcon by lazy(AdvancedSearchExtensionAdvancedSearchItemEPIconClosure3x5x1x2)

            /**
             * Delegates to gotoTeamWeight with its boolean argument set to false.
             */
            override fun weight(matcher: PatternMatcher): Int = gotoTeamWeight(team, matcher, false)

            override fun searchItem(
                weight: Int,
                matcher: PatternMatcher
            ): FTSItem {
                val location = Navigator.team(teamHitDetails.ref.id)
                // Matches always start with the hit title and a fixed "Team" secondary line. Each
                // snippet follows as a regular line prefixed by its field, so a field "name" with
                // snippet "lead" gives "name: lead".
                return FTSItem(
                    key = teamHit.key,
                    weight = weight,
                    score = teamHit.score,
                    icon = icon,
                    location = location,
                    matches = listOf(
                        SearchHitMatch(teamHit.title, SearchHitMatchType.Title),
                        SearchHitMatch("Team", SearchHitMatchType.Secondary)
                    ) + teamHit.snippets.map { SearchHitMatch("${it.field}: ${it.snippet}", SearchHitMatchType.Regular) }
                )
            }

            override fun gotoItem(
                weight: Int,
                matcher: PatternMatcher,
                section: SectionModel
            ): GotoItem {
                // Delegates to gotoTeamItem with the unresolved ref, so the go-to entry is built
                // without using the resolved team captured above.
                return gotoTeamItem(teamHitDetails.ref, weight, section)
            }
        }
    }
}
