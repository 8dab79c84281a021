/*
 * Orders for listing branches: default, by name, or by date.
 */
package circlet.client.api

enum class BranchSort {
    Default, Name, Date
}
