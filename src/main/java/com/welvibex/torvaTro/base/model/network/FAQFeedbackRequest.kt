package com.welvibex.torvaTro.base.model.network

/** The user's rating of an FAQ answer (POST /catalog/faq/feedback). */
data class FAQFeedbackRequest(val faqId: String, val isPositive: Boolean, val comments: String?)
