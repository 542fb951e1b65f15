/*
 * Accepts Intents one per call, with no result returned to the sender.
 */
package app.messaging;

import android.content.Intent;

public interface IntentReceiver {
    void onIntent(Intent intent);
}
