/*
 * Defines the extension arena for CodeReviewParticipants under the code review arena, allowing
 * more than one record.
 */
package circlet.code.api

import circlet.platform.api.ExtArena

@Deprecated("Deprecated since 2020-11-05. To be replaced with V2")
object CodeReviewParticipantsArena : ExtArena<CodeReviewParticipants> {
    override val prefix: String get() = "reviewParticipants_"
    override val single: Boolean get() = false
    override val parent: CodeReviewArena get() = CodeReviewArena
}
