/*
 * Pairs a default enabled flag with the current user's optional enabled value.
 */
package circlet.client.api.apps

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class AppUiEnabledState(
    val enabledByDefault: Boolean,
    val enabledForMe: Boolean?
)
