/*
 * Arena for DocumentWithBody records, nested under DocumentArena, whose prefix builds their arena
 * ids.
 */
package circlet.client.api

import circlet.platform.api.ExtArena

object DocumentWithBodyArena : ExtArena<DocumentWithBody> {

    override val prefix: String = "doc-wb-"

    override val single: Boolean
        get() = false

    override val parent: DocumentArena
        get() = DocumentArena
}
