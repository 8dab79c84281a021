/*
 * Three sharing levels ordered Viewer, Editor, Manager, where each level grants itself and every
 * lower level; toString returns the same lowercase name as the URL constant.
 */
package circlet.client.api

import circlet.platform.api.annotations.HttpApiUrlParam

@HttpApiUrlParam
sealed class DocumentSharingAccessType : SharingAccessType {

    /**
     * Example: Editor.grants(Viewer) is true, but Viewer.grants(Editor) is false. An access type
     * outside this sealed class is never granted.
     */
    override fun grants(other: SharingAccessType): Boolean =
        when (this) {
            Viewer -> other == Viewer
            Editor -> listOf<DocumentSharingAccessType>(Viewer, Editor).contains(other)
            Manager -> listOf<DocumentSharingAccessType>(Viewer, Editor, Manager).contains(other)
        }

    @HttpApiUrlParam.Const("viewer")
    object Viewer : DocumentSharingAccessType() {
        override fun toString(): String = "viewer"
    }

    @HttpApiUrlParam.Const("editor")
    object Editor : DocumentSharingAccessType() {
        override fun toString(): String = "editor"
    }

    @HttpApiUrlParam.Const("manager")
    object Manager : DocumentSharingAccessType() {
        override fun toString(): String = "manager"
    }
}
