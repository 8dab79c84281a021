/*
 * Builds the search-result presentation for a commit hit. invoke takes the commit details and
 * search context and returns a mapper whose gotoItem turns them into a GotoItem for the go-to
 * list. A GotoCommitItemDetails wrapping the same commit details supplies the item's navigation
 * location, so opening it leads to the commit's revision page. The mapper's own icon and title
 * come from the commit font icon and the hit title.
 */
package circlet.code.vm

import circlet.advancedSearch.AdvancedSearchItemContext
import circlet.advancedSearch.AdvancedSearchItemMapper
import circlet.code.api.SearchCommitDetails
import circlet.gotoEverything.FTSItemIcon
import circlet.gotoEverything.GotoItem
import circlet.m2.ui.ChatIcon
import circlet.platform.client.resolve
import circlet.ui.CircletFontIconTypeface
import runtime.batchSource.SectionModel
import runtime.date.formatDateTime
import runtime.matchers.PatternMatcher

internal object FTSItemPresentationCodeClosure6 : (SearchCommitDetails, AdvancedSearchItemContext) -> AdvancedSearchItemMapper {
    override fun invoke(commitDetails: SearchCommitDetails, itemContext: AdvancedSearchItemContext): AdvancedSearchItemMapper =
        object : AdvancedSearchItemMapper {
            override fun gotoItem(weight: Int, matcher: PatternMatcher, section: SectionModel): GotoItem =
                with(commitDetails) {
                    // The key has the form file/<project key>/<repository>/<hit id>; for example,
                    // project key P, repository app and hit id 42 give file/P/app/42.
                    val fileKey = listOf("file", projectKey.key, repository, itemContext.hit.id).joinToString("/")
                    // Built once and used both as details and as the source of location.
                    val gotoDetails = GotoCommitItemDetails(this)
                    // detailsText goes through listOfNotNull, so any of its three entries that is
                    // null is left out.
                    GotoItem(
                        key = fileKey,
                        weight = weight,
                        section = section,
                        text = itemContext.hit.title,
                        details = gotoDetails,
                        // author's avatar when the profile resolves, the commit icon otherwise
                        icon = authorProfile?.resolve()?.let { ChatIcon.Member(it) }
                            ?: ChatIcon.FontIcon(CircletFontIconTypeface.COMMITS_SMALL, withBackground = false),
                        secondaryText = repository,
                        detailsText = listOfNotNull(
                            "Commit by $author",
                            message,
                            formatDateTime(date)
                        ),
                        primaryActionText = "Open commit",
                        isStarred = false,
                        location = gotoDetails.location
                    )
                }

            override val icon: FTSItemIcon =
                FTSItemIcon(ChatIcon.FontIcon(CircletFontIconTypeface.COMMITS_SMALL, withBackground = false))

            // Returns the fixed 64 whatever the matcher; gotoItem takes its weight from its
            // argument.
            override fun weight(matcher: PatternMatcher): Int = 64

            // Read from the hit once, when the mapper is created.
            override val title: String = itemContext.hit.title
        }
}
