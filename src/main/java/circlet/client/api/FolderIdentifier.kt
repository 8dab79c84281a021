/*
 * Names a folder in HTTP URL parameters as the constant "root" or "sharedWithMe", or as a variable
 * id. toString renders each form, prefixing ids with "id:". SharedWithMe is gated by the
 * GranularPermissions flag.
 */
package circlet.client.api

import circlet.platform.api.annotations.HttpApiUrlParam
import platform.common.ApiFlagAnnotation

@HttpApiUrlParam
sealed class FolderIdentifier {
    @HttpApiUrlParam.Const("root")
    object Root : FolderIdentifier() {
        override fun toString(): String = "root"
    }

    @HttpApiUrlParam.Var(prefixRequired = false)
    data class Id(val id: String) : FolderIdentifier() {
        override fun toString(): String = "id:$id"
    }

    @HttpApiUrlParam.Const("sharedWithMe")
    @ApiFlagAnnotation(DocumentApiCommonFlags.GranularPermissions::class)
    object SharedWithMe : FolderIdentifier() {
        override fun toString(): String = "sharedWithMe"
    }
}
