package circlet.client.api

/**
 * What the server tells of one branch: how far it is ahead of and behind the default branch.
 */
data class BranchDetails(val stats: BranchStats)
