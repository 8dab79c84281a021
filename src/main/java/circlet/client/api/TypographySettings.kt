/*
 * Holds three nullable typography switches, so any of them may be left without a value.
 */
package circlet.client.api

import platform.common.GeneratePublicJsonifyFunction

@GeneratePublicJsonifyFunction
data class TypographySettings(
    val fontLigaturesInRegularText: Boolean?,
    val fontLigaturesInCodeSnippets: Boolean?,
    val limitLineLengthInChatMessages: Boolean?,
)
