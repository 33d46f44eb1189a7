/*
 * Gives a semantics lambda that passes each receiver to an empty method, so applying it sets no
 * properties.
 */
package app.ui.render

internal class EmptySemanticsBlock : (androidx.compose.ui.semantics.SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: androidx.compose.ui.semantics.SemanticsPropertyReceiver) {
        applySemantics(semantics)
    }

    /** Intentionally adds no semantics. */
    @Suppress("UNUSED_PARAMETER")
    fun applySemantics(semantics: androidx.compose.ui.semantics.SemanticsPropertyReceiver) {
    }

    companion object {
        /**
         * Single shared instance that callers can reuse.
         */
        val NO_OP = EmptySemanticsBlock()
    }
}
