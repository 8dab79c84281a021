/*
 * Maps a search hit at a specific line of a file to a minimal GotoItem carrying only key, weight,
 * title, details and the location taken from GotoFileContents.
 */
package circlet.code.vm

import circlet.advancedSearch.AdvancedSearchItemContext
import circlet.advancedSearch.AdvancedSearchItemMapper
import circlet.code.api.SearchFileContentDetails
import circlet.gotoEverything.FTSItemIcon
import circlet.gotoEverything.GotoItem
import circlet.m2.ui.ChatIcon
import circlet.ui.CircletFontIconTypeface
import runtime.batchSource.SectionModel
import runtime.matchers.PatternMatcher

internal object FTSItemPresentationCodeClosure4 : (SearchFileContentDetails, AdvancedSearchItemContext) -> AdvancedSearchItemMapper {

    override operator fun invoke(
        itemDetails: SearchFileContentDetails,
        itemContext: AdvancedSearchItemContext
    ): AdvancedSearchItemMapper {
        return object : AdvancedSearchItemMapper {
            override val title: String = itemContext.hit.title
            override val icon: FTSItemIcon by lazy {
                FTSItemIcon(
                    ChatIcon.FontIcon(icon = CircletFontIconTypeface.TEXT_CODE_SMALL)
                )
            }

            /**
             * A constant that ignores the query and is lower than the 0x40 that source-file hits
             * return.
             */
            override fun weight(matcher: PatternMatcher): Int = 0x20

            override fun gotoItem(weight: Int, matcher: PatternMatcher, section: SectionModel): GotoItem {
                // The line number is appended after a colon, so two matches in the same file and
                // commit get separate keys.
                val itemKey = "vcs-file-content/${itemDetails.projectKey.key}/${itemDetails.repository}/${itemDetails.file.commit}/${itemDetails.file.path}:${itemDetails.line}"
                val details = GotoFileContents(details = itemDetails)

                // Section, secondary text and action texts are not passed, so GotoItem uses its
                // own defaults for them.
                return GotoItem(
                    key = itemKey,
                    weight = weight,
                    text = title,
                    details = details,
                    location = details.location,
                )
            }
        }
    }
}
