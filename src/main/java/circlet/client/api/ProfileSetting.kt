/*
 * Profile setting record made of an id, an optional selector and an optional setting, whose arena
 * id defaults to ProfileSettingsArena's prefix.
 */
package circlet.client.api

import circlet.platform.api.ARecord
import circlet.platform.api.serialization.ApiSerializable

import platform.common.ApiFlagAnnotation
import platform.common.GeneratePublicJsonifyFunction

@ApiSerializable
@GeneratePublicJsonifyFunction
data class ProfileSetting(
    override val id: String,
    @ApiFlagAnnotation(Settings.Flags.ProfileSettings::class)
    val selector: String?,
    val setting: Setting?,
    override val temporaryId: String? = null,
    override val arenaId: String = ProfileSettingsArena.prefix
) : ARecord {
    /**
     * The private setter means only this class can change archived. As a body property it is left
     * out of the generated equals, hashCode, copy and toString.
     */
    override var archived: Boolean = false
        private set
}
