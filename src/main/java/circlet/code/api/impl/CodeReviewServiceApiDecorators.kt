/*
 * Declares the decorator collection for the code review service.
 */
package circlet.code.api.impl

import circlet.platform.client.ApiDecoratorCollection

public object CodeReviewServiceApiDecorators : ApiDecoratorCollection()
