/*
 * Names the arena for personal job subscriptions. Its prefix doubles as each subscription's
 * arenaId.
 */
package circlet.pipelines.api

import circlet.platform.api.Arena

object JobPersonalSubscriptionArena : Arena<JobSubscription> {
    override val prefix: String = "automation-job-personal-subscription"

    override val single: Boolean = true
}
