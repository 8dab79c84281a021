/*
 * Sort directions, each written out in full as its origin string.
 */
package circlet.planning.metrics

enum class SortingOrder(val origin: String) {
    ASC("ascending"),
    DESC("descending")
}
