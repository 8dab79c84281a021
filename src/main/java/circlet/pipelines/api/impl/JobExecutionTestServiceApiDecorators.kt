/*
 * Declares an empty ApiDecoratorCollection singleton that is handed to
 * JobExecutionTestServiceProxy.
 */
package circlet.pipelines.api.impl

import circlet.platform.client.ApiDecoratorCollection

public object JobExecutionTestServiceApiDecorators : ApiDecoratorCollection()
