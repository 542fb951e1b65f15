/*
 * Produces an OptionType config through its single method.
 */
package app.dispatch;

import app.core.OptionType;

public interface ConfigProvider {
    OptionType createProcessor();
}
