package circlet.client.api.apps

import circlet.platform.api.serialization.ApiSerializable

/**
 * Sealed, so the install sources are exactly the subtypes in this package.
 */
@ApiSerializable
sealed interface AppInstallInfo
