/*
 * Pairs a team string with the list of rights it holds.
 */
package circlet.client.api

public data class DTO_TeamRight(
        public val team: String,
        public val rights: List<DTO_Right>
)
