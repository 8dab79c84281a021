/*
 * Describes the calling client: its OS, browser, IDE, device, device type and client version.
 * Every field is optional and null by default. It is marked for API serialization, and its
 * companion gives each field the query parameter name under which it is passed.
 */
package circlet.platform.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class ClientInfo(
    val os: ClientOS? = null,
    val osVersion: String? = null,
    val browser: ClientBrowser? = null,
    val browserVersion: String? = null,
    val ide: ClientIDE? = null,
    val ideVersion: String? = null,
    val device: String? = null,
    val deviceType: ClientDeviceType? = null,
    val version: String? = null
) {
    companion object {
        const val OS_QUERY_PARAMETER = "client_os"
        const val OS_VERSION_QUERY_PARAMETER = "client_os_ver"

        const val BROWSER_QUERY_PARAMETER = "client_browser"
        const val BROWSER_VERSION_QUERY_PARAMETER = "client_browser_ver"

        const val IDE_QUERY_PARAMETER = "client_ide"
        const val IDE_VERSION_QUERY_PARAMETER = "client_ide_ver"

        const val DEVICE_QUERY_PARAMETER = "client_device"
        const val DEVICE_TYPE_QUERY_PARAMETER = "client_device_type"

        const val CLIENT_VERSION_QUERY_PARAMETER = "client_ver"
    }
}
