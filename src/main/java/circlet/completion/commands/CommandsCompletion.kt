/*
 * Offers slash-command completion for channels whose contact is an application. `sources` builds
 * one commands source from that app's id, and `data` turns a chosen command item into mention data
 * whose text and key are both the item key.
 */
package circlet.completion.commands

import circlet.client.api.M2ChannelContentApplication
import circlet.common.mentions.MentionData
import circlet.completion.Completion
import circlet.completion.UnwrappedMessage
import circlet.gotoEverything.GotoItem
import circlet.m2.channel.M2ChannelVm
import circlet.platform.client.resolve
import circlet.workspaces.Workspace

import libraries.coroutines.extra.Lifetime

import runtime.batchSource.BatchSourceProvider
import runtime.routing.Location

data class CommandsCompletion(val workspace: Workspace) : Completion {
    override val trigger: Char
        get() = '/'

    override fun editable(serverText: String): UnwrappedMessage {
        return UnwrappedMessage(serverText)
    }

    override fun showPopup(word: String, offset: Int?): Boolean {
        // The popup shows only when the caret is at the word's end: "/he" at offset 3 shows it,
        // while offset 1 or a null offset does not.
        return offset != null && offset == word.length && word.startsWith('/')
    }

    override fun clean(word: String): String {
        // `trim` strips slashes from both ends, so "/help/" becomes "help".
        return word.trim('/')
    }

    override fun sources(lifetime: Lifetime, channel: M2ChannelVm?): List<BatchSourceProvider<GotoItem, Int>> {
        val contentInfo = channel?.channel?.value?.contact?.ext

        // A null channel or a non-application contact yields no sources, so nothing is suggested.
        if (contentInfo !is M2ChannelContentApplication) return emptyList()

        val appId = contentInfo.app.resolve().id
        return listOf(CommandsSource(lifetime, workspace.client, appId))
    }

    override fun data(gotoItem: GotoItem): MentionData? {
        // Items from any other source give null, so only command items become mentions.
        if (gotoItem.details !is CommandDetails) {
            return null
        }

        val text = gotoItem.key

        return MentionData(text, text, Location.empty)
    }
}
