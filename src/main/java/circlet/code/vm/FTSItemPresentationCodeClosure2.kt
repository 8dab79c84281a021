/*
 * Builds the search-result mapper for repository hits. The mapper has a "projectKey/repository"
 * title, a lazily built icon, a weight derived from how well a query matches the hit, and a
 * conversion into a navigable GotoItem. The value computed by weight is expected to be passed back
 * into gotoItem, and both read the repository details captured in invoke.
 */
package circlet.code.vm

import circlet.advancedSearch.AdvancedSearchItemContext
import circlet.advancedSearch.AdvancedSearchItemMapper
import circlet.code.api.GoToEverythingItemRepositoryDetails
import circlet.gotoEverything.FTSItemIcon
import circlet.gotoEverything.GotoItem
import circlet.m2.ui.ChatIcon
import circlet.ui.CircletFontIconTypeface
import runtime.batchSource.SectionModel
import runtime.matchers.PatternMatcher

internal object FTSItemPresentationCodeClosure2 : (GoToEverythingItemRepositoryDetails, AdvancedSearchItemContext) -> AdvancedSearchItemMapper {

    override operator fun invoke(
        repositoryDetails: GoToEverythingItemRepositoryDetails,
        itemContext: AdvancedSearchItemContext
    ): AdvancedSearchItemMapper {
        // Captured once so that this hit's snippet texts can be matched again on every weight
        // call.
        val repositoryHit = itemContext.hit

        return object : AdvancedSearchItemMapper {
            override val title: String = "${repositoryDetails.projectKey.key}/${repositoryDetails.repository}"
            override val icon: FTSItemIcon by lazy(FTSItemPresentationCodeIconClosure2x1x2)

            // Combines the type weight, the best match score and the starred flag into one value
            override fun weight(matcher: PatternMatcher): Int {
                // The candidates are the snippets, the bare repository name and the full title, so
                // the list is never empty and the zero fallback below only guards.
                val matcheableStrings = repositoryHit.snippets.map { it.snippet } + repositoryDetails.repository + title

                val substringIndex = matcheableStrings.maxOfOrNull { matcher.matchResult(it) } ?: 0
                // A non-empty query that matches none of the strings gets the 0x40000 type weight.
                // An empty query or any positive match keeps 0x1000.
                val typeWeight = if (matcher.isEmpty() || substringIndex > 0) 0x1000 else 0x40000
                val starWeight = if (repositoryDetails.starred) 0x40 else 0x0
                // The parts are merged with bitwise or. For example, best match 5 on a starred
                // repository gives 0x1000 | 5 | 0x40 = 0x1045, while an unmatched, unstarred hit
                // gives 0x40000.
                return typeWeight or substringIndex or starWeight
            }

            override fun gotoItem(weight: Int, matcher: PatternMatcher, section: SectionModel): GotoItem {
                val itemKey = "repo/${repositoryDetails.projectKey.key}/${repositoryDetails.repository}"
                val details = GotoRepository(repositoryDetails)
                return GotoItem(
                    key = itemKey,
                    weight = weight,
                    text = title,
                    detailsText = listOf("Repository"),
                    section = section,
                    details = details,
                    secondaryText = repositoryDetails.repository,
                    isStarred = repositoryDetails.starred,
                    icon = ChatIcon.FontIcon(CircletFontIconTypeface.REPO_SMALL),
                    primaryActionText = "Open commits",
                    secondaryActionText = "Open files",
                    location = details.location,
                )
            }
        }
    }
}
