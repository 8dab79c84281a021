/*
 * Wraps a skin tone as a serializable setting value, flagged under the profile settings.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation
import platform.common.SkinTone

@ApiSerializable
@ApiFlagAnnotation(cls = Settings.Flags.ProfileSettings::class)
data class SkinToneSettingDTO(
    override val value: SkinTone
) : SettingGeneric<SkinTone>
