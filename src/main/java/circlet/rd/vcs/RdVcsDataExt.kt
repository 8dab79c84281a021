/*
 * Accessors on vcs data that expect exactly one repository.
 */
package circlet.rd.vcs

import circlet.rd.api.RdRepository
import circlet.rd.api.RdRepositoryStatus
import circlet.rd.api.RdVcsData

private const val SingleRepoExpected = "Expected exactly 1 repo"

/**
 * Throws IllegalStateException when the list is empty or has several repositories.
 */
val RdVcsData.repository: RdRepository
    get() = checkNotNull(repositories.singleOrNull()) { SingleRepoExpected }

val RdVcsData.status: RdRepositoryStatus?
    get() = repository.status
