package com.intellij.space.components

import circlet.client.api.PR_Project
import circlet.client.api.ProjectArena
import circlet.client.api.ProjectTagsArena
import circlet.client.api.ProjectTagsRecord
import circlet.client.api.impl.parse_Document
import circlet.client.api.impl.parse_DocumentFolder
import circlet.client.api.impl.parse_DocumentFolderItems
import circlet.client.api.impl.parse_FrequentlyUsedEmojisRecord
import circlet.client.api.impl.parse_GoToLocationData
import circlet.client.api.impl.parse_ProjectTagsRecord
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.client.KCircletClient
import circlet.platform.client.TokenInfo
import circlet.platform.client.TokenSource
import circlet.rd.api.impl.parse_TD_Language
import circlet.workspaces.Workspace
import circlet.workspaces.WorkspaceImpl
import libraries.coroutines.extra.Lifetime

/**
 * The workspace of [server] for the user whose access token is [token]; it lives while [lifetime] lives.
 */
internal fun createWorkspace(lifetime: Lifetime, server: String, token: String): Workspace {
  registerApiClasses()
  val client = KCircletClient(lifetime, server, object : TokenSource {
    override suspend fun token(): TokenInfo = TokenInfo(token)
  })
  return WorkspaceImpl(lifetime, server, client)
}

/**
 * Puts the parsers and writers of the API classes, the arenas and their tombstones of the library's modules into the
 * registry the clients use by default; only the first call registers, later ones find them there.
 */
fun registerApiClasses(): Unit = apiClassesRegistration.value

private val apiClassesRegistration: Lazy<Unit> = lazy {
  val registry = ExtendableSerializationRegistry.global
  circlet.client.api.impl.ApiClassesDeserializer(registry).registerDeserializers()
  circlet.rd.api.impl.ApiClassesDeserializer(registry).registerDeserializers()
  circlet.ai.api.impl.ApiClassesDeserializer(registry).registerDeserializers()
  circlet.packages.api.impl.ApiClassesDeserializer(registry).registerDeserializers()
  circlet.packages.maven.api.impl.ApiClassesDeserializer(registry).registerDeserializers()
  circlet.pipelines.api.impl.ApiClassesDeserializer(registry).registerDeserializers()
  circlet.planning.api.impl.ApiClassesDeserializer(registry).registerDeserializers()
  circlet.code.api.impl.registerCodeReviewRecords(registry)
  registry.register("TD_Language") { json, context -> json.parse_TD_Language(context) }
  // the records of the documents tree and of the projects list
  registry.register("DocumentFolder") { json, context -> parse_DocumentFolder(json, context) }
  registry.register("DocumentFolderItems") { json, context -> parse_DocumentFolderItems(json, context) }
  registry.register("Document") { json, context -> parse_Document(json, context) }
  registry.register("ProjectTagsRecord") { json, context -> parse_ProjectTagsRecord(json, context) }
  registry.arenasRegistry.registerArena(ProjectArena, PR_Project::class)
  registry.arenasRegistry.registerArena(ProjectTagsArena, ProjectTagsRecord::class)
  registry.register("GoToLocationData") { json, context -> parse_GoToLocationData(json, context) }
  registry.register("FrequentlyUsedEmojisRecord") { json, context -> parse_FrequentlyUsedEmojisRecord(json, context) }
  circlet.rd.api.impl.registerArenas(registry.arenasRegistry)
  circlet.packages.api.impl.registerArenas(registry.arenasRegistry)
  circlet.code.api.impl.registerArenas(registry.arenasRegistry)
  circlet.client.api.impl.registerChatApiClasses(registry)
  circlet.client.api.impl.registerChatArenas(registry.arenasRegistry)
  circlet.pipelines.api.impl.registerArenas(registry.arenasRegistry)
}
