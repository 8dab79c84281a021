package circlet.rd.api.warmup

import circlet.platform.api.KotlinXDateTime

/**
 * The steps of a warm-up, in the order they run.
 */
enum class WarmupStepType {
    /**
     * Declaration order is the run order, so reordering entries changes the order the steps are
     * said to run.
     */
    GitClone,
    ContainerImage,
    WarmupScript,
    IdeIndexing
}

/**
 * One step of a warm-up: not started while startedAt is null, running while finishedAt is null.
 */
data class WarmupStepStatus(
    val stepType: WarmupStepType,
    val startedAt: KotlinXDateTime?,
    val finishedAt: KotlinXDateTime?,
    val exitCode: Int?,
    val exitReason: String?
)

data class WarmupStepsStatuses(
    val statuses: List<WarmupStepStatus>
)
