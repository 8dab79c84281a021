/*
 * Merge outcome: status, message and a nullable resulting commit id.
 */
package circlet.client.api

import platform.common.ApiFlagAnnotation

@ApiFlagAnnotation(cls = CodeViewService.Flags.BranchApi::class)
data class GitMergeBranchResult(val status: GitMergeStatus, val message: String, val resultCommitId: String?)
