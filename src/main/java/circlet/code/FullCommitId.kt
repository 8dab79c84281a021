package circlet.code

/**
 * A commit given by the name of its repository and its full hash.
 */
data class FullCommitId(val repositoryName: String, val revisionHash: String)
