// Stand-in for the in-app messaging SDK's pre-chat field (the SDK is not served here), in Java so that one
// getter/setter pair serves both "field.userInput = x" (the SDK's UI) and "field.setUserInput(x)" (the support module).
package com.salesforce.android.smi.network.data.domain.prechat;

public class PreChatField implements FormField {
    private final String name, label, type;
    private final int order, maxLength;
    private final boolean required, editable, hidden;
    private String userInput = "";
    private PreChatErrorType errorType = PreChatErrorType.None;

    public PreChatField(String name, String label, String type, int order, int maxLength, boolean required, boolean editable, boolean hidden) {
        this.name = name; this.label = label; this.type = type; this.order = order; this.maxLength = maxLength;
        this.required = required; this.editable = editable; this.hidden = hidden;
    }
    public PreChatField(String name, boolean hidden) { this(name, name, "Text", 0, 255, false, true, hidden); }

    public String getName() { return name; }
    public String getLabel() { return label; }
    public int getOrder() { return order; }
    public int getMaxLength() { return maxLength; }
    public boolean getRequired() { return required; }
    public boolean isEditable() { return editable; }
    public boolean isHidden() { return hidden; }
    public PreChatFieldType getType() {
        for (PreChatFieldType t : PreChatFieldType.values()) if (t.name().equalsIgnoreCase(type)) return t;
        return PreChatFieldType.Text;
    }
    @Override public String getUserInput() { return userInput; }
    @Override public void setUserInput(String value) { userInput = value == null ? "" : value; }
    @Override public PreChatErrorType getErrorType() { return errorType; }
    @Override public void setErrorType(PreChatErrorType value) { errorType = value; }
    @Override public PreChatErrorType validate() {
        return required && userInput.trim().isEmpty() ? PreChatErrorType.RequiredField : PreChatErrorType.None;
    }
}
