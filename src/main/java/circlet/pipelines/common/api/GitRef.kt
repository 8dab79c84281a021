/*
 * Wraps a full Git ref string as a value with data-class equality.
 */
package circlet.pipelines.common.api

data class GitRef(
    val fullRef: String
)
