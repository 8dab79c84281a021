/*
 * Describes a scope in code as a start line and a line count, with an optional declared identifier
 * and optional referenced identifiers.
 */
package circlet.client.api

import platform.common.ApiFlagAnnotation

@ApiFlagAnnotation(cls = CodeViewService.Flags.GetDeclarationScopesHttp::class)
public class DeclarationScope(
    public val prefix: Int,
    public val startLine: Int,
    public val linesCount: Int,
    public val declaredIdentifier: String? = null,
    public val referencedIdentifiers: List<ReferencedIdentifier>? = null
) {
    /**
     * Lists the line numbers at which one named identifier is referenced.
     */
    public class ReferencedIdentifier(
        public val name: String,
        public val lineNumbers: List<Int>
    )
}
