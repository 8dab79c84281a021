package circlet.rd.api

import circlet.platform.api.ARecord
import circlet.platform.api.Arena

/**
 * A plain parameter of a user, available to the user's dev environments.
 */
data class UserDevEnvPlainParameterRecord(
    override val id: String,
    val userId: String,
    val key: String,
    val value: String,
    override val archived: Boolean,
    override val arenaId: String,
    override val temporaryId: String? = null
) : ARecord

/**
 * A secret parameter of a user; its value never leaves the server.
 */
data class UserDevEnvSecretParameterRecord(
    override val id: String,
    val userId: String,
    val key: String,
    override val archived: Boolean,
    override val arenaId: String,
    override val temporaryId: String? = null
) : ARecord

object UserDevEnvPlainParametersArena : Arena<UserDevEnvPlainParameterRecord> {
    /**
     * Ids of these arenas start with this prefix, distinct from the secret arena's, so the two
     * never mix.
     */
    override val prefix: String
        get() = "rdUserPlainParams-"
    override val single: Boolean
        get() = false
}

/**
 * Its records carry keys but no values, so secrets are listed by key only.
 */
object UserDevEnvSecretParametersArena : Arena<UserDevEnvSecretParameterRecord> {
    override val prefix: String
        get() = "rdUserSecretParams-"
    override val single: Boolean
        get() = false
}
