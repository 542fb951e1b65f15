/*
 * Pairs an integer kind with the ConfigSnapshot it applies to, both fixed at construction.
 */
package app.holders;

import app.core.ConfigSnapshot;

public final class ProcessorHolder {
    public final int kind;
    public final ConfigSnapshot options;

    public ProcessorHolder(int kind, ConfigSnapshot options) {
        this.kind = kind;
        this.options = options;
    }
}
