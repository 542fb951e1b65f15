// Stand-in for the component registrar's helper that makes a name safe for a user agent.
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    public static String a(String name) {
        return name.replace(' ', '_').replace('/', '_');
    }
}
