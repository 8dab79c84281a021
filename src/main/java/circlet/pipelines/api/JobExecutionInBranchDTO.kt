/*
 * Pairs a job with a branch and an optional execution in that branch.
 */
package circlet.pipelines.api

import circlet.pipelines.types.Branch
import platform.common.ApiFlagAnnotation

data class JobExecutionInBranchDTO(val job : JobDTO, val branch: Branch, val execution: JobExecutionDTO?,
                                   @ApiFlagAnnotation(cls = JobService.Flags.JobNavigationImprovements::class)
                                   val allBranches: Boolean?, @ApiFlagAnnotation(cls = JobService.Flags.ObsoletePinnedJobs::class)
                                   val obsolete: Boolean?)
