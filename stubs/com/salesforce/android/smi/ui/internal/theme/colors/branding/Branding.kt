// Stand-in for the in-app messaging SDK's branding colour groups (the SDK is not served here): the colours the
// chat screens read, with plain light defaults.
package com.salesforce.android.smi.ui.internal.theme.colors.branding

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class CarouselBranding(
    val carouselBackground: Color = Color(0xFFF3F3F3),
    val carouselButtonText: Color = Color(0xFF181818),
    val carouselButtonTextDisabled: Color = Color(0xFFC9C9C9),
    val carouselImageBackground: Color = Color(0xFFF3F3F3),
    val carouselProgressIndicatorActive: Color = Color(0xFF181818),
    val carouselProgressIndicatorInActive: Color = Color(0xFF181818),
    val carouselSelectedHighlight: Color = Color(0xFF181818),
    val carouselSelectedIconBackground: Color = Color(0xFFF3F3F3),
    val carouselSelectedIconForeground: Color = Color(0xFF181818)
)

class ChatFeedBranding(
    val progressIndicatorIconOuter: Color = Color(0xFF0B5CAB),
    val progressIndicatorIconInner: Color = Color(0xFF8EC5FF),
    val notificationCounterIcon: @Composable () -> Unit = { Icon(Icons.Filled.KeyboardArrowDown, null) },
    val avatarBackground: Color = Color(0xFFF3F3F3),
    val avatarForeground: Color = Color(0xFF181818),
    val chatBackground: Color = Color(0xFFF3F3F3),
    val chatSeparator: Color = Color(0xFFC9C9C9),
    val fileIconCsv: Color = Color(0xFF181818),
    val fileIconTxt: Color = Color(0xFF181818),
    val fileIconWord: Color = Color(0xFF181818),
    val fileIconXls: Color = Color(0xFF181818),
    val fileIconXml: Color = Color(0xFF181818),
    val listPickerTitleBackground: Color = Color(0xFFF3F3F3),
    val placeholderBackground: Color = Color(0xFFF3F3F3),
    val progressIndicatorText: Color = Color(0xFF181818),
    val receivedBubbleBackground: Color = Color(0xFFF3F3F3),
    val receivedBubbleBorder: Color = Color(0xFFC9C9C9),
    val receivedBubbleText: Color = Color(0xFF181818),
    val receivedMarkdownCodeBackground: Color = Color(0xFFF3F3F3),
    val receivedMarkdownCodeText: Color = Color(0xFF181818),
    val receivedMarkdownHorizontalRule: Color = Color(0xFFC9C9C9),
    val receivedMarkdownLinkText: Color = Color(0xFF181818),
    val sentBubbleBackground: Color = Color(0xFF0B5CAB),
    val sentBubbleText: Color = Color(0xFFFFFFFF),
    val timestamp: Color = Color(0xFF181818),
    val unknownEntryErrorIconBackground: Color = Color(0xFFBA1A1A)
)

class CommonBranding(
    val buttonBackground: Color = Color(0xFFF3F3F3),
    val buttonDisabledBackground: Color = Color(0xFFF3F3F3),
    val buttonDisabledSelectedBackground: Color = Color(0xFFF3F3F3),
    val buttonDisabledSelectedText: Color = Color(0xFFC9C9C9),
    val buttonDisabledText: Color = Color(0xFFC9C9C9),
    val buttonText: Color = Color(0xFF181818),
    val cancelButtonActive: Color = Color(0xFF181818),
    val cancelButtonBgActive: Color = Color(0xFFF3F3F3),
    val iconBackground: Color = Color(0xFFF3F3F3),
    val iconBackgroundSecondary: Color = Color(0xFFF3F3F3),
    val iconDisabled: Color = Color(0xFFC9C9C9),
    val iconError: Color = Color(0xFFBA1A1A),
    val iconForeground: Color = Color(0xFF181818),
    val inputPlaceholder: Color = Color(0xFFC9C9C9),
    val navigationBackground: Color = Color(0xFFF3F3F3),
    val urlText: Color = Color(0xFF181818)
)

class FormBranding(
    val formBackButton: Color = Color(0xFF181818),
    val formBackButtonText: Color = Color(0xFF181818),
    val formBackground: Color = Color(0xFFF3F3F3),
    val formCellIconBackgroundDisabled: Color = Color(0xFFF3F3F3),
    val formCellIconDisabled: Color = Color(0xFFC9C9C9),
    val formDatePickerIcon: Color = Color(0xFF181818),
    val formInputBackground: Color = Color(0xFFF3F3F3),
    val formInputBorder: Color = Color(0xFFC9C9C9),
    val formInputBorderActive: Color = Color(0xFFC9C9C9),
    val formInputBorderError: Color = Color(0xFFBA1A1A),
    val formInputFooterLabel: Color = Color(0xFF181818),
    val formInputText: Color = Color(0xFF181818),
    val formInputTitleText: Color = Color(0xFF181818),
    val formNextButton: Color = Color(0xFF181818),
    val formNextButtonText: Color = Color(0xFF181818),
    val formOptionButtonBackground: Color = Color(0xFFF3F3F3),
    val formOptionButtonBorder: Color = Color(0xFFC9C9C9),
    val formOptionButtonBorderSelected: Color = Color(0xFFC9C9C9),
    val formOptionButtonIcon: Color = Color(0xFF181818),
    val formOptionButtonText: Color = Color(0xFF181818),
    val formOptionTextError: Color = Color(0xFFBA1A1A),
    val formProgressBarForeground: Color = Color(0xFF181818),
    val formSubTitleText: Color = Color(0xFF181818),
    val formSubmitButton: Color = Color(0xFF181818),
    val formSubmitButtonText: Color = Color(0xFF181818),
    val formTitleText: Color = Color(0xFF181818)
)

class LoadingBranding(
    val avatar: Color = Color(0xFF181818),
    val receivedBubbleBackground: Color = Color(0xFFF3F3F3),
    val sentBubbleBackground: Color = Color(0xFF0B5CAB),
    val textPlaceholder: Color = Color(0xFFC9C9C9)
)

class OptionsBranding(
    val endChatConfirmationBackground: Color = Color(0xFFF3F3F3),
    val endChatConfirmationButtonBackground: Color = Color(0xFFF3F3F3),
    val endChatConfirmationButtonBorder: Color = Color(0xFFC9C9C9),
    val endChatConfirmationButtonCancelBackground: Color = Color(0xFFF3F3F3),
    val endChatConfirmationButtonCancelBorder: Color = Color(0xFFC9C9C9),
    val endChatConfirmationButtonCancelText: Color = Color(0xFF181818),
    val endChatConfirmationButtonText: Color = Color(0xFF181818),
    val messageSearchHighlightBackgroundAgent: Color = Color(0xFFF3F3F3),
    val messageSearchHighlightBackgroundUser: Color = Color(0xFFF3F3F3),
    val messageSearchHighlightBorderAgent: Color = Color(0xFFC9C9C9),
    val messageSearchHighlightBorderUser: Color = Color(0xFFC9C9C9),
    val messageSearchHighlightTextAgent: Color = Color(0xFF181818),
    val messageSearchHighlightTextUser: Color = Color(0xFF181818),
    val messageSearchInputBar: Color = Color(0xFF181818),
    val participantClientMenuBackground: Color = Color(0xFFF3F3F3),
    val participantClientMenuButton: Color = Color(0xFF181818),
    val participantClientMenuButtonBorder: Color = Color(0xFFC9C9C9),
    val participantClientMenuButtonSelected: Color = Color(0xFF181818),
    val participantClientMenuButtonText: Color = Color(0xFF181818)
)

class PreChatBranding(
    val prechatDisabled: Color = Color(0xFFC9C9C9),
    val prechatBackground: Color = Color(0xFFF3F3F3),
    val prechatBorder: Color = Color(0xFFC9C9C9),
    val prechatButton: Color = Color(0xFF181818),
    val prechatButtonText: Color = Color(0xFF181818),
    val prechatError: Color = Color(0xFFBA1A1A),
    val prechatInputBackground: Color = Color(0xFFF3F3F3),
    val prechatText: Color = Color(0xFF181818),
    val prechatTextActive: Color = Color(0xFF181818)
)

class TranscriptBranding(
    val background: Color = Color(0xFFF3F3F3),
    val buttonCancel: Color = Color(0xFF181818),
    val buttonCancelBorder: Color = Color(0xFFC9C9C9),
    val buttonCancelText: Color = Color(0xFF181818),
    val buttonLeave: Color = Color(0xFF181818),
    val buttonLeaveBorder: Color = Color(0xFFC9C9C9),
    val buttonLeaveText: Color = Color(0xFF181818),
    val buttonShare: Color = Color(0xFF181818),
    val progressIndicator: Color = Color(0xFF181818),
    val progressIndicatorBackground: Color = Color(0xFFF3F3F3),
    val text: Color = Color(0xFF181818)
)
