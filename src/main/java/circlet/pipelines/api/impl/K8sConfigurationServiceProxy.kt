/*
 * Client-side K8sConfigurationService that sends each call through ApiService under the service
 * name "K8sConfigurationService". Each method builds a fresh Jackson ObjectNode of named arguments
 * through a JsonBuilderContext and wraps it in a JsonObjectWrapper as the request. It then runs
 * the call inside the ApiDecorator's decorateApiCall. The constructor registers a version string
 * with the ApiService before any method can run.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.K8sComputeResourceDTO
import circlet.pipelines.api.K8sConfigurationService
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService

import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.fasterxml.jackson.databind.node.ObjectNode

import runtime.json.JsonBuilderContext
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser


class K8sConfigurationServiceProxy(val __service : ApiService, val __decorator : ApiDecorator) : K8sConfigurationService {


    init {
            // Registering in init ties the version to the proxy's lifetime, so every new proxy
            // registers again.
            __service.registerVersion("K8sConfigurationService", "4d216fe1922cd44d3d8342310362ec4c09fc7a04")
    }

    override suspend fun createComputeResource(key: String, name: String, cpuMillis: Int, memoryBytes: Long, volumeSizeBytes: Long?, volumeStorageClass: String?, volumeSnapshotClass: String?, suitableForCompute: Boolean, suitableForRd: Boolean)  {
        return __decorator.decorateApiCall {
                val __mf = JsonNodeFactory(false)
                val __m : ObjectNode = __mf.objectNode()
                val __k = JsonBuilderContext(__m, __mf, jsonTreeParser)
                __k.put("key", key)
                __k.put("name", name)
                __k.put("cpuMillis", cpuMillis)
                __k.put("memoryBytes", memoryBytes)
                // Null volume fields are left out of the payload rather than sent as JSON null;
                // for example, volumeSizeBytes = null gives an object with no "volumeSizeBytes"
                // key.
                if (volumeSizeBytes != null) {
                    __k.put("volumeSizeBytes", volumeSizeBytes)
                }
                if (volumeStorageClass != null) {
                    __k.put("volumeStorageClass", volumeStorageClass)
                }
                if (volumeSnapshotClass != null) {
                    __k.put("volumeSnapshotClass", volumeSnapshotClass)
                }
                __k.put("suitableForCompute", suitableForCompute)
                __k.put("suitableForRd", suitableForRd)
                val __r = JsonObjectWrapper(__m)
                // The call's result is not used, so the method only completes or throws, matching
                // its Unit return.
                __service.makeCall("K8sConfigurationService", "createComputeResource", __r, true)
        }
    }

    override suspend fun deleteComputeResource(id: String)  {
        return __decorator.decorateApiCall {
                val __mf = JsonNodeFactory(false)
                val __m : ObjectNode = __mf.objectNode()
                val __k = JsonBuilderContext(__m, __mf, jsonTreeParser)
                __k.put("id", id)
                val __r = JsonObjectWrapper(__m)
                __service.makeCall("K8sConfigurationService", "deleteComputeResource", __r, true)
        }
    }

    override suspend fun getComputeResources(): List<K8sComputeResourceDTO> {
        return __decorator.decorateApiCall {
                val __mf = JsonNodeFactory(false)
                val __m : ObjectNode = __mf.objectNode()
                val __k = JsonBuilderContext(__m, __mf, jsonTreeParser)
                // The request object stays empty because the method takes no arguments.
                val __r = JsonObjectWrapper(__m)
                // The lambda turns the response into a list of K8sComputeResourceDTO.
                __service.makeCallNotNull("K8sConfigurationService", "getComputeResources", __r, true) { __e, __c ->
                        __e.parse_List_K8sComputeResourceDTO(__c)
                }
        }
    }
}
