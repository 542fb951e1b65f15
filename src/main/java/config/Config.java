/*
 * An empty final class with no members or state.
 */
package config;

public final class Config {
}
