/*
 * Records one subscription to a job in a project, with its configuration and an enabled switch.
 */
package circlet.pipelines.api

import circlet.client.api.PR_Project
import circlet.platform.api.ARecord
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class JobPersonalSubscription(
    override val id: String,
    val jobId: String,
    val project: Ref<PR_Project>,
    val config: JobSubscriptionConfiguration,
    val enabled: Boolean,
    override val temporaryId: String? = null,
) : ARecord {
    /**
     * Taken from JobPersonalSubscriptionArena.prefix, so every record names that arena.
     */
    override val arenaId: String = JobPersonalSubscriptionArena.prefix

    /**
     * Always false, so these records are never reported as archived.
     */
    override val archived: Boolean
        get() = false
}
