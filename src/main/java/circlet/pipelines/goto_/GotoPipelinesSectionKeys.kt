/*
 * Defines a single constant key string, "pipelines-jobs", for jobs.
 */
package circlet.pipelines.goto_

object GotoPipelinesSectionKeys {
    const val jobs: String = "pipelines-jobs"
}
