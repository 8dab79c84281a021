/*
 * Exposes the advanced-search item-mapper trait, built once through a delegate, and a lookup that
 * picks a mapper for a search hit from the hit's details. Callers get null back when no mapper
 * matches, and an error is logged in that case.
 */
package circlet.advancedSearch

import circlet.client.api.EntityHit
import circlet.client.api.EntityHitDetails
import circlet.platform.extensions.ExtensionsContainer
import circlet.platform.extensions.TraitWithContext


private val advancedSearchItemEPDelegate = ExtensionsContainer.createContextTrait<
        AdvancedSearchItemMapper,
        EntityHitDetails,
        AdvancedSearchItemContext>("AdvancedSearch.ItemMapper", AdvancedSearchExtensionAdvancedSearchItemEPClosure3)

/**
 * The mapper is chosen by the hit's details, with the hit, search context and optional parameters
 * passed along as context.
 */
fun advancedSearchItemEP(hit: EntityHit, context: SearchContext, parameters: Any? = null): AdvancedSearchItemMapper? {
    val mapper: AdvancedSearchItemMapper? =
            advancedSearchItemEP.getExtension(AdvancedSearchItemContext(hit, context, parameters), hit.details)
    if (mapper == null) {
        val id = advancedSearchItemEP.id
        // The log names the trait id and the simple class name of the details, or "NULL" when the
        // details are null.
        log.error("$id not found for ${hit.details?.let { it::class.simpleName } ?: "NULL"}")
    }
    return mapper
}

val advancedSearchItemEP: TraitWithContext<AdvancedSearchItemMapper, EntityHitDetails, AdvancedSearchItemContext>
    get() = advancedSearchItemEPDelegate.value
