/*
 * Repository clone URLs over HTTP and SSH plus the SSH host, each nullable.
 */
package circlet.client.api

@Suppress("unused")
data class RepositoryUrls(val httpUrl: String?, val sshUrl: String?, val sshHost: String?)
