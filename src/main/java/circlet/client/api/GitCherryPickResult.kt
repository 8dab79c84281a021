/*
 * Outcome of a cherry-pick: a success flag, a message and an optional resulting commit id.
 */
package circlet.client.api

data class GitCherryPickResult(
        val success: Boolean,
        val message: String,
        val resultCommitId: String?
)
