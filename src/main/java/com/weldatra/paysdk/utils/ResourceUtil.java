/*
 * Looks up a resource id by type and name in the app's own package, giving 0 when no such resource
 * exists.
 */
package com.weldatra.paysdk.utils;

import android.content.Context;

public class ResourceUtil {
    public static int getResourceId(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
