package circlet.client.api.impl

import circlet.client.api.TD_Stats
import circlet.client.api.TeamDirectory
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiDecoratorCollection
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import runtime.json.JsonBuilderContext
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

private val log: KLogger = KLoggers.logger { null }

/**
 * Every call builds a new TeamDirectoryProxy over this service, using the shared
 * TeamDirectoryApiDecorators.
 */
fun ApiService.teamDirectory(): TeamDirectory = TeamDirectoryProxy(this, TeamDirectoryApiDecorators)

object TeamDirectoryApiDecorators : ApiDecoratorCollection()

/**
 * Sends each method under the "TeamDirectory" service name with its parameters as a JSON object; a null
 * parameter is left out. Methods without a result use makeCall, the rest parse the reply with
 * their result closure.
 */
internal class TeamDirectoryProxy(
    val __service: ApiService,
    val __decorator: ApiDecorator,
) : TeamDirectory {

    override suspend fun stats(team: String?, location: String?, role: String?): TD_Stats {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            team?.let { __obj.put("team", it) }
            location?.let { __obj.put("location", it) }
            role?.let { __obj.put("role", it) }
            __service.makeCallNotNull("TeamDirectory", "stats", JsonObjectWrapper(__node), true, null, TeamDirectoryProxyStatsResultClosure1x1())
        }
    }
}
