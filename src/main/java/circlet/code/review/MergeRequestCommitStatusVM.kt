/*
 * Builds the list of commit status checks for a merge request and marks which checks the quality
 * gate requires. A live property of reported external checks, either passed in or fetched by the
 * secondary constructor for one repository and commit, is matched by full id against the external
 * statuses named in the gate's rules. Required checks come first, including a pending placeholder
 * for each required check that has not reported, followed by the optional ones.
 */
package circlet.code.review

import circlet.client.api.ProjectIdentifier
import circlet.code.api.ExecutionStatus
import circlet.code.api.ExternalCheckDTO
import circlet.code.api.ExternalCommitStatusId
import circlet.code.api.MergeRequestQualityGateSettings
import circlet.code.api.QualityGateExternalStatus
import circlet.code.api.fullId
import circlet.platform.client.KCircletClient
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.Property
import runtime.reactive.derived

class MergeRequestCommitStatusVM(
    override val lifetime: Lifetime,
    private val qualityGateSettings: MergeRequestQualityGateSettings?,
    commitStatuses: Property<List<ExternalCheckDTO>?>
) : CommitStatusVM, Lifetimed {

    constructor(
        lifetime: Lifetime,
        client: KCircletClient,
        projectIdentifier: ProjectIdentifier,
        repository: String,
        commit: String,
        qualityGateSettings: MergeRequestQualityGateSettings?,
    ) : this(lifetime, qualityGateSettings, lifetime.getCommitStatuses(client, projectIdentifier, repository, commit))

    private val commitStatuses: Property<List<ExternalCheckDTO>?> = commitStatuses
    
    /**
     * Merges the external statuses of every rule and keeps one per full id, so two rules naming
     * the same check yield one entry; null when there are no settings or rules.
     */
    private val requiredChecks: Map<ExternalCommitStatusId, QualityGateExternalStatus>? = qualityGateSettings?.rules?.let { rules ->
        rules
            .flatMap { rule -> rule.externalStatuses }
            .distinctBy { it.fullId() }
            .associateBy { it.fullId() }
    }

    override val collapsedSections: Nothing? = null
    
    override val listItems: Property<List<CommitStatusListItem>?> = derived {
        // While statuses are not loaded the whole list stays null, so required checks are not
        // shown as pending just because nothing has arrived yet.
        val allChecks = commitStatuses.live ?: return@derived null
        val requiredCheckIds = requiredChecks?.keys ?: emptySet()

        val (required, notRequired) = allChecks.partition { it.fullId() in requiredCheckIds }
        
        // Required checks with no reported status: if the gate requires A and B but only A has
        // reported, this holds B.
        val requiredWithUnavailableStatus = required
            .map { it.fullId() }
            .toSet()
            .let { reqIds ->
                requiredChecks?.values?.filterNot { it.fullId() in reqIds }
            } ?: emptyList()
        val requiredItems = required
            .map { CommitStatusListItem(it, true) }
        // Required checks that have not reported a status yet are shown as pending
        val requiredWithoutStatusItems =
            requiredWithUnavailableStatus
                .map {
                    // The placeholder has empty strings, zero and nulls for the fields nothing has
                    // reported, and its name falls back to the task id when the task name is null.
                    CommitStatusListItem(
                        ExternalCheckDTO(
                            "",
                            "",
                            ExecutionStatus.PENDING, "",
                            it.serviceName,
                            it.taskName ?: it.taskId,
                            it.taskId,
                            null,
                            0,
                            null
                        ),
                        true
                    )
                }
        val allRequiredItems = requiredItems + requiredWithoutStatusItems
        
        val notRequiredItems = notRequired
            .map { CommitStatusListItem(it, false) }
        
        // Order is reported required checks, then unreported required checks, then optional
        // checks.
        return@derived allRequiredItems + notRequiredItems
    }
}
