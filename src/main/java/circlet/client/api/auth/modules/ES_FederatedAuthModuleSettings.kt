/*
 * Acts as the sealed parent of federated module settings, and isFederatedModule checks for it.
 */
package circlet.client.api.auth.modules

import circlet.platform.api.serialization.ApiSerializable
import platform.db.annotations.DbSerializable

@ApiSerializable
@DbSerializable
sealed class ES_FederatedAuthModuleSettings : ES_AuthModuleSettings()
