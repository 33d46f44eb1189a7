package app.ui.render

internal class EmptySemanticsBlock : (androidx.compose.ui.x.w) -> Unit {
    override fun invoke(semantics: androidx.compose.ui.x.w) {
        applySemantics(semantics)
    }

    /** Intentionally adds no semantics. */
    @Suppress("UNUSED_PARAMETER")
    fun applySemantics(semantics: androidx.compose.ui.x.w) {
    }

    companion object {
        val NO_OP = EmptySemanticsBlock()
    }
}
