package start;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

/**
 * A step's ROW>NAME among Compose nodes, as AppStart's find has it for a list's views: the node NAME (or the nearest
 * one around it with the action) in the row that shows ROW, the smallest part of the screen around ROW's node that
 * holds a NAME (a card's own buttons, not the first card's). Any other name: AppStart's node.
 */
final class ComposeRows {
    private ComposeRows() {}

    static SemanticsNode node(SemanticsNode root, String name, SemanticsPropertyKey<? extends AccessibilityAction<?>> action) {
        int in = name.indexOf('>');
        if (in <= 0) return AppStart.node(root, name, action);
        for (SemanticsNode row = AppStart.node(root, name.substring(0, in), null); row != null; row = row.getParent()) {
            SemanticsNode found = AppStart.node(row, name.substring(in + 1), action);
            if (found != null) return found;
        }
        return null;
    }
}
