/*
 * Any-of filter value holding one issue reference; a null issue marks it empty, and EMPTY is the
 * shared instance of that state.
 */
package circlet.client.api.search

import circlet.client.api.IssueIdentifier
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation

@ApiSerializable
@ApiFlagAnnotation(SearchApiFlags.SearchExpressionWithParentIssue::class)
class IssueFilterValue(val issue: IssueIdentifier?) : AnyOfFilterValue {
    override val isEmpty get() = issue == null

    companion object {
        val EMPTY = IssueFilterValue(null)
    }
}
