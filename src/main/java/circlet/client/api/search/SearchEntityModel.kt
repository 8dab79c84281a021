/*
 * Describes one searchable entity kind for clients with a weight, label, key, optional icon and
 * default-state marker. The searchable flag and field list are nullable and tied to the basic
 * advanced search filters flag.
 */
package circlet.client.api.search

import circlet.client.api.FullTextSearch
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation

@ApiSerializable
class SearchEntityModel(
    val weight: Int,
    val displayName: String,
    val key: String,
    val fontIcon: String?,
    val hasDefaultState: Boolean?,
    @property:ApiFlagAnnotation(cls = FullTextSearch.Flags.BasicAdvancedSearchFilters::class)
    val searchable: Boolean?,
    @property:ApiFlagAnnotation(cls = FullTextSearch.Flags.BasicAdvancedSearchFilters::class)
    val fields: List<SearchField>?
)
