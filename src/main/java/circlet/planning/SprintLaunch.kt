/*
 * How a sprint starts: at a scheduled time, immediately, or manually. The scheduled and immediate
 * options also set whether unresolved issues move and whether subscribers are notified.
 */
package circlet.planning

import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
sealed class SprintLaunch {
    @ApiSerializable
    class Scheduled(val time: KotlinXDateTime, val moveUnresolvedIssues: Boolean, val notifySubscribers: Boolean) :
        SprintLaunch()

    @ApiSerializable
    class Immediate(val moveUnresolvedIssues: Boolean, val notifySubscribers: Boolean) : SprintLaunch()

    @ApiSerializable
    object Manual : SprintLaunch()
}
