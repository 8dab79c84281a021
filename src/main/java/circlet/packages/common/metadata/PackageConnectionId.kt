/*
 * A package connection is either remote, by string id, or the server cache.
 */
package circlet.packages.common.metadata

sealed class PackageConnectionId {
    data class RemoteConnection(val id: String) : PackageConnectionId()
    object ServerCacheConnection : PackageConnectionId()
}
