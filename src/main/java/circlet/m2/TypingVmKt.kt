/*
 * Builds a short English phrase naming who is typing, with up to three full names and a count for
 * larger groups.
 */
@file:JvmName("TypingVmKt")

package circlet.m2

import circlet.client.api.TD_MemberProfile
import circlet.client.api.englishFullName
import circlet.platform.api.Ref
import circlet.platform.client.resolve
import libraries.klogging.KLogger
import libraries.klogging.KLoggers

private val log: KLogger = KLoggers.logger("chat/TypingVm")

fun List<Ref<TD_MemberProfile>>.renderWhoIsTyping(): String {
    return when {
        size == 1 -> "${first().resolve().englishFullName()} is typing"
        size == 2 || size == 3 -> "${names()} are typing"
        // Three members are caught by the line above, so this branch only sees four or more: five
        // members give two names and "3 other".
        size >= 3 -> "${take(2).names()} and ${size - 2} other are typing"
        else -> ""
    }
}

private fun List<Ref<TD_MemberProfile>>.names(): String =
    joinToString(", ", transform = TypingVmNamesClosure)
