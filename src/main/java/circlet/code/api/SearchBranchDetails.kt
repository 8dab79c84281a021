/*
 * Describes a branch hit in full-text search by project, repository and name, with author, a Long
 * date and a mine flag, gated by the SearchCommitsScope flag.
 */
package circlet.code.api

import circlet.client.api.EntityHitDetails
import circlet.client.api.FullTextSearch
import circlet.client.api.ProjectKey
import circlet.platform.api.serialization.ApiSerializable

import platform.common.ApiFlagAnnotation

@ApiSerializable
@ApiFlagAnnotation(cls = FullTextSearch.Flags.SearchCommitsScope::class)
data class SearchBranchDetails(
    val projectKey: ProjectKey,
    val repository: String,
    val name: String,
    val author: String,
    val date: Long,
    val mine: Boolean
) : EntityHitDetails
