/*
 * Holds a labelled node with an integer value, an active flag and an optional parent link, so
 * nodes can be chained upward toward a root.
 */
package com.oblevex.justinmobile.obscured;

public class TreeNode {

    private String label;
    private boolean active = false;
    private int value = 0;
    private TreeNode parent = null;

    public TreeNode() {
    }

    public void setActive(boolean isActive) {
        this.active = isActive;
    }

    public boolean isActive() {
        return active;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * A node built with a label starts active, whereas the no-argument constructor leaves it
     * inactive.
     */
    public TreeNode(String label) {
        this.label = label;
        this.active = true;
    }

    /**
     * Setting a value also activates the node.
     */
    public void setValue(int value) {
        this.value = value;
        this.setActive(true);
    }

    public TreeNode getParent() {
        return parent;
    }

    public void setParent(TreeNode parent) {
        this.parent = parent;
    }

    public boolean hasParent() {
        return this.parent != null;
    }
}
