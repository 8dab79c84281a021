/*
 * Builds and formats profile language entries, adding English from the workspace when the profile
 * speaks it.
 */
package circlet.profile

import circlet.client.api.TD_MemberProfile
import circlet.client.api.TD_ProfileLanguage
import circlet.client.api.fullName
import circlet.platform.api.toRef
import circlet.platform.client.resolve
import circlet.workspaces.Workspace

/**
 * The name is kept only when speaksEnglish is true; otherwise it is null.
 */
fun TD_MemberProfile.english(workspace: Workspace): TD_ProfileLanguage {
    val englishLanguage = workspace.englishLanguage.value
    return TD_ProfileLanguage(name?.takeIf { speaksEnglish }, englishLanguage.toRef(workspace.client.arena), englishLanguage.code)
}

/**
 * English is appended after the listed languages only when speaksEnglish is set.
 */
fun TD_MemberProfile.allSpokenLanguages(workspace: Workspace): List<TD_ProfileLanguage> {
    return languages + listOfNotNull(english(workspace).takeIf { speaksEnglish })
}

/**
 * Returns the language name, followed by the full name in parentheses when a name is set.
 */
fun TD_ProfileLanguage.present(): String {
    val lang = language.resolve().name
    val name = name?.let { " (${it.fullName()})" }.orEmpty()
    return lang + name
}
