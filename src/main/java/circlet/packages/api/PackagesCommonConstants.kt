/*
 * Shared text constants: a fragment of the disconnection message and the CLI user agent.
 */
package circlet.packages.api

object PackagesCommonConstants {

    const val PACKAGES_NODE_DISCONNECTED_MESSAGE_SUFFIX = "Unable to connect to"

    const val PACKAGES_CLI_USER_AGENT = "Space CLI packages client"
}
