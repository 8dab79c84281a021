/*
 * Builds the advanced-search mapper for application hits. The mapper ranks a hit by how well the
 * application's name or client id matches the pattern, and then sets extra bits for recent use and
 * for a chat bot. It turns the hit into either a full-text search item that links to the installed
 * application's page, or a goto item. The application is resolved once, when the mapper is
 * created, and the title, weight and items all reuse it.
 */
package circlet.advancedSearch

import circlet.client.api.ApplicationHitDetails
import circlet.client.api.Navigator
import circlet.gotoEverything.FTSItem
import circlet.gotoEverything.FTSItemIcon
import circlet.gotoEverything.GotoItem
import circlet.gotoEverything.SearchHitMatch
import circlet.gotoEverything.SearchHitMatchType
import circlet.gotoEverything.providers.asGotoItem
import circlet.m2.ui.getChatIcon
import circlet.platform.client.resolve

import runtime.batchSource.SectionModel
import runtime.matchers.PatternMatcher

internal object AdvancedSearchExtensionAdvancedSearchItemEPClosure3x1 :
        (ApplicationHitDetails, AdvancedSearchItemContext) -> AdvancedSearchItemMapper {
    override fun invoke(
        applicationHitDetails: ApplicationHitDetails,
        itemContext: AdvancedSearchItemContext
    ): AdvancedSearchItemMapper {
        // The reference is resolved eagerly, so the title is fixed from the name at this point.
        val application = applicationHitDetails.ref.resolve()
        val applicationHit = itemContext.hit
        val workspace = itemContext.searchContext.workspace
        return object : AdvancedSearchItemMapper {

            override val title: String = application.name
            /**
             * The icon is built only on first access, which in this code happens inside
             * searchItem.
             */
            override val icon: FTSItemIcon by lazy { FTSItemIcon(getChatIcon(application)) }

            /**
             * The flags are combined with bitwise or, not added. For example, a match of 5 gives 5
             * or 32768 = 32773; adding recent gives 32837, and adding a chat bot gives 32853. With
             * no match the base is 1024, so any matched app outranks any unmatched one.
             */
            override fun weight(matcher: PatternMatcher): Int =
                    // Best match over name and clientId, combined with the entity, recent and chat bot weights
                    listOf(application.name, application.clientId).map { matcher.matchResult(it) }
                        .maxOrNull()
                        .let { it ?: 0 }
                        .let { matchWeight ->
                            val appWeight = if (matchWeight > 0) 32768 else 1024
                            matchWeight or appWeight
                        }
                        .let { concreteAppWeight ->
                            concreteAppWeight or if (applicationHitDetails.recent) 64 else 0
                        }
                        .let { concreteAppWeightWithRecent ->
                            concreteAppWeightWithRecent or
                                    if (applicationHitDetails.hasChatBot) 16 else 0
                        }

            /**
             * The matches list always starts with the hit title, followed by each snippet with the
             * pattern highlighted as a secondary match. The score comes from the hit, while the
             * weight is supplied by the caller.
             */
            override fun searchItem(weight: Int, matcher: PatternMatcher): FTSItem = FTSItem(
                applicationHit.key, weight, applicationHit.score, icon,
                Navigator.extensions.installedApplications.app(application),
                listOf(SearchHitMatch(applicationHit.title, SearchHitMatchType.Title)) +
                        applicationHit.snippets.map {
                            SearchHitMatch(
                                matcher.highlightText(it.snippet),
                                SearchHitMatchType.Secondary
                            )
                        }
            )

            /**
             * Delegates to asGotoItem, passing the workspace client's arena and the chat-bot flag
             * from the hit details.
             */
            override fun gotoItem(weight: Int, matcher: PatternMatcher, section: SectionModel): GotoItem =
                    asGotoItem(
                        application, weight, workspace.client.arena, section, applicationHitDetails.hasChatBot
                    )
        }
    }
}
