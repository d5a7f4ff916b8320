/*
 * Tells whether an image request for a context should go ahead: it returns false only for an
 * Activity, or a wrapper directly around one, that is finishing or destroyed.
 */
package app.sytadex.travel.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ImageLoaderUtils {
    public static boolean assertValidRequest(Context context) {
        if (context instanceof Activity){
            return !isDestroy((Activity) context);
        } else if (context instanceof ContextWrapper){
            if (((ContextWrapper) context).getBaseContext() instanceof Activity){
                Activity activity = (Activity) ((ContextWrapper) context).getBaseContext();
                return !isDestroy(activity);
            }
        }
        return true;
    }

    private static boolean isDestroy(Activity mActivity) {
        if (mActivity == null || mActivity.isFinishing()
                || mActivity.isDestroyed()) {
            return true;
        }
        return false;
    }
}
