package circlet.pipelines.api

/** How far the organization has used its automation credits. */
data class AutomationCreditsInfoDTO(
    val trafficLimitReached: Boolean,
    val warningLimitReached: Int?,
    val hardLimitReached: Boolean,
    val reserveLimitReached: Boolean
)

/** The automation settings of a project: its disabled repositories and whether triggers run. */
data class AutomationProjectConfig(val disabledRepos: List<String>, val triggeringEnabled: Boolean, val message: String?)

/** The automation state of a project. */
data class AutomationProjectState(
    val disabledRepos: List<String>,
    val triggering: GeneralTriggeringState,
    val fileArtifacts: FileArtifactsConfig?,
    val fileCache: FileCacheConfig?
)

/** Whether jobs of a project may be triggered; when not, why and what can be done. */
sealed class GeneralTriggeringState {
    /**
     * Jobs may be triggered. A single shared object, so it carries no title, description or
     * actions.
     */
    object Allowed : GeneralTriggeringState()

    /**
     * Triggering is blocked. Title and description say why, and actions are links that may lift
     * the block; the list may be empty.
     */
    data class NotAllowed(val title: String, val description: String, val actions: List<TriggeringStateAction>) : GeneralTriggeringState()
}

/** A link offered to lift a triggering restriction. */
data class TriggeringStateAction(val text: String, val url: String)
