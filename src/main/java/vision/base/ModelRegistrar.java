/*
 * Acts as a component factory and as the failure listener for the preload task submitted by
 * MobileVisionBase. d() returns a new instance only when the container holds nothing for Utf8Util,
 * and e() logs the exception at error level.
 */
package vision.base;

import android.util.Log;

import c6.b_2;

import java.util.Iterator;
import java.util.Set;

import r8.d_2;

import v.i_2;

import x9.e_2;
import x9.r_2;

// Component factory that also logs failures of the model preload task.
public final class ModelRegistrar implements d_2,e_2 {
    public static final ModelRegistrar INSTANCE = new ModelRegistrar();
    public static final ModelRegistrar SECONDARY_INSTANCE = new ModelRegistrar();

	@Override
    public Object d(b_2 container) {
        Set gmsRegistries = container.d(r_2.a(Utf8Util.class));

        ModelRegistrar loader = new ModelRegistrar();

        Iterator iterator = gmsRegistries.iterator();
        if (iterator.hasNext()) {
            // A non-empty set ends with the throwable that a2.c_2.h builds from the iterator.
            throw a2.c_2.h(iterator);
        }

        return loader;
    }

    @Override
    public void e(Exception exception) {
        i_2 logger = MobileVisionBase.LOGGER;
        if (Log.isLoggable((String) logger.X, Log.ERROR)) {
            Log.e("MobileVisionBase", logger.y("Error preloading model resource"), exception);
        }
    }
}
