/*
 * Rewrites ad click URLs so they carry device identifiers, either as query parameters or in place
 * of a placeholder. appendSignalsIfEnabled is the entry point: it checks settings flags and
 * whether identifiers are available, then picks the primary or the secondary URL pattern set. It
 * records the identifier through updateIdentifier and builds the result with appendSignals and
 * appendQueryParam. appendQueryParam puts a new parameter in front of any adurl parameter, so
 * adurl stays the trailing one.
 */
package app.ads3;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Objects;

import app.ads.core.AdsCore;
import app.ads.task.AdsSettings;
import app.ads.util.UrlMatcher;

public final class AdUrlUtils {
    /**
     * Returns the URL with param=value added. When an &adurl or ?adurl marker exists, the pair is
     * spliced in right after that separator, and the & form is searched first. Otherwise the pair
     * is appended through Uri.Builder. A null ad_signals throws NullPointerException at indexOf.
     */
    public static Uri appendQueryParam(final String ad_signals, final String param, final String value) {
        int index = ad_signals.indexOf("&adurl");
        if (index == -1) {
            index = ad_signals.indexOf("?adurl");
        }
        if (index != -1) {
            // The splice keeps the found separator and moves adurl behind the new pair. For
            // example, x?a=1&adurl=y with p and v becomes x?a=1&p=v&adurl=y, and x?adurl=y becomes
            // x?p=v&adurl=y. On this path param and value go in verbatim, while the Builder path
            // below encodes them.
            return Uri.parse(new StringBuilder(ad_signals.substring(0, index+1))
                                    .append(param)
                                    .append("=")
                                    .append(value)
                                    .append("&")
                                    .append(ad_signals.substring(index+1))
                            .toString());
        }
        Uri uri = Uri.parse(ad_signals);
        Uri.Builder builder = uri.buildUpon();
        builder = builder.appendQueryParameter(param, value);
        return builder.build();
    }

    /**
     * Appends the primary identifier and then the secondary one from AdsCore, each only when its
     * contains check fails and the identifier is non-empty. The secondary check runs on the output
     * of the primary step, so both can be added.
     */
    public static String appendSignals(final String ad_click_url, final Context context) {
        AdsCore core = AdsCore.INSTANCE;
        String primary_id = core.identifiers.getPrimaryIdentifier(context);
        String secondary_id = core.identifiers.getSecondaryIdentifier(context);
        String ad_signals = ad_click_url;
        if (!ad_click_url.contains("")) {
            boolean isEmpty = TextUtils.isEmpty(primary_id);
            ad_signals = ad_click_url;
            if (!isEmpty) {
                final String adss = "";
                ad_signals = appendQueryParam(ad_click_url, adss, primary_id)
                        .toString();
            }
        }

        if (!ad_signals.contains("") &&
                !TextUtils.isEmpty(secondary_id)) {
            ad_signals = appendQueryParam(ad_signals,
                    "",
                    secondary_id).toString();
        }
        return ad_signals;
    }

    /**
     * fromAdUrl matters only when ADS_SIGNALS_ENABLED is true; in that case a false fromAdUrl
     * returns the URL unchanged. The URL is also returned unchanged when identifiers are disabled,
     * the URL is empty, the identifier is null, or no branch below matches.
     */
    public static String appendSignalsIfEnabled(final String ad_click_url, final Context context, final boolean fromAdUrl) {
        String ad_signals = ad_click_url;
        Flag flag = AdFlags.ADS_SIGNALS_ENABLED;
        AdsSettings settings = AdsSettings.INSTANCE;
        // The Boolean cast unboxes the setting, so a missing flag value throws
        // NullPointerException here.
        if ((Boolean) settings.settings.get(flag) && !fromAdUrl)
            return ad_signals;

        AdsCore core = AdsCore.INSTANCE;
        if (core.identifiers.isEnabled(context)) {
            if (TextUtils.isEmpty(ad_click_url)) {
                return ad_signals;
            } else {
                String primary_id = core.identifiers.getIdentifier(context);
                if (primary_id == null)
                    return ad_signals;
                String ad_signal_param = (String) settings.settings.get(AdFlags.SIGNAL_PARAM);
                flag = AdFlags.ADURL_SIGNALS_ENABLED;
                boolean has_signal_param_in_url = (Boolean) settings.settings.get(flag);

                // with ad signal param
                if (has_signal_param_in_url && ad_click_url.contains(ad_signal_param)) {

                    UrlMatcher matcher = core.urls;
                    Objects.requireNonNull(matcher);
                    flag = AdFlags.PRIMARY_PREFIX;

                    // Primary patterns with PRIMARY_PREFIX are tried first, and secondary ones
                    // only when those miss. Both branches use the same primary_id from
                    // getIdentifier, and updateIdentifier runs before the URL is rebuilt.
                    if (UrlMatcher.matches(ad_click_url, matcher.primary, (String) settings.settings.get(flag))) {
                        final String pri = "";
                        core.identifiers.updateIdentifier(context,
                                pri, primary_id, null);
                        // String.replace swaps every occurrence of the placeholder in
                        // appendSignals' result, so a URL that holds it twice gets the identifier
                        // twice.
                        ad_signals = appendSignals(ad_click_url, context).replace(ad_signal_param, primary_id);
                    } else {
                        matcher = core.urls;
                        Objects.requireNonNull(matcher);
                        Flag secondaryFlag = AdFlags.SECONDARY_PREFIX;
                        if (UrlMatcher.matches(ad_click_url, matcher.secondary, (String) settings.settings.get(secondaryFlag))) {
                            final String sec = "";
                            core.identifiers.updateIdentifier(context,
                                    sec, primary_id, null);
                            ad_signals = appendSignals(ad_click_url, context).replace(ad_signal_param, primary_id);
                        }
                    }

                // otherwise append the identifier as a query parameter
                } else if (!ad_click_url.contains("")) {

                    UrlMatcher matcher = core.urls;
                    Objects.requireNonNull(matcher);
                    flag = AdFlags.PRIMARY_PREFIX;

                    if (UrlMatcher.matches(ad_click_url, matcher.primary, (String) settings.settings.get(flag))) {
                        final String pri = "";
                        core.identifiers.updateIdentifier(context,
                                pri, primary_id, null);

                        // appendSignals runs first, and the identifier is then added under pri,
                        // landing before adurl if that marker is present.
                        ad_signals = appendQueryParam(appendSignals(ad_click_url, context),
                                pri,
                                primary_id).toString();
                    } else {
                        matcher = core.urls;
                        Objects.requireNonNull(matcher);
                        Flag secondaryFlag = AdFlags.SECONDARY_PREFIX;
                        if (UrlMatcher.matches(ad_click_url, matcher.secondary, (String) settings.settings.get(secondaryFlag))) {
                            final String sec = "";
                            core.identifiers.updateIdentifier(context,
                                    sec, primary_id, null);
                            ad_signals = appendQueryParam(appendSignals(ad_click_url, context),
                                    sec,
                                    primary_id).toString();
                        }
                    }
                }
            }
        }
        return ad_signals;
    }
}
