/*
 * Wraps one of many unrelated payload objects behind a single class that implements many callback
 * and strategy interfaces. The int kind chosen by the constructor decides how each interface
 * method casts and uses the payload. Constructors fix kind and payload together, and the switches
 * in runTask, onResult, onError and dispatchTo branch on kind. Methods without a switch assume one
 * payload type, such as a ByteBuffer for size and feedIntoDigests or a ByteReader for parseId3Tag.
 * Each interface must therefore be called only on a wrapper built with the matching constructor,
 * or the cast fails. Besides callbacks it parses ID3 tags, feeds buffer windows into digests and
 * collects ad root views ordered by Z.
 */
package app.ads3;

import android.os.Binder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;

import client.AdErrorParcel;
import client.ClientServices;
import client.RemoteAdListener;
import futures.FutureResult;
import logging.Diagnostics;
import services.AdServices;
import signing.DigestSource;
import util.AdLogger;
import util.MainThread;

import java.io.EOFException;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

public class MultiTypeWrapper implements ResultCallback, TaskListener, PageLoadListener, ValueConsumer, DigestSource, EventDispatcher, ListenerAction, EngineLoadListener, AsyncRequestTransform, AdLoadCallback, FutureSupplier, SessionCallback, ViewProcessor, SplitStrategy, PrimitiveFactory {

    /**
     * Selects which branch each dispatching method takes. It is final, so a wrapper's role never
     * changes after construction.
     */
    public final int kind;
    /**
     * Its runtime type must match kind, because methods cast it without checking.
     */
    public Object payload;
    
    /**
     * Kind 10 gets a fresh StateBuffer. Every other kind passed here gets a ByteReader sized 10,
     * which is enough for the 10-byte header that parseId3Tag peeks into its data.
     */
    public MultiTypeWrapper(int type) {
        kind = type;

        switch (kind) {
            case 10:
                payload = new StateBuffer();
                break;
            default:
                payload = new ByteReader(10);
                break;
        }

    }

    /**
     * Kind 29 gets a LinkedHashMap sized through MapCapacity for expectedSize. Any other kind gets
     * a long array and ignores expectedSize.
     */
    public MultiTypeWrapper(int expectedSize, int type) {
        kind = type;
        if (type != 29) {
            int capacity = 16;
            // bitCount(16) is 1, so this branch is skipped and the array holds 16 longs.
            if (Integer.bitCount(16) != 1) {
                int highestOneBit = Integer.highestOneBit(15);
                capacity = highestOneBit + highestOneBit;
            }
            payload = new long[capacity];
            return;
        }
        payload = new LinkedHashMap<>(MapCapacity.forExpectedSize(expectedSize));
    }

    public MultiTypeWrapper(String tag) {
        kind = 9;
        payload = tag;
    }

    /**
     * Storing a slice makes position 0 and capacity cover exactly the bytes remaining in buffer at
     * construction. Offsets in size and feedIntoDigests are relative to that slice.
     */
    public MultiTypeWrapper(ByteBuffer buffer) {
        kind = 3;
        payload = buffer.slice();
    }

    public MultiTypeWrapper(FutureResult future) {
        kind = 8;
        payload = future;
    }

    public MultiTypeWrapper(AdErrorParcel error) {
        kind = 12;
        payload = error;
    }

    public MultiTypeWrapper(ObservedEvent event) {
        kind = 13;
        payload = event;
    }

    public MultiTypeWrapper(CallbackData data) {
        kind = 21;
        payload = data;
    }

    public MultiTypeWrapper(CachedContent content) {
        kind = 0;
        payload = content;
    }

    public MultiTypeWrapper(ScriptHost host) {
        kind = 7;
        payload = host;
    }

    public MultiTypeWrapper(EngineLoadTimer timer) {
        kind = 5;
        payload = timer;
    }

    public MultiTypeWrapper(SessionRequest request) {
        kind = 6;
        payload = request;
    }

    public MultiTypeWrapper(AdapterLoadTask task) {
        kind = 17;
        payload = task;
    }

    public MultiTypeWrapper(ResultFuture future) {
        kind = 14;
        payload = future;
    }

    public MultiTypeWrapper(LoadedAd ad) {
        kind = 11;
        payload = ad;
    }

    public MultiTypeWrapper(AdLoadTask task) {
        kind = 1;
        payload = task;
    }

    public MultiTypeWrapper(RequestForwarder forwarder) {
        kind = 15;
        payload = forwarder;
    }

    public MultiTypeWrapper(ServiceRequestHandler handler) {
        kind = 16;
        payload = handler;
    }

    public MultiTypeWrapper(FullScreenAdLoader loader) {
        kind = 18;
        payload = loader;
    }

    public MultiTypeWrapper(RewardedAdLoader loader) {
        kind = 19;
        payload = loader;
    }

    public MultiTypeWrapper(SignalCollector collector) {
        kind = 20;
        payload = collector;
    }

    public MultiTypeWrapper(RequestPipeline pipeline) {
        kind = 22;
        payload = pipeline;
    }

    public MultiTypeWrapper(BannerAdLoader loader) {
        kind = 23;
        payload = loader;
    }

    public MultiTypeWrapper(TraceEvent event) {
        kind = 25;
        payload = event;
    }

    public MultiTypeWrapper(ViewProcessor processor) {
        kind = 26;
        payload = processor;
    }

    public MultiTypeWrapper(MeasurementSession session) {
        kind = 4;
        payload = session;
    }

    public MultiTypeWrapper(SplitMatcher matcher) {
        kind = 27;
        payload = matcher;
    }

    public MultiTypeWrapper(PrimitiveEngine engine) {
        kind = 28;
        payload = engine;
    }

    /**
     * Kinds 18, 19 and the default clear the loader's loadedAd while holding the loader's monitor.
     * onResult takes the same lock when it sets the ad, so a clear and a store cannot interleave.
     * Kind 5 records engine-load latency instead.
     */
    @Override
    public void runTask() {

        switch (kind) {
            case 18:
                synchronized ((FullScreenAdLoader) payload) {
                    ((FullScreenAdLoader) payload).loadedAd = null;
                    break;
                }
            case 19:
                synchronized ((RewardedAdLoader) payload) {
                    ((RewardedAdLoader) payload).loadedAd = null;
                    break;
                }
            case 5:
                // Latency is measured from timer.startTime with the shared clock; for example,
                // start 1000 and now 1250 appends 250.
                long now = AdServices.instance.clock.currentTimeMillis();
                EngineLoadTimer timer = (EngineLoadTimer) payload;
                long startTime = timer.startTime;
                timer.latencies.add(Long.valueOf(now - startTime));
                // The log always shows element 0, the first latency recorded in the list, which is
                // not necessarily the one just added.
                AdLogger.debug("LoadNewJavascriptEngine(onEngLoaded) latency is " + timer.latencies.get(0) + "");
                // Reporting is deferred on the main-thread handler by the flag's value in
                // milliseconds. The reporter receives all collected latencies and the original
                // start time.
                MainThread.handler.postDelayed(new LatencyReporter(timer.owner, timer.engine, timer.listener, timer.latencies, startTime), ((Integer) ClientServices.instance.flags.get(AdFlags.latencyReportDelay)).intValue());
                break;
            default:
                synchronized ((BannerAdLoader) payload) {
                    ((BannerAdLoader) payload).loadedAd = null;
                    break;
                }
        }
        
    }

    /**
     * Stores or forwards a successful result according to kind. Loader kinds store the new ad and
     * start it under the loader's monitor, the same lock runTask uses to clear it.
     */
    @Override
    public void onResult(Object obj) {

        switch (kind) {
            case 18:
                FullScreenAd fullScreenAd = (FullScreenAd) obj;
                synchronized ((FullScreenAdLoader) payload) {
                    // An earlier full-screen ad is destroyed before the new one replaces it, so
                    // only one stays active per loader.
                    LoadedAd previousAd = ((FullScreenAdLoader) payload).loadedAd;
                    if (previousAd != null) {
                        previousAd.destroy();
                    }
                    ((FullScreenAdLoader) payload).loadedAd = fullScreenAd;
                    ((FullScreenAdLoader) payload).loadedAd.start();
                    break;
                }
            case 19:
                RewardedAd rewardedAd = (RewardedAd) obj;
                synchronized ((RewardedAdLoader) payload) {
                    ((RewardedAdLoader) payload).loadedAd = rewardedAd;
                    ((RewardedAdLoader) payload).loadedAd.start();
                    break;
                }
            case 8:
                // The Void result carries nothing. Success here and failure in onError both drop
                // the future from RequestTracker.pendingFutures.
                Void result = (Void) obj;
                RequestTracker.pendingFutures.remove((FutureResult) payload);
                break;
            case 1:
                // The Boolean outcome is ignored, and completion is signalled whether or not
                // loading succeeded.
                Boolean loaded = (Boolean) obj;
                ((AdLoadTask) payload).completion.signal();
                break;
            case 15:
                ((RequestForwarder) payload).delegate.onRequest((AdRequest) obj);
                break;
            // Kind 9 only acts on failures in onError, so a success needs nothing.
            case 9:
                break;
            // The default branch assumes a BannerAdLoader payload and a BannerAd result.
            // requestInfo is copied onto the ad's load state only when the propagateRequestInfo
            // flag is on, and the copy happens before start().
            default:
                synchronized ((BannerAdLoader) payload) {
                    ((BannerAdLoader) payload).loadedAd = (BannerAd) obj;
                    if ((Boolean) ClientServices.instance.flags.get(AdFlags.propagateRequestInfo)) {
                        ((BannerAdLoader) payload).loadedAd.loadState.requestInfo = ((BannerAdLoader) payload).requestInfo;
                    }
                    ((BannerAdLoader) payload).loadedAd.start();
                }
        }

    }

    /**
     * Only kinds 8 and 9 react to failure; every other kind ignores errors. Kind 9 sends the
     * throwable to the crash reporter together with the wrapped tag string.
     */
    @Override
    public void onError(Throwable th) {

        switch (kind) {
            case 8:
                RequestTracker.pendingFutures.remove((FutureResult) payload);
                break;
            case 9:
                AppEnvironment environment = AdServices.instance.environment;
                CrashReporter.getInstance(environment.context, environment.versionInfo).report(th, (String) payload);
                break;
        }
        
    }

    /**
     * Passes the request and Binder.getCallingUid() to the provider's AdRequestService. Outside an
     * incoming binder transaction, getCallingUid returns this process's own uid, so this must run
     * while such a call is being handled.
     */
    @Override
    public FutureResult createBinder(RequestParcel request) {
        return ((AdRequestService) ((ServiceRequestHandler) payload).serviceProvider.get()).handleRequest(request, Binder.getCallingUid());
    }

    /**
     * Peeks consecutive ID3 tags at the input's current position and decodes tags until one
     * succeeds, then only skips the tags after it. The ByteReader payload serves as the 10-byte
     * header scratch buffer. Afterwards the peek position sits just past all tags, and the method
     * returns null if no tag is found or none decodes.
     */
    public TagMetadata parseId3Tag(MediaInput input, FramePredicate framePredicate) throws IOException {
        TagMetadata metadata = null;
        int peekedBytes = 0;
        while (true) {
            int headerSize;
            try {
                byte[] data = ((ByteReader) payload).data;
                BufferedMediaInput bufferedInput = (BufferedMediaInput) input;
                headerSize = 10;
                // An EOF while peeking the 10-byte header ends the scan. headerSize is reset to 10
                // for each tag because version 2 lowers it to 6 below.
                bufferedInput.peekFully(data, 0, 10, false);
            } catch (EOFException e) {
                break;
            }
            ((ByteReader) payload).setPosition(0);
            // 4801587 == 0x494433, the "ID3" marker
            if (((ByteReader) payload).readUnsignedInt24() != 4801587) {
                break;
            }
            ((ByteReader) payload).skipBytes(3);
            int tagSize = ((ByteReader) payload).readSynchSafeInt();
            int totalSize = tagSize + 10;
            decode: {
                // Once a tag has decoded, later tags are skipped by advancing the peek position
                // and are not parsed.
                if (metadata == null) {
                    byte[] tagData = new byte[totalSize];
                    // The already-peeked header is copied to the front and the remaining tagSize
                    // bytes are peeked after it, so the reader sees the whole tag from offset 0.
                    System.arraycopy(((ByteReader) payload).data, 0, tagData, 0, 10);
                    ((BufferedMediaInput) input).peekFully(tagData, 10, tagSize, false);
                    ArrayList list = new ArrayList<>();
                    ByteReader reader = new ByteReader(tagData, totalSize);
                    boolean unsignedIntFrameSizeHack = true;
                    Id3Header header;
                    parseHeader: {
                        String message;
                        if (reader.bytesLeft() < 10) {
                            message = "Data too short to be an ID3 tag";
                            MediaLog.warn("Id3Decoder", message);
                            header = null;
                        } else {
                            int marker = reader.readUnsignedInt24();
                            if (marker == 4801587) {
                                int majorVersion = reader.readUnsignedByte();
                                reader.skipBytes(1);
                                int flags = reader.readUnsignedByte();
                                int framesSize = reader.readSynchSafeInt();
                                if (majorVersion == 2) {
                                    // In version 2, flag bit 0x40 marks compression, which is
                                    // unsupported, so the tag is dropped.
                                    if ((flags & 0x40) != 0) {
                                        message = "Skipped ID3 tag with majorVersion=2 and undefined compression scheme";
                                        MediaLog.warn("Id3Decoder", message);
                                        header = null;
                                        break parseHeader;
                                    }
                                } else if (majorVersion == 3) {
                                    if ((flags & 0x40) != 0) {
                                        // In version 3 the extended header size excludes its own
                                        // 4-byte size field, so framesSize loses both parts; for
                                        // example, a size of 6 removes 10 bytes.
                                        int extendedHeaderSize = reader.readInt();
                                        reader.skipBytes(extendedHeaderSize);
                                        framesSize -= extendedHeaderSize + 4;
                                    }
                                } else {
                                    if (majorVersion != 4) {
                                        message = androidx.appcompat.widget.d0_2.a("Skipped ID3 tag with unsupported majorVersion=",
                                                majorVersion);
                                        MediaLog.warn("Id3Decoder", message);
                                        header = null;
                                        break parseHeader;
                                    }
                                    if ((flags & 0x40) != 0) {
                                        // In version 4 the synchsafe extended size includes its
                                        // own 4 bytes, which are already read. So only size minus
                                        // 4 is skipped, while framesSize loses the full size.
                                        int extendedHeaderSize = reader.readSynchSafeInt();
                                        reader.skipBytes(extendedHeaderSize - 4);
                                        framesSize -= extendedHeaderSize;
                                    }
                                    // Flag 0x10 means a 10-byte footer follows the frames, so it
                                    // is excluded from framesSize.
                                    if ((flags & 0x10) != 0) {
                                        framesSize -= 10;
                                    }
                                }
                                // Whole-tag unsynchronization is taken from the flags only for
                                // versions below 4.
                                boolean unsynchronized = majorVersion < 4 && (flags & 0x80) != 0;
                                header = new Id3Header(majorVersion, unsynchronized, framesSize);
                            } else {
                                message = "Unexpected first three bytes of ID3 tag header: 0x"
                                        .concat(String.valueOf(String.format("", Integer.valueOf(marker))));
                                MediaLog.warn("Id3Decoder", message);
                                header = null;
                            }
                        }
                    }
                    if (header != null) {
                        int framesStart = reader.position;
                        // Version 2 frame headers are 6 bytes instead of 10. This value is also
                        // the minimum number of bytes left that the frame loop needs.
                        if (header.majorVersion == 2) {
                            headerSize = 6;
                        }
                        int framesSize = header.framesSize;
                        if (header.unsynchronized) {
                            // Removing unsynchronization returns the new frame size, and that size
                            // sets the reader limit.
                            framesSize = Id3Parser.removeUnsynchronization(reader, framesSize);
                        }
                        reader.setLimit(framesStart + framesSize);
                        // Frames are validated first with the flag passed as false. For version 4
                        // only, a second pass runs with it true. The flag is cleared only when the
                        // first pass succeeds, and its final value is passed to every decodeFrame
                        // call.
                        if (!Id3Parser.validateFrames(reader, header.majorVersion, headerSize, false)) {
                            if (header.majorVersion != 4 || !Id3Parser.validateFrames(reader, 4, headerSize, true)) {
                                MediaLog.warn("Id3Decoder", "Failed to validate ID3 tag with majorVersion=" + header.majorVersion);
                                metadata = null;
                                break decode;
                            }
                        } else {
                            unsignedIntFrameSizeHack = false;
                        }
                        // Decodes frames while a full frame header still fits, leaving out any
                        // frame that decodeFrame returns as null.
                        while (reader.bytesLeft() >= headerSize) {
                            Id3Frame frame = Id3Parser.decodeFrame(header.majorVersion, reader, unsignedIntFrameSizeHack, headerSize, framePredicate);
                            if (frame != null) {
                                list.add(frame);
                            }
                        }
                        metadata = new TagMetadata(list);
                    } else {
                        metadata = null;
                    }
                } else {
                    ((BufferedMediaInput) input).advancePeekPosition(tagSize, false);
                }
            }
            // Counts every tag's header plus body, decoded or skipped; for example, tags of size
            // 100 and 50 give 110 + 60 = 170.
            peekedBytes += totalSize;
        }
        // Resetting and then advancing by peekedBytes leaves the peek position right after the
        // last ID3 tag, however far the decoding peeks went.
        input.resetPeekPosition();
        ((BufferedMediaInput) input).advancePeekPosition(peekedBytes, false);
        return metadata;
    }

    /**
     * Delivers the payload to listener obj. kind selects both the listener type and the payload
     * type, and the default branch treats the payload as a TraceEvent.
     */
    @Override
    public void dispatchTo(Object obj) {

        switch (kind) {
            case 21:
                ((CallbackTarget) obj).receive((CallbackData) payload);
                break;
            case 13:
                ((EventObserver) obj).onEvent((ObservedEvent) payload);
                break;
            case 11:
                ((AdEventListener) obj).onAdLoaded((LoadedAd) payload);
                break;
            case 6:
                AdLogger.debug("Getting a new session for JS Engine.");
                ((ResultFuture) ((SessionRequest) payload).future).set(((ScriptEngine) obj).newSession());
                break;
            case 12:
                ListenerForwarder forwarder = (ListenerForwarder) obj;
                AdErrorParcel error = (AdErrorParcel) payload;
                // When the reference yields null, the error is dropped. Remote and null-pointer
                // failures are logged and not rethrown, so neither reaches the caller.
                RemoteAdListener listener = (RemoteAdListener) forwarder.listenerRef.get();
                if (listener != null) {
                    try {
                        listener.onAdFailed(error);
                    } catch (RemoteException e) {
                        RemoteLog.logError("#007 Could not call remote method.", e);
                    } catch (NullPointerException e2) {
                        RemoteLog.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e2);
                    }
                }
                break;
            default:
                TraceEvent traceEvent = (TraceEvent) payload;
                ((LogListener) obj).onTrace((com.google.android.gms.internal.ads.v_2) traceEvent.event, traceEvent.label);
                break;
        }

    }

    /**
     * Completes the ResultFuture with null on success, or otherwise with an exception carrying the
     * error code, description and failing URL.
     */
    @Override
    public void onPageLoadResult(boolean z, int i, String str, String str2) {

        if (z) {
            ((ResultFuture) payload).set(null);
        } else {
            ((ResultFuture) payload).setException(new Exception("Ad Web View failed to load. Error code: " + i + ", Description: " + str + ", Failing URL: " + str2));
        }

    }

    /**
     * Builds a view-state object from four zero values and adds noOutputDevice. On non-CTV devices
     * drop is 2, so the value is false. On CTV it follows OutputDeviceStatus.current, and only
     * status 1 sets it true through the fall-through.
     */
    @Override
    public JSONObject buildOutputDeviceInfo(View view) {
        boolean z = false;
        JSONObject viewState = OmidJson.buildViewState(0, 0, 0, 0);
        int drop = DeviceInfo.getDeviceType() != com.google.android.gms.internal.ads.y_2.CTV ? 2 : OutputDeviceStatus.current;
        if (drop == 0) {
            throw null;
        }
        switch (drop) {
            case 1:
                z = true;
                // falls through
            default:
                try {
                    viewState.put("noOutputDevice", z);
                } catch (JSONException e) {
                    Diagnostics.reportError("Error with setting output device status", e);
                }
                break;
        }
        return viewState;
    }

    /**
     * Copies the two cookie strings from the nested signals object into map under their header
     * names, each only when non-empty. A null jSONObject or a missing signals object adds nothing.
     */
    public static void putDrtCookies(Map map, JSONObject jSONObject) {
        if (jSONObject != null) {
            JSONObject signals = jSONObject.optJSONObject("");
            if (signals == null) {
                AdLogger.debug("DSID signal does not exist.");
                return;
            }
            if (!TextUtils.isEmpty(signals.optString("doritos", ""))) {
                map.put("x-afma-drt-cookie", signals.optString("doritos", ""));
            }
            if (!TextUtils.isEmpty(signals.optString("doritos_v2", ""))) {
                map.put("x-afma-drt-v2-cookie", signals.optString("doritos_v2", ""));
            }
        }
    }

    /**
     * Gathers the distinct root views of every registered session whose view is attached, shown
     * and free of fully transparent ancestors. It orders them by ascending Z and hands each to the
     * TreeWalker callback with the payload processor. With no registry the list stays empty and
     * nothing is processed.
     */
    @Override
    public void collectRootViews(View view, JSONObject jSONObject, ChildViewCallback callback, boolean z, boolean z2) {
        ArrayList arrayList = new ArrayList();
        AdSessionRegistry registry = AdSessionRegistry.instance;
        if (registry != null) {
            Collection<AdSession> sessions = registry.getSessions();
            int count = sessions.size();
            // The IdentityHashMap dedups root views by reference, so sessions sharing a root
            // contribute it once; the size hint is 2 × count + 3.
            IdentityHashMap map = new IdentityHashMap<>(count + count + 3);
            sessionLoop:
            for (AdSession session : sessions) {
                View adView = session.getView();
                if (adView != null && adView.isAttachedToWindow() && adView.isShown()) {
                    // skip views that have a fully transparent ancestor
                    View ancestor = adView;
                    while (ancestor != null) {
                        if (ancestor.getAlpha() == 0.0f) {
                            // Alpha 0 on any ancestor, up to the first parent that is not a View,
                            // skips that whole session.
                            continue sessionLoop;
                        }
                        ViewParent parent = ancestor.getParent();
                        ancestor = parent instanceof View ? (View) parent : null;
                    }
                    View rootView = adView.getRootView();
                    if (rootView != null && !map.containsKey(rootView)) {
                        map.put(rootView, rootView);
                        float z4 = rootView.getZ();
                        // The scan moves back only past strictly larger Z values, so equal Z keeps
                        // discovery order. For example, list Z [0, 2] with a new Z of 1 inserts at
                        // index 1.
                        int iSize = arrayList.size();
                        // keep the list sorted by ascending Z
                        while (iSize > 0 && ((View) arrayList.get(iSize - 1)).getZ() > z4) {
                            iSize--;
                        }
                        arrayList.add(iSize, rootView);
                    }
                }
            }
        }
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ((TreeWalker) callback).processChild((View) arrayList.get(i), (ViewProcessor) payload, jSONObject, z2);
        }
    }

    /**
     * Reports the slice's capacity, that is, the bytes remaining when the buffer was wrapped.
     */
    @Override
    public long size() {
        return ((ByteBuffer) payload).capacity();
    }

    @Override
    public FutureResult callAsync() {
        // Completes immediately with null and ignores the payload.
        return FutureUtils.immediate(null);
    }

    /**
     * Locks the shared buffer only while setting position and limit and slicing, so concurrent
     * callers cannot mix each other's windows. The slice has its own position, so the digests run
     * outside the lock. offset is narrowed to int; for example, offset 8 and length 4 feed bytes 8
     * to 11.
     */
    @Override
    public void feedIntoDigests(MessageDigest[] digests, long offset, int length) {
        ByteBuffer buffer;
        synchronized ((ByteBuffer) payload) {
            ByteBuffer source = (ByteBuffer) payload;
            int start = (int) offset;
            ((Buffer) source).position(start);
            ((Buffer) (ByteBuffer) payload).limit(start + length);
            buffer = ((ByteBuffer) payload).slice();
        }
        for (MessageDigest digest : digests) {
            ((Buffer) buffer).position(0);
            digest.update(buffer);
        }
    }

    @Override
    public Iterator split(com.google.android.gms.internal.ads.j_2 matcher, CharSequence sequence) {
        // Delegates splitting to a SplitIterator built from this wrapper, the matcher and the
        // sequence.
        return new SplitIterator(this, matcher, sequence);
    }

    @Override
    public Object getInstance(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // Tries the named providers in the order returned and returns the first instance that
        // succeeds; any exception moves on to the next provider. If all fail, it falls back to a
        // null provider, and exceptions from that call propagate.
        for (Provider provider : (ArrayList<Provider>) SecurityProviders.named("GmsCore_OpenSSL", "AndroidOpenSSL")) {
            try {
                return ((PrimitiveEngine) payload).getInstance(algorithm, provider);
            } catch (Exception e) {}
        }
        return ((PrimitiveEngine) payload).getInstance(algorithm, null);
    }
}
