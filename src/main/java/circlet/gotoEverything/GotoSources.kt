/*
 * Builds the search sources for the go-to popup. Its init block registers factory lambdas that
 * take a SearchContext, a lifetime and optional telemetry and return one source, a list of sources
 * or nothing. A factory skips its section when the context gives no section builder for that key,
 * so the context decides which sections appear. Callers get the built sources through
 * weightedSources. They wrap a single provider with weightedBatchSource or batchSource so that its
 * matches can be fetched in batches against a PatternMatcher.
 */
package circlet.gotoEverything

import circlet.advancedSearch.SearchContext
import circlet.advancedSearch.WeightedFullTextSearchDataSouceLite
import circlet.batchSource.BatchSourceOverProvider
import circlet.batchSource.WeightedBatchSourceOverProvider
import circlet.client.api.ChannelTypeA2P
import circlet.client.api.ProfileOrgRelation
import circlet.client.api.`internal`
import circlet.gotoEverything.providers.GotoLocationSource
import circlet.gotoEverything.providers.GotoScopeSelectorSource
import circlet.gotoEverything.providers.NewItemMenuSource
import circlet.gotoEverything.providers.SandboxSource
import circlet.gotoEverything.providers.gotoProfile.getProfilePrimarySecondaryActionText
import circlet.gotoEverything.providers.gotoProfile.profileSources
import circlet.gotoEverything.providers.teamSources
import circlet.m2.contacts.gotoEverything.GotoRecentChatsSourceOverArena
import circlet.platform.metrics.Telemetry
import libraries.coroutines.extra.Lifetime
import runtime.batchSource.BatchSource
import runtime.batchSource.BatchSourceProvider
import runtime.batchSource.SortableItem
import runtime.batchSource.WeightedBatchSourceProvider
import runtime.matchers.PatternMatcher

object GotoSources : SearchSourcesModel<SearchContext>() {
    /**
     * As the init block of a Kotlin object, this runs once, on first access, so every factory is
     * registered before any call to sources or weightedSources.
     */
    init {
        // Returns null when the context has no "scope-selector" section builder, which leaves this
        // source out for that context; the next two providers follow the same pattern with their
        // own keys.
        @Suppress("MoveLambdaOutsideParentheses")
        registerProvider({ context, lifetime, telemetry ->
             context.sectionBuilder("scope-selector")?.let { section ->
                 GotoScopeSelectorSource(lifetime, context.workspace, section)
             }
        })

        @Suppress("MoveLambdaOutsideParentheses")
        registerProvider({ context, lifetime, telemetry ->
                             context.sectionBuilder("new-item-menu")?.let { section ->
                                 NewItemMenuSource(lifetime, context.workspace, section)
                             }
                         })

        @Suppress("MoveLambdaOutsideParentheses")
        registerProvider({ context, lifetime, telemetry ->
             context.sectionBuilder("locations")?.let { section ->
                 GotoLocationSource(lifetime, context.workspace, telemetry, section)
             }
        })

        // Comparing with != true treats null settings the same as a false flag, so the sandbox
        // appears only when the internal flag is explicitly true.
        @Suppress("MoveLambdaOutsideParentheses")
        registerProvider({ context, lifetime, telemetry ->
             if(context.workspace.settings?.internal != true) {
                 null
             }
             else {
                 context.sectionBuilder("sandbox")?.let { section ->
                     SandboxSource(lifetime, context, section)
                 }
             }

        })

        // List-returning factories fall back to emptyList() rather than null when the section is
        // absent, so callers of registerProviders always receive a list.
        registerProviders({context, lifetime, telemetry ->
             context.sectionBuilder("teams")?.let { section ->
                 teamSources(lifetime, context.workspace, telemetry, section, false, false, false)
             } ?: emptyList()
        })

        // Reads the preferred language value once, when the sources are built, so a later language
        // change does not reach sources that already exist; ProfileOrgRelation.ANY is passed as
        // the org relation argument.
        registerProviders({context, lifetime, telemetry ->
             context.sectionBuilder("profiles")?.let { section ->
                 profileSources(
                     lifetime,
                     context.workspace,
                     telemetry,
                     section,
                     context.workspace.preferredLanguage.value,
                     context.workspace.userStatusBadgeCache,
                     false,
                     true,
                     false,
                     null,
                     true,
                     false,
                     true,
                     false,
                     ProfileOrgRelation.ANY
                 )
             } ?: emptyList()
        })
        // Offers recent chats only for channels whose prefix equals the A2P channel type prefix.
        // The primary and secondary action labels come from the workspace, as for profiles.
        registerProvider({context, lifetime, telemetry ->
            context.sectionBuilder("applications")?.let { section ->
                val (primaryAction, secondaryAction) = getProfilePrimarySecondaryActionText(context.workspace)
                GotoRecentChatsSourceOverArena(
                    lifetime,
                    context.workspace,
                    primaryAction,
                    secondaryAction,
                    section,
                    false,
                    false,
                    context.workspace.userStatusBadgeCache,
                    setOf(ChannelTypeA2P().prefix())
                )
            }
        })
        registerProviders(GotoSourcesClosure8)

        registerProvider(GotoSourcesClosure9)

        // One full-text source per advanced search entity that has a section, heaviest section first
        registerProviders({ context: SearchContext, lifetime: Lifetime, telemetry: Telemetry? ->
                             context.workspace.search.advancedSearchEntities.value.mapNotNull {
                                 // Entities without a section builder are dropped here, so only
                                 // sections that exist get a full-text source; if sections weigh 3
                                 // and 7, the source for the weight-7 section comes first.
                                 val pp = context.sectionBuilder(it.key) ?: return@mapNotNull null
                                 pp to it
                             }.sortedByDescending { it.first.weight }.map { (pp, entity) ->
                                 WeightedFullTextSearchDataSouceLite(lifetime, context, pp, entity)
                             }

                         })

    }


    /**
     * Builds every registered source and keeps those that are WeightedBatchSourceProvider
     * instances; type arguments are erased at runtime, so the check covers only the interface and
     * not SortableItem or String.
     */
    fun weightedSources(
        context: SearchContext,
        lifetime: Lifetime,
        telemetry: Telemetry?
    ): List<WeightedBatchSourceProvider<SortableItem, String>> {
        return sources(context, lifetime, telemetry).filterIsInstance<WeightedBatchSourceProvider<SortableItem, String>>()
    }

    fun <TTag> weightedBatchSource(
        lifetime: Lifetime,
        provider: WeightedBatchSourceProvider<out SortableItem, TTag>,
        batchSize: Int,
        matcher: PatternMatcher,
        inContext: Boolean,
        telemetry: Telemetry?
    ): WeightedBatchSourceOverProvider<SortableItem, TTag> {
        // The first size passed is one and a half times batchSize, using integer division, so 20
        // gives 30 and 5 gives 7, while batchSize itself is passed unchanged as the second size.
        return WeightedBatchSourceOverProvider(
            provider,
            matcher,
            lifetime,
            batchSize + batchSize / 2,
            batchSize,
            telemetry,
            inContext
        )
    }

    fun <TItem : SortableItem, TTag> batchSource(
        lifetime: Lifetime,
        provider: BatchSourceProvider<out TItem, TTag>,
        matcher: PatternMatcher,
        telemetry: Telemetry?
    ): BatchSource<TItem> {
        // Passes telemetry by name so that the parameters between lifetime and telemetry keep
        // their default values; no batch size is supplied here.
        return BatchSourceOverProvider(
            provider,
            matcher,
            lifetime,
            telemetry = telemetry
        )
    }

}
