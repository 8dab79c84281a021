/*
 * Names the two load directions, Prev and Next.
 */
package circlet.client.api

enum class LoadDirection {
    Prev,
    Next,
}
