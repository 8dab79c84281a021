/*
 * Decorator collection that the job personal subscription proxy is built with; it declares no
 * members.
 */
package circlet.pipelines.api.impl

import circlet.platform.client.ApiDecoratorCollection

public object JobPersonalSubscriptionServiceApiDecorators : ApiDecoratorCollection() {
}
