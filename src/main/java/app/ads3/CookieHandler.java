/*
 * Applies cookie commands from a map to the platform WebView CookieManager, always for the URL
 * held in the cookie-url flag. When the map's clear entry is non-null, it rewrites each cookie
 * stored for that URL and returns without reading the cookie entry. Otherwise it sets the cookie
 * entry's value when that value is non-empty. If no cookie manager could be obtained at
 * construction, every call does nothing.
 */
package app.ads3;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.client.ClientServices;
import app.services.ServiceRegistry;

public final class CookieHandler implements MapHandler {
    public final CookieManager cookieManager;

    public CookieHandler(final Context context) {
        this.cookieManager = ServiceRegistry.instance.webViewHelper.getCookieManager(context);
    }

    @Override
    public final void applyCookies(final Map map) {
        if (this.cookieManager == null) {
            return;
        }
        // Any non-null clear value starts the clearing path, whatever its text.
        if ((String) map.get("clear") != null) {
            final String url = (String) ClientServices.current.flags.get(ConfigFlags.cookieUrl);
            final String cookie = this.cookieManager.getCookie(url);
            // No stored cookie for the URL means there is nothing to rewrite.
            if (cookie != null) {
                final List cookies = com.google.android.gms.internal.ads.j_2.q(new CharSplitMatcher(';')).x(cookie);
                // Expire every cookie by rewriting its name with the configured suffix.
                for (int i = 0; i < cookies.size(); i++) {
                    final String entry = (String) cookies.get(i);
                    // An entry's pieces come from the '=' matcher and only the first is used as
                    // the name, so the old value is dropped; an entry named a becomes a followed
                    // by the suffix.
                    final Iterator iterator = ((SplitResult) com.google.android.gms.internal.ads.j_2.q(new CharSplitMatcher('=')).u(entry)).iterator();
                    Objects.requireNonNull(iterator);
                    // An entry that yields no pieces aborts the whole call, leaving entries
                    // handled before it already rewritten.
                    if (!iterator.hasNext()) {
                        throw new IndexOutOfBoundsException("position (0) must be less than the number of elements that remained (0)");
                    }
                    final String name = (String) iterator.next();
                    final String suffix = (String) ClientServices.current.flags.get(ConfigFlags.cookieClearSuffix);
                    this.cookieManager.setCookie(url, String.valueOf(name).concat(String.valueOf(suffix)));
                }
            }
            return;
        }
        final String s = (String) map.get("cookie");
        // Null or empty cookie values are skipped.
        if (!TextUtils.isEmpty(s)) {
            this.cookieManager.setCookie((String) ClientServices.current.flags.get(ConfigFlags.cookieUrl), s);
        }
    }
}
