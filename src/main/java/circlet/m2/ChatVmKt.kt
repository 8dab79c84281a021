/*
 * Suspend extension helpers that turn a chat or user id into a chat arena id and look it up
 * through the client's arena registry. Each returns whatever lookupArena returns, which may be
 * null, and forwards the optional trace string where it accepts one.
 */
@file:JvmName("ChatVmKt")

package circlet.m2

import circlet.client.api.ChatArena
import circlet.client.api.ChatRecordArena
import circlet.client.api.chat.ChatContactsArena
import circlet.client.api.chat.ChatContactsGroupsArena
import circlet.client.api.chat.ChatUnreadStatusArena
import circlet.platform.api.id
import circlet.platform.client.ClientArena
import circlet.platform.client.KCircletClient
import circlet.workspaces.Workspace

suspend fun KCircletClient.chatArena(id: String, trace: String = ""): ClientArena? {
    return this.arena.lookupArena(ChatArena.id(id), trace = trace)
}

suspend fun KCircletClient.chatRecordArena(id: String, trace: String = ""): ClientArena? {
    // Passes true as the second lookupArena argument, where chatArena leaves it at its default.
    return arena.lookupArena(ChatRecordArena.id(id), true, trace)
}

/**
 * Takes no trace, so both later lookupArena parameters keep their defaults.
 */
suspend fun KCircletClient.chatUnreadStatusArena(me: String): ClientArena? {
    return arena.lookupArena(ChatUnreadStatusArena.id(me))
}

suspend fun KCircletClient.chatContactGroupsArena(me: String, trace: String = ""): ClientArena? {
    return arena.lookupArena(ChatContactsGroupsArena.id(me), true, trace)
}

suspend fun KCircletClient.chatContactsArena(me: String, trace: String = ""): ClientArena? {
    return arena.lookupArena(ChatContactsArena.id(me), trace = trace)
}

/**
 * Takes the client and the current user id (meID) from the given workspace.
 */
suspend fun chatContactsArena(workspace: Workspace, trace: String = ""): ClientArena? {
    return workspace.client.chatContactsArena(workspace.meID, trace)
}
