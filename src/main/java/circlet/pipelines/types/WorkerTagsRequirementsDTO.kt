/*
 * Worker tag requirements, split into literal tags and regex patterns.
 */
package circlet.pipelines.types

data class WorkerTagsRequirementsDTO(val allOf: List<String>, val allOfRegexes: List<String>) {
    /**
     * True only when neither list has any entry.
     */
    fun isEmpty() = allOf.isEmpty() && allOfRegexes.isEmpty()
}
