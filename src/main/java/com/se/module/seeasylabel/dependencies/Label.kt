package com.se.module.seeasylabel.dependencies

import com.se.module.seeasylabel.models.ApplicationVisualState

/**
 * One label text of the PDF, cut into its lines by the indices isTextSplittable found in the text:
 * [charIndexExtraText] = (split inside the extra text, end of the extra text, split of the name).
 * Without extra text only index 2 is used: text1 before it, text2 after it.
 */
class Label(
    text1: String,
    val canBeSplit: Boolean,
    val charIndexExtraText: Array<Int?>,
    val width: Float,
    val xPos: Float,
    val yPos: Float,
    val logo: String,
    val logoColor: String,
    val equipmentVisualState: ApplicationVisualState,
    val extraText: Boolean,
    val splitModule: Boolean,
    val moduleWidth: Float,
) {
    var text1: String
    var text2: String? = null
    var extraText1: String? = null
    var extraText2: String? = null
    var fontSize = 0f

    init {
        val fullText = text1
        var name = fullText
        var offset = 0
        if (extraText) {
            val end = (charIndexExtraText[1] ?: 0).coerceIn(0, fullText.length)
            val split = charIndexExtraText[0]?.coerceIn(0, end)
            extraText1 = fullText.substring(0, split ?: end)
            extraText2 = if (split != null) fullText.substring(split, end) else ""
            name = fullText.substring(end)
            offset = end
        }
        val nameSplit = charIndexExtraText[2]?.minus(offset)
        if (canBeSplit && nameSplit != null && nameSplit in 0..name.length) {
            this.text1 = name.substring(0, nameSplit)
            text2 = name.substring(nameSplit)
        } else {
            this.text1 = name
        }
    }
}
