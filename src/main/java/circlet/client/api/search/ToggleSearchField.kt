/*
 * Describes a two-state search filter field, carrying separate display labels for its true and
 * false states.
 */
package circlet.client.api.search

import circlet.client.api.FullTextSearch
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation

@ApiSerializable
@ApiFlagAnnotation(cls = FullTextSearch.Flags.BasicAdvancedSearchFilters::class)
data class ToggleSearchField(
    override val key: String,
    override val displayName: String,
    val trueDisplayName: String,
    val falseDisplayName: String
) : SearchField
