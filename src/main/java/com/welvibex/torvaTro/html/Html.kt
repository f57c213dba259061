package com.welvibex.torvaTro.html

/**
 * A small HTML builder: `html { head { +"<style>…" } body { div("title") { +"text" } } }.toString()`.
 * Text added with unary plus is written as it is (callers pass ready HTML such as `<br>`).
 */
@DslMarker
annotation class HtmlTagMarker

@HtmlTagMarker
open class Tag(private val name: String, private val cssClass: String? = null) {
    private val children = mutableListOf<Any>()

    protected fun <T : Tag> add(tag: T, init: T.() -> Unit): T = tag.also { it.init(); children += it }

    operator fun String.unaryPlus() {
        children += this
    }

    override fun toString(): String = buildString {
        append('<').append(name)
        cssClass?.let { append(" class=\"").append(it).append('"') }
        append('>')
        children.forEach { append(it) }
        append("</").append(name).append('>')
    }
}

class Html : Tag("html") {
    fun head(init: Head.() -> Unit) = add(Head(), init)
    fun body(init: Body.() -> Unit) = add(Body(), init)
}

class Head : Tag("head")

open class Body(name: String = "body", cssClass: String? = null) : Tag(name, cssClass) {
    fun div(cssClass: String? = null, init: Div.() -> Unit) = add(Div(cssClass), init)
}

class Div(cssClass: String?) : Body("div", cssClass)

fun html(init: Html.() -> Unit): Html = Html().apply(init)
