/*
 * Extension arena for ES_AppMetadata, prefix "ex-app-meta", single false, with AppArena as parent.
 */
package circlet.client.api.apps

import circlet.platform.api.ExtArena

object AppMetadataArena : ExtArena<ES_AppMetadata> {
    override val prefix: String get() = "ex-app-meta"
    override val single: Boolean get() = false
    override val parent: AppArena get() = AppArena
}
