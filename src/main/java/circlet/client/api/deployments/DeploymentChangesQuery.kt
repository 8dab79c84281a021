/*
 * Parsed query holding the id without trailing '!' plus a rollback flag, while EMPTY leaves both
 * null.
 */
package circlet.client.api.deployments

public data class DeploymentChangesQuery(
    public val id: String?,
    public val rollback: Boolean?
) {
    public companion object {
        public val EMPTY: DeploymentChangesQuery = DeploymentChangesQuery(null, null)
    }
}
