/*
 * Single-record arena for ProfileSetting records; its "v2-profile-settings" prefix is
 * ProfileSetting's default arena id.
 */
package circlet.client.api

import circlet.platform.api.Arena

object ProfileSettingsArena : Arena<ProfileSetting> {
    override val prefix: String = "v2-profile-settings"
    override val single: Boolean = true
}
