/*
 * Bundles many small deferred jobs into one Runnable: each constructor stores an owner object, a
 * payload and a fixed task ID, and run() switches on that ID, casts the two fields back to the
 * types that constructor took, and performs the job. The jobs include session setup, tagging click
 * URLs with signals, queueing signals, loading ads, sending events and errors over the ad service
 * channel, building the script engine WebView, placing ad views in overlays, storing the app set
 * ID and completing pending tasks. The ID alone picks the casts, so owner and payload must come
 * from the matching constructor; nothing is checked before casting.
 */
package app.ads.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.internal.ads.d0_2;
import com.google.android.gms.internal.ads.j_2;
import com.google.android.gms.internal.ads.z_2;

import java.util.ArrayList;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONObject;

import app.ads3.DynamiteLoadException;
import app.ads3.AdFlags;
import app.ads3.JsEngine;
import app.ads3.SignalItem;
import app.ads3.ViewSource;
import app.ads3.MultiTypeWrapper;
import app.ads3.MediaContent;
import app.ads3.OverlayFlags;
import app.ads3.ReloadHandler;
import app.ads3.OverlayTracker;
import app.ads3.AdSlot;
import app.ads3.JsLoadedListener;
import app.ads3.AppConstants;
import app.ads3.JsGmsgHandler;
import app.ads3.ScriptWebView;
import app.ads3.AdViewHolder;
import app.ads3.AdViewContext;
import app.ads3.ContentRenderer;
import app.ads3.EngineTimeoutRunnable;
import app.ads3.LoadTarget;
import app.ads3.SignalException;
import app.ads3.JsCallbacks;
import app.ads3.ErrorSettings;
import app.ads3.RequestQueueHolder;
import app.ads3.NativeAd;
import app.ads3.JsEngineFactory;
import app.ads3.NativeAdView;
import app.ads3.ClearcutLoader;
import app.ads3.ExoPlayerAdapter;
import app.ads3.ClearcutConstants;
import app.ads3.ClearcutProxy;
import app.ads3.ActiveViewBridge;
import app.ads3.ServiceBridge;
import app.ads3.ClearcutInterface;
import app.ads3.AdEvent;
import app.ads3.AdImage;
import app.ads3.WebViewHolder;
import app.ads3.RequestQueue;
import app.ads3.SignalUtils;
import app.ads3.AdErrorEvent;
import app.ads3.OverlayConstants;
import app.ads3.SignalQueue;
import app.ads3.AdServiceImpl;
import app.ads3.OverlayManager;
import app.ads3.ViewIdList;
import app.ads3.JsInterface;
import app.ads3.EventSource;
import app.ads3.ImageSource;
import app.ads3.ServiceChannel;
import app.ads3.LoadAction;
import app.ads3.ErrorReporter;
import app.ads3.AdLog;
import app.ads3.JsGmsgHandlerWrapper;
import app.ads3.ServiceHolder;
import app.ads3.ScriptForwarder;
import app.ads3.ResponseProcessor;
import app.ads.AdLoader;
import app.ads2.AdResponse;
import app.ads3.AdPresenterB;
import app.ads3.AdPresenterHolder;
import appset.AppSetIdException;
import appset.AppSetIdManager;
import dynamic.ObjectWrapper;
import dynamic.ObjectWrapperHandle;
import futures.ValueWrapper;
import holders.ValueHolder;
import idinfo.AppSetIdInfo;
import sdk.Globals;
import tagging.AdRequestHolder;
import tagging.SignalCollector;
import tasks.OnFailureListener;
import tasks.PendingTask;
import tasks.TaskCompletion;
import tasks.TaskException;
import tasks.TaskHolder;
import tasks.TaskSource;
import util.DebugLogger;
import util.MainThread;
import views.AdContainerLayout;

/** Runs one of several deferred actions, chosen by {@code taskId}. */
public final class TaskRunnable implements Runnable {
  
  /**
   * Selects the branch in run(). Values 0 to 23 each have their own case, and 24, set only by the
   * TaskHolder constructor, is handled by the default branch. IDs do not follow constructor order:
   * the OverlayTracker constructor sets 14 after the ones that set 15 and 16.
   */
  public final int taskId;
  /**
   * Usually the object the job acts on, but the RequestQueue, EventSource, TaskCompletion and
   * TaskHolder constructors fill it with something other than their first argument.
   */
  public final Object owner;
  /**
   * Holds the data for the job, cast in run() to the type the matching constructor received.
   */
  public final Object payload;
  
  public TaskRunnable(SessionInitializer initializer, Context context) {
    this.taskId = 0;
    this.owner = initializer;
    this.payload = context;
  }
  
  public TaskRunnable(AdRequestHolder holder, String url) {
    this.taskId = 1;
    this.owner = holder;
    this.payload = url;
  }
  
  public TaskRunnable(SignalCollector collector, SignalItem[] items) {
    this.taskId = 2;
    this.owner = collector;
    this.payload = items;
  }
  
  public TaskRunnable(AdLoader loader, AdRequestParams request) {
    this.taskId = 3;
    this.owner = loader;
    this.payload = request;
  }
  
  public TaskRunnable(ServiceHolder holder, Exception error) {
    this.taskId = 4;
    this.owner = holder;
    this.payload = error;
  }
  
  public TaskRunnable(ServiceHolder holder, String error) {
    this.taskId = 5;
    this.owner = holder;
    this.payload = error;
  }
  
  /**
   * The holder goes into owner and the queue into payload, the reverse of the argument order, and
   * case 6 casts them that way.
   */
  public TaskRunnable(RequestQueue queue, RequestQueueHolder holder) {
    this.taskId = 6;
    this.owner = holder;
    this.payload = queue;
  }
  
  public TaskRunnable(ClearcutLoader loader, Context context) {
    this.taskId = 7;
    this.owner = loader;
    this.payload = context;
  }
  
  public TaskRunnable(JsEngine engine, String value) {
    this.taskId = 8;
    this.owner = engine;
    this.payload = value;
  }
  
  public TaskRunnable(JsEngineFactory factory, JsCallbacks callbacks) {
    this.taskId = 9;
    this.owner = factory;
    this.payload = callbacks;
  }
  
  public TaskRunnable(ExoPlayerAdapter adapter, String error) {
    this.taskId = 10;
    this.owner = adapter;
    this.payload = error;
  }
  
  public TaskRunnable(ActiveViewBridge bridge, JSONObject json) {
    this.taskId = 11;
    this.owner = bridge;
    this.payload = json;
  }
  
  public TaskRunnable(OverlayManager manager, AdViewContext context) {
    this.taskId = 12;
    this.owner = manager;
    this.payload = context;
  }
  
  public TaskRunnable(ViewSource source, LoadTarget target) {
    this.taskId = 13;
    this.owner = source;
    this.payload = target;
  }
  
  public TaskRunnable(ContentRenderer renderer, EventPayload payload) {
    this.taskId = 15;
    this.owner = renderer;
    this.payload = payload;
  }
  
  public TaskRunnable(ScriptForwarder forwarder, String value) {
    this.taskId = 16;
    this.owner = forwarder;
    this.payload = value;
  }
  
  public TaskRunnable(OverlayTracker tracker, View view) {
    this.taskId = 14;
    this.owner = tracker;
    this.payload = view;
  }
  
  /**
   * Only the source's events field is kept as owner, and case 17 casts it to WebView; the source
   * itself goes into payload, which that case never reads.
   */
  public TaskRunnable(EventSource source) {
    this.taskId = 17;
    this.payload = source;
    this.owner = source.events;
  }
  
  public TaskRunnable(ResponseProcessor processor, d0_2 d0) {
    this.taskId = 18;
    this.owner = processor;
    this.payload = d0;
  }
  
  public TaskRunnable(AdPresenterB presenter, AdResponse response) {
    this.taskId = 19;
    this.owner = presenter;
    this.payload = response;
  }
  
  public TaskRunnable(AdPresenterB presenter, Exception error) {
    this.taskId = 20;
    this.owner = presenter;
    this.payload = error;
  }
  
  public TaskRunnable(AdPresenterHolder holder, AdResponse response) {
    this.taskId = 21;
    this.owner = holder;
    this.payload = response;
  }
  
  public TaskRunnable(AppSetIdManager manager, TaskSource resultTask) {
    this.taskId = 22;
    this.owner = manager;
    this.payload = resultTask;
  }
  
  /**
   * The completion is stored as payload and the task as owner, matching the casts in case 23; the
   * TaskHolder constructor below does the same for the default branch.
   */
  public TaskRunnable(TaskCompletion completion, PendingTask task) {
    this.taskId = 23;
    this.payload = completion;
    this.owner = task;
  }
  
  public TaskRunnable(TaskHolder holder, PendingTask task) {
    this.taskId = 24;
    this.payload = holder;
    this.owner = task;
  }

  @Override
  public final void run() {
    switch (taskId) {
      case 0: {
        SessionInitializer initializer = (SessionInitializer) owner;
        Context context = (Context) payload;
        // Initialization runs while holding the initializer's lock, so it cannot overlap other
        // code that synchronizes on that same lock.
        synchronized (initializer.lock) {
          initializer.initialize(context);
        }
        return;
      }
      case 1: {
        AdRequestHolder holder = (AdRequestHolder) owner;
        String urlString = (String) payload;
        Objects.requireNonNull(holder);
        Uri uri = Uri.parse(urlString);
        try {
          // With the builder flag on and a click URL builder present, the builder tags the URL; in
          // every other case the plain signal appender does. Each path passes the same click
          // signals and gesture data.
          if ((Boolean) ClientSettings.instance.flags.get(AdFlags.clickUrlBuilderEnabled)) {
            if (holder.clickUrlBuilder != null) {
              uri = holder.clickUrlBuilder.appendSignals(uri, holder.clickSignals, holder.gestureData, null);
            } else {
              uri = holder.signalAppender.appendSignals(uri, holder.clickSignals, holder.gestureData, null);
            }
          } else {
            uri = holder.signalAppender.appendSignals(uri, holder.clickSignals, holder.gestureData, null);
          }
        } catch (SignalException e) {
          // When appending fails, uri still holds the parsed URL without signals, so the click
          // listener below still receives the untagged URL; the failure is only logged and
          // reported.
          AdLog.warn("Failed to append the click signal to URL: ", e);
          ErrorSettings settings = Globals.instance.errorSettings;
          ErrorReporter.create(settings.tag, settings.sink).report(e, "TaggingLibraryJsInterface.recordClick");
        }
        holder.clickListener.onClickUrl(uri.toString(), null);
        return;
      }
      case 2: {
        SignalCollector collector = (SignalCollector) owner;
        SignalItem[] items = (SignalItem[]) payload;
        Objects.requireNonNull(collector);
        // Only the first array element is used. A null first element leaves the queue untouched,
        // and an empty array throws ArrayIndexOutOfBoundsException.
        SignalItem item = items[0];
        if (item != null) {
          SignalQueue queue = collector.signalQueue;
          ValueWrapper wrapper = SignalUtils.toFuture(item);
          // addFirst places the wrapped item ahead of everything already queued, and the lock on
          // the queue keeps this from interleaving with other code that synchronizes on it.
          synchronized (queue) {
            queue.items.addFirst(wrapper);
          }
        }
        return;
      }
      case 3: {
        AdLoader loader = (AdLoader) owner;
        AdRequestParams request = (AdRequestParams) payload;
        Objects.requireNonNull(loader);
        try {
          // A RemoteException from the ad factory is only logged; onAdLoaded is not called in that
          // case, so the backend receives no result.
          loader.backend.onAdLoaded(loader.adFactory.loadAd(loader.context, request));
        } catch (RemoteException e) {
          AdLog.error("Failed to load ad.", e);
        }
        return;
      }
      case 4: {
        ServiceHolder serviceHolder = (ServiceHolder) owner;
        Exception error = (Exception) payload;
        Objects.requireNonNull(serviceHolder);
        int sdkInt = AppConstants.sdkInt;
        AdServiceImpl service = (AdServiceImpl) ((ServiceBridge) serviceHolder.bridge).holder.adService;
        // The reply slot is created and registered in pending under message code 1030 before the
        // error event is sent with that same code, and the channel is flushed right after sending.
        AdSlot slot = service.createSlot();
        j_2 event = new j_2(slot, error);
        service.pending.put(1030, slot);
        ServiceChannel channel = service.channel;
        channel.send(1030, event);
        channel.flush();
        return;
      }
      case 5: {
        ServiceHolder serviceHolder = (ServiceHolder) owner;
        String path = (String) payload;
        Objects.requireNonNull(serviceHolder);
        int sdkInt = AppConstants.sdkInt;
        AdServiceImpl service = (AdServiceImpl) ((ServiceBridge) serviceHolder.bridge).holder.adService;
        // Same sequence as the previous case, using code 1019 and an AdEvent that carries the path
        // string.
        AdSlot slot = service.createSlot();
        AdEvent event = new AdEvent(slot, path);
        service.pending.put(1019, slot);
        ServiceChannel channel = service.channel;
        channel.send(1019, event);
        channel.flush();
        return;
      }
      case 6: {
        // put may block while it waits. If the thread is interrupted, the holder is not enqueued
        // and the interrupt flag is set again so code further up the stack can still see it.
        try {
          ((RequestQueue) payload).queue.put((RequestQueueHolder) owner);
        } catch (InterruptedException ignored) {
          Thread.currentThread().interrupt();
        }
        return;
      }
      case 7: {
        // The flag is read before anything else; when it is false nothing is loaded and the
        // loader's fields are left unchanged.
        boolean clearcutEnabled = (Boolean) ClientSettings.instance.flags.get(AdFlags.clearcutLoggingEnabled);
        ClearcutLoader loader = (ClearcutLoader) owner;
        Context context = (Context) payload;
        if (clearcutEnabled) {
          try {
            ClearcutInterface clearcut = null;
            try {
              // Loads the ads dynamite module using the policy held in DynamiteModule.b and
              // instantiates the clearcut logger class from it. Any failure here is wrapped in
              // DynamiteLoadException and handled by the outer catch.
              DynamiteModule module = DynamiteModule.d(context, DynamiteModule.b, "com.google.android.gms.ads.dynamite");
              IBinder binder = module.c("com.google.android.gms.ads.clearcut.DynamiteClearcutLogger");
              int stubVersion = ClearcutConstants.version;
              if (binder != null) {
                IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.clearcut.IClearcut");
                // A binder in the same process returns its local interface directly; otherwise
                // calls go through a ClearcutProxy wrapped around the binder.
                clearcut = local instanceof ClearcutInterface ? (ClearcutInterface) local : new ClearcutProxy(binder);
              }
            } catch (Exception e) {
              throw new DynamiteLoadException(e);
            }
            // If the binder was null, clearcut is stored as null and logEvent throws
            // NullPointerException, which the outer catch absorbs. loaded is set only once
            // logEvent has returned.
            loader.clearcut = clearcut;
            loader.clearcut.logEvent(new ObjectWrapper<>(context), "GMA_SDK");
            loader.loaded = true;
          } catch (DynamiteLoadException | RemoteException | NullPointerException e) {
            // Load, remote and null failures all end here with a debug log only, so loaded is not
            // set to true.
            AdLog.debug("Cannot dynamite load clearcut");
          }
        }
        return;
      }
      case 8: {
        ((JsEngine) owner).engineHolder.runScript((String) payload);
        return;
      }
      case 9: {
        JsEngineFactory factory = (JsEngineFactory) owner;
        JsCallbacks callbacks = (JsCallbacks) payload;
        Objects.requireNonNull(factory);
        // One start time and one message list are created here and shared: the time goes to the
        // loaded listener, the /jsLoaded handler and the timeout task, and the list goes to the
        // listener and the timeout task.
        long loadTime = Globals.instance.clock.currentTimeMillis();
        ArrayList queuedMessages = new ArrayList<>();
        JsEngine newEngine;
        try {
          DebugLogger.debug("loadJavascriptEngine > Before createJavascriptEngine");
          newEngine = new JsEngine(factory.context, factory.config, null);
          DebugLogger.debug("loadJavascriptEngine > After createJavascriptEngine");
        } catch (Throwable t) {
          AdLog.error("Error creating webview.", t);
          ErrorSettings settings = Globals.instance.errorSettings;
          ErrorReporter.create(settings.tag, settings.sink).report(t, "SdkJavascriptFactory.loadJavascriptEngine");
          callbacks.fail();
          return;
        }
        DebugLogger.debug("loadJavascriptEngine > Before setting new engine loaded listener");
        JsLoadedListener listener = new JsLoadedListener(factory, queuedMessages, loadTime, callbacks, newEngine);
        ScriptWebView adWebView = (ScriptWebView) newEngine.engineHolder.getScriptHost();
        MultiTypeWrapper wrapper = new MultiTypeWrapper(listener);
        // The load listener and both gmsg handlers are installed before any load action is posted
        // further down.
        adWebView.loadListener = wrapper;
        DebugLogger.debug("loadJavascriptEngine > Before registering GmsgHandler for /jsLoaded");
        JsGmsgHandler gmsgHandler = new JsGmsgHandler(factory, loadTime, callbacks, newEngine);
        JsGmsgHandlerWrapper gmsgWrapper = new JsGmsgHandlerWrapper(newEngine, gmsgHandler);
        newEngine.engineHolder.registerHandler("/jsLoaded", gmsgWrapper);
        
        // The holder is filled only after ReloadHandler is built, so the handler receives a holder
        // that later refers back to the handler itself.
        ValueHolder holder = new ValueHolder(10);
        ReloadHandler reloadHandler = new ReloadHandler(factory, newEngine, holder);
        holder.value = reloadHandler;
        DebugLogger.debug("loadJavascriptEngine > Before registering GmsgHandler for /requestReload");
        JsGmsgHandlerWrapper reloadWrapper = new JsGmsgHandlerWrapper(newEngine, reloadHandler);
        newEngine.engineHolder.registerHandler("/requestReload", reloadWrapper);
        
        StringBuilder sb = new StringBuilder("loadJavascriptEngine > javascriptPath: ");
        sb.append(factory.path);
        DebugLogger.debug(sb.toString());
        
        // Three input forms are handled. A path ending in .js is wrapped in a minimal HTML page
        // and posted as LoadAction with mode 1. A string starting with <html> is posted as markup
        // through LoadRunnable. Anything else is posted as a path with LoadAction mode 0. The .js
        // check runs first, so it wins if both tests match.
        if (factory.path.endsWith(".js")) {
          DebugLogger.debug("loadJavascriptEngine > Before newEngine.loadJavascript");
          String jsPath = factory.path;
          StringBuilder loadShare = new StringBuilder("loadJavascript on adWebView from path: ");
          loadShare.append(jsPath);
          DebugLogger.debug(loadShare.toString());
          
          Object[] formatArgs = new Object[1];
          formatArgs[0] = jsPath;
          // For a path of engine.js the page becomes <!DOCTYPE html><html><head><script
          // src="engine.js"></script></head><body></body></html>.
          String htmlTemplate = String.format("<!DOCTYPE html><html><head><script src=\"%s\"></script></head><body></body></html>", formatArgs);
          JsEngine.post(new LoadAction(newEngine, htmlTemplate, 1));
          DebugLogger.debug("loadJavascriptEngine > After newEngine.loadJavascript");
        } else if (factory.path.startsWith("<html>")) {
          DebugLogger.debug("loadJavascriptEngine > Before newEngine.loadHtml");
          DebugLogger.debug("loadHtml on adWebView from html");
          JsEngine.post(new LoadRunnable(newEngine, factory.path));
          DebugLogger.debug("loadJavascriptEngine > After newEngine.loadHtml");
        } else {
          DebugLogger.debug("loadJavascriptEngine > Before newEngine.loadHtmlWrapper");
          String htmlPath = factory.path;
          StringBuilder htmlLoad = new StringBuilder("loadHtmlWrapper on adWebView from path: ");
          htmlLoad.append(htmlPath);
          DebugLogger.debug(htmlLoad.toString());
          
          JsEngine.post(new LoadAction(newEngine, htmlPath, 0));
          DebugLogger.debug("loadJavascriptEngine > After newEngine.loadHtmlWrapper");
        }
        
        DebugLogger.debug("loadJavascriptEngine > Before calling ADMOB_UI_HANDLER.postDelayed");
        Handler uiHandler = MainThread.handler;
        // The timeout task is posted on the main-thread handler to run jsEngineLoadTimeoutMs
        // milliseconds from now. It receives the same factory, callbacks, engine, message list and
        // start time as the handlers above.
        EngineTimeoutRunnable timeoutTask = new EngineTimeoutRunnable(factory, callbacks, newEngine, queuedMessages, loadTime);
        int timeoutMs = ((Integer) ClientSettings.instance.flags.get(AdFlags.jsEngineLoadTimeoutMs)).intValue();
        uiHandler.postDelayed(timeoutTask, (long) timeoutMs);
        return;
      }
      case 10: {
        ExoPlayerAdapter adapter = (ExoPlayerAdapter) owner;
        String extra = (String) payload;
        // With no WebView attached the error is dropped. Otherwise it is sent as an exception
        // event whose what field is fixed and whose extra field carries the error text.
        WebViewHolder webView = adapter.webView;
        if (webView != null) {
          ((JsInterface) webView).sendEvent("exception", "what", "ExoPlayerAdapter exception", "extra", extra);
        }
        return;
      }
      case 11: {
        ActiveViewBridge bridge = (ActiveViewBridge) owner;
        JSONObject json = (JSONObject) payload;
        // Passes the JSON to the page's AFMA_updateActiveView function through the bridge's
        // WebView.
        bridge.webView.callJs("AFMA_updateActiveView", json);
        return;
      }
      case 12: {
        OverlayManager manager = (OverlayManager) owner;
        AdViewContext context = (AdViewContext) payload;
        
        ViewGroup viewGroup = null;
        boolean needsOverlay = false;
        // needsOverlay is true when either overlay check passes, and the secondary check runs only
        // when the primary one fails.
        if (manager.source.requiresPrimaryOverlay()) {
          needsOverlay = true;
        } else {
          needsOverlay = manager.source.requiresSecondaryOverlay();
        }
        
        if (needsOverlay) {
          // The two IDs are tried in order, and the first one that resolves to a ViewGroup is
          // used. A match that is a plain View is skipped.
          String[] overlayIds = {"1098", "3011"};
          for (String viewId : overlayIds) {
            View view = context.findView(viewId);
            if (view != null) {
              if (view instanceof ViewGroup) {
                viewGroup = (ViewGroup) view;
                break;
              }
            }
          }
        }
        
        Context containerContext = context.getContainer().getContext();
        // -2 is WRAP_CONTENT for both width and height, and applyLayout may then adjust these
        // params from the ad's layout or size info.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
        
        View adView = null;
        AdViewHolder viewHolder = manager.viewHolder;
        boolean hasDirectView = false;
        // The view is read under the holder's lock, once to test it and once to fetch it, in two
        // separate locked sections.
        synchronized (viewHolder) {
          hasDirectView = viewHolder.view != null;
        }
        
        if (hasDirectView) {
          AdImage adImage = manager.adImage;
          synchronized (viewHolder) {
            adView = viewHolder.view;
          }
          // Params are applied only when image data exists and no overlay group was found; inside
          // a found group the view keeps its current params.
          if (adImage != null && viewGroup == null) {
            OverlayManager.applyLayout(params, adImage.layout);
            adView.setLayoutParams(params);
          }
        } else {
          // Without a direct view, a NativeAdView is built only if the holder's native ad is a
          // NativeAd. Otherwise adView stays null and nothing is placed or attached.
          Object nativeAdObj = viewHolder.nativeAd();
          if (nativeAdObj instanceof NativeAd) {
            NativeAd ad = (NativeAd) viewHolder.nativeAd();
            if (viewGroup == null) {
              OverlayManager.applyLayout(params, ad.sizeInfo);
            }
            NativeAdView nativeAdView = new NativeAdView(containerContext, ad, params);
            nativeAdView.setContentDescription((CharSequence) ClientSettings.instance.flags.get(AdFlags.nativeAdViewContentDescription));
            adView = nativeAdView;
          }
        }
        
        if (adView != null) {
          // A View can have only one parent, and adding a view that still has one throws
          // IllegalStateException, so the view is detached first.
          if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
          }
          
          // In a found group the ad replaces all existing children. Otherwise it goes into a
          // full-size AdContainerLayout added to the overlay; if there is no overlay, the wrapper
          // is built but never added.
          if (viewGroup != null) {
            viewGroup.removeAllViews();
            viewGroup.addView(adView);
          } else {
            RelativeLayout wrapper = new AdContainerLayout(context.getContainer().getContext());
            ViewGroup.LayoutParams wrapParams = new FrameLayout.LayoutParams(-1, -1);
            wrapper.setLayoutParams(wrapParams);
            wrapper.addView(adView);
            FrameLayout overlay = context.getOverlay();
            if (overlay != null) {
              overlay.addView(wrapper);
            }
          }
          context.attach(context.getRoot(), adView, true);
        }
        
        ViewIdList viewIds = (ViewIdList) OverlayConstants.containerViewIds;
        int idCount = viewIds.size;
        // viewGroup is reset so the search below starts fresh; from here on it names the media
        // container, not the overlay group.
        viewGroup = null;
        
        // The first ID in containerViewIds that resolves to a ViewGroup is used; if none does,
        // viewGroup stays null.
        for (int i = 0; i < idCount; i++) {
          String viewId = (String) viewIds.get(i);
          View targetView = context.findView(viewId);
          if (targetView instanceof ViewGroup) {
            viewGroup = (ViewGroup) targetView;
            break;
          }
        }
        
        // GroupRunnable is handed to the manager's executor even when no container was found.
        manager.executor.execute(new GroupRunnable(manager, viewGroup));
        
        if (viewGroup != null) {
          // A video-capable container gets the media content bound to it with a callback carrying
          // the context and container; a null media content ends the job.
          if (manager.isVideoCapable(viewGroup, true)) {
            AdViewHolder holder = manager.viewHolder;
            if (holder.mediaContent() == null) {
               return;
            }
            MediaContent mediaContent = manager.viewHolder.mediaContent();
            j_2 callback = new j_2(context, viewGroup);
            mediaContent.bind(callback);
          } else {
            // Image content is bound only when the flag is on and the second capability check
            // passes. Otherwise the container is cleared and filled with the main image.
            if ((Boolean) ClientSettings.instance.flags.get(AdFlags.imageContentEnabled) && manager.isVideoCapable(viewGroup, false)) {
              AdViewHolder holder = manager.viewHolder;
              if (holder.imageContent() == null) {
                 return;
              }
              MediaContent imageContent = manager.viewHolder.imageContent();
              j_2 callback = new j_2(context, viewGroup);
              imageContent.bind(callback);
            } else {
              viewGroup.removeAllViews();
              View container = context.getContainer();
              // The container's context is needed to build the ImageView; without it the cleared
              // group stays empty.
              Context drawContext = container != null ? container.getContext() : null;
              if (drawContext != null) {
                ImageSource source = manager.imageSource.get();
                // A missing image source, a null image handle or a RemoteException each end the
                // job, leaving the group already cleared.
                if (source == null) return;
                ObjectWrapperHandle iw = null;
                try {
                  iw = source.getMainImage();
                  if (iw == null) {
                     return;
                  }
                } catch (RemoteException re) {
                  AdLog.info("Could not get main image drawable");
                  return;
                }
                Drawable drawable = (Drawable) ObjectWrapper.unwrap(iw);
                if (drawable != null) {
                  ImageView imageView = new ImageView(drawContext);
                  imageView.setImageDrawable(drawable);
                  ObjectWrapperHandle scaleHandle = context.getScaleTypeWrapper();
                  // DEFAULT_SCALE is used unless the context supplies a scale type and the custom
                  // scale flag is on.
                  ImageView.ScaleType scaleType = manager.DEFAULT_SCALE;
                  if (scaleHandle != null) {
                    if ((Boolean) ClientSettings.instance.flags.get(AdFlags.customScaleTypeEnabled)) {
                       scaleType = (ImageView.ScaleType) ObjectWrapper.unwrap(scaleHandle);
                    }
                  }
                  imageView.setScaleType(scaleType);
                  // -1 is MATCH_PARENT, so the image fills the container.
                  FrameLayout.LayoutParams imgParams = new FrameLayout.LayoutParams(-1, -1);
                  imageView.setLayoutParams(imgParams);
                  viewGroup.addView(imageView);
                }
              }
            }
          }
        }
        return;
      }
      case 13: {
        ViewSource source = (ViewSource) owner;
        LoadTarget target = (LoadTarget) payload;
        // The load runs on the source's executor, not inside this run() call.
        LoadRunnable runnable = new LoadRunnable(source, target);
        source.executor.execute(runnable);
        return;
      }
      case 14: {
        // Tracking happens only when both the client flag and the shared OverlayFlags switch are
        // on. The view is then reported as NOT_VISIBLE with the label Ad overlay.
        if ((Boolean) ClientSettings.instance.flags.get(AdFlags.overlayTrackingEnabled)) {
          OverlayFlags flags = OverlayFlags.instance;
          if (flags.enabled) {
            OverlayTracker tracker = (OverlayTracker) owner;
            View view = (View) payload;
            z_2 status = z_2.NOT_VISIBLE;
            String label = "Ad overlay";
            tracker.track(view, status, label);
          }
        }
        return;
      }
      case 15: {
        ContentRenderer renderer = (ContentRenderer) owner;
        EventPayload eventPayload = (EventPayload) payload;
        renderer.loader.manager.attach(eventPayload);
        return;
      }
      case 16: {
        ScriptForwarder forwarder = (ScriptForwarder) owner;
        String data = (String) payload;
        forwarder.target.deliver(data);
        return;
      }
      // Destroys the WebView taken from the event source's events field by the EventSource
      // constructor.
      case 17: {
        ((WebView) owner).destroy();
        return;
      }
      case 18: {
        ((ResponseProcessor) owner).process((d0_2) payload);
        return;
      }
      case 19: {
        AdPresenterB presenter = (AdPresenterB) owner;
        AdResponse response = (AdResponse) payload;
        Objects.requireNonNull(presenter);
        int sdkInt = AppConstants.sdkInt;
        AdServiceImpl service = (AdServiceImpl) ((ServiceBridge) presenter.bridge).holder.adService;
        // Same slot, register, send and flush sequence as case 4, using code 1031 and the response
        // wrapped in an AdEvent.
        AdSlot slot = service.createSlot();
        AdEvent event = new AdEvent(slot, response);
        service.pending.put(1031, slot);
        ServiceChannel channel = service.channel;
        channel.send(1031, event);
        channel.flush();
        return;
      }
      case 20: {
        AdPresenterB presenter = (AdPresenterB) owner;
        Exception error = (Exception) payload;
        Objects.requireNonNull(presenter);
        int sdkInt = AppConstants.sdkInt;
        AdServiceImpl service = (AdServiceImpl) ((ServiceBridge) presenter.bridge).holder.adService;
        // Same sequence with code 1014, this time sending an AdErrorEvent built from the error and
        // the constant 1.
        AdSlot slot = service.createSlot();
        AdErrorEvent errorEvent = new AdErrorEvent(slot, error, 1);
        service.pending.put(1014, slot);
        ServiceChannel channel = service.channel;
        channel.send(1014, errorEvent);
        channel.flush();
        return;
      }
      case 21: {
        AdPresenterHolder holder = (AdPresenterHolder) owner;
        AdResponse response = (AdResponse) payload;
        AdPresenterB presenter = holder.session.adPresenter;
        Handler uiHandler = presenter.handler;
        // When the presenter has no handler, the response is not delivered and nothing is
        // reported.
        if (uiHandler != null) {
          uiHandler.post(new LoadRunnable(presenter, response));
        }
        return;
      }
      case 22: {
        AppSetIdManager manager = (AppSetIdManager) owner;
        TaskSource resultTask = (TaskSource) payload;
        // Resolves resultTask with either the stored ID or a newly generated one, or fails it with
        // AppSetIdException when a write fails.
        SharedPreferences prefs = AppSetIdManager.getPrefs(manager.context);
        String storedId = prefs.getString("app_set_id", null);
        // The value from creationTime() serves as a deadline here: a stored ID is kept while the
        // current time is not past it.
        long expiry = manager.creationTime();
        try {
          // A new ID is generated and stored when none is stored or the stored one has expired.
          if (storedId == null || System.currentTimeMillis() > expiry) {
            storedId = UUID.randomUUID().toString();
            Context ctx = manager.context;
            SharedPreferences sharedPreferences = AppSetIdManager.getPrefs(ctx);
            // commit writes synchronously and returns false on failure. A failed write is logged
            // with the package name and becomes AppSetIdException, which fails resultTask.
            boolean success = sharedPreferences.edit().putString("app_set_id", storedId).commit();
            if (!success) {
              String errMsg1 = String.valueOf(ctx.getPackageName());
              String prefix1 = "AppSet";
              String resultMsg1;
              // String.valueOf never returns null, so the else branch covers only an empty package
              // name, and both branches log the same leading text.
              if (errMsg1.length() != 0) {
                String template1 = "Failed to store app set ID generated for App ";
                resultMsg1 = template1.concat(errMsg1);
              } else {
                String tmp1 = new String("Failed to store app set ID generated for App ");
                resultMsg1 = tmp1;
              }
              Log.e(prefix1, resultMsg1);
              throw new AppSetIdException("Failed to store the app set ID.");
            }
            // Old IDs are removed after the new ID is written but before its creation time is
            // stored. If that last write fails, the new ID stays stored while the task still
            // fails.
            AppSetIdManager.removeOldIds(ctx);
            Context context2 = manager.context;
            SharedPreferences prefs2 = AppSetIdManager.getPrefs(context2);
            long currentTime = System.currentTimeMillis();
            // Records the generation moment under app_set_id_creation_time, using the same
            // commit-and-check pattern as the ID write.
            boolean timeSuccess = prefs2.edit().putLong("app_set_id_creation_time", currentTime).commit();
            if (!timeSuccess) {
              String errMsg2 = String.valueOf(context2.getPackageName());
              String prefix2 = "AppSet";
              String resultMsg2;
              if (errMsg2.length() != 0) {
                String template2 = "Failed to store app set ID creation time for App ";
                resultMsg2 = template2.concat(errMsg2);
              } else {
                String tmp2 = new String("Failed to store app set ID creation time for App ");
                resultMsg2 = tmp2;
              }
              Log.e(prefix2, resultMsg2);
              throw new AppSetIdException("Failed to store the app set ID creation time.");
            }
          } else {
            // An unexpired stored ID is reused, but old IDs are still cleaned up.
            AppSetIdManager.removeOldIds(manager.context);
          }
        } catch (AppSetIdException e) {
          resultTask.task.setException(e);
          return;
        }
        // The result carries the kept or new ID together with the constant 1.
        AppSetIdInfo info = new AppSetIdInfo(storedId, 1);
        resultTask.task.setResult(info);
        return;
      }
      case 23: {
        PendingTask task = (PendingTask) owner;
        TaskCompletion completion = (TaskCompletion) payload;
        // A canceled task cancels the completion without calling the runner.
        if (task.isCanceled()) {
           completion.completion.cancel();
           return;
        }
        Object result;
        try {
          result = completion.runner.run(task);
        } catch (TaskException e) {
          // The cause is unwrapped only when it is an Exception. A TaskException caused by an
          // IOException fails the completion with that IOException; one with no cause, or caused
          // by an Error, fails it with the TaskException itself.
          if (e.getCause() instanceof Exception) {
             completion.completion.setException((Exception) e.getCause());
          } else {
             completion.completion.setException(e);
          }
          return;
        } catch (Exception e) {
          completion.completion.setException(e);
          return;
        }
        completion.completion.setResult(result);
        return;
      }
      // Reached by taskId 24, which only the TaskHolder constructor sets.
      default: {
        TaskHolder holder = (TaskHolder) payload;
        // The listener is checked and called under the holder's lock, so it cannot change between
        // the null check and the call; with no listener, nothing happens.
        synchronized (holder.lock) {
          if (holder.listener != null) {
            OnFailureListener listener = (OnFailureListener) holder.listener;
            PendingTask task = (PendingTask) owner;
            
            Exception fault = task.getException();
            // The task is expected to have failed. If getException returns null, this throws
            // NullPointerException with the message null reference and the listener is not called.
            Objects.requireNonNull(fault, "null reference");
            
            listener.onFailure(fault);
          }
        }
      }
    }
  }
}
