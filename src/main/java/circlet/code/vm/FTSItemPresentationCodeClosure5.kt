/*
 * Maps a branch search hit to its presentation. The branch icon is built eagerly with the mapper,
 * and gotoItem reuses its avatar, so every GotoItem from one mapper shares that icon value. The
 * weight is constant, and the text fields come from the branch details captured in invoke.
 */
package circlet.code.vm

import circlet.advancedSearch.AdvancedSearchItemContext
import circlet.advancedSearch.AdvancedSearchItemMapper
import circlet.client.api.toBranchDisplayName
import circlet.code.api.SearchBranchDetails
import circlet.gotoEverything.FTSItemIcon
import circlet.gotoEverything.GotoItem
import circlet.m2.ui.ChatIcon
import circlet.ui.CircletFontIconTypeface
import runtime.batchSource.SectionModel
import runtime.date.formatDateTime
import runtime.matchers.PatternMatcher

internal object FTSItemPresentationCodeClosure5 : (SearchBranchDetails, AdvancedSearchItemContext) -> AdvancedSearchItemMapper {

    override operator fun invoke(
        branchDetails: SearchBranchDetails,
        itemContext: AdvancedSearchItemContext
    ): AdvancedSearchItemMapper {
        return object : AdvancedSearchItemMapper {
            override val title: String = itemContext.hit.title
            /**
             * Unlike the lazy icons in the other mappers, this one is created together with the
             * mapper, and gotoItem reads its avatar.
             */
            override val icon = FTSItemIcon(
                ChatIcon.FontIcon(icon = CircletFontIconTypeface.BRANCHES_SMALL)
            )

            override fun weight(matcher: PatternMatcher): Int = 0x20

            override fun gotoItem(weight: Int, matcher: PatternMatcher, section: SectionModel): GotoItem {
                // Joins the "file" prefix, project key, repository and raw branch name with
                // slashes. The key uses the raw name, not the display form shown as text.
                val itemKey = listOf("file", branchDetails.projectKey.key, branchDetails.repository, branchDetails.name)
                    .joinToString("/")
                val details = GotoBranchItemDetails(details = branchDetails)
                return GotoItem(
                    key = itemKey,
                    weight = weight,
                    text = branchDetails.name.toBranchDisplayName(),
                    detailsText = listOf("Branch: last commit by ${branchDetails.author}, ${branchDetails.date.formatDateTime()}"),
                    section = section,
                    details = details,
                    secondaryText = branchDetails.repository,
                    icon = icon.avatar,
                    primaryActionText = "Open branch",
                    location = details.location
                )
            }
        }
    }
}
