/*
 * Decorator collection that the job parameter proxy is built with; it declares no members.
 */
package circlet.pipelines.api.impl

import circlet.platform.client.ApiDecoratorCollection

public object JobParamServiceApiDecorators : ApiDecoratorCollection() {
}
