package circlet.automation

import circlet.client.api.PR_ProjectComplete
import circlet.client.api.getIdentifier
import circlet.permissions.PermissionsVm
import circlet.pipelines.api.impl.jobService
import circlet.platform.client.KCircletClient
import circlet.workspaces.ApiVersionsVm
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.Property
import runtime.reactive.derived
import runtime.reactive.load
import runtime.reactive.unsafeGetOrNull

/**
 * The jobs of [repository] in [project] for the branch [branch], as the repository's automation
 * script declares them: each standing in the script (ACTUAL), without an execution the client can
 * see. The list is null until the jobs are loaded, or when they fail to load.
 */
fun jobExecutionListVM(
    lifetime: Lifetime,
    client: KCircletClient,
    permissions: PermissionsVm,
    apiVersionsVm: ApiVersionsVm,
    project: PR_ProjectComplete,
    repository: String,
    branch: String,
): JobExecutionListVM = object : JobExecutionListVM, Lifetimed {
    override val lifetime: Lifetime = lifetime

    // Loaded once, on creation, for the project's identifier and the repository.
    private val jobs = load { client.api.jobService().getJobNames(project.project.getIdentifier(), repository) }

    override val mode: JobExecutionListMode = JobExecutionListMode.PLAIN

    override val executions: Property<List<JobExecutionListItem>?> = derived {
        // Only job names are known here, so every item has no execution, is not required and is
        // ACTUAL.
        jobs.live.unsafeGetOrNull()?.map { JobExecutionListItem(it.id, it.name, null, false, JobStatus.ACTUAL) }
    }

    /** The jobs are read from the script of the repository, so they are known once loaded. */
    override val status: Property<CommitEvaluationStatus?> = derived {
        // This turns Succeeded on the same read that makes executions non-null, so the two become
        // known together.
        jobs.live.unsafeGetOrNull()?.let { CommitEvaluationStatus.Succeeded }
    }
}
