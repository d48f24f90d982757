/*
 * A multi-purpose handler whose kind field, fixed by the chosen constructor, decides how the
 * untyped primary, secondary and tertiary slots are read. One path parses a server response from
 * JSON into ad configs, a common config and named actions. Another acts as a track reader that
 * prepareTrack sets up and writeSample then feeds. Others forward mediation failures, install a
 * newly loaded script engine, report native video load errors, wrap native ad text and images, or
 * pass format changes to a listener. Each method casts the slots to the types its matching
 * constructor stored, so only the methods for that kind may be called.
 */
package app.ads3;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.StreamReader;
import app.ads.formats.CustomFormat;
import app.ads.mediation.LoadCallback;
import app.ads.task.AdsClient;
import app.ads.util.DebugLog;
import app.ads.util.JsonUtils;
import app.checks.Checks;

public final class ResponseHandler implements SectionReader, SuccessCallback, LoadCallback, ListenerEvent, CustomFormat.LoadListener, WebViewLoadListener {
    /**
     * Set once by each constructor; forwardCallback and onResult switch on it, treat kinds 4 and 3
     * specially, and send every other value to their default branch.
     */
    public final int kind;
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * Maps 2 to "bb" and 3 to "cc"; any other type gives an empty string.
     */
    public static String toTypeName(int type) {
            switch (type) {
                case 2:
                    return "bb";
                case 3:
                    return "cc";
                default:
                    return "";
            }
    }

    public ResponseHandler() {
        this.kind = 11;
        this.primary = new ArrayList();
        this.secondary = Placeholders.EMPTY;
        this.tertiary = null;
    }

    /**
     * Wraps every parse failure, including AssertionError and NumberFormatException from a
     * malformed document, in one ResponseParseException, and always closes the reader, ignoring a
     * failure to close.
     */
    public static ResponseHandler parseResponse(final Reader reader) throws ResponseParseException {
        try {
            return new ResponseHandler(new JsonReader(reader));
        }
        catch (IOException | IllegalStateException | JSONException | NumberFormatException | AssertionError ex) {
            throw new ResponseParseException("unable to parse ServerResponse", ex);
        } finally {
            try {
                reader.close();
            }
            catch (IOException ex) {
            }
        }
    }

    @Override
    public void prepareTrack(final TimestampOffset timestampOffset, final OutputSink extractorOutput, final TrackIdGenerator idGenerator) {
        // prepareTrack must run before writeSample, which reads the offset from secondary and
        // writes to the track stored in tertiary.
        this.secondary = timestampOffset;
        idGenerator.next();
        // Creates the track from the generator's new id; the format set on it is the one the
        // String constructor built.
        this.tertiary = extractorOutput.track(idGenerator.trackId(), 5);
        ((SampleOutput) this.tertiary).setFormat((AdFormat) this.primary);
    }

    @Override
    public void writeSample(ParsableBytes data) {
        Checks.ensureNotNull((TimestampOffset) this.secondary);
        int n = Platform.apiLevel;
        final TimestampOffset offset = (TimestampOffset) this.secondary;
        long n2;
        synchronized (offset) {
            final long last = offset.lastRawTimestampUs;
            // The sample time is the last raw timestamp plus the offset when a raw timestamp
            // exists, and otherwise the offset's first sample time. For example, a last timestamp
            // of 1000 and an offset of 500 give 1500. Both fields are read under the offset's
            // lock.
            n2 = last != -9223372036854775807L ? last + offset.offsetUs : offset.getFirstSampleTimeUs();
        }
        final long n3 = ((TimestampOffset) this.secondary).getOffsetUs();
        // If either value still equals the sentinel, the sample is dropped without writing
        // anything.
        if (n2 != -9223372036854775807L && n3 != -9223372036854775807L) {
            // A changed offset rebuilds the format with the new subsampleOffsetUs and publishes it
            // before the sample, so later samples compare against the updated value.
            if (n3 != ((AdFormat) this.primary).subsampleOffsetUs) {
                final AdFormatBuilder builder = new AdFormatBuilder((AdFormat) this.primary);
                builder.subsampleOffsetUs = n3;
                this.primary = new AdFormat(builder);
                ((SampleOutput) this.tertiary).setFormat((AdFormat)this.primary);
            }
            // All remaining bytes are written and committed as a single sample at time n2.
            final int m = data.bytesLeft();
            ((SampleOutput) this.tertiary).writeData(data, m);
            ((SampleOutput) this.tertiary).commitSample(n2, 1, m, 0, null);
        }
    }

    @Override
    public void forwardCallback(StreamReader streamReader) {
        // Kind 4 holds an AdapterCallback in primary, and every other kind is treated as holding a
        // NativeAdapterCallback; a RemoteException from either is logged, not rethrown.
        switch(this.kind) {
            case 4:
                try {
                    ((AdapterCallback)this.primary).onFailure(streamReader.toErrorInfo());
                }

                catch (RemoteException ex2) {
                    ErrorLog.error("", ex2);
                }
                break;
            default:
                try {
                    ((NativeAdapterCallback)this.primary).onFailure(streamReader.toErrorInfo());
                }

                catch (RemoteException ex) {
                    ErrorLog.error("", ex);
                }
                break;
        }
    }

    @Override
    public void onResult(Object obj) {
        switch(this.kind) {
            case 3:
                final EngineResult engineResult = (EngineResult)obj;
                DebugLog.log("loadNewJavascriptEngine (success): Trying to acquire lock");
                // The engine swap happens under the holder's lock, so the load state, the current
                // engine and the success report change together.
                synchronized (((EngineHolder)this.tertiary).lock) {
                    DebugLog.log("loadNewJavascriptEngine (success): Lock acquired");
                    ((EngineHolder)this.tertiary).loadState = 0;
                    // The previous engine is marked destroyable only when one exists and differs
                    // from the engine just loaded, so reloading the same engine never marks it.
                    if (((EngineHolder)this.tertiary).engine != null && (JsEngine)this.primary != ((EngineHolder)this.tertiary).engine) {
                        DebugLog.log("New JS engine is loaded, marking previous one as destroyable.");
                        ((EngineHolder)this.tertiary).engine.markDestroyable();
                    }


                    ((EngineHolder)this.tertiary).engine = (JsEngine)this.primary;
                    // A success event is reported only when the reporting flag is on and the
                    // holder has a reporter.
                    if ((Boolean) EngineFlags.reportLoad.get() && ((EngineHolder)this.tertiary).reporter != null) {
                        final EventReporter reporter = ((EngineHolder)this.tertiary).reporter;
                        final LogEvent event = (LogEvent)this.secondary;
                        event.setSuccess(true);
                        reporter.report(event.finish());
                    }
                }
                DebugLog.log("loadNewJavascriptEngine (success): Lock released");
                break;
            // Any other kind is handled as kind 12: obj must be an AdEventListener, and it
            // receives the slot, format and settings that constructor stored.
            default:
                ((AdEventListener)obj).onFormatChanged((AdSlot)this.primary, (AdFormat)this.secondary, (AdSettings)this.tertiary);
        }

    }

    @Override
    public void onReceivedError(final boolean b, final int i, final String str, final String str2) {
        // The loader completes normally when error reporting is off or b is true. Only when the
        // flag is on and b is false does the result fail, with an exception carrying the error
        // code, description and failing URL.
        if (!(Boolean)AdsClient.instance.flags.get(AdFlags.nativeVideoErrorReporting) || b) {
            ((NativeVideoLoader)this.primary).complete((AdWebView)this.secondary, (SettableResult)this.tertiary);
        } else {
            ((SettableResult)this.tertiary).setException(new AdLoadException(1, "Native Video WebView failed to load. Error code: " + i + ", Description: " + str + ", Failing URL: " + str2));
        }
    }

    public ResponseHandler(final NativeVideoLoader primary, final AdWebView secondary, final SettableResult tertiary) {
        this.kind = 8;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    public ResponseHandler(SdkHelper sdkHelper) {
        this.kind = 0;
        this.primary = (SignalSource) sdkHelper.third;
        this.secondary = (Context) sdkHelper.second;
        this.tertiary = (WeakReference) sdkHelper.first;
    }

    public ResponseHandler(AdSlot adSlot, AdFormat adFormat, AdSettings adSettings) {
        this.kind = 12;
        this.primary = adSlot;
        this.secondary = adFormat;
        this.tertiary = adSettings;
    }

    public ResponseHandler(AdRequest adRequest, AdRequestConfig adRequestConfig, LoadOutcome loadOutcome) {
        this.kind = 7;
        this.primary = adRequest;
        this.secondary = adRequestConfig;
        this.tertiary = loadOutcome;
    }

    public ResponseHandler(RequestComponent requestComponent, AdRequest adRequest, RequestListener requestListener) {
        this.kind = 6;
        this.primary = requestListener;
        this.secondary = requestComponent;
        this.tertiary = adRequest;
    }

    public ResponseHandler(MediationAdapter adapter, NativeAdapterCallback callback, AdapterConfig config) {
        this.kind = 5;
        this.primary = callback;
        this.secondary = config;
        this.tertiary = adapter;
    }

    public ResponseHandler(MediationAdapter adapter, AdapterCallback callback, AdapterConfig config) {
        this.kind = 4;
        this.primary = callback;
        this.secondary = config;
        this.tertiary = adapter;
    }

    public ResponseHandler(EngineHolder tertiary, JsEngine primary, LogEvent secondary) {
        this.kind = 3;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    public ResponseHandler(EventSink primary, String secondary, String tertiary) {
        this.kind = 9;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Collects the delegate's text and images up front. A remote failure on the text falls back to
     * an empty string, and one on the images keeps whatever images were wrapped before it.
     */
    public ResponseHandler(final NativeAdDelegate primary) {
        this.kind = 1;
        this.secondary = new ArrayList();
        this.primary = primary;
        try {
            this.tertiary = primary.getText();
        }

        catch (RemoteException ex) {
            ErrorLog.error("", ex);
            this.tertiary = "";
        }
        try {
            for (final Object next : primary.getImages()) {
                NativeImage asInterface = null;
                // Entries that are not binders are skipped. A binder's local interface is used
                // directly when it already implements NativeImage; otherwise a proxy is wrapped
                // around the binder.
                if (next instanceof IBinder) {
                    final IBinder binder = (IBinder)next;
                    if (binder != null) {
                        final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
                        if (queryLocalInterface instanceof NativeImage) {
                            asInterface = (NativeImage)queryLocalInterface;
                        } else {
                            asInterface = new NativeImageProxy(binder);
                        }
                    }
                }
                if (asInterface != null) {
                    ((List)this.secondary).add(new NativeImageWrapper(asInterface));
                }
            }
        }

        catch (RemoteException ex2) {
            ErrorLog.error("", ex2);
        }
    }

    /**
     * Kind 2 holds only a format carrying the given MIME type; prepareTrack fills secondary and
     * tertiary later.
     */
    public ResponseHandler(String s) {
        this.kind = 2;
        final AdFormatBuilder builder = new AdFormatBuilder();
        builder.setSampleMimeType(s);
        this.primary = new AdFormat(builder);
    }

    public ResponseHandler(JsonReader jsonReader) throws IOException, JSONException {
        this.kind = 10;
        CommonConfig common = null;
        // Defaults apply when keys are absent: no ad_configs leaves an empty list, and no common
        // object yields a CommonConfig parsed from an empty JSON object.
        List emptyList = Collections.emptyList();
        final ArrayList tertiary = new ArrayList();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            final String nextName = jsonReader.nextName();
            if ("responses".equals(nextName)) {
                jsonReader.beginArray();
                // Only the first object of the responses array is read; the shared endArray after
                // the branches closes the array.
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    final String nextName2 = jsonReader.nextName();
                    if ("ad_configs".equals(nextName2)) {
                        emptyList = new ArrayList<Object>();
                        jsonReader.beginArray();
                        while (jsonReader.hasNext()) {
                            emptyList.add(new AdRequestConfig(jsonReader));
                        }
                        jsonReader.endArray();
                    } else if (nextName2.equals("common")) {
                        common = new CommonConfig(jsonReader);
                    } else {
                        jsonReader.skipValue();
                    }
                }
                jsonReader.endObject();
            } else if (nextName.equals("actions")) {
                jsonReader.beginArray();
                while (jsonReader.hasNext()) {
                    jsonReader.beginObject();
                    JSONObject f = null;
                    String s = null;
                    while (jsonReader.hasNext()) {
                        final String nextName3 = jsonReader.nextName();
                        if ("name".equals(nextName3)) {
                            s = jsonReader.nextString();
                        } else if ("info".equals(nextName3)) {
                            f = JsonUtils.readObject(jsonReader);
                        } else {
                            jsonReader.skipValue();
                        }
                    }

                    // Actions without a name are dropped, and info stays null when it is absent.
                    if (s != null) {
                        tertiary.add(new ResponseAction(s, f));
                    }
                    jsonReader.endObject();
                }
            } else {
                // The continue skips the endArray below, which applies only to the two
                // array-valued keys.
                jsonReader.skipValue();
                continue;
            }
            jsonReader.endArray();
        }
        this.tertiary = tertiary;
        this.primary = emptyList;
        if (common == null) {
            common = new CommonConfig(new JsonReader(new StringReader("{}")));
        }
        this.secondary = common;
    }
}
