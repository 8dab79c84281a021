/*
 * Holds the host, user and port for an SSH connection.
 */
package circlet.rd.api

data class RdSshConnection(
        val host: String,
        val user: String,
        val port: Int
)
