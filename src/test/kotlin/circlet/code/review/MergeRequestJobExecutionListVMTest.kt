/*
 * Checks how MergeRequestJobExecutionListVM wraps a plain JobExecutionListVM. It marks the
 * required jobs and adds a row for each required job that never ran. While the delegate's commit
 * evaluation status is unknown, such a row is UNKNOWN and aggregates to NOT_STARTED. Once the
 * delegate reports a status, the row becomes MISSING, and the view model's output changes without
 * being rebuilt.
 */
package circlet.code.review

import circlet.automation.CommitEvaluationStatus
import circlet.automation.JobExecutionListItem
import circlet.automation.JobExecutionListMode
import circlet.automation.JobExecutionListVM
import circlet.automation.JobStatus
import circlet.code.api.QualityGateAutomationJob
import circlet.pipelines.api.JobExecutionDTO
import circlet.pipelines.common.api.ExecutionStatus
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import runtime.reactive.mutableProperty
import kotlin.test.assertEquals

class MergeRequestJobExecutionListVMTest {
    private val lifetime = LifetimeSource()

    @AfterEach
    fun stop() = lifetime.terminate()

    /**
     * Execution of the given job on commit c1 of main, with job id and name both set to the given
     * id.
     */
    private fun execution(jobId: String, status: ExecutionStatus) =
        JobExecutionDTO("e-$jobId", 1, jobId, jobId, "p1", "main", status, 0, null, null, 0, emptyList(), "c1")

    /**
     * The delegate ran lint and build, but not tests, and starts with no commit evaluation status.
     */
    private val delegate = object : JobExecutionListVM {
        override val mode = JobExecutionListMode.PLAIN
        override val executions = mutableProperty<List<JobExecutionListItem>?>(listOf(
            JobExecutionListItem("lint", "lint", execution("lint", ExecutionStatus.RUNNING), false, JobStatus.ACTUAL),
            JobExecutionListItem("build", "build", execution("build", ExecutionStatus.FAILED), false, JobStatus.ACTUAL)))
        override val status = mutableProperty<CommitEvaluationStatus?>(null)
    }

    @Test
    fun `required jobs lead, then required jobs that never ran, missing only once the commit is known`() {
        val required = setOf(QualityGateAutomationJob("build", "build", true, false), QualityGateAutomationJob("tests", "tests", true, null))
        val vm = MergeRequestJobExecutionListVM(lifetime, delegate, required, jobsEnabled = true)

        // build, required and run, comes first, then tests, required but never run, then lint, not
        // required.
        assertEquals(listOf("build" to true, "tests" to true, "lint" to false), vm.executions.value!!.map { it.jobId to it.isRequired })
        // The synthesized tests row is UNKNOWN while the delegate status is still null.
        assertEquals(JobStatus.UNKNOWN, vm.executions.value!![1].status)
        assertEquals(AggregatedAutomationStatus.FAILED, getAggregatedStatus(vm.executions.value!![0]))
        assertEquals(AggregatedAutomationStatus.NOT_STARTED, getAggregatedStatus(vm.executions.value!![1]))

        // A known commit status turns the required job that never ran into MISSING; the next
        // assertions read the same view model without rebuilding it.
        delegate.status.value = CommitEvaluationStatus.Succeeded

        assertEquals(JobStatus.MISSING, vm.executions.value!![1].status)
        assertEquals(AggregatedAutomationStatus.MISSING, getAggregatedStatus(vm.executions.value!![1]))
    }
}
