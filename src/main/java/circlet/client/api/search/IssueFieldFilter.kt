/*
 * Filter on one issue field, targeting either a built-in system field or a custom field, each with
 * its own filter type.
 */
package circlet.client.api.search

import circlet.client.api.fields.CFIdentifier
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
sealed interface IssueFieldFilter {
    data class BySystemField(val systemField: IssueSystemFieldEnum, val filter: SystemFieldSearchFilter) : IssueFieldFilter
    data class ByCustomField(val customField: CFIdentifier, val filter: CFFilter) : IssueFieldFilter
}
