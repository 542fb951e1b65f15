// Stand-in for the camera library's preview builder: the options it starts with.
package app.dispatch;

import app.core.OptionsBuilder;

public final class PreviewBuilder {
    public final OptionsBuilder config = OptionsBuilder.create();
}
