/*
 * Builds modification-queue persistence for planning modifications by taking a named substorage of
 * the client's persistence and pairing it with JSON converters. Serialization writes each
 * modification into a fresh Jackson object node through the registry. Deserialization looks up a
 * registry deserializer by the type's simple name and runs it with a call context over the
 * client's arena.
 */
package circlet.planning

import circlet.platform.api.CallContextImpl
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.client.KCircletClient
import circlet.platform.client.modifications.ModificationQueue
import circlet.platform.client.modifications.ModificationQueuePersistence
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

class PlanningModificationPersistenceFactoryImpl(private val client: KCircletClient,
                                                 private val registry: ExtendableSerializationRegistry) : PlanningModificationPersistenceFactory {
    override suspend fun create(name: String): ModificationQueuePersistence<ClientPlanningModification> {
        // The name picks the substorage of the client's persistence that backs this queue.
        val basePersistence = client.persistence.substorage(name)
        return ModificationQueue.createPersistence(basePersistence, ::serializeModification, ::deserializeModification)
    }

    private fun serializeModification(modification: ClientPlanningModification): JsonElement {
        // Passing false turns off exact BigDecimal handling in Jackson's node factory.
        val factory = JsonNodeFactory(false)
        val rootNode = factory.objectNode()
        val context = JsonBuilderContext(rootNode, factory, jsonTreeParser)
        registry.serialize(modification, ClientPlanningModification::class, context)
        return JsonObjectWrapper(rootNode)
    }

    private suspend fun deserializeModification(value: JsonElement): ClientPlanningModification {
        // The lookup key is the simple class name, so the deserializer must be registered under
        // that name.
        val className = (ClientPlanningModification::class).simpleName!!
        val deserializer = registry.getDeserializer(className)

        // A missing deserializer and a null result both raise an error, so callers never receive
        // null.
        return (if (deserializer != null) {
            val impl = CallContextImpl(registry, client.arena)
            (deserializer(value, impl) as ClientPlanningModification?)
        } else
            null)
        ?: error("no deserializer found for $className")
    }
}
