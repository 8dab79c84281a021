/*
 * Arena descriptor for checklists: not single, with ids prefixed "c-list_".
 */
package circlet.planning

import circlet.platform.api.Arena

object ChecklistArena : Arena<Checklist> {
    override val single: Boolean get() = false
    override val prefix: String get() = "c-list_"
}
