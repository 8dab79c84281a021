/*
 * Units a limit can be counted in: bytes, CI credits or entities.
 */
package circlet.client.api

enum class LimitUnit {
    BYTES,
    CI_CREDITS,
    ENTITIES,
}
