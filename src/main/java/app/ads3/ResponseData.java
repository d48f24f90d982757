/*
 * Immutable holder for a response's item list, callback, total and timestamp; static getters read
 * each field from a given instance.
 */
package app.ads3;

import java.util.List;

public final class ResponseData {
    public final List items;
    public final ResponseCallback callback;
    public final int total;
    public final long timestamp;

    public ResponseData(final List items, final ResponseCallback callback, final int total, final long timestamp) {
        super();
        // The list is stored as passed, so later changes the caller makes to it are visible here.
        this.items = items;
        this.callback = callback;
        this.total = total;
        this.timestamp = timestamp;
    }

    /**
     * These accessors take the instance as an argument and fail with NullPointerException when it
     * is null.
     */
    public static int getTotal(final ResponseData responseData) {
        return responseData.total;
    }

    public static long getTimestamp(final ResponseData responseData) {
        return responseData.timestamp;
    }

    public static List getItems(final ResponseData responseData) {
        return responseData.items;
    }

    public static ResponseCallback getCallback(final ResponseData responseData) {
        return responseData.callback;
    }
}
