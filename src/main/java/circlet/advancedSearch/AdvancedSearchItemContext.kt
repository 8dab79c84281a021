/*
 * Carries a search hit, its search context and untyped parameters to mapper factories.
 */
package circlet.advancedSearch

import circlet.client.api.EntityHit

class AdvancedSearchItemContext(
    val hit: EntityHit,
    val searchContext: SearchContext,
    val parameters: Any?
)
