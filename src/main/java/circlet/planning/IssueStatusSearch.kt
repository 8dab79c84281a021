package circlet.planning

import circlet.client.api.EntityHitDetails
import circlet.client.api.FTSQueryEntityFilter
import circlet.client.api.FTSQueryFilterBuilder
import circlet.client.api.IssueStatus
import circlet.client.api.search.AnyOfFilterValue
import circlet.client.api.search.SearchField
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

// The full-text search types of issue statuses, in the form of the issue ones.

/**
 * Full text search filter on issue statuses; a null ref applies no specific status.
 */
@ApiSerializable
class IssueStatusFilter(
    override val ref: Ref<IssueStatus>? = null,
) : FTSQueryEntityFilter<IssueStatus>

/**
 * This class declares no members. It gives the status search an FTSQueryFilterBuilder type that
 * the API can serialize.
 */
@ApiSerializable
class IssueStatusFilterBuilder() : FTSQueryFilterBuilder

/**
 * Filters by one status id; empty when none is set.
 */
@ApiSerializable
class IssueStatusFilterValue(val status: String?) : AnyOfFilterValue {
    /**
     * isEmpty tests only for null, so any non-null status string, whatever its content, counts as
     * a filter value.
     */
    override val isEmpty get() = status == null
}

/**
 * A status found by a search.
 */
@ApiSerializable
class IssueStatusHitDetails(val statusRef: Ref<IssueStatus>) : EntityHitDetails

/**
 * Being a data class, two fields are equal only when both key and displayName match, so the same
 * key under another display name is a different value.
 */
@ApiSerializable
data class IssueStatusSearchField(override val key: String, override val displayName: String) : SearchField

/**
 * The statuses a search hit refers to.
 */
@ApiSerializable
data class IssueStatusesDetails(val statuses: List<Ref<IssueStatus>>)
