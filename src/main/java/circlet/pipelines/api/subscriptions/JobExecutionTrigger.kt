/*
 * Models what started a job execution as a sealed set of subtypes, so a when over them can be
 * exhaustive; each carries its cause, except Schedule, which holds no data.
 */
package circlet.pipelines.api.subscriptions

import circlet.client.api.CPrincipal

sealed class JobExecutionTrigger {
    data class Manual(val principal: CPrincipal) : JobExecutionTrigger()
    data class SafeMerge(val principal: CPrincipal) : JobExecutionTrigger()
    data class GitPush(val commit: String) : JobExecutionTrigger()
    object Schedule : JobExecutionTrigger()
    data class GitBranchDeleted(val branches: List<String>) : JobExecutionTrigger()
    data class CodeReviewOpened(val reviewId: String) : JobExecutionTrigger()
    data class CodeReviewClosed(val reviewId: String) : JobExecutionTrigger()
}
