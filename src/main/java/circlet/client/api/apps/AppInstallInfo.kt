package circlet.client.api.apps

import circlet.platform.api.serialization.ApiSerializable

/**
 * The install sources: the subtypes in this package and the planning module's.
 */
@ApiSerializable
interface AppInstallInfo
