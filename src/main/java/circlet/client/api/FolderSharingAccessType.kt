/*
 * Defines the three folder sharing levels, each a singleton written as a lowercase URL constant,
 * ranked so each level grants itself and all lower ones.
 */
package circlet.client.api

import circlet.platform.api.annotations.HttpApiUrlParam

@HttpApiUrlParam
sealed class FolderSharingAccessType : SharingAccessType {
    /**
     * Checks membership in a fixed list: Manager grants all three levels, Editor grants Viewer and
     * Editor, and Viewer grants only Viewer. Any other SharingAccessType is never granted.
     */
    override fun grants(other: SharingAccessType): Boolean = when (this) {
        Viewer -> other == Viewer
        Editor -> other in listOf(Viewer, Editor)
        Manager -> other in listOf(Viewer, Editor, Manager)
    }

    @HttpApiUrlParam.Const("viewer")
    object Viewer : FolderSharingAccessType() {
        override fun toString(): String = "viewer"
    }

    @HttpApiUrlParam.Const("editor")
    object Editor : FolderSharingAccessType() {
        override fun toString(): String = "editor"
    }

    @HttpApiUrlParam.Const("manager")
    object Manager : FolderSharingAccessType() {
        override fun toString(): String = "manager"
    }
}
