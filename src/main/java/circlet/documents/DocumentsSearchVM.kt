/*
 * Builds a paged, searchable list of documents driven by the search field. The filtered list state
 * loads 50 items per batch. For each batch request, an empty query returns an empty batch without
 * calling the provider. Any other query goes through the text corrector and then to the provider's
 * search, scoped to the current folder and retried with backoff.
 */
package circlet.documents

import circlet.platform.client.ConnectionStatusSource
import circlet.platform.client.KCircletClient
import circlet.platform.client.XFilteredListStateOnFluxBatch
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import libraries.klogging.KLoggers
import runtime.async.backoff
import runtime.batch.BatchInfo
import runtime.batch.emptyBatch
import runtime.matchers.PatternMatcher
import runtime.reactive.Property
import runtime.reactive.mutableProperty
import runtime.x.SortModel
import runtime.x.XSearchFieldVM

internal val logger = KLoggers.logger("DocumentsSearchVM")

class DocumentsSearchVM(
    override val lifetime: Lifetime,
    client: KCircletClient,
    searchDataProvider: DocumentsSearchDataProvider,
    searchVm: XSearchFieldVM,
    currentFolder: Property<out DocumentsTreeItem.ItemsContainer>,
    foldersOnly: Boolean = false,
    textCorrector: suspend (String) -> String = { it }
) : Lifetimed {
    // The key lambda adds the highlights' hash to the item key, so the same item returned with
    // different highlights gets a different key.
    val listState = XFilteredListStateOnFluxBatch<DocumentsTreeItem>(
        lifetime,
        client as ConnectionStatusSource,
        50,
        { it.key + (it.highlights?.hashCode() ?: 0) },
        { matcher: PatternMatcher,
          info: BatchInfo,
          _: SortModel? ->
            if (matcher.text.isEmpty())
                emptyBatch()
            else {
                // Correction runs once per batch request, before the retry loop, so every attempt
                // reuses the same corrected text.
                val text = textCorrector(matcher.text)
                // up to 3 attempts; a failed search yields an empty batch
                backoff({ _, attempt -> attempt < 3 }) {
                    try {
                        // The current folder is read on each attempt, so a folder change before a
                        // retry scopes that retry to the new folder.
                        searchDataProvider.search(text, currentFolder.value.identifier, true, foldersOnly, info)
                    } catch (t: Throwable) {
                        logger.warn(t) { "Failed to search items" }
                        emptyBatch()
                    }
                }
            }
        },
        searchVm,
        true
    )
}
