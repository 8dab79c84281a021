/*
 * Holds parsing error and warning texts; the banner flag defaults to false.
 */
package circlet.rd.api.devconfig

data class DevfileParsingProblems(
    val errors: List<String>,
    val warnings: List<String>,
    val showWarmupTriggeringBanner: Boolean = false
)
