// Stand-in for the in-app messaging SDK's preview helpers (the SDK is not served here): the marker for preview
// code and the sample data the screens' @Preview functions draw.
package com.salesforce.android.smi.ui.internal.common.preview

@Retention(AnnotationRetention.BINARY)
annotation class ExcludeFromJacocoGeneratedReport
