/*
 * Decorator collection for the job service proxy; it declares no members.
 */
package circlet.pipelines.api.impl

import circlet.platform.client.ApiDecoratorCollection

public object JobServiceApiDecorators : ApiDecoratorCollection() {
}
