package app.ui.render

/** Composable body that hands the captured value, alpha and shifted change flags on to the content lambda. */
internal class BrushContent(
    private val content: (androidx.compose.ui.unit.Constraints, Float, androidx.compose.runtime.Composer, Int) -> Unit,
    private val value: Long,
    private val alpha: Float,
    private val flags: Int,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // Content runs unless the masked change bits equal exactly 2 while the composer is
        // skipping. Only then is the group skipped.
        if (changed and 0xb xor 2 != 0 || !composer.skipping) {
            // Bits 10–12 of flags move to bits 7–9, and all other bits are dropped.
            content(
                androidx.compose.ui.unit.Constraints(value),
                alpha,
                composer,
                ((flags shr 3) and 0x380),
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
