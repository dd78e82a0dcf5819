/*
 * Measures the device display once through check, keeps its pixel size and density in static
 * fields, and maps that size to one of a fixed set of standard screen sizes. check must run before
 * any getter, because the fields start at zero and the application context it stores is also what
 * the preference and mail helpers use. The stored width is kept as the shorter side and the height
 * as the longer, and the getters swap them when asked for landscape values. Scale factors divide
 * these sizes by a 320x480 base, optionally multiplied by density. A flag in private preferences
 * records whether an unsupported screen was already reported, and further helpers build the
 * subject, body and recipients of that report mail.
 */
package com.talrovik.crayonpuzzle.config;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;

/**
 * This class provides the utility/helper classes to fetch the high level
 * screen resolution and density during run time for the respective android
 * device on which the game is being played.
 */
public final class ScreenDimensionChecker {

    /**
     * Public texts for an unsupported-screen alert; nothing in this class shows the alert.
     */
    public static final String ALERT_SCREEN_NOT_SUPPORTED_TITLE = "Warning!";
    public static final String ALERT_SCREEN_NOT_SUPPORTED_MESSAGE =
            "New device configuration!\nGame may not support this screen resolution now!\nHow would you like to proceed?";

    public static final String ALERT_BUTTON_DONT_SHOW_AGAIN = "Don't show again!";
    public static final String ALERT_BUTTON_REPORT = "Report to developer";
    public static final String ALERT_BUTTON_LET_ME_CHECK = "Let me check first";

    /**
     * Preference file and key for the reported flag, read and written only by the two preference
     * methods below.
     */
    private static final String SHARED_PREF_KEY_IS_REPORTED = "is_reported";
    private static final String SHARED_PREF_NAME = "unsupported_config";

    public static final int REQUEST_CODE = 999;

    /**
     * Filled by check; they stay zero until then, so the getters and scale factors return 0 before
     * it runs.
     */
    private static int CURRENT_SCREEN_WIDTH = 0;
    private static int CURRENT_SCREEN_HEIGHT = 0;
    private static float CURRENT_SCREEN_DENSITY = 0;

    /**
     * Reference screen in pixels at density 1.0: portrait is 320 wide by 480 high and landscape
     * swaps them, and every scale factor is measured against this size.
     */
    private static final int BASE_SCREEN_WIDTH_PORTRAIT = 320;
    private static final int BASE_SCREEN_WIDTH_LANDSCAPE = 480;
    private static final int BASE_SCREEN_HEIGHT_PORTRAIT = 480;
    private static final int BASE_SCREEN_HEIGHT_LANDSCAPE = 320;
    private static final float BASE_SCREEN_DENSITY = 1.0f;
    /**
     * Pixel tolerance on each side of a standard dimension, so a check against 320 accepts 150 to
     * 490 inclusive.
     */
    private static final int THRESHOLD = 170;

    /**
     * Sizes as portrait width x height; check picks one, and the order of its tests, not the order
     * here, decides which wins.
     */
    public enum STANDARD_SCREEN_SIZE {
        DIMEN_320x480,
        DIMEN_720x1280,
        DIMEN_480x800,
        DIMEN_600x1024,
        DIMEN_736x1280,

    }

    /**
     * Result of the last check; null before check runs.
     */
    private static STANDARD_SCREEN_SIZE currentScreenDimen;
    /**
     * Holds the application context rather than the activity, so the static field does not keep
     * the activity alive; null until check.
     */
    private static Context APPLICATION_CONTEXT;

    private static final Boolean DEBUG = true;

    private static final String TAG = ScreenDimensionChecker.class.getSimpleName();

    private static final String MAIL_RECEPIENT_1 = "reports@mail.example";
    private static final String MAIL_TITLE = "New Screen config:Android-";
    private static String APP_NAME;

    private static final String MESSAGE1 =
            "Game is not yet designed for this screen resolution!" +
                    "\nWould you like to let us know about your device configurations," +
                    "\nso that we can design it for you?";

    private static final String MESSAGE2 = ALERT_SCREEN_NOT_SUPPORTED_MESSAGE;

    public static void check(Activity activity) {
        APPLICATION_CONTEXT = activity.getApplicationContext();
        APP_NAME = APPLICATION_CONTEXT.getResources()
                .getString(APPLICATION_CONTEXT.getApplicationInfo().labelRes);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay()
                .getMetrics(displaymetrics);

        // The two pixel values are taken crosswise, but the swap below puts the shorter one in
        // width either way, so the stored result does not depend on the rotation at the time of
        // the call.
        CURRENT_SCREEN_WIDTH = displaymetrics.heightPixels;
        CURRENT_SCREEN_HEIGHT = displaymetrics.widthPixels;
        CURRENT_SCREEN_DENSITY = displaymetrics.density;

        if (DEBUG) {
            Log.d(TAG, "CURRENT_SCREEN_WIDTH:" + CURRENT_SCREEN_WIDTH);
            Log.d(TAG, "CURRENT_SCREEN_HEIGHT:" + CURRENT_SCREEN_HEIGHT);
            Log.d(TAG, "CURRENT_SCREEN_DENSITY:" + CURRENT_SCREEN_DENSITY);
        }

        // swap so that width is always the shorter side
        if (CURRENT_SCREEN_HEIGHT < CURRENT_SCREEN_WIDTH) {
            // Swaps by sums without a temporary: width 1280 and height 720 give height 2000, width
            // 2000-1280 = 720, height 2000-720 = 1280. Equal sides are left untouched.
            CURRENT_SCREEN_HEIGHT = CURRENT_SCREEN_HEIGHT + CURRENT_SCREEN_WIDTH;
            CURRENT_SCREEN_WIDTH = CURRENT_SCREEN_HEIGHT - CURRENT_SCREEN_WIDTH;
            CURRENT_SCREEN_HEIGHT = CURRENT_SCREEN_HEIGHT - CURRENT_SCREEN_WIDTH;
        }

        // Tests run from smallest to largest and the first match wins, which matters because the
        // windows overlap: 480x800 passes the 320 width test (480 is at most 490) but fails the
        // 480 height test (800 is above 650), so it becomes 480x800. A 720x1280 screen fails the
        // first three pairs and matches 736x1280 (widths 566 to 906, heights 1110 to 1450).
        if ((widthBoundaryCheck(320))
                && (heightBoundaryCheck(480))) {
            currentScreenDimen = STANDARD_SCREEN_SIZE.DIMEN_320x480;
        } else if ((widthBoundaryCheck(480))
                && (heightBoundaryCheck(800))) {
            currentScreenDimen = STANDARD_SCREEN_SIZE.DIMEN_480x800;
        } else if ((widthBoundaryCheck(600))
                && (heightBoundaryCheck(1024))) {
            currentScreenDimen = STANDARD_SCREEN_SIZE.DIMEN_600x1024;
        } else if ((widthBoundaryCheck(736))
                && (heightBoundaryCheck(1280))) {
            currentScreenDimen = STANDARD_SCREEN_SIZE.DIMEN_736x1280;
        }else {
            // A size outside every window, such as 1200x1920, falls back to the smallest layout.
            currentScreenDimen = STANDARD_SCREEN_SIZE.DIMEN_320x480;
        }
    }

    /**
     * Reads the activity's current configuration, so it reflects the rotation at call time and
     * nothing stored by check.
     */
    public static boolean isInLandscapeMode(Activity activity) {
        boolean result = false;
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            result = true;
        }

        return result;
    }

    /**
     * The stored height is the longer side, so portrait returns it and landscape returns the
     * shorter side: for 720x1280 this gives 1280 in portrait and 720 in landscape.
     */
    public static int getDeviceScreenHeight(boolean isLandscape) {
        int result = CURRENT_SCREEN_HEIGHT;
        if (isLandscape) {
            result = CURRENT_SCREEN_WIDTH;
        }
        return result;
    }

    public static int getDeviceScreenWidth(boolean isLandscape) {
        int result = CURRENT_SCREEN_WIDTH;
        if (isLandscape) {
            result = CURRENT_SCREEN_HEIGHT;
        }
        return result;
    }

    public static float getDeviceScreenDensity() {
        return CURRENT_SCREEN_DENSITY;
    }

    public static STANDARD_SCREEN_SIZE getMatchingStandardScreenSize() {
        return currentScreenDimen;
    }

    /**
     * Inclusive window of plus or minus THRESHOLD around the given value, compared with the stored
     * shorter side; the height check does the same with the longer side.
     */
    private static boolean widthBoundaryCheck(int width) {
        return ((CURRENT_SCREEN_WIDTH >= (width - THRESHOLD))
                && (CURRENT_SCREEN_WIDTH <= (width + THRESHOLD)));
    }

    private static boolean heightBoundaryCheck(int height) {
        return ((CURRENT_SCREEN_HEIGHT >= (height - THRESHOLD))
                && (CURRENT_SCREEN_HEIGHT <= (height + THRESHOLD)));
    }

    /**
     * Divides the device side by the base side for the orientation: portrait width 720/320 gives
     * 2.25, landscape width 1280/480 about 2.67. With useDensity the ratio is multiplied by
     * density, so 2.25 at density 2.0 becomes 4.5. An orientation other than landscape or portrait
     * leaves the result at 0. useForWidth is a boxed Boolean that is unboxed here, so it must not
     * be null.
     */
    public static float getScaleFactorForCurrentDevice(Boolean useForWidth,
                                                       int orientation,
                                                       boolean useDensity) {
        float result = 0;

        if (useForWidth) {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                result = (float) getDeviceScreenWidth(true) / BASE_SCREEN_WIDTH_LANDSCAPE;
            } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                result = (float) getDeviceScreenWidth(false) / BASE_SCREEN_WIDTH_PORTRAIT;
            }

        } else {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                result = (float) getDeviceScreenHeight(true) / BASE_SCREEN_HEIGHT_LANDSCAPE;
            } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                result = (float) getDeviceScreenHeight(false) / BASE_SCREEN_HEIGHT_PORTRAIT;
            }
        }

        if (useDensity) {
            result = result * (getDeviceScreenDensity() / BASE_SCREEN_DENSITY);
        }

        return result;
    }

    /**
     * Returns false both when nothing is stored and when check has not yet set the context, so the
     * two cases look the same to callers.
     */
    public static boolean isUnsupportedConfigReported() {
        boolean result = false;
        if (APPLICATION_CONTEXT != null) {
            SharedPreferences sharedPref =
                    APPLICATION_CONTEXT.getSharedPreferences(SHARED_PREF_NAME,
                            Context.MODE_PRIVATE);
            result = sharedPref.getBoolean(SHARED_PREF_KEY_IS_REPORTED, false);
        }

        return result;
    }

    /**
     * set the flag that user has reported.
     */
    public static void setUnsupportedConfigReported() {

        // Does nothing before check has run; commit writes synchronously before returning.
        if (APPLICATION_CONTEXT != null) {
            SharedPreferences sharedPref =
                    APPLICATION_CONTEXT.getSharedPreferences(SHARED_PREF_NAME,
                            Context.MODE_PRIVATE);

            SharedPreferences.Editor sharedPrefEditor = sharedPref.edit();

            sharedPrefEditor.putBoolean(SHARED_PREF_KEY_IS_REPORTED, true);

            sharedPrefEditor.commit();
        }

    }

    /**
     * Always reports the portrait width and height and labels the orientation PORTRAIT, whatever
     * the current rotation, e.g. Resolution 720x1280; density is the value stored by check.
     */
    public static String getMailBodyToReport() {
        String result = "";

        String MANUFACTURER = Build.MANUFACTURER;
        String PRODUCT = Build.PRODUCT;
        String MODEL = Build.MODEL;
        String DESIGN = Build.DEVICE;
        int SDK_INT = Build.VERSION.SDK_INT;
        int screenWidth = getDeviceScreenWidth(false);
        int screenHeight = getDeviceScreenHeight(false);

        result = result +
                "\nDevice configurations" +
                "\n----------------------------------------------------------" +
                "\n<<<<<<<<<PLEASE DO NOT MODIFY BELOW INFO>>>>>>>>>>" +
                "\n\nMANUFACTURER\t:" +
                MANUFACTURER +
                "\nPRODUCT\t\t:" +
                PRODUCT +
                "\nMODEL\t\t\t:" +
                MODEL +
                "\nDESIGN\t\t\t:" +
                DESIGN +
                "\nSDK_INT\t\t:" +
                SDK_INT +
                "\nORIENTATION\t:" +
                "PORTRAIT" +
                "\nResolution\t\t:" +
                screenWidth + "x" + screenHeight +
                "\nDensity\t\t:" +
                CURRENT_SCREEN_DENSITY +
                "\n----------------------------------------------------------\n";
        return result;
    }

    /**
     * The app name is set by check; before that it is null and concatenation writes the text null.
     */
    public static String getMailTitleToReport() {
        return MAIL_TITLE + APP_NAME;
    }

    public static String[] getMailRecepients() {
        String[] result = new String[]{MAIL_RECEPIENT_1};
        return result;
    }

}
