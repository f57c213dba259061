// Stand-in for the in-app messaging SDK's pre-chat form field (the SDK is not served here), in Java so that
// "field.userInput = x" and "field.setUserInput(x)" both reach one getter/setter pair: a field the user (or, for
// hidden fields, the app) fills, and its validation error.
package com.salesforce.android.smi.network.data.domain.prechat;

public interface FormField {
    String getUserInput();
    void setUserInput(String value);
    PreChatErrorType getErrorType();
    void setErrorType(PreChatErrorType value);
    PreChatErrorType validate();
}
