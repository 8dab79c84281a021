/*
 * Sort fields with readable names, e.g. EXECUTIONS_COUNT shows as "Executions count".
 */
package circlet.pipelines.api

enum class SortFieldType {
    NAME, EXECUTIONS_COUNT, TIME,
    ;

    fun displayedName(): String = name.lowercase().replace('_', ' ').replaceFirstChar { it.titlecase() }
}
