package com.cylatec.onnpartner.Utils;

import android.content.Context;

public class ExceptionHandler {

    /** Singleton instance of class. */
    private static ExceptionHandler sExceptionHandler;
    /** Context. */
    private static Context sContext;
    private static AppLogger sAppLogger;

    /** Constructor. */
    private ExceptionHandler() {

    }

    /**
     * Get singleton instance of ExceptionHandler.
     * @return returns singleton instance of ExceptionHandler
     */
    public static ExceptionHandler getInstance(Context context) {
        if (sExceptionHandler == null) {
            sExceptionHandler = new ExceptionHandler();
        }
        // The stored context is replaced on every call, so the most recent caller's application
        // context is the one kept.
        sContext = context != null ? context.getApplicationContext() : null;

        sAppLogger = AppLogger.getInstance(ExceptionHandler.class);

        return sExceptionHandler;
    }

    /**
     * 301 and 304 only log. 303 shows a warning dialog on ctx, not on the stored context. Any
     * other code is silently ignored.
     */
    public void handleException(final Context ctx, int errorCode, final String errorMsg) {

        String message = errorMsg;
        switch (errorCode) {
            case 301 : {
                sAppLogger.log(message);
                break;
            }
            case 303 : {
                AppUtils.showWarningDialog(ctx, message);
                break;
            }
            case 304 : {
                sAppLogger.log(message);
                break;
            }
        }
    }
}
