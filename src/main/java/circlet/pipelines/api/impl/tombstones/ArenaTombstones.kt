package circlet.pipelines.api.impl.tombstones

import circlet.client.api.PR_Project
import circlet.pipelines.api.JobSubscription
import circlet.pipelines.api.JobSubscriptionArena
import circlet.pipelines.api.JobSubscriptionState
import circlet.pipelines.api.JobSubscriptionType
import circlet.platform.api.ClientArenaRegistry

/**
 * Registers the placeholder that stands in for a deleted job subscription: it keeps its id, is archived
 * and notifies of nothing.
 */
internal fun registerArenaTombstones(registry: ClientArenaRegistry) {
    // The selector lets a reference to a missing subscription resolve to the tombstone registered
    // below.
    registry.registerTombstoneSelector(JobSubscription::class, JobSubscriptionArena)
    // The tombstone's jobId is empty and its project comes from the project tombstone selector, so
    // it refers to no live project.
    registry.registerTombstone(JobSubscriptionArena) { _, recordId, ctx ->
        JobSubscription(
            id = recordId,
            jobId = "",
            project = ctx.createRefFromSelector(ctx.registry.arenasRegistry.tombstoneSelector(PR_Project::class)),
            state = JobSubscriptionState(JobSubscriptionType.NONE, containsMyCommit = false, runByMe = false),
            archived = true
        )
    }
}
