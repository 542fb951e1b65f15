package app.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

// Options with the level each was put at; putting an option again replaces its value and level.
public final class OptionsBuilder implements EditableConfig {
    final Map<ConfigOption, Object> values = new LinkedHashMap<>();
    final Map<ConfigOption, OptionLevel> levels = new LinkedHashMap<>();

    public static OptionsBuilder create() {
        return new OptionsBuilder();
    }

    @Override
    public Object retrieve(ConfigOption option, Object fallback) {
        return values.containsKey(option) ? values.get(option) : fallback;
    }

    @Override
    public OptionLevel levelOf(ConfigOption option) {
        return levels.get(option);
    }

    @Override
    public void forEachOption(OptionVisitor visitor) {
        for (ConfigOption option : new ArrayList<>(values.keySet())) {
            visitor.visitOption(option);
        }
    }

    public void put(ConfigOption option, Object value) {
        putWithLevel(option, OptionLevel.OPTIONAL, value);
    }

    @Override
    public void putWithLevel(ConfigOption option, OptionLevel level, Object value) {
        values.put(option, value);
        levels.put(option, level);
    }
}
