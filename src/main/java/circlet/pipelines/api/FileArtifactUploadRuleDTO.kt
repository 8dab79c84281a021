/*
 * Holds one artifact upload rule with its source, target and condition as strings.
 */
package circlet.pipelines.api

data class FileArtifactUploadRuleDTO(
    val source: String,
    val target: String,
    val condition: String
)
