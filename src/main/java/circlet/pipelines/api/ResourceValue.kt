/*
 * Pairs a display string with a flag marking the default value.
 */
package circlet.pipelines.api

public data class ResourceValue(
    public val displayValue: String,
    public val default: Boolean
)
