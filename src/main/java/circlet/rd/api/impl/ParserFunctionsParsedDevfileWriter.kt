/*
 * Turns ParsedDevfile and EnvironmentVariablesMapping values into a Jackson JSON tree by writing
 * fields into the object node held by a JsonBuilderContext. Scalar fields go straight in with put,
 * and nullable ones are skipped. A nested object gets a fresh ObjectNode in its own
 * JsonBuilderContext, is filled by the matching jsonify_ function, and is then attached with
 * nodeSetter. A list becomes an ArrayNode that is set on the parent first and then filled item by
 * item, with push for plain values or pushContext for objects. The registry is passed unchanged to
 * every nested writer.
 */
package circlet.rd.api.impl

import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.rd.api.devconfig.EditorConfiguration
import circlet.rd.api.devconfig.EnvironmentVariablesMapping
import circlet.rd.api.devconfig.ParsedDevfile
import com.fasterxml.jackson.databind.JsonNode
import runtime.json.JsonArrayBuilderContext
import runtime.json.JsonBuilderContext

/**
 * Writes a className discriminator first, then the fields of the concrete subclass. For example, a
 * ParsedWithErrors value gives className "ParsedWithErrors", then errors, path and fileName, in
 * the order of the put calls. The !! throws if the runtime class has no simple name, as with an
 * anonymous class.
 */
internal fun ParsedDevfile.jsonify_ParsedDevfile(builder: JsonBuilderContext, registry: ExtendableSerializationRegistry) {
    val className: String = this::class.simpleName!!
    builder.put("className", className)
    // There is no else branch, so a subtype other than these two gets only className.
    when (this) {
        is ParsedDevfile.ParsedSuccessfully -> {
            if (true) {
                // The editorConfiguration key is always written as an object. When the value is
                // null it stays an empty object {}, unlike instanceType and projectRoot, which are
                // left out entirely.
                val listBuilderContext = builder.putContext("editorConfiguration")
                val listNode = listBuilderContext.factory.objectNode()
                val listItemBuilder = JsonBuilderContext(listNode, listBuilderContext.factory, listBuilderContext.mapper)

                val editorConfiguration: EditorConfiguration? = this.editorConfiguration
                if (editorConfiguration != null) {
                    editorConfiguration.jsonify_EditorConfiguration(listItemBuilder, registry)
                }

                // The object is attached only after editorConfiguration has filled it.
                listBuilderContext.nodeSetter(listNode)
            }
            // A null instanceType leaves the key out rather than writing a JSON null.
            val instanceType: String? = this.instanceType
            if (instanceType != null) {
                builder.put("instanceType", instanceType)
            }
            val name: String = this.name
            builder.put("name", name)
            val path: String = this.path
            builder.put("path", path)
            run {
                // The array is set on the parent before it is filled. An empty plainVariables list
                // still gives "plainVariables": [].
                val listNode = builder.__factory.arrayNode()
                builder.__node.set<JsonNode>("plainVariables", listNode)
                val listBuilderCtx = JsonArrayBuilderContext(listNode, builder.__factory, builder.__mapper)
            
                for (item in plainVariables) {
                    // Each variable gets its own slot from pushContext and its own object, which
                    // is added through nodeSetter once jsonify_EnvironmentVariable has filled it.
                    val listBuilderContext = listBuilderCtx.pushContext()
                    val listNode = listBuilderContext.factory.objectNode()
                    val listItemBuilder = JsonBuilderContext(listNode, listBuilderContext.factory, listBuilderContext.mapper)
                    
                    item.jsonify_EnvironmentVariable(listItemBuilder, registry)
            
                    listBuilderContext.nodeSetter(listNode)
                }
                
            }
            val projectRoot: String? = this.projectRoot
            if (projectRoot != null) {
                builder.put("projectRoot", projectRoot)
            }
            run {
                val listNode = builder.__factory.arrayNode()
                builder.__node.set<JsonNode>("requiredUserParameters", listNode)
                val listBuilderCtx = JsonArrayBuilderContext(listNode, builder.__factory, builder.__mapper)
            
                // Same pattern as plainVariables, with each entry written by
                // jsonify_UserParameter.
                for (item in requiredUserParameters) {
                    val listBuilderContext = listBuilderCtx.pushContext()
                    val listNode = listBuilderContext.factory.objectNode()
                    val listItemBuilder = JsonBuilderContext(listNode, listBuilderContext.factory, listBuilderContext.mapper)
                    
                    item.jsonify_UserParameter(listItemBuilder, registry)
            
                    listBuilderContext.nodeSetter(listNode)
                }
                
            }
            run {
                val listNode = builder.__factory.arrayNode()
                builder.__node.set<JsonNode>("requiredUserSecrets", listNode)
                val listBuilderCtx = JsonArrayBuilderContext(listNode, builder.__factory, builder.__mapper)
            
                for (item in requiredUserSecrets) {
                    val listBuilderContext = listBuilderCtx.pushContext()
                    val listNode = listBuilderContext.factory.objectNode()
                    val listItemBuilder = JsonBuilderContext(listNode, listBuilderContext.factory, listBuilderContext.mapper)
                    
                    // Secrets are written with the same jsonify_UserParameter as
                    // requiredUserParameters, so both arrays hold objects of the same shape.
                    item.jsonify_UserParameter(listItemBuilder, registry)
            
                    listBuilderContext.nodeSetter(listNode)
                }
                
            }
            // fileName is written last here, but in the error branch it follows errors and path.
            // The key order depends on the branch taken.
            val fileName: String = this.fileName
            builder.put("fileName", fileName)
        }
        is ParsedDevfile.ParsedWithErrors -> {
            run {
                val listNode = builder.__factory.arrayNode()
                builder.__node.set<JsonNode>("errors", listNode)
                val listBuilderCtx = JsonArrayBuilderContext(listNode, builder.__factory, builder.__mapper)
            
                // Each error is pushed as a plain value, not as a nested object, unlike the item
                // lists in the other branch.
                for (item in errors) {
                    listBuilderCtx.push(item)
                }
                
            }
            val path: String = this.path
            builder.put("path", path)
            val fileName: String = this.fileName
            builder.put("fileName", fileName)
        }
    }


}

/**
 * Writes four arrays and no className discriminator. The two available lists are pushed as plain
 * values, and the two previously used lists are written as objects. Each array is present even
 * when its list is empty.
 */
internal fun EnvironmentVariablesMapping.jsonify_EnvironmentVariablesMapping(builder: JsonBuilderContext, registry: ExtendableSerializationRegistry) {
    run {
        val listNode = builder.__factory.arrayNode()
        builder.__node.set<JsonNode>("availableUserParameters", listNode)
        val listBuilderCtx = JsonArrayBuilderContext(listNode, builder.__factory, builder.__mapper)
    
        for (item in availableUserParameters) {
            listBuilderCtx.push(item)
        }
        
    }
    run {
        val listNode = builder.__factory.arrayNode()
        builder.__node.set<JsonNode>("availableUserSecrets", listNode)
        val listBuilderCtx = JsonArrayBuilderContext(listNode, builder.__factory, builder.__mapper)
    
        for (item in availableUserSecrets) {
            listBuilderCtx.push(item)
        }
        
    }
    run {
        val listNode = builder.__factory.arrayNode()
        builder.__node.set<JsonNode>("previouslyUsedParameterMappings", listNode)
        val listBuilderCtx = JsonArrayBuilderContext(listNode, builder.__factory, builder.__mapper)
    
        for (item in previouslyUsedParameterMappings) {
            // Each parameter mapping gets its own object from pushContext, filled by
            // jsonify_UserParameterMapping and then attached.
            val listBuilderContext = listBuilderCtx.pushContext()
            val listNode = listBuilderContext.factory.objectNode()
            val listItemBuilder = JsonBuilderContext(listNode, listBuilderContext.factory, listBuilderContext.mapper)
            
            item.jsonify_UserParameterMapping(listItemBuilder, registry)
    
            listBuilderContext.nodeSetter(listNode)
        }
        
    }
    run {
        val listNode = builder.__factory.arrayNode()
        builder.__node.set<JsonNode>("previouslyUsedSecretMappings", listNode)
        val listBuilderCtx = JsonArrayBuilderContext(listNode, builder.__factory, builder.__mapper)
    
        for (item in previouslyUsedSecretMappings) {
            val listBuilderContext = listBuilderCtx.pushContext()
            val listNode = listBuilderContext.factory.objectNode()
            val listItemBuilder = JsonBuilderContext(listNode, listBuilderContext.factory, listBuilderContext.mapper)
            
            // Secret mappings use jsonify_UserSecretMapping, not the parameter-mapping writer used
            // above, so the two arrays may differ in item shape.
            item.jsonify_UserSecretMapping(listItemBuilder, registry)
    
            listBuilderContext.nodeSetter(listNode)
        }
        
    }


}
