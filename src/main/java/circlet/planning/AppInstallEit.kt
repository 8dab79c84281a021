/*
 * App install info that carries only an EitPreInstallResult value.
 */
package circlet.planning

import circlet.client.api.apps.AppInstallInfo
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class AppInstallEit(val preInstallResult: EitPreInstallResult) : AppInstallInfo
