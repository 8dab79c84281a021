package circlet.pipelines.api.subscriptions

import circlet.client.api.CPrincipal
import circlet.client.api.KMetaMod
import circlet.client.api.PR_Project
import circlet.pipelines.common.api.FailureConditionType
import circlet.platform.api.KMod
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.Ref
import circlet.platform.api.subscriptions.WebhookEvent

/**
 * A change of a job run, as a webhook or subscription receives it; the [KMod] fields hold what changed.
 */
data class AutomationJobEvent(
    val meta: KMetaMod,
    val executionId: String,
    val project: Ref<PR_Project>,
    val repositoryName: String,
    val jobName: String,
    val executionNumber: Long,
    val trigger: JobExecutionTrigger,
    val triggerTime: KotlinXDateTime,
    val status: KMod<JobExecutionStatus>?,
    val failureReasons: KMod<List<FailureConditionType>>?,
    val stoppedBy: KMod<CPrincipal>?,
    val startTime: KMod<KotlinXDateTime>?,
    val endTime: KMod<KotlinXDateTime>?,
    val repositories: List<GitCheckout>?
) : WebhookEvent

/** The status of a job run, as events report it. */
enum class JobExecutionStatus {
    /**
     * Constant order fixes ordinal and compareTo, so reordering changes any comparison by ordinal.
     * Renaming a constant changes what valueOf and name-based serialization match.
     */
    SCHEDULED,
    PENDING,
    RUNNING,
    FINISHED,
    FAILED,
    TERMINATED,
    SKIPPED
}

/** A repository that a job run checked out, at which ref and commit. */
data class GitCheckout(val isDefault: Boolean, val name: String, val cloneDir: String?, val ref: String, val commit: String)
