/*
 * A single shared ApiDecoratorCollection instance that adds no members of its own.
 */
package circlet.pipelines.api.impl

import circlet.platform.client.ApiDecoratorCollection

public object ManagedWorkerServiceApiDecorators : ApiDecoratorCollection()
