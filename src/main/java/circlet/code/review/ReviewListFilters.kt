/*
 * Holds the filter choices for a code review list and turns them into location parameters, one
 * named entry per filter, with each unset filter passed as null.
 */
package circlet.code.review

import circlet.client.api.PR_Project
import circlet.client.api.TD_MemberProfile
import circlet.code.api.CodeReviewStateFilter
import circlet.code.api.ReviewType
import circlet.common.ListFilters
import circlet.platform.api.KotlinXDate
import circlet.platform.api.Ref
import circlet.platform.api.internal
import circlet.platform.client.resolve
import runtime.routing.LocationParameters
import runtime.routing.locationParameters

data class ReviewListFilters(
    val project: Ref<PR_Project>? = null,
    val state: CodeReviewStateFilter? = null,
    val text: String = "",
    val author: TD_MemberProfile? = null,
    val reviewer: TD_MemberProfile? = null,
    val createdFrom: KotlinXDate? = null,
    val createdTo: KotlinXDate? = null,
    val repository : String? = null,
    val type : ReviewType? = null,
    val deployment: String? = null

) : ListFilters {
    /**
     * Each filter goes in as a string form: project by key, members by username, dates by their
     * internal value, and state and type by their URL values.
     */
    override fun toParameters(): LocationParameters = locationParameters {
        // The ref must be resolved to reach the project key; a null project gives null here.
        val projectKey = project?.resolve()?.key?.key
        put("project", projectKey)
        put("state", state?.urlValue)
        // Empty search text is passed as null, the same as an unset filter.
        put("text", text.takeIf { it.length > 0 })
        put("author", author?.username)
        put("reviewer", reviewer?.username)
        put("createdFrom", createdFrom?.internal)
        put("createdTo", createdTo?.internal)
        put("repository", repository)
        put("type", type?.urlValue)
        put("deployment", deployment)
    }
}
