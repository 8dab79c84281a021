/*
 * Pairs exact tags with regex patterns, and counts as empty only when both lists are empty.
 */
package circlet.pipelines.types

data class NotMatchedStepTagsDTO(val allOf: List<String>, val allOfRegexPatterns: List<String>) {
    val isEmpty: Boolean
        get() = allOf.isEmpty() && allOfRegexPatterns.isEmpty()
}
