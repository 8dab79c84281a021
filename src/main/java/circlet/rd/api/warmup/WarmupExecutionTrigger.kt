/*
 * Models what started a warmup as four cases: a manual start with an optional user, a VCS event, a
 * schedule of cron expressions, or Legacy.
 */
package circlet.rd.api.warmup

import circlet.client.api.TD_MemberProfile
import circlet.platform.api.Ref

sealed class WarmupExecutionTrigger {

    data class Manual(val user: Ref<TD_MemberProfile>?) : WarmupExecutionTrigger()

    /**
     * VCS and Legacy are plain classes, so two instances are never equal.
     */
    class VCS : WarmupExecutionTrigger()

    data class Scheduled(
        val cronExpressions: List<String>
    ) : WarmupExecutionTrigger()

    @Suppress("unused")
    class Legacy : WarmupExecutionTrigger()
}
