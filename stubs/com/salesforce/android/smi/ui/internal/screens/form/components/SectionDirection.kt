// Stand-in for the in-app messaging SDK's form navigation step (the SDK is not served here).
package com.salesforce.android.smi.ui.internal.screens.form.components

enum class SectionDirection { Back, Next, Submit }
