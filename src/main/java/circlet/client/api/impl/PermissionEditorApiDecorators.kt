/*
 * Empty ApiDecoratorCollection for the permission editor, adding no members.
 */
package circlet.client.api.impl

import circlet.platform.client.ApiDecoratorCollection

object PermissionEditorApiDecorators : ApiDecoratorCollection() {}
