package com.intellij.space.gateway.client.data

import circlet.rd.api.RdWorkspaceState
import kotlinx.serialization.Serializable

/**
 * Dev environment as the workspace HTTP service returns it; [state] is the server's raw state name.
 */
@Serializable
data class RdWorkspace(
  val id: String,
  val name: String = "",
  val state: String,
  val stateReason: String? = null,
  val number: Int? = null,
)

/**
 * Plain serializable record with id, key and name.
 */
@Serializable
data class PR_Project(val id: String, val key: String, val name: String)

/**
 * Parsed on every access; an unknown state name throws IllegalArgumentException.
 */
val RdWorkspace.status: RdWorkspaceState get() = convertToDevEnvStatus(state)

/**
 * The state named [state] (case ignored); a name this client doesn't know is an error.
 */
fun convertToDevEnvStatus(state: String): RdWorkspaceState =
  RdWorkspaceState.entries.firstOrNull { it.name.equals(state, ignoreCase = true) }
  ?: throw IllegalArgumentException("Unknown dev environment state '$state'")

/**
 * The server's display name of the state.
 */
val RdWorkspaceState.visibleString: String get() = presentationName

@JvmName("visibleStringOf")
fun RdWorkspaceState.getVisibleString(): String = visibleString

/**
 * The server's reason, or a plain text when it gave none.
 */
fun String?.stateReasonPresentation(): String = if (isNullOrBlank()) "no reason given" else this
