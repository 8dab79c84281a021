package com.intellij.space.components

import circlet.client.api.PR_Project
import circlet.client.api.ProjectArena
import circlet.client.api.ProjectTagsArena
import circlet.client.api.ProjectTagsRecord
import circlet.planning.ExternalIssue
import circlet.planning.ExternalIssueCodeReviews
import circlet.planning.ExternalIssueCodeReviewsArena
import circlet.planning.ExternalIssuesArena
import circlet.planning.Issue
import circlet.planning.IssueArena
import circlet.planning.IssueCodeReviews
import circlet.planning.IssueCodeReviewsArena
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.client.KCircletClient
import circlet.platform.client.TokenInfo
import circlet.platform.client.TokenSource
import circlet.workspaces.Workspace
import circlet.workspaces.WorkspaceImpl
import libraries.coroutines.extra.Lifetime

/**
 * The workspace of [server] for the user whose access token is [token]; it lives while [lifetime] lives.
 */
internal fun createWorkspace(lifetime: Lifetime, server: String, token: String): Workspace {
  // Must run before the client exists so that its replies can be parsed.
  registerApiClasses()
  val client = KCircletClient(lifetime, server, object : TokenSource {
    // Every call hands out the same token; nothing here renews it.
    override suspend fun token(): TokenInfo = TokenInfo(token)
  })
  return WorkspaceImpl(lifetime, server, client)
}

/**
 * Puts the parsers and writers of the API classes, the arenas and their tombstones of the library's modules into the
 * registry the clients use by default; only the first call registers, later ones find them there.
 */
fun registerApiClasses(): Unit = apiClassesRegistration.value

/**
 * lazy is synchronised by default, so concurrent first calls register once. If the block throws,
 * the next call runs it again from the start.
 */
private val apiClassesRegistration: Lazy<Unit> = lazy {
  // The process-wide registry, shared by every client created with it.
  val registry = ExtendableSerializationRegistry.global
  circlet.client.api.impl.ApiClassesDeserializer(registry).registerDeserializers()
  circlet.rd.api.impl.ApiClassesDeserializer(registry).registerDeserializers()
  circlet.ai.api.impl.ApiClassesDeserializer(registry).registerDeserializers()
  circlet.packages.api.impl.ApiClassesDeserializer(registry).registerDeserializers()
  circlet.packages.maven.api.impl.ApiClassesDeserializer(registry).registerDeserializers()
  circlet.pipelines.api.impl.ApiClassesDeserializer(registry).registerDeserializers()
  circlet.planning.api.impl.ApiClassesDeserializer(registry).registerDeserializers()
  // Code review records register through their own function, not a deserializer class.
  circlet.code.api.impl.registerCodeReviewRecords(registry)
  // the arenas of the projects and their tags, which the projects list resolves
  registry.arenasRegistry.registerArena(ProjectArena, PR_Project::class)
  registry.arenasRegistry.registerArena(ProjectTagsArena, ProjectTagsRecord::class)
  // the server's own and the external issues and the code reviews linked to them, which the merge button's issue connector reads
  registry.arenasRegistry.registerArena(IssueArena, Issue::class)
  registry.arenasRegistry.registerArena(IssueCodeReviewsArena, IssueCodeReviews::class)
  registry.arenasRegistry.registerArena(ExternalIssuesArena, ExternalIssue::class)
  registry.arenasRegistry.registerArena(ExternalIssueCodeReviewsArena, ExternalIssueCodeReviews::class)
  // Each module registers the rest of its own arenas.
  circlet.rd.api.impl.registerArenas(registry.arenasRegistry)
  circlet.packages.api.impl.registerArenas(registry.arenasRegistry)
  circlet.code.api.impl.registerArenas(registry.arenasRegistry)
  // Chat registers both its classes and its arenas, and goto registers arenas only.
  circlet.client.api.impl.registerChatApiClasses(registry)
  circlet.client.api.impl.registerChatArenas(registry.arenasRegistry)
  circlet.client.api.impl.registerGotoArenas(registry.arenasRegistry)
  circlet.pipelines.api.impl.registerArenas(registry.arenasRegistry)
}
