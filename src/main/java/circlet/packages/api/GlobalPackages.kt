/*
 * HTTP API under the "packages" resource that lists the available package types.
 */
package circlet.packages.api

import circlet.client.api.packages.PackageType
import circlet.platform.api.Api
import circlet.platform.api.annotations.HttpApi

@HttpApi(resource = "packages")
interface GlobalPackages : Api {

    suspend fun getTypes(): List<PackageType>
}
