package circlet.pipelines.api

import circlet.pipelines.common.api.ExecutionStatus
import circlet.pipelines.types.Branch
import circlet.pipelines.types.RepositoryInProject

/** The id of a job execution. */
typealias JobExecutionId = String

/** The id of a job. */
typealias JobId = String

/** The id of a project. */
typealias ProjectId = String

/**
 * An automation job, declared in a repository of a project.
 */
data class JobDTO(
    val id: String,
    val name: String,
    val repoName: String,
    val repository: RepositoryInProject,
    val archive: Boolean
)

/**
 * A job's id with its name.
 */
data class JobName(val id: String, val name: String)

/**
 * Whether a job still stands in its repository's current script.
 */
enum class JobStatus {
    ACTUAL,
    MISSING,
    UNKNOWN
}

/**
 * What can start a job.
 */
enum class JobTriggerType {
    /**
     * Each value has a matching TriggerDTO subclass: Manual has ManualTriggerDTO, Schedule has
     * ScheduleTriggerDTO, and so on. When a trigger is added, keep the two in step.
     */
    Manual,
    /**
     * Only push triggers name the pushed repository, branch and commit besides the commit details.
     */
    GitPush,
    Schedule,
    GitBranchDeleted,
    CodeReviewOpened,
    CodeReviewClosed,
    SafeMerge
}

/**
 * One run of a job.
 */
data class JobExecutionDTO(
    val executionId: String,
    val executionNumber: Long,
    val jobId: String,
    val jobName: String,
    val projectId: String,
    val branch: String,
    val status: ExecutionStatus,
    val triggeredTime: Long,
    val startedTime: Long?,
    val finishedTime: Long?,
    val changesCount: Int,
    val failureConditions: Collection<FailureConditionDTO>,
    val commitId: String?
)

/**
 * A job with its latest run, if it ran.
 */
data class JobWithLastExecutionDTO(val job: JobDTO, val execution: JobExecutionDTO?)

/**
 * The revision of a job in its branch, with the parameters that it declares and the repositories it checks out.
 */
data class CurrentJobRevisionDTO(
    val revisionId: String?,
    val branch: String,
    val declaredParameters: List<DeclaredParameterDTO>,
    val repoCheckoutEnabled: Boolean?,
    val additionalCheckoutRepositories: List<String>,
    val additionalCheckoutRepositories2: List<CheckoutRepositoryDTO>?,
    val order: Int?
)

/**
 * A repository that a job checks out besides its own, and the directory it goes to.
 */
data class CheckoutRepositoryDTO(val name: String, val cloneDir: String)

/**
 * The revision of a repository to check out in a run.
 */
data class CheckoutRevisionDTO(val repoName: String, val cloneDir: String?, val branch: Branch, val commit: String?)

/**
 * A parameter that a job declares.
 */
sealed class DeclaredParameterDTO {
    /**
     * Both kinds share name, value, description and the custom-run override flag. Only secrets
     * have requiresValue; only text parameters have options and multiline.
     */
    abstract val name: String
    abstract val value: String?
    abstract val description: String?
    abstract val allowCustomRunOverride: Boolean

    data class SecretDeclaredParameterDTO(
        override val name: String,
        override val value: String?,
        override val description: String?,
        override val allowCustomRunOverride: Boolean,
        val requiresValue: Boolean
    ) : DeclaredParameterDTO()

    /**
     * When options allow several values, the chosen ones form one string joined by valueSeparator;
     * for example "a" and "b" with "," give "a,b".
     */
    data class TextDeclaredParameterDTO(
        override val name: String,
        override val value: String?,
        override val description: String?,
        val options: TextParameterOptionsDTO?,
        val multiline: Boolean,
        override val allowCustomRunOverride: Boolean
    ) : DeclaredParameterDTO()
}

/**
 * The values a text parameter may take, and whether several may be chosen, joined by [valueSeparator].
 */
data class TextParameterOptionsDTO(val values: List<String>, val allowMultiple: Boolean, val valueSeparator: String)

/**
 * A parameter given to a run by name.
 */
data class JobParameter(val name: String, val value: String)

/**
 * The automation script model of a job, as YAML and as JSON.
 */
data class ScriptConfigSerializedModel(val yaml: String, val json: String)

/**
 * A right that a job execution was granted.
 */
data class JobExecRightDTO(val rightCode: String, val name: String, val group: String, val description: String)
