/*
 * Declares a singleton ApiDecoratorCollection for issue attachment previews that adds no members.
 */
package circlet.planning.api.impl

import circlet.platform.client.ApiDecoratorCollection

public object IssueAttachmentPreviewsApiDecorators : ApiDecoratorCollection()
