package com.ixraro.travelalarm.client.android.common.exception;

import com.ixraro.travelalarm.common.utils.StringUtils;

import java.util.regex.Pattern;

/**
 * Enum of known / tolerated exceptions
 */
public enum KnownExceptionEnum {

    // NullPointerException in ViewPager.fakeDragBy
    BAHN2(NullPointerException.class, "android\\.support\\.v4\\.view\\.ViewPager\\.fakeDragBy"),
    // error while receiving the HEADSET_PLUG broadcast
    BAHN6(RuntimeException.class, "Error receiving broadcast Intent.*android\\.intent\\.action\\.HEADSET_PLUG"),
    // NullPointerException at ZoomManager.setupZoomOverviewWidth
    BAHN9(NullPointerException.class, "NullPointerException.*android\\.webkit\\.ZoomManager\\.setupZoomOverviewWidth"
            + ".*ZoomManager.*onNewPicture.*setNewPicture"),
    // NullPointerException at WebViewClassic.setBaseLayer
    BAHN11(NullPointerException.class, "android\\.webkit\\.WebViewClassic\\.setBaseLayer.*setNewPicture"),

    /**
     * Ends the constant list; new entries go above this line.
     */
    ;

    Pattern pattern;
    Class clazz;

    KnownExceptionEnum(Class clazz, String regex) {
        // DOTALL lets '.' match line breaks, so each '.*' may span the lines between the named
        // frames of the trace.
        pattern = Pattern.compile(regex, Pattern.DOTALL);
        this.clazz = clazz;
    }

    /**
     * Discrete Check for Exception using stack trace and if it is exactly the same Class
     *
     * @param throwable
     * @param stackTrace of throwable
     * @return true if exception is known and tolerated
     */
    public static boolean isKnownException(Throwable throwable, String stackTrace) {
        // The class must match exactly, so subclasses are not tolerated; a null throwable or a
        // blank trace never matches.
        boolean isKnownException = false;
        for (KnownExceptionEnum exception : KnownExceptionEnum.values()) {
            //Checking first if the throwable is of the Exception Class
            Class clazz = exception.clazz;
            if (throwable != null && clazz != null && clazz == throwable.getClass()
                    && !StringUtils.isBlank(stackTrace)) {
                // Checking whether the stack trace contains the required keywords
                if (exception.pattern.matcher(stackTrace).find()) {

                    isKnownException = true;
                    break;
                }
            }
        }
        return isKnownException;
    }
}
