/*
 * Identifies an issue status in a URL either by id or by name.
 */
package circlet.client.api

import circlet.platform.api.annotations.HttpApiUrlParam

@HttpApiUrlParam
sealed class IssueStatusIdentifier {
    @HttpApiUrlParam.Var(prefixRequired = false)
    data class Id(val id: String) : IssueStatusIdentifier() {
        /**
         * Id("abc") prints as "id:abc", and Name("Open") prints as "name:Open".
         */
        override fun toString() = "id:$id"
    }

    @HttpApiUrlParam.Var
    data class Name(val name: String) : IssueStatusIdentifier() {
        override fun toString() = "name:$name"
    }
}
