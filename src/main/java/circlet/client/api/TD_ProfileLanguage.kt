package circlet.client.api

import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

/**
 * A language a member speaks, with the member's name written in it.
 */
@ApiSerializable
data class TD_ProfileLanguage(
    val name: TD_ProfileName?,
    val language: Ref<TD_Language>,
    val languageCode: String?
)
