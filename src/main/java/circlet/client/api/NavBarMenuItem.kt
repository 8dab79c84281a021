/*
 * A navigation bar item named by a string, with its enabled flag, API-serializable.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

import platform.common.GeneratePublicJsonifyFunction

@ApiSerializable
@GeneratePublicJsonifyFunction
data class NavBarMenuItem(val item: String, val enabled: Boolean)
