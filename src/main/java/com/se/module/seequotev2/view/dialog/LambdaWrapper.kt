/*
 * Holds a replaceable callback taking the chosen document dialog option and two flags.
 */
package com.se.module.seequotev2.view.dialog

class LambdaWrapper(
    var onSelectedLambda: (seeQuoteDocumentDialog : SEEQuoteV2DocumentDialog.Options , obeyControl : Boolean ,ignoreFeedback : Boolean ) -> Unit
)
