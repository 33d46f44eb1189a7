package app.ui.render

/** Composable body that hands the captured value, alpha and shifted change flags on to the content lambda. */
internal class BrushContent(
    private val content: @androidx.compose.runtime.h_2 (androidx.compose.ui.a0.b_2, Float, androidx.compose.runtime.n, Int) -> Unit,
    private val value: Long,
    private val alpha: Float,
    private val flags: Int,
) : @androidx.compose.runtime.h_2 (androidx.compose.runtime.n, Int) -> Unit {
    @androidx.compose.runtime.h_2
    override fun invoke(composer: androidx.compose.runtime.n, changed: Int) {
        if (changed and 0xb xor 2 != 0 || !composer.m()) {
            content(
                androidx.compose.ui.a0.b_2.b(value),
                alpha,
                composer,
                ((flags shr 3) and 0x380),
            )
        } else {
            composer.M()
        }
    }
}
