/*
 * Shares the CAPTURE_TYPE key with every implementing config type.
 */
package app.core;

// The config of a use case, read from a snapshot of its builder's options.
public interface OptionType {
    ConfigOption CAPTURE_TYPE = new ConfigOption("useCase.captureType");
}
