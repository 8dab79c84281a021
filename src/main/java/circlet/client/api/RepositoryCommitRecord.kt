/*
 * Serializable record of one repository commit: revision, message, date, author and committer
 * names and emails, and an optional author profile ref. Its arenaId defaults to
 * RepositoryCommitArena.prefix plus repositoryId, so a repositoryId of r1 gives
 * repositoryRevision_r1.
 */
package circlet.client.api

import circlet.platform.api.ARecord
import circlet.platform.api.KDateTime
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@Deprecated("See RepositoryCommitArena")
@ApiSerializable
public data class RepositoryCommitRecord(
    override val id: String,
    val repositoryId: String,
    val repositoryName: String,
    val revision: String,
    val message: String?,
    val date: KDateTime,
    val authorName: String?,
    val authorEmail: String?,
    val committerName: String?,
    val committerEmail: String?,
    val authorProfile: Ref<TD_MemberProfile>?,
    override val temporaryId: String? = null,
    override val arenaId: String = RepositoryCommitArena.prefix + repositoryId,
) : ARecord {
    /**
     * Starts false, and only this class may change it; no code in this class does.
     */
    public override var archived: Boolean = false
        private set
}
