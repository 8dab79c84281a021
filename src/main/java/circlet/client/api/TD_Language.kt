/*
 * A language kept as an arena record, with its code, name, native name and the titles shown for
 * first and last names.
 */
package circlet.client.api

import circlet.platform.api.ARecord
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class TD_Language(
    override val id: String,
    val code: String,
    val name: String,
    val nativeName: String,
    val firstNameTitle: String,
    val lastNameTitle: String,
    override val arenaId: String,
    override val temporaryId: String? = null
) : ARecord
