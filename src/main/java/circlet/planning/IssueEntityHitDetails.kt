/*
 * Full-text search hit detail for an issue, holding only its reference and marked with the
 * IssueSearchTrafficRevised search API flag.
 */
package circlet.planning

import circlet.client.api.EntityHitDetails
import circlet.client.api.FullTextSearch
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation

@ApiSerializable
@ApiFlagAnnotation(FullTextSearch.Flags.IssueSearchTrafficRevised::class)
class IssueEntityHitDetails(
    val issueRef: Ref<Issue>,
) : EntityHitDetails
