/*
 * Forwards every accessibility request the platform makes to the ComponentHolder. Node and focus
 * answers come back as NodeInfo wrappers and are unwrapped into platform nodes, while extra-data
 * requests wrap the platform node before passing it on.
 */
package accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import app.registry.ComponentHolder;

/** The platform's node provider, answered by the holder's accessibility methods. */
public final class HolderListener extends AccessibilityNodeProvider {
    private final ComponentHolder holder;

    public HolderListener(ComponentHolder holder) {
        this.holder = holder;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        // A null node from the holder becomes a null answer to the platform rather than an
        // exception.
        NodeInfo node = holder.createNodeInfo(virtualViewId);
        return node == null ? null : node.info;
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        // The focus kind the platform asks about is handed on unchanged, and a missing node again
        // yields null.
        NodeInfo node = holder.findFocus(focus);
        return node == null ? null : node.info;
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return holder.perform(virtualViewId, action, arguments);
    }

    @Override
    public void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
        // The wrapper holds the platform's own node, so whatever the holder adds through it lands
        // on the node the platform reads afterwards.
        holder.addExtraDataToNodeInfo(virtualViewId, new NodeInfo(info), extraDataKey, arguments);
    }
}
