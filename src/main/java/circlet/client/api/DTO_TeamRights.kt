/*
 * Wraps a list of per-team rights entries into a single value.
 */
package circlet.client.api

public data class DTO_TeamRights(
        public val rights: List<DTO_TeamRight>
)
