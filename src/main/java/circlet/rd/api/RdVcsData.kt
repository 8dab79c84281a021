package circlet.rd.api

/**
 * Repositories attached to a workspace, including deleted ones.
 */
interface RdVcsData {
    val repositories : List<RdRepository>
}

// A repository without a branch is checked out at a detached HEAD
val RdRepositoryStatus.detachedHead: Boolean
    get() = branch == null
