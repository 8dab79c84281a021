/*
 * Declares the sealed root for job execution parameters, each exposing a key.
 */
package circlet.pipelines.api

sealed class JobExecutionParameter {
    /**
     * Parameter name.
     */
    abstract val key: String
}
