/*
 * Multi-role helper. Each constructor stores a different kind code and up to three collaborators
 * in the untyped fields first, second and third, and its interface methods cast them back to the
 * types that role expects. The kind 0 instance built by getInstance is a shared static singleton;
 * it serves SDK version and adapter-factory lookups. Other roles forward track output with caption
 * wrapping, compute AES-CMAC tags, report engine and video load results, queue database work, or
 * render a field list as text. Calling a method on an instance built for another role fails with a
 * ClassCastException or NullPointerException.
 */
package app.ads3;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.SparseArray;

import java.lang.reflect.InvocationTargetException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import app.ads.StreamReader;
import app.callbacks.ResultCallback;
import app.client.LiteSdkInfoApi;
import app.client.LiteSdkInfoStub;
import app.client.LiteSdkVersionInfo;
import app.component.AdSystem;
import app.component.ComponentInput;
import app.format.FieldEntry;
import app.internal.DatabaseTask;
import app.internal.TaskFactory;
import app.support.AtomicRefs;
import app.support.BlockMath;
import app.tasks.TaskStep;
import app.util.DebugLog;
import app.util.DeviceUtils;

public final class SdkHelper implements TrackSink, EngineLoadCallback, ResultCallback, VideoLoadListener, DatabaseFunction, KeyedDigest, EventDispatcher
{
    public static SdkHelper instance;
    // Selects the role of this instance; each constructor sets its own value.
    public final int kind;
    /**
     * Their types depend on kind; for kind 12, for example, second is the AES key, third the
     * subkey for full last blocks and first the subkey for padded ones.
     */
    public Object first;
    public Object second;
    public Object third;

    /**
     * Kind 5 sets no collaborators, so all three fields stay null.
     */
    public SdkHelper() {
        kind = 5;
    }

    /**
     * Creates the kind 0 instance lazily under the class lock, so concurrent first calls build
     * only one; later calls return it and ignore their context argument.
     */
    public static SdkHelper getInstance(final Context context) {
        synchronized (SdkHelper.class) {
            if (instance == null) {
                // The application context is stored instead of the passed one, so the long-lived
                // singleton does not keep the caller's context.
                final Context applicationContext = context.getApplicationContext();
                final long liteVersion = (Long) LiteSdkFlags.liteSdkVersion.value();
                LiteSdkInfoApi liteSdkInfo = null;
                // The lite SDK info object is loaded only when the flag value passes this range
                // check; otherwise liteSdkInfo stays null.
                if (liteVersion > 0L && liteVersion <= 240304702L) {
                    try {
                        final Class<?> loadClass = applicationContext.getClassLoader().loadClass("com.google.android.gms.ads.internal.client.LiteSdkInfo");
                        // Creates the class reflectively with the application context and adapts
                        // the result, which must be an IBinder, to LiteSdkInfoApi.
                        liteSdkInfo = LiteSdkInfoStub.asInterface((IBinder) loadClass.getConstructor(Context.class).newInstance(applicationContext));
                    }
                    catch (ClassCastException | ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException ex) {
                        // Reflection and cast failures are logged, and the singleton is still
                        // built with null lite info.
                        AdLog.error("Failed to retrieve lite SDK info.", ex);
                    }
                }
                instance = new SdkHelper(applicationContext, liteSdkInfo);
            }
            return instance;
        }
    }

    @Override
    public final void onEngineLoadFailed() {
        // Kind 3 role: every state change happens while the engine manager's lock is held, and the
        // verbose logs bracket acquiring and releasing it.
        DebugLog.verbose("loadNewJavascriptEngine (failure): Trying to acquire lock");
        synchronized (((JsEngineManager) this.first).lock) {
            DebugLog.verbose("loadNewJavascriptEngine (failure): Lock acquired");
            ((JsEngineManager) this.first).engineState = 1;
            DebugLog.verbose("Failed loading new engine. Marking new engine destroyable.");
            ((JsEngine) this.second).markDestroyable();
            // A failure event is sent only when the flag is on and the manager has a reporter; the
            // LogEvent in third is marked unsuccessful before it is built.
            if ((Boolean) EngineFlags.reportEngineFailure.value()) {
                final EventReporter reporter = ((JsEngineManager) this.first).reporter;
                if (reporter != null) {
                    final LogEvent logEvent = (LogEvent) this.third;
                    logEvent.setMessage("Failed loading new engine");
                    logEvent.setSuccess(false);
                    reporter.report(logEvent.build());
                }
            }
        }
        DebugLog.verbose("loadNewJavascriptEngine (failure): Lock released");
    }

    /**
     * Kind 0: returns the passed version unless the lite-version flag is on and the lite info
     * object returns a non-null version, which then replaces it. The compatibility bit from the
     * stored context is kept either way, and a RemoteException falls back to the passed version.
     */
    public final SdkVersionInfo getSdkInfo(final int code, final boolean flag, final int version) {
        final boolean compatible = DeviceUtils.isCompatible((Context) this.second);
        final SdkVersionInfo info = new SdkVersionInfo(version, compatible);
        if ((Boolean) LiteSdkFlags.liteVersionEnabled.value()) {
            final LiteSdkInfoApi liteSdkInfo = (LiteSdkInfoApi) this.third;
            LiteSdkVersionInfo liteVersion = null;
            if (liteSdkInfo != null) {
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    liteVersion = liteSdkInfo.getLiteSdkVersion();
                }
                catch (RemoteException e) {
                }
            }
            if (liteVersion != null) {
                return new SdkVersionInfo(liteVersion.version, compatible);
            }
        }
        return info;
    }

    @Override
    public final Object executeQuery(final Object o) {
        final StorageManager storage = (StorageManager) this.second;
        final SQLiteDatabase database = (SQLiteDatabase) o;
        final StorageCallback callback = (StorageCallback) this.third;
        final String key = (String) this.first;
        storage.executor.execute(new DatabaseTask(database, key, callback));
        return null;
    }

    @Override
    public final void onVideoLoaded(final boolean loaded, final int errorCode, final String description, final String failingUrl) {
        if (loaded) {
            // The overlay is attached only when the renderer options carry one and the web view
            // already has a controller.
            if (((VideoAdRenderer) this.second).options.overlay != null && ((WebViewAd) this.third).getController() != null) {
                ((WebViewAd) this.third).getController().attachOverlay(((VideoAdRenderer) this.second).options.overlay);
            }
            ((ResultFuture) this.first).complete(((ResultFuture) this.first).result);
            // Success completes the future with the value already held in its own result field and
            // skips the failure path.
            return;
        }
        ((ResultFuture) this.first).fail(new AdLoadException(1, new StringBuilder("Html video Web View failed to load. Error code: ").append(errorCode).append(", Description: ").append(description).append(", Failing URL: ").append(failingUrl).toString()));
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 11: {
                // Renders "name{value, value, ...}" from the entry list starting after the head in third.
                final StringBuilder sb = new StringBuilder(32);
                sb.append((String) this.second);
                sb.append('{');
                String separator = "";
                // The head node in third is skipped, so an empty list prints as just the name
                // followed by {}.
                for (FieldEntry entry = (FieldEntry) ((FieldEntry) this.third).next; entry != null; entry = (FieldEntry) entry.next) {
                    final Object value = entry.value;
                    sb.append(separator);
                    // Arrays go through deepToString inside a one-element wrapper so primitive and
                    // nested arrays show their contents; the wrapper's brackets are then trimmed,
                    // so int[]{1, 2} gives [[1, 2]] and appends [1, 2].
                    if (value != null && value.getClass().isArray()) {
                        final String deepToString = Arrays.deepToString(new Object[] { value });
                        sb.append(deepToString, 1, deepToString.length() - 1);
                    }
                    else {
                        // Null values print as the text null through StringBuilder.append.
                        sb.append(value);
                    }
                    // The separator becomes a comma only after the first element, so no leading
                    // comma appears.
                    separator = ", ";
                }
                sb.append('}');
                return sb.toString();
            }
            default: {
                // Every other kind uses Object's default text.
                return super.toString();
            }
        }
    }

    /**
     * Kind 0 constructor used by getInstance; first holds an empty AtomicReference that
     * setAdapterCreator fills.
     */
    public SdkHelper(final Context context, final LiteSdkInfoApi liteSdkInfo) {
        this.kind = 0;
        this.first = new AtomicReference();
        this.second = context;
        this.third = liteSdkInfo;
    }

    @Override
    public final void dispatch(final Object o) {
        switch (this.kind) {
            case 13: {
                final PlayerEventListener listener = (PlayerEventListener) o;
                return;
            }
            case 0:
            default: {
                ((PlayerEventListener) o).onLoadEvent((AdSlot) this.second, (SlotFormat) this.third, (AdSettings) this.first);
            }
        }
    }

    /**
     * Kind 11: first and third share one new FieldEntry head, which toString skips, and second is
     * the name printed before the braces.
     */
    public SdkHelper(final String s) {
        this.kind = 11;
        this.first = this.third = new FieldEntry(25);
        this.second = s;
    }

    /**
     * Kind 2 stores two task steps and leaves first null.
     */
    public SdkHelper(final TaskStep second, final TaskStep third) {
        this.kind = 2;
        this.second = second;
        this.third = third;
    }

    /**
     * Kind 1: wraps a TrackSink, and first is the per-id cache of caption writers that getTrack
     * fills.
     */
    public SdkHelper(final TrackSink second, final CaptionDecoderFactory third) {
        this.kind = 1;
        this.second = second;
        this.third = third;
        this.first = new SparseArray();
    }

    /**
     * Kind 3 layout used by onEngineLoadFailed: manager in first, new engine in second, event in
     * third.
     */
    public SdkHelper(final JsEngineManager first, final JsEngine second, final LogEvent third) {
        this.kind = 3;
        this.second = second;
        this.third = third;
        this.first = first;
    }

    /**
     * Kind 4 layout used by sendPayload, which reports errors to the callback in second.
     */
    public SdkHelper(final MediationManager first, final MediationCallback second, final MediationAdapterInfo third) {
        this.kind = 4;
        this.second = second;
        this.third = third;
        this.first = first;
    }

    /**
     * The kind is the caller's n; when n is 7 the component goes into second, where buildAdSystem
     * reads it, and for any other n it goes into third.
     */
    public SdkHelper(final AdComponent component, final int n) {
        this.kind = n;
        if (n != 7) {
            this.third = component;
            return;
        }
        this.second = component;
    }

    /**
     * Kind 9 layout used by onVideoLoaded: renderer, web view and the future to settle.
     */
    public SdkHelper(final VideoAdRenderer second, final WebViewAd third, final ResultFuture first) {
        this.kind = 9;
        this.second = second;
        this.third = third;
        this.first = first;
    }

    /**
     * Kind 10 layout used by executeQuery; first holds the key passed to the task.
     */
    public SdkHelper(final StorageManager second, final StorageCallback third, final String first) {
        this.kind = 10;
        this.second = second;
        this.third = third;
        this.first = first;
    }

    /**
     * Kind 8: a null adapter class name is replaced by a fixed default, and getAdConfig reads the
     * request in second.
     */
    public SdkHelper(final LoadRequest second, final RequestListener third, final String s) {
        this.kind = 8;
        this.second = second;
        this.third = third;
        String first;
        if (s == null) {
            first = "com.google.ads.mediation.admob.AdMobAdapter";
        }
        else {
            first = s;
        }
        this.first = first;
    }

    /**
     * Kind 14 layout matching the arguments dispatch passes to onLoadEvent.
     */
    public SdkHelper(final AdSlot second, final SlotFormat third, final AdSettings first) {
        this.kind = 14;
        this.second = second;
        this.third = third;
        this.first = first;
    }

    /**
     * Kind 13: dispatch casts the listener but makes no call for this kind.
     */
    public SdkHelper(final AdSlot adSlot, final SlotMetadata slotMetadata, final SlotListener slotListener) {
        this.kind = 13;
        this.second = adSlot;
        this.third = slotMetadata;
        this.first = slotListener;
    }

    /**
     * Kind 12: the key length is validated before use, and both subkeys are computed once here, so
     * computeCmac needs only the key and the two stored subkeys.
     */
    public SdkHelper(final byte[] key) throws GeneralSecurityException {
        this.kind = 12;
        AesKeySizes.validate(key.length);
        this.second = new SecretKeySpec(key, "AES");
        final Cipher cmac = createCipher();
        // Mode 1 is Cipher.ENCRYPT_MODE; the ECB cipher encrypts one 16-byte block at a time.
        cmac.init(1, (SecretKey) this.second);
        // Derive the two CMAC subkeys from the encrypted zero block.
        this.third = BlockMath.doubleBlock(cmac.doFinal(new byte[16]));
        // The second subkey is the first one doubled again; computeCmac uses third for a full
        // final block and first for a padded one.
        this.first = BlockMath.doubleBlock((byte[]) this.third);
    }

    /**
     * Kind 15: builds a new array two slots longer than the input, copies the given processors to
     * the front, then appends the leading and the trailing processor; with 3 processors the array
     * has 5 slots, leading at index 3 and trailing at 4.
     */
    public SdkHelper(final SampleProcessor[] processors) {
        this.kind = 15;
        final LeadingProcessor leading = new LeadingProcessor();
        final TrailingProcessor trailing = new TrailingProcessor();
        System.arraycopy(processors, 0, this.second = new SampleProcessor[processors.length + 2], 0, processors.length);
        this.third = leading;
        this.first = trailing;
        ((SampleProcessor[]) this.second)[processors.length] = (SampleProcessor) this.third;
        ((SampleProcessor[]) this.second)[processors.length + 1] = (SampleProcessor) this.first;
    }

    @Override
    public final void sendPayload(final StreamReader streamReader) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            ((MediationCallback) this.second).reportError(streamReader.toErrorInfo());
        }
        catch (RemoteException e) {
            AdLog.error("", e);
        }
    }

    /**
     * Synchronized lazy creation: the first call's config builds the store kept in first, and
     * later calls return that store and ignore their config.
     */
    public final synchronized SessionStore getOrCreate(final SessionConfig config) {
        if (this.first != null) {
            return (SessionStore) this.first;
        }
        return (SessionStore) (this.first = new SessionStore(config));
    }

    /**
     * Kind 0: with the flag on, the lite info object's factory is preferred, and the fallback is
     * used when that object is absent, throws RemoteException or returns null. With the flag off
     * the fallback is always chosen, and either way the choice goes to AtomicRefs.setIfNull on the
     * reference in first.
     */
    public final void setAdapterCreator(final MediationAdapterFactory fallback) {
        if ((Boolean) LiteSdkFlags.adapterCreatorEnabled.value()) {
            final LiteSdkInfoApi liteSdkInfo = (LiteSdkInfoApi) this.third;
            MediationAdapterFactory creator = null;
            if (liteSdkInfo != null) {
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    creator = liteSdkInfo.getAdapterCreator();
                }
                catch (RemoteException e) {
                }
            }
            AtomicRefs.setIfNull((AtomicReference<MediationAdapterFactory>) this.first, creator != null ? creator : fallback);
            return;
        }
        AtomicRefs.setIfNull((AtomicReference<MediationAdapterFactory>) this.first, fallback);
    }

    @Override
    public final void flush() {
        ((TrackSink) this.second).flush();
    }

    @Override
    public final TrackWriter getTrack(int id, final int type) {
        if (type != 3) {
            return ((TrackSink) this.second).getTrack(id, type);
        }
        final CaptionTrackWriter existing = (CaptionTrackWriter) ((SparseArray) this.first).get(id);
        if (existing != null) {
            return existing;
        }
        final TrackSink sink = (TrackSink) this.second;
        final CaptionTrackWriter created = new CaptionTrackWriter(sink.getTrack(id, 3), (CaptionDecoderFactory) this.third);
        ((SparseArray) this.first).put(id, created);
        return created;
    }

    @Override
    public final void attachSink(final SeekIndex seekIndex) {
        ((TrackSink) this.second).attachSink(seekIndex);
    }

    public static Cipher createCipher() throws GeneralSecurityException {
        // Rejects the request before any cipher exists when FipsPolicy disallows it; otherwise it
        // returns a raw single-block AES cipher that the CMAC code chains by hand.
        if (!FipsPolicy.allows(1)) {
            throw new GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.");
        }
        return (Cipher) CryptoEngines.cipher.factory.create("AES/ECB/NoPadding");
    }

    @Override
    public final byte[] computeCmac(final byte[] data, final int outputLength) throws GeneralSecurityException {
        if (outputLength > 16) {
            throw new InvalidAlgorithmParameterException("outputLength too large, max is 16 bytes");
        }
        final SecretKey secretKey = (SecretKey) this.second;
        final Cipher cmac = createCipher();
        cmac.init(1, secretKey);
        final int length = data.length;
        // For example, 20 bytes give blocks 2 and lastOffset 16, 32 bytes give blocks 2 with a
        // full last block, and 0 bytes give blocks 1 and lastOffset 0.
        final int blocks = Math.max(1, (int)Math.ceil(length / 16.0));
        final int lastOffset = (blocks - 1) * 16;
        byte[] lastBlock;
        // A full last block is XORed with the subkey in third. A partial or empty block is copied,
        // padded with one 0x80 byte and then zeros, and XORed with the subkey in first; for 20
        // bytes the 4-byte remainder gets 0x80 at index 4.
        if (blocks * 16 == length) {
            lastBlock = ByteOps.xorRange(data, lastOffset, (byte[]) this.third, 0, 16);
        }
        else {
            final byte[] remainder = Arrays.copyOfRange(data, lastOffset, length);
            final int remainderLength = remainder.length;
            if (remainderLength >= 16) {
                throw new IllegalArgumentException("x must be smaller than a block.");
            }
            final byte[] padded = Arrays.copyOf(remainder, 16);
            padded[remainderLength] = -128;
            lastBlock = ByteOps.xor(padded, (byte[]) this.first);
        }
        // Chains every block but the last through the cipher from a zero state, each step
        // encrypting the state XORed with the next 16 data bytes.
        byte[] state = new byte[16];
        for (int i = 0; i < blocks - 1; ++i) {
            state = cmac.doFinal(ByteOps.xorRange(state, 0, data, 16 * i, 16));
        }
        // The last block is XORed with the chained state and encrypted once more; copyOf with a
        // length below 16 keeps the leading bytes.
        return Arrays.copyOf(cmac.doFinal(ByteOps.xor(lastBlock, state)), outputLength);
    }

    public final AdConfig getAdConfig() {
        // Kind 8: reads the config from the params of the request in second and casts it to
        // AdConfig.
        return (AdConfig) ((LoadRequest) this.second).params.adConfig;
    }

    public final AdSystem buildAdSystem() {
        // Checks that the module in third and the input in first were set before building; the
        // component comes from second, beside a new ScopedModule, a new TaskFactory and two null
        // arguments.
        BuilderChecks.requireSet((AdModule) this.third, AdModule.class);
        BuilderChecks.requireSet((ComponentInput) this.first, ComponentInput.class);
        return new AdSystemImpl((AdComponent) this.second, (ComponentInput) this.first, new ScopedModule(2), new TaskFactory(4), (AdModule) this.third, null, null);
    }
}
