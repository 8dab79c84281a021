/*
 * Sort directions with capitalised display names: ASC shows as "Asc", DESC as "Desc".
 */
package circlet.pipelines.api

enum class SortOrderType {
    ASC, DESC
    ;

    fun displayedName(): String = name.lowercase().replaceFirstChar { it.titlecase() }
}
