/*
 * Personal arena for IssueDraft records, with prefix iss-draft_ and single set to false.
 */
package circlet.planning

import circlet.platform.api.PersonalArena

object IssueDraftArena : PersonalArena<IssueDraft> {
    override val prefix: String = "iss-draft_"
    override val single: Boolean = false
}
