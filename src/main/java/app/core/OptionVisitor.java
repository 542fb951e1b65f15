/*
 * Receives one option key per call while options are walked.
 */
package app.core;

public interface OptionVisitor {
    void visitOption(ConfigOption option);
}
