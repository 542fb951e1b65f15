/*
 * Holds a mutable options builder for a camera use case and, depending on mode, stamps it with
 * image-capture or image-analysis defaults. It then exposes the builder as an editable config or
 * as snapshots. The constructor decides the defaults, and create copies another holder's options
 * in through a CameraTaskHandler visitor. getConfig, createProcessor and createSession read the
 * builder at call time, so a setCaptureOption change shows in snapshots taken after it.
 */
package app.camera;

import android.hardware.camera2.CaptureRequest;

import app.core.ConfigBridge;
import app.core.ConfigOption;
import app.core.ConfigSnapshot;
import app.core.ConfigSource;
import app.core.EditableConfig;
import app.core.OptionLevel;
import app.core.OptionType;
import app.core.OptionValue;
import app.core.OptionsBuilder;
import app.core.OptionsHolder;
import app.core.UseCaseKind;
import app.dispatch.ConfigProvider;
import app.dispatch.ImageAnalysisUseCase;
import app.dispatch.ImageCaptureUseCase;
import app.holders.ProcessorHolder;
import app.interop.CaptureRequestOptions;
import app.options.ConfigDefaults;

import java.util.UUID;

public final class UseCaseConfigHolder implements ConfigProvider, ConfigBridge {
    // 2 sets up image capture defaults; other modes passed with a config set up image analysis defaults
    public int mode;
    /**
     * Edited in place by the constructor, the visitor and setCaptureOption. Snapshots are taken
     * from it on demand.
     */
    public final OptionsBuilder config;

    public UseCaseConfigHolder(int mode) {
        this.mode = mode;
        // Modes 1 and 2 apply defaults at once, while mode 3 and the rest start empty. Mode 1 gets
        // the image-analysis defaults, because applyTargetDefaults has its own case only for 2.
        switch (mode) {
            case 1:
                config = OptionsBuilder.create();
                applyTargetDefaults();
                return;
            case 2:
                config = OptionsBuilder.create();
                applyTargetDefaults();
                return;
            case 3:
                config = OptionsBuilder.create();
                return;
            default:
                config = OptionsBuilder.create();
                return;
        }
    }

    /**
     * Defaults are always applied, so a builder whose target class conflicts with the mode is
     * rejected with an IllegalArgumentException.
     */
    public UseCaseConfigHolder(OptionsBuilder config, int mode) {
        this.mode = mode;
        this.config = config;
        applyTargetDefaults();
    }

    /**
     * Checks the target class against the mode, forces the capture type and target class, and adds
     * a target name only if none is set. For example, mode 2 with no name gets the
     * ImageCaptureUseCase canonical name, a dash and a random UUID; an existing name is kept.
     */
    private void applyTargetDefaults() {
        switch (mode) {
            case 2:
                {
                    ConfigOption targetClass = ConfigDefaults.TARGET_CLASS;
                    Class target = (Class) config.retrieve(targetClass, null);
                    // A missing target class is accepted. Only a different class fails.
                    if (target != null && !target.equals(ImageCaptureUseCase.class)) {
                        throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + target);
                    }
                    UseCaseKind useCaseKind = UseCaseKind.IMAGE_CAPTURE;
                    config.put(OptionType.CAPTURE_TYPE, useCaseKind);
                    config.put(targetClass, ImageCaptureUseCase.class);
                    ConfigOption targetName = ConfigDefaults.TARGET_NAME;
                    if (config.retrieve(targetName, null) == null) {
                        config.put(targetName, ImageCaptureUseCase.class.getCanonicalName() + "-" + UUID.randomUUID());
                    }
                    return;
                }
            default:
                {
                    ConfigOption targetClass = ConfigDefaults.TARGET_CLASS;
                    Class target = (Class) config.retrieve(targetClass, null);
                    if (target != null && !target.equals(ImageAnalysisUseCase.class)) {
                        throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + target);
                    }
                    UseCaseKind useCaseKind = UseCaseKind.IMAGE_ANALYSIS;
                    config.put(OptionType.CAPTURE_TYPE, useCaseKind);
                    config.put(targetClass, ImageAnalysisUseCase.class);
                    ConfigOption targetName = ConfigDefaults.TARGET_NAME;
                    if (config.retrieve(targetName, null) == null) {
                        config.put(targetName, ImageAnalysisUseCase.class.getCanonicalName() + "-" + UUID.randomUUID());
                    }
                    return;
                }
        }
    }

    public static UseCaseConfigHolder create(OptionsHolder source) {
        // Mode 0 applies no defaults, so the copy holds exactly the source's options at their
        // levels.
        UseCaseConfigHolder holder = new UseCaseConfigHolder(0);
        source.forEachOption(new CameraTaskHandler(0, holder, source));
        return holder;
    }

    @Override
    public final EditableConfig getConfig() {
        // Only modes 1 and 2 hand out the builder. Other modes fail with a NullPointerException.
        switch (mode) {
            case 0:
                throw null;
            case 1:
                return config;
            case 2:
                return config;
            default:
                throw null;
        }
    }

    @Override
    public OptionType createProcessor() {
        // Mode 1 wraps the snapshot in a ConfigSource, and every other mode wraps it in an
        // OptionValue.
        switch (mode) {
            case 1:
                return new ConfigSource(ConfigSnapshot.from(config));
            default:
                return new OptionValue(ConfigSnapshot.from(config));
        }
    }

    public ProcessorHolder createSession() {
        // The session holder receives a snapshot taken at call time, so later edits do not reach
        // it.
        return new ProcessorHolder(1, ConfigSnapshot.from(config));
    }

    public void setCaptureOption(CaptureRequest.Key key, Object value) {
        // The Camera2 request key is mapped to its config option, and the value is stored at
        // REQUIRED level.
        ConfigOption option = CaptureRequestOptions.optionFor(key);
        config.putWithLevel(option, OptionLevel.REQUIRED, value);
    }
}
