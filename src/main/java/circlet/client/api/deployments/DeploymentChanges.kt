/*
 * Marks a rollback as a trailing '!' on a query string and reads that mark back.
 */
package circlet.client.api.deployments

import runtime.orFalse

public object DeploymentChanges {
    public fun format(query: String, isRollback: Boolean): String =
        query.trimEnd('!') + if (isRollback) "!" else ""

    public fun parse(query: String?): DeploymentChangesQuery =
        query?.let { DeploymentChangesQuery(it.trimEnd('!'), it.endsWith('!')) } ?: DeploymentChangesQuery.EMPTY

    public fun isRollback(query: String?): Boolean = query?.endsWith('!').orFalse()
}
