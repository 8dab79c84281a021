/*
 * Deprecated full-text search entity filter for issues, holding an optional issue reference that
 * defaults to null.
 */
package circlet.planning

import circlet.client.api.FTSQueryEntityFilter
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
@Deprecated("Should be deleted")
class IssueFilter(
    override val ref: Ref<Issue>? = null,
) : FTSQueryEntityFilter<Issue>
