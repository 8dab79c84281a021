package circlet.pipelines.api

import circlet.client.api.PR_Project
import circlet.platform.api.ARecord
import circlet.platform.api.Arena
import circlet.platform.api.Ref

/**
 * A subscription to the runs of a job of a project.
 */
data class JobSubscription(
    override val id: String,
    val jobId: String,
    val project: Ref<PR_Project>,
    val state: JobSubscriptionState,
    override val archived: Boolean,
    override val temporaryId: String? = null
) : ARecord {
    /**
     * Taken from JobSubscriptionArena.prefix, so every record and the arena share the same id.
     */
    override val arenaId: String = JobSubscriptionArena.prefix
}

object JobSubscriptionArena : Arena<JobSubscription> {
    /**
     * This prefix is the arena id of every JobSubscription; changing it changes theirs.
     */
    override val prefix: String = "automation-job-subscription"

    override val single: Boolean = true
}

/** Which runs a job subscription notifies of. */
data class JobSubscriptionState(val type: JobSubscriptionType, val containsMyCommit: Boolean, val runByMe: Boolean)

/**
 * Has the same values as JobSubscriptionEventType, but the two are separate types and are not
 * interchangeable.
 */
enum class JobSubscriptionType {
    ALL,
    FAILED,
    NONE
}

/** Which events are notified for each kind of run. */
data class JobSubscriptionConfiguration(
    val allRuns: JobSubscriptionEventType,
    val containsMyCommit: JobSubscriptionEventType,
    val runByMe: JobSubscriptionEventType
)

enum class JobSubscriptionEventType {
    ALL,
    FAILED,
    NONE
}
