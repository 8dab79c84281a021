/*
 * Maps a source-file search hit to its presentation. The title comes from the hit, the weight is a
 * fixed constant, and gotoItem turns the file details into a GotoItem that opens the file through
 * GotoFile.
 */
package circlet.code.vm

import circlet.advancedSearch.AdvancedSearchItemContext
import circlet.advancedSearch.AdvancedSearchItemMapper
import circlet.client.api.name
import circlet.client.api.parentPath
import circlet.code.api.GoToEverythingSourceFileDetails
import circlet.gotoEverything.FTSItemIcon
import circlet.gotoEverything.GotoItem
import circlet.m2.ui.ChatIcon
import circlet.ui.CircletFontIconTypeface
import runtime.batchSource.SectionModel
import runtime.matchers.PatternMatcher

internal object FTSItemPresentationCodeClosure3 : (GoToEverythingSourceFileDetails, AdvancedSearchItemContext) -> AdvancedSearchItemMapper {

    override operator fun invoke(
        fileDetails: GoToEverythingSourceFileDetails,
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
             * Every file hit gets the same weight whatever the query, so the matcher is ignored
             * here.
             */
            override fun weight(matcher: PatternMatcher): Int = 0x40

            override fun gotoItem(weight: Int, matcher: PatternMatcher, section: SectionModel): GotoItem {
                // The key joins the project key, repository, commit and path with slashes, so the
                // same path at two commits yields two distinct keys.
                val itemKey = listOf("file", fileDetails.projectKey.key, fileDetails.repository, fileDetails.file.commit, fileDetails.file.path)
                    .joinToString("/")
                val details = GotoFile(fileDetails)
                return GotoItem(
                    key = itemKey,
                    weight = weight,
                    text = fileDetails.file.name(),
                    section = section,
                    details = details,
                    secondaryText = (fileDetails.repository + fileDetails.file.path).substringAfter("/").substringBeforeLast("/"),
                    detailsText = listOf(fileDetails.file.parentPath()),
                    icon = ChatIcon.FontIcon(
                        icon = CircletFontIconTypeface.TEXT_CODE_SMALL
                    ),
                    primaryActionText = "Open file",
                    location = details.location
                )
            }
        }
    }
}
