package circlet.pipelines.types

/**
 * A branch of a repository, by name.
 */
data class Branch(val branchName: String)
