/*
 * Stores unfinished diff discussion drafts, each keyed by a diff line range, in a substorage
 * scoped to one file diff. The base class does the storing, and this subclass only builds and
 * parses PersistedDiffDiscussionDraft entries. Instances come only from the companion's create
 * functions, since the constructor is private. Each create function builds the storage key from
 * the project, repository, file identity and review id.
 */
package circlet.code.review.discussions

import circlet.client.api.GitCommitChange
import circlet.client.api.GitMergedFile
import circlet.client.api.ProjectKey
import circlet.client.api.code.DiffLineNumber
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import runtime.json.JsonObject
import runtime.persistence.Persistence

class DiffDiscussionDraftPersistence private constructor(override val lifetime: Lifetime, persistence: Persistence) :
    DiscussionDraftPersistenceBase<DiffLineRange, DiffLineNumber, PersistedDiffDiscussionDraft>(persistence), Lifetimed {

    override fun persistedDraft(range: DiffLineRange, text: String): PersistedDiffDiscussionDraft =
        PersistedDiffDiscussionDraft(range, text)

    override fun fromJson(json: JsonObject): PersistedDiffDiscussionDraft =
        PersistedDiffDiscussionDraft.fromJson(json)

    companion object {
        fun create(
            lifetime: Lifetime,
            persistence: Persistence,
            projectKey: ProjectKey,
            repository: String,
            file: GitMergedFile,
            reviewId: String? = null
        ): DiffDiscussionDraftPersistence = DiffDiscussionDraftPersistence(
            lifetime,
            persistence.substorage(
                "$projectKey/${repository}/GitMergedFile:${file.name},${file.sourceId},${file.baseId},${file.targetId}/$reviewId"
            )
        )

        // This overload keys by path and old and new blob ids instead, and a missing old or new
        // side appears as null in the key.
        fun create(
            lifetime: Lifetime,
            persistence: Persistence,
            projectKey: ProjectKey,
            repository: String,
            file: GitCommitChange,
            reviewId: String? = null
        ): DiffDiscussionDraftPersistence = DiffDiscussionDraftPersistence(
            lifetime,
            persistence.substorage(
                "$projectKey/${repository}/GitCommitChange:${file.path},${file.old?.blob},${file.new?.blob}/$reviewId"
            )
        )
    }
}
