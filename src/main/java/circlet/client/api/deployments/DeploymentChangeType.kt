/*
 * Classifies a deployment changes query as a deploy or a revert, leaving the trailing-'!'
 * convention to DeploymentChanges.
 */
package circlet.client.api.deployments

public enum class DeploymentChangeType(public val text: String) {
    DEPLOYED("Deployed"),
    REVERTED("Reverted");

    public companion object {
        public fun fromQuery(query: String?): DeploymentChangeType =
            if (DeploymentChanges.isRollback(query)) REVERTED else DEPLOYED
    }

    /**
     * Normalises the query to the given kind: for REVERTED, "abc" becomes "abc!", and for
     * DEPLOYED, "abc!" becomes "abc".
     */
    public fun format(query: String): String = DeploymentChanges.format(query, isRollback = this == REVERTED)
}
