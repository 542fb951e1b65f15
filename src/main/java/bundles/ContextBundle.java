/*
 * Groups a context, a DefaultHandler, an IntOption and integer flags into one value with final
 * fields, so they travel as a single argument.
 */
package bundles;

import android.content.Context;

import handlers.DefaultHandler;

import options.IntOption;

public final class ContextBundle {
    public final Context context;
    public final DefaultHandler handler;
    public final IntOption option;
    public final int flags;

    public ContextBundle(Context context, DefaultHandler handler, IntOption option, int flags) {
        this.context = context;
        this.handler = handler;
        this.option = option;
        this.flags = flags;
    }
}
