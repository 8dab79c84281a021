package circlet.pipelines.api

/**
 * The overview of an execution that finishes in a state of its own: a step or an action.
 */
sealed class FinishingExecutionOverviewDTOBase : ExecutionOverviewDTOBase() {
    /**
     * Display name may be null. Every step and action overview must give a finish state.
     */
    abstract val displayName: String?
    abstract val finishState: ExecutionStepFinishStateDTO
}

/**
 * The overview of an action that a step runs.
 */
sealed class StepExecutionActionOverviewDTOBase : FinishingExecutionOverviewDTOBase()

/** An action that runs a shell script, given inline or by its location. */
interface CommonShellScriptActionOverview {
    /**
     * The script comes from content or from location, so both are nullable; args is never null.
     */
    val content: String?
    val location: String?
    val args: List<String>
}

/** An action that runs a Kotlin script. */
interface CommonKotlinScriptActionOverview

/** An action that runs Docker Compose. */
interface CommonDockerComposeActionOverview
