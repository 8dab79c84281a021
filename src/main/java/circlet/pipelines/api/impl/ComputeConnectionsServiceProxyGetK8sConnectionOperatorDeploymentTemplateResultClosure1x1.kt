/*
 * Turns the reply to getK8sConnectionOperatorDeploymentTemplate into a
 * K8sConnectionOperatorDeploymentTemplate value.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.K8sConnectionOperatorDeploymentTemplate
import circlet.platform.api.CallContext
import runtime.json.JsonElement

/**
 * This suspend function type is the parser for one proxy method and uses the call context when
 * parsing.
 */
internal class ComputeConnectionsServiceProxyGetK8sConnectionOperatorDeploymentTemplateResultClosure1x1 :
    suspend (JsonElement, CallContext) -> K8sConnectionOperatorDeploymentTemplate {
    override suspend fun invoke(json: JsonElement, context: CallContext): K8sConnectionOperatorDeploymentTemplate =
        json.parse_K8sConnectionOperatorDeploymentTemplate(context)
}
