/*
 * Describes a devfile found for warmup, with its optional name and editor.
 */
package circlet.rd.api.warmup

import circlet.rd.api.IdeType

data class DevfileForWarmup(val path: String, val name: String?, val editor: Editor) {
    data class Editor(val ideType: IdeType, val version: String)
}
