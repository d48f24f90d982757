/*
 * Contract for an ad web view that merges fourteen parent interfaces and adds methods for loading
 * content, registering JavaScript interfaces, overlays, listeners, scrolling, lifecycle and host
 * state. The interface holds no code, so the state behind each getter and setter pair, and any
 * rule on call order or threads, lives in the implementing class.
 */
package app.ads3;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public interface AdWebView extends client.AdClickable, AdLifecycle, JsEventHandler, MessageSender, OverlayHost, ClickHost, JsCallbackHost, VisibilityHost, ActivityHost, sdk.ImpressionHost, ViewHost, LayoutHost, AdHost, CustomViewHost {

    WebViewState getWebViewState();
    void setVerticalScrollbarEnabled(boolean enabled);

    void setAutoPlayEnabled(boolean value);

    /**
     * Removal takes the same name and handler pair, so a caller keeps the handler it registered in
     * order to remove it.
     */
    void addJavascriptInterface(String name, JsMessageHandler handler);

    void showInterstitialOverlay();

    @Override
    View getAdView();

    void setAdContext(Context context);

    void removeJavascriptInterface(String name, JsMessageHandler handler);

    void postWebMessage(String first, String second, String third);

    void stopAdLoading();

    @Override
    OverlayHolder getOverlayHolder();

    void resumeRendering();

    overlay.OverlayView getOverlayView();

    void setAdClickable(boolean isClickable);

    /**
     * setAdSize and getAdSize exchange an OverlayView, the same type as setOverlayView and
     * getOverlayView, but the two pairs are separate methods.
     */
    void setAdSize(overlay.OverlayView overlayView);

    @Override
    TouchSignals getTouchSignals();

    boolean isLoadingInFlight();

    InterstitialView getSlotInfo();

    void pauseRendering();

    void reloadPage();

    /**
     * Accepts an AdRenderer, the type getRenderer returns; getAdListener instead returns
     * AdEventListener, the type setInterceptor accepts.
     */
    void setAdListener(AdRenderer renderer);

    void setOverlayView(overlay.OverlayView overlayView);

    void setOverlayHolder(OverlayHolder holder);

    void setInteractionEnabled(boolean enabled);

    boolean isDestroyed();

    void setAdScrollY(int value);


    @Override
    AdResponseDetails getResponseDetails();

    future.PendingResult getSignalCollector();

    void setTransparent(boolean value);

    /**
     * Counterpart of getWebViewState; both use WebViewState.
     */
    void setWebState(WebViewState state);

    void setAdMinimumHeight(int size);


    overlay.OverlayView getAdSize();

    boolean canGoBack();

    WebViewClient getAdWebViewClient();

    void destroy();

    void clearAdHistory();

    @Override
    Activity getHostActivity();

    AdEventListener getAdListener();

    @Override
    Context getContext();

    /**
     * getHeight, getWidth, the measured sizes, getLocationOnScreen, getParent, getLayoutParams and
     * measure share android.view.View signatures, so a View subclass satisfies them with its
     * inherited methods.
     */
    int getHeight();

    ViewGroup.LayoutParams getLayoutParams();

    void getLocationOnScreen(int[] location);

    int getMeasuredHeight();

    int getMeasuredWidth();

    ViewParent getParent();

    int getWidth();

    void goBack();

    void hideOverlay();

    @Override
    androidx.appcompat.widget.n_2 getWidgetHelper();

    void setHorizontallyScrolling(boolean enabled);

    boolean isAttachedToWindow();


    Context getApplicationContext();

    boolean isLoadingEnabled();

    @Override
    RuntimeInfo getRuntimeInfo();

    /**
     * loadData, loadDataWithBaseURL, loadUrl, goBack, canGoBack, onPause and onResume share
     * android.webkit.WebView signatures.
     */
    void loadData(String data, String mimeType, String encoding);

    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);


    void loadUrl(String url);

    void attachBridge(String name, WebBridge bridge);

    void measure(int widthSpec, int heightSpec);

    AdRenderer getRenderer();

    void resetState();

    WebView getWebView();

    void onPause();

    void onResume();

    @Override
    HostState getHostState();

    @Override
    com.google.android.gms.internal.ads.k_2 getAdsComponent();

    String getAdUnitId();

    @Override
    AdResponseInfo getResponseInfo();

    /**
     * Takes the same two types that getResponseInfo and getResponseDetails return.
     */
    void setLoadListener(AdResponseInfo request, AdResponseDetails details);

    boolean isLayoutReady();

    @Override
    void setBackgroundColor(int color);

    void setOnClickListener(View.OnClickListener onClickListener);

    void setOnTouchListener(View.OnTouchListener onTouchListener);

    void setWebChromeClient(WebChromeClient webChromeClient);

    void setWebViewClient(WebViewClient webViewClient);

    void setInterceptor(AdEventListener listener);

    void setJavaScriptEnabled(boolean value);

    boolean isVisible();

    void setCallback(AdCallback callback);

    @Override
    void putChildView(String name, ChildAdView childView);

    boolean isHardwareAccelerationEnabled();

    VersionInfo getVersionInfo();

    boolean setOverlayVisible(boolean visible, int flags);

    @Override
    void setHostState(HostState state);
}
