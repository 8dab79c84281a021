/*
 * Declares a global right to view external entity link patterns, placed in AttachmentsGroup,
 * flagged for members and apps, with defaults propagation on.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object ViewExternalLinkPatterns : RightImpl(RightType.Global, UniqueRightCode("Unfurl.ExternalLinkPatterns.View"),
        "View external entity link patterns",
        group = AttachmentsGroup, flags = setOf(RightFlags.Member, RightFlags.App), isDefaultsPropagable = true,
        profileFeature = null), GlobalRight
