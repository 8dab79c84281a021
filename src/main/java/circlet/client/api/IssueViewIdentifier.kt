/*
 * Identifies an issue view in a URL either by id or by name.
 */
package circlet.client.api

import circlet.platform.api.annotations.HttpApiUrlParam

@HttpApiUrlParam
sealed class IssueViewIdentifier {
    /**
     * Only the Id variant sets prefixRequired to false; Name keeps the annotation's default.
     */
    @HttpApiUrlParam.Var(prefixRequired = false)
    data class Id(val id: String) : IssueViewIdentifier() {
        override fun toString() = "id:$id"
    }

    @HttpApiUrlParam.Var
    data class Name(val name: String) : IssueViewIdentifier() {
        override fun toString() = "name:$name"
    }
}
