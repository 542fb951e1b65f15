/*
 * Tests how UseCaseConfigHolder fills a use case config. The int picks analysis (1), capture (2)
 * or a holder that starts without a config (0), and copied options keep their levels. Each test
 * reads the config back through retrieve and levelOf.
 */
package app.camera;

import static org.junit.Assert.*;

import android.hardware.camera2.CaptureRequest;

import app.core.*;
import app.dispatch.ImageAnalysisUseCase;
import app.dispatch.ImageCaptureUseCase;
import app.interop.CaptureRequestOptions;
import app.options.ConfigDefaults;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UseCaseConfigHolderTest {

    @Test
    public void buildersCarryTargetClassAndUniqueNameAndRefuseAnotherClass() {
        UseCaseConfigHolder analysis = new UseCaseConfigHolder(1);
        UseCaseConfigHolder capture = new UseCaseConfigHolder(2);
        assertEquals(ImageAnalysisUseCase.class, analysis.config.retrieve(ConfigDefaults.TARGET_CLASS, null));
        assertEquals(UseCaseKind.IMAGE_ANALYSIS, analysis.config.retrieve(OptionType.CAPTURE_TYPE, null));
        assertEquals(UseCaseKind.IMAGE_CAPTURE, capture.config.retrieve(OptionType.CAPTURE_TYPE, null));
        // A generated name is the use case's canonical class name plus a suffix that differs
        // between two holders of the same kind.
        String name = (String) analysis.config.retrieve(ConfigDefaults.TARGET_NAME, null);
        assertTrue(name.startsWith(ImageAnalysisUseCase.class.getCanonicalName() + "-"));
        assertNotEquals(name, new UseCaseConfigHolder(1).config.retrieve(ConfigDefaults.TARGET_NAME, null));

        OptionsBuilder named = OptionsBuilder.create();
        named.put(ConfigDefaults.TARGET_NAME, "mine");
        // A target name set by the caller is kept instead of a generated one.
        assertEquals("mine", new UseCaseConfigHolder(named, 2).config.retrieve(ConfigDefaults.TARGET_NAME, null));
        OptionsBuilder conflicting = OptionsBuilder.create();
        conflicting.put(ConfigDefaults.TARGET_CLASS, ImageCaptureUseCase.class);
        // A builder that already names the capture class cannot become an analysis config.
        assertThrows(IllegalArgumentException.class, () -> new UseCaseConfigHolder(conflicting, 1));
    }

    @Test
    public void createCopiesEveryOptionWithItsLevel() {
        OptionsBuilder source = OptionsBuilder.create();
        ConfigOption a = new ConfigOption("a");
        ConfigOption b = new ConfigOption("b");
        source.put(a, 1);
        source.putWithLevel(b, OptionLevel.REQUIRED, "two");
        UseCaseConfigHolder copy = UseCaseConfigHolder.create(source);
        // put gives the OPTIONAL level, while putWithLevel keeps REQUIRED through the copy.
        assertEquals(OptionLevel.OPTIONAL, copy.config.levelOf(a));
        assertEquals("two", copy.config.retrieve(b, null));
        assertEquals(OptionLevel.REQUIRED, copy.config.levelOf(b));
        // create copies the options only; it adds no target class.
        assertNull(copy.config.retrieve(ConfigDefaults.TARGET_CLASS, null));
    }

    @Test
    public void configProcessorSessionAndCaptureOption() {
        UseCaseConfigHolder analysis = new UseCaseConfigHolder(1);
        assertSame(analysis.config, analysis.getConfig());
        // The analysis processor is a ConfigSource; the capture one is an OptionValue carrying the
        // capture target class.
        assertTrue(analysis.createProcessor() instanceof ConfigSource);
        OptionValue captureConfig = (OptionValue) new UseCaseConfigHolder(2).createProcessor();
        assertEquals(ImageCaptureUseCase.class, captureConfig.options.values.get(ConfigDefaults.TARGET_CLASS));
        UseCaseConfigHolder interop = new UseCaseConfigHolder(0);
        // Kind 0 has no config until setCaptureOption creates one, so getConfig fails before then.
        assertThrows(NullPointerException.class, interop::getConfig);
        interop.setCaptureOption(CaptureRequest.CONTROL_AE_MODE, 1);
        ConfigOption option = CaptureRequestOptions.optionFor(CaptureRequest.CONTROL_AE_MODE);
        // A capture request key becomes a REQUIRED option, and createSession carries its value.
        assertEquals(OptionLevel.REQUIRED, interop.config.levelOf(option));
        assertEquals(1, interop.createSession().options.values.get(option));
    }
}
