/*
 * Serializable API wrapper carrying a boolean setting value, flagged under profile settings.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation

@ApiSerializable
@ApiFlagAnnotation(Settings.Flags.ProfileSettings::class)
data class BooleanSettingDTO(override val value: Boolean) : SettingGeneric<Boolean>
