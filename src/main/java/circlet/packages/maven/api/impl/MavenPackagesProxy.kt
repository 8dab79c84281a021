/*
 * Client-side proxy that implements MavenPackages by forwarding calls to a remote service through
 * ApiService. Creating it registers an API version string. fetchNexusProfiles wraps its connection
 * argument in a JSON object, sends it as MavenPackages/fetchNexusProfiles, and parses the reply
 * into a list of Nexus staging profiles, all inside the decorator's call wrapper.
 */
package circlet.packages.maven.api.impl

import circlet.client.api.packages.PackageRepositoryConnection
import circlet.packages.maven.MavenPackages
import circlet.packages.maven.NexusStagingProfile
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import libraries.klogging.logger
import runtime.json.JsonObject
import runtime.json.JsonObjectWrapper
import runtime.json.jsonObjectNode

private class MavenPackagesProxy(val __service: ApiService, val __decorator: ApiDecorator) : MavenPackages {
    init {
        // Runs on every construction, so each mavenPackages() call registers the same version
        // again.
        __service.registerVersion("MavenPackages", "52437842a1d15692f444be2d0bf381d5655b261e")
    }

    public override suspend fun fetchNexusProfiles(connection: PackageRepositoryConnection.Remote): List<NexusStagingProfile> = __decorator.decorateApiCall<List<NexusStagingProfile>>({
        // Nests the argument under the key "connection" and serializes it with the service's
        // registry.
        val connection_jsoned: JsonObject = JsonObjectWrapper(jsonObjectNode { "connection".putValue { value { connection?.let { jsonify_Remote(it, this, __service.registry) } } } })
        __service.makeCallNotNull<List<NexusStagingProfile>>("MavenPackages", "fetchNexusProfiles", connection_jsoned, true) { json, context -> parse_List_NexusStagingProfile(json, context) }
    })
}

private val log: KLogger = KLoggers.logger()

/**
 * Builds a new proxy on each call, using MavenPackagesApiDecorators as the decorator.
 */
fun ApiService.mavenPackages(): MavenPackages = MavenPackagesProxy(this, MavenPackagesApiDecorators)
