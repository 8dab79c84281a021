/*
 * Serializable request body, stored in the database and also sent through the API, asking an IDE
 * to check out a named branch for an issue.
 */
package circlet.code.api

import circlet.client.api.ide.IdeRequestBody
import circlet.client.api.ide.IdeService
import circlet.platform.api.serialization.ApiSerializable

import platform.common.ApiFlagAnnotation
import platform.db.annotations.DbSerializable

/**
 * Gated by the CheckoutIssueBranchRequest flag of the IDE service.
 */
@ApiSerializable
@DbSerializable
@ApiFlagAnnotation(IdeService.Flags.CheckoutIssueBranchRequest::class)
data class CheckoutIssueBranchIdeRequest(
    val projectId: String,
    val issueId: String,
    val repository: IdeRepositoryIdentifier,
    val branchName: String
) : IdeRequestBody
