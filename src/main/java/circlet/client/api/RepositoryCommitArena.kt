/*
 * Declares the arena that RepositoryCommitRecord entries use, reporting single as false.
 */
package circlet.client.api

import circlet.platform.api.Arena

@Deprecated("This arena was needed only for showing 'added N commits to the code review' in chats. Kept for compatibility")
object RepositoryCommitArena : Arena<RepositoryCommitRecord> {
    /**
     * Prefixed to a repositoryId to form RepositoryCommitRecord's default arenaId.
     */
    override val prefix: String
        get() = "repositoryRevision_"

    override val single: Boolean
        get() = false
}
