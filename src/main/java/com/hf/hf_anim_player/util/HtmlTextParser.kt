/*
 * Splits text at span tags into styled runs: parse keeps a stack of styles that opening tags push
 * and closing tags pop, decodes entities in the text between tags, and gives each piece the style
 * on top of the stack. Each span's style attribute is read into color, background color, font
 * weight and pixel size, and unset properties are inherited from the enclosing span.
 */
package com.hf.hf_anim_player.util

import java.util.ArrayDeque
import java.util.Locale

object HtmlTextParser {
    /**
     * Only span tags match, with the slash in group 1 and the attributes in group 2, so any other
     * tag stays in the text.
     */
    private val spanRegex = Regex("""<\s*(/?)\s*span\b([^>]*)>""", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
    private val styleAttrRegex =
        Regex("""\bstyle\s*=\s*(?:"([^"]*)"|'([^']*)'|([^\s>]+))""", RegexOption.IGNORE_CASE)
    private val entityRegex = Regex("""&(?:#(x[0-9a-fA-F]+|\d+)|([a-zA-Z]+));""")
    private val pxRegex = Regex("""([0-9]+(?:\.[0-9]+)?)\s*px""", RegexOption.IGNORE_CASE)

    fun parse(source: String): List<StyledTextRun> {
        if (source.isEmpty()) return emptyList()

        val runs = mutableListOf<StyledTextRun>()
        // The bottom default style is never popped, so a stray closing tag is ignored rather than
        // emptying the stack.
        val stack = ArrayDeque<InlineStyle>().apply { addLast(InlineStyle()) }
        var cursor = 0

        fun appendRun(text: String, style: InlineStyle) {
            if (text.isEmpty()) return
            val run = StyledTextRun(
                text = text,
                color = style.color,
                backgroundColor = style.backgroundColor,
                fontWeight = style.fontWeight,
                fontSizePx = style.fontSizePx,
            )
            val last = runs.lastOrNull()
            if (last != null && last.hasSameStyle(run)) {
                runs[runs.lastIndex] = last.copy(text = last.text + run.text)
            } else {
                runs += run
            }
        }

        // Entities are decoded only after the tags are cut out, so "&lt;span&gt;" stays literal
        // text instead of opening a span.
        spanRegex.findAll(source).forEach { match ->
            appendRun(decodeEntities(source.substring(cursor, match.range.first)), stack.last())
            val isClosing = match.groupValues[1].isNotEmpty()
            if (isClosing) {
                if (stack.size > 1) stack.removeLast()
            } else {
                val parent = stack.last()
                val style = parseInlineStyle(match.groupValues[2])
                stack.addLast(parent.merge(style))
            }
            cursor = match.range.last + 1
        }
        // Text after the last tag, or the whole source when there is no span, takes whatever style
        // is still open, so unclosed spans apply to the end.
        appendRun(decodeEntities(source.substring(cursor)), stack.last())
        return runs
    }

    fun requiresBitmapColor(runs: List<StyledTextRun>): Boolean =
        runs.any { it.color != null || it.backgroundColor != null }

    private fun parseInlineStyle(attributes: String): InlineStyle {
        val styleMatch = styleAttrRegex.find(attributes) ?: return InlineStyle()
        val declarations = styleMatch.groupValues.drop(1).firstOrNull { it.isNotEmpty() }
            ?: return InlineStyle()
        var color: String? = null
        var backgroundColor: String? = null
        var fontWeight: Int? = null
        var fontSizePx: Float? = null

        // A later declaration of a property overrides an earlier one and unknown properties are
        // ignored, so "color:red; font-size: 12px" gives color "red" and 12f.
        declarations.split(';').forEach { declaration ->
            val separator = declaration.indexOf(':')
            if (separator <= 0) return@forEach
            val property = declaration.substring(0, separator).trim().lowercase(Locale.US)
            val value = declaration.substring(separator + 1).trim()
            // An empty value sets null, so that property is inherited from the parent span.
            when (property) {
                "color" -> color = value.takeIf { it.isNotEmpty() }
                "background-color" -> backgroundColor = value.takeIf { it.isNotEmpty() }
                "font-size" -> fontSizePx = parseFontSizePx(value)
                "font-weight" -> fontWeight = parseFontWeight(value)
            }
        }
        return InlineStyle(color, backgroundColor, fontWeight, fontSizePx)
    }

    private fun parseFontWeight(value: String): Int? {
        val named = when (value.lowercase(Locale.US)) {
            "bold" -> 700
            "normal" -> 400
            else -> null
        }
        // "bold" gives 700 and "normal" gives 400, numbers are clamped so "1200" becomes 1000, and
        // anything else, such as "bolder", gives null.
        return named ?: value.toIntOrNull()?.coerceIn(1, 1000)
    }

    private fun parseFontSizePx(value: String): Float? {
        // The whole value must be a number followed by px: "12.5px" gives 12.5f, while "12",
        // "1.5em" and "0px" give null.
        val match = pxRegex.matchEntire(value.trim()) ?: return null
        return match.groupValues[1].toFloatOrNull()
            ?.takeIf { it.isFinite() && it > 0f }
    }

    private fun decodeEntities(text: String): String = entityRegex.replace(text) { match ->
        val numeric = match.groupValues[1]
        if (numeric.isNotEmpty()) {
            // Unknown names and numbers that fail to decode stay in the text as written.
            decodeEntity(numeric) ?: match.value
        } else {
            when (match.groupValues[2].lowercase(Locale.US)) {
                "nbsp" -> "\u00A0"
                "lt" -> "<"
                "gt" -> ">"
                "amp" -> "&"
                "quot" -> "\""
                "apos" -> "'"
                else -> match.value
            }
        }
    }

    private fun decodeEntity(entity: String): String? {
        val isHex = entity.startsWith("x", ignoreCase = true)
        val raw = if (isHex) entity.substring(1) else entity
        val codePoint = raw.toIntOrNull(if (isHex) 16 else 10) ?: return null
        // Numbers past the Unicode range, such as "&#1114112;", return null.
        if (!Character.isValidCodePoint(codePoint)) return null
        return String(Character.toChars(codePoint))
    }

    private data class InlineStyle(
        val color: String? = null,
        val backgroundColor: String? = null,
        val fontWeight: Int? = null,
        val fontSizePx: Float? = null,
    ) {
        /**
         * A child value wins, and a null child field falls back to the parent's.
         */
        fun merge(child: InlineStyle): InlineStyle =
            InlineStyle(
                color = child.color ?: color,
                backgroundColor = child.backgroundColor ?: backgroundColor,
                fontWeight = child.fontWeight ?: fontWeight,
                fontSizePx = child.fontSizePx ?: fontSizePx,
            )
    }
}
