/*
 * Describes a commit hit in full-text search by project, repository and sha, with author text, a
 * Long date, a nullable message and a nullable author profile reference, gated by the same
 * SearchCommitsScope flag as branch hits.
 */
package circlet.code.api

import circlet.client.api.EntityHitDetails
import circlet.client.api.FullTextSearch
import circlet.client.api.ProjectKey
import circlet.client.api.TD_MemberProfile
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

import platform.common.ApiFlagAnnotation

@ApiSerializable
@ApiFlagAnnotation(cls = FullTextSearch.Flags.SearchCommitsScope::class)
data class SearchCommitDetails(
    val projectKey: ProjectKey,
    val repository: String,
    val sha: String,
    val author: String,
    val date: Long,
    val message: String?,
    val authorProfile: Ref<TD_MemberProfile>?
) : EntityHitDetails
