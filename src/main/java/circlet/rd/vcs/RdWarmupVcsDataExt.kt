/*
 * Reads the repository status as a warmup status; the cast throws on any other non-null type.
 */
package circlet.rd.vcs

import circlet.rd.api.warmup.RdWarmupRepositoryStatus
import circlet.rd.api.warmup.RdWarmupVcsData

val RdWarmupVcsData.status: RdWarmupRepositoryStatus?
    get() = repository.status as RdWarmupRepositoryStatus?
