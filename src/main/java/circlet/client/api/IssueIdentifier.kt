package circlet.client.api

import circlet.platform.api.annotations.HttpApiDoc
import circlet.platform.api.annotations.HttpApiUrlParam
import platform.common.ApiFlagAnnotation

/**
 * @property externalId Identifies issue in Space that was earlier imported from an external system by external id provided during the import.
 */
@HttpApiUrlParam
sealed class IssueIdentifier {
    /**
     * Only Id may be given without a prefix; Key and ExternalId need theirs in the URL parameter.
     */
    @HttpApiUrlParam.Var(prefixRequired = false)
    data class Id(val id: String) : IssueIdentifier() {
        override fun toString(): String = "id:$id"
    }

    @HttpApiUrlParam.Var
    data class Key(val key: String) : IssueIdentifier() {
        override fun toString(): String = "key:$key"
    }
    
    @HttpApiUrlParam.Var
    @HttpApiDoc("Identifies issue in Space that was earlier imported from an external system by external id provided during the import.")
    @ApiFlagAnnotation(CommonIssueFlags.ExternalId::class)
    data class ExternalId(
        val project: ProjectIdentifier,
        val externalId: String
    ) : IssueIdentifier() {
        /**
         * Prints both parts in braces, for example {project:P,externalId:42}.
         */
        override fun toString(): String = "{project:$project,externalId:$externalId}"
    }
}
