/*
 * SearchVm is the view model behind go-to search. On construction it runs the shared module
 * registration once, loads the go-to extension modules with retries and then sets gotoReady, and
 * starts a forced refresh of the search entities. allAvailableScopes combines gotoReady, ftsReady
 * and the keyed entity map into a reactive scope list. gotoSources and searchDialogListState build
 * the providers and the pattern-filtered list state that a search dialog uses. The equality
 * helpers compare lists of entities or fields by key, ignoring order.
 */
package circlet.gotoEverything

import circlet.advancedSearch.SearchContext
import circlet.client.api.TD_MemberProfile
import circlet.client.api.search.SearchEntityModel
import circlet.client.api.search.SearchField
import circlet.code.vm.FTSItemPresentationCode
import circlet.packages.goto_.registerPackagesGoto
import circlet.planning.FTSItemPresentationPlanning
import circlet.platform.client.KCircletClient
import circlet.platform.extensions.ExtensionModuleLoader
import circlet.platform.metrics.Telemetry
import circlet.workspaces.Workspace
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.launch
import runtime.async.backoff
import runtime.batchSource.SectionModel
import runtime.batchSource.SortableItem
import runtime.batchSource.WeightedBatchSourceProvider
import runtime.batchSource.XFilteredListStateOnBatchSourceAggregator
import runtime.batchSource.xFilteredListStateOnBatchSourceAggregator
import runtime.featureFlags.FeatureFlagsProvider
import runtime.matchers.PatternMatcher
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.derived
import runtime.reactive.mutableProperty
import runtime.reactive.property.map
import runtime.ui

class SearchVm(
    override val lifetime: Lifetime,
    val client: KCircletClient,
    val me: MutableProperty<TD_MemberProfile>,
    val preferredLanguage: String,
    val featureFlags: FeatureFlagsProvider
) : Lifetimed {

    /**
     * Writable backing for advancedSearchEntities, which exposes it read-only. It starts empty.
     */
    internal val advancedSearchEntitiesInternal: MutableProperty<List<SearchEntityModel>> = mutableProperty(emptyList())
    val advancedSearchEntities: Property<List<SearchEntityModel>> get() = advancedSearchEntitiesInternal
    val searchEntities: Property<Map<String, SearchEntityModel>>
    val gotoReady = mutableProperty(false)

    /**
     * Together with gotoReady, this gates allAvailableScopes: until both are true, the scope list
     * is empty.
     */
    val ftsReady = mutableProperty(false)

    init {
        // Reading the lazy value runs the companion's registration, which is shared by all
        // instances, so only the first SearchVm triggers it and later ones reuse the result.
        moduleExtensionsRegistration.value
        searchEntities = map(advancedSearchEntities, SearchEntitiesMapper)

        launch(lifetime, ui, "GoToVm") {
            // backoff retries the whole block if it fails, so gotoReady turns true only once all
            // four extensions have loaded.
            backoff {
                ExtensionModuleLoader.ensureExtension("Goto.Item.Renderer")
                ExtensionModuleLoader.ensureExtension("Goto.Scopes")
                ExtensionModuleLoader.ensureExtension("goto.item.navigation.ext")
                ExtensionModuleLoader.ensureExtension("Goto.Shortcuts")

                gotoReady.value = true
            }
        }

        // The first refresh is forced.
        updateSearchEntities(true)
    }

    /**
     * Each call starts a new coroutine tied to lifetime and retried with backoff, so the work
     * stops when the view model's lifetime ends.
     */
    fun updateSearchEntities(forced: Boolean) {
        launch(lifetime, ui, "SearchVm") {
            backoff { updateSearchEntities(this@SearchVm, forced) }
        }
    }

    /** The scopes the member may search, followed while [lifetime] lasts (a load gives its own). */
    fun allAvailableScopes(workspace: Workspace, lifetime: Lifetime = this.lifetime): Property<List<GotoScope>> =
        derived(lifetime) {
            // Reading these with live makes the derived list recompute whenever either gate or the
            // entity map changes.
            val scopes = if (gotoReady.live && ftsReady.live) gotoScopesEP.all() else emptySet()
            val entities = searchEntities.live
            // A scope with no matching entity is kept, because the default is true; a scope whose
            // entity has searchable false is dropped, even if canSearchScope allows it.
            scopes.filter {
                (entities[it.key]?.searchable ?: true) && it.canSearchScope(this, workspace)
            }
        }

    fun gotoSources(
        searchContext: Property<SearchContext?>,
        telemetry: Telemetry?
    ): Property<List<WeightedBatchSourceProvider<SortableItem, String>>> =
        derived { GotoSourcesFilter(searchContext, this@SearchVm, telemetry).invoke(this) }

    fun searchDialogListState(
        lifetime: Lifetime,
        sources: List<WeightedBatchSourceProvider<SortableItem, String>>,
        pattern: MutableProperty<String>,
        selectedScope: GotoScope?,
        telemetry: Telemetry?
    ): XFilteredListStateOnBatchSourceAggregator<SortableItem> =
        xFilteredListStateOnBatchSourceAggregator(
            lifetime,
            pattern,
            filter = SearchPatternMatcher,
            fetcher = SearchVmSearchDialogListStateClosure2(selectedScope, sources, this, telemetry)
        )

    private fun <T> itemListsAreEqual(
        n: List<T>?, c: List<T>?,
        toKey: T.() -> String,
        eq: (T, T) -> Boolean
    ): Boolean {
        // Comparing sizes first lets two nulls through, since null equals null. A null list
        // against an empty one gives null versus 0 and returns false.
        if (n?.size != c?.size) return false
        if (n.isNullOrEmpty()) return true
        if (c == null) return false

        // Lookup is by key, so order does not matter: lists [a, b] and [b, a] are equal when eq
        // holds for each matched pair.
        val cm = c.map { it.toKey() to it }.toMap()
        return n.all { nc ->
            val cc = cm[nc.toKey()]
            cc != null && eq(nc, cc)
        }

    }

    /**
     * Entities count as equal only when key, weight, displayName, hasDefaultState and searchable
     * all match.
     */
    internal fun entityListsAreEqual(n: List<SearchEntityModel>, c: List<SearchEntityModel>): Boolean =
        itemListsAreEqual(n, c, { key }, { n, c ->
            c.key == n.key &&
                    c.weight == n.weight &&
                    c.displayName == n.displayName &&
                    c.hasDefaultState == n.hasDefaultState &&
                    c.searchable == n.searchable
        })

    private fun fieldListsAreEqual(n: List<SearchField>, c: List<SearchField>): Boolean =
        itemListsAreEqual(n, c, { key }, SearchFieldsEqual)


    /**
     * This is true only when the section has prefixes and the pattern text starts with one of
     * them, ignoring case. For example, prefix "#" matches text "#Abc".
     */
    internal fun inContext(section: SectionModel, matcher: PatternMatcher) =
        section.prefixes.let { it.isNotEmpty() && it.any { matcher.text.startsWith(it, true) } }

    // Sections matched by prefix get a high bit set on top of their own weight
    internal fun calculateSectionWeight(section: SectionModel, inContext: Boolean) =
        (if (inContext) 268435456 else 0) or section.weight

    private companion object {
        /**
         * The scopes and search hit mappers that the code, planning and packages modules add,
         * registered once.
         */
        val moduleExtensionsRegistration: Lazy<Unit> = lazy {
            // The lazy wrapper makes these references and the packages registration run once, on
            // the first read of the value.
            FTSItemPresentationCode
            FTSItemPresentationPlanning
            registerPackagesGoto()
        }
    }
}
