/*
 * One class serves several unrelated roles, chosen by kind, and keeps its data in the shared
 * fields code, first, second and state. Kind 0 is an error with a code, message, domain and an
 * optional kind-0 cause; it converts to JSON, to text and to ErrorInfo. Kind 3 is an error with a
 * message, a list and a byte array. Kind 1 hands out a reference-counted looper thread. Kind 2
 * narrows a byte range over a stream to find a target time: seekTo starts a search and read steps
 * it. Kind 4 stores slot values that applyTo passes to a SlotBinder.
 */
package app.ads;

import android.os.HandlerThread;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import client.ErrorInfo;

import internal.AdSlot;
import internal.Applicable;
import internal.ByteSource;
import internal.ByteSourceImpl;
import internal.ChunkSource;
import internal.ChunkState;
import internal.LooperHandler;
import internal.ReadResult;
import internal.SeekTable;
import internal.SeekTarget;
import internal.SlotBinder;
import internal.SlotCallback;
import internal.StreamFormat;

import logging.DebugLog;

import common.ArgChecks;

import util.Verify;

public class StreamReader implements Applicable {
    // Selects which of the merged roles this instance serves.
    public int kind;

    /**
     * Depends on kind: the error code for kinds 0 and 3, the looper user count for kind 1, the
     * bracket width at which kind 2 stops searching, and the int passed to bindSlot for kind 4.
     */
    public int code;

    /**
     * first, second and state are cast back to their role's types on each use, so calling a method
     * meant for another kind fails with a ClassCastException.
     */
    public Object first;

    public Object second;

    public Object state;

    /**
     * Builds the looper role: no thread yet, a user count of zero, and a private object in state
     * that serves as the lock.
     */
    public StreamReader() {
        this.kind = 1;
        this.first = null;
        this.second = null;
        this.code = 0;
        this.state = new Object();
    }

    /**
     * Loops until it can stop: when the bracket is narrow enough, the estimate cannot be reached
     * by skipping, or a chunk settles the result. It returns 0 if the source already sits at the
     * chosen position, or 1 after writing that position into seekTarget.
     */
    public int read(ByteSource byteSource, SeekTarget seekTarget) {
        while (true) {
            ChunkState chunkState = (ChunkState) this.state;
            // state is null until seekTo runs, because the kind-2 constructor never sets it, so
            // read needs seekTo first.
            Verify.notNull(chunkState);
            long j = chunkState.lowPos;
            long j2 = chunkState.highPos - j;
            int i = this.code;
            long j3 = chunkState.position;
            // For example, with lowPos 1000, highPos 1500 and code 600, the width of 500 is at
            // most 600, so the search ends at position 1000.
            if (j2 <= i) {
                reset();
                return resolveResult(byteSource, j, seekTarget);
            } else if (!skipBytes(byteSource, j3)) {
                return resolveResult(byteSource, j3, seekTarget);
            } else {
                byteSource.resetPeekPosition();
                ReadResult readChunk = ((ChunkSource) this.second).readChunk(byteSource, chunkState.chunkStart);
                int i2 = readChunk.type;
                // Type -3 ends the search at the current estimate j3.
                if (i2 == -3) {
                    reset();
                    return resolveResult(byteSource, j3, seekTarget);
                } else if (i2 == -2) {
                    chunkState.lowTime = readChunk.timeUs;
                    chunkState.lowPos = readChunk.pos;
                    chunkState.updatePosition();
                } else if (i2 != -1) {
                    skipBytes(byteSource, readChunk.pos);
                    reset();
                    return resolveResult(byteSource, readChunk.pos, seekTarget);
                } else {
                    chunkState.highTime = readChunk.timeUs;
                    chunkState.highPos = readChunk.pos;
                    chunkState.updatePosition();
                }
            }
        }
    }

    /**
     * A repeated call with the pending target keeps the current search. Otherwise a new ChunkState
     * starts from the seek table's full bounds and the index's seek position for timeUs.
     */
    public void seekTo(long timeUs) {
        ChunkState chunkState = (ChunkState) this.state;
        if (chunkState != null && chunkState.targetTimeUs == timeUs) {
            return;
        }
        SeekTable seekTable = (SeekTable) this.first;
        this.state = new ChunkState(timeUs, seekTable.index.seekPosition(timeUs), seekTable.lowTime, seekTable.highTime, seekTable.lowPos, seekTable.highPos);
    }

    @Override
    public String toString() {
        // Only kind 0 renders as JSON indented by two spaces; kind 3 errors fall through to
        // Object's text.
        String exceptionToString;
        switch (this.kind) {
            case 0: {
                try {
                    exceptionToString = toJson().toString(2);
                } catch (JSONException unused) {
                    exceptionToString = "Error forming toString output.";
                }
                return exceptionToString;
            }
            default: {
                return super.toString();
            }
        }
    }

    public StreamReader(int i, String str, String str2) {
        this(i, str, str2, null);
        this.kind = 0;
    }

    /**
     * The cause must be another kind-0 instance; toJson and toErrorInfo read its code, message and
     * domain.
     */
    public StreamReader(int i, String str, String str2, StreamReader exceptionInfo) {
        this.kind = 0;
        this.code = i;
        this.first = str;
        this.second = str2;
        this.state = exceptionInfo;
    }

    public StreamReader(int i, String message, List errorsList, byte[] details) {
        this.kind = 3;
        this.code = i;
        this.first = message;
        // A non-null list is kept as an unmodifiable view, so later changes to the caller's list
        // still show through.
        this.second = errorsList == null ? Collections.emptyList() : Collections.unmodifiableList(errorsList);
        this.state = details;
    }

    /**
     * state stays null here until seekTo creates the first ChunkState.
     */
    public StreamReader(StreamFormat streamFormat, ChunkSource chunkSource, long durationUs, long lowTime, long highTime, long lowPos, long highPos, int i) {
        this.kind = 2;
        this.second = chunkSource;
        this.code = i;
        this.first = new SeekTable(streamFormat, durationUs, lowTime, highTime, lowPos, highPos);
    }

    public StreamReader(AdSlot adData, int durationUs, SlotCallback chunkSource, SlotCallback seekTable) {
        this.kind = 4;
        this.first = adData;
        this.code = durationUs;
        this.second = chunkSource;
        this.state = seekTable;
    }

    /**
     * A result of 0 means reading can go on where the source is; 1 means the caller must move to
     * seekTarget.position.
     */
    public static final int resolveResult(ByteSource byteSource, long j, SeekTarget seekTarget) {
        if (j == byteSource.getPosition()) {
            return 0;
        }
        seekTarget.position = j;
        return 1;
    }

    /**
     * Skips forward only by 0 to 262144 bytes (256 KiB); a backward or farther target returns
     * false and leaves the source where it is.
     */
    public static final boolean skipBytes(ByteSource byteSource, long j) {
        long position = j - byteSource.getPosition();
        if (position < 0 || position > 262144) {
            return false;
        }
        ((ByteSourceImpl) byteSource).skipFully((int) position, false);
        return true;
    }

    /**
     * Converts this error and one level of cause; the cause's own cause is not carried over, since
     * null is passed in its place.
     */
    public ErrorInfo toErrorInfo() {
        StreamReader streamReader2 = (StreamReader) this.state;
        return new ErrorInfo(this.code, (String) this.first, (String) this.second, streamReader2 == null ? null : new ErrorInfo(streamReader2.code, (String) streamReader2.first, (String) streamReader2.second, null, null), null);
    }

    /**
     * The first call starts the "LooperProvider" thread and its handler. A call made while the
     * count is zero but the thread exists wakes any threads waiting on the lock instead. Every
     * call adds one to the count and returns the same looper.
     */
    public Looper acquireLooper() {
        Looper looper;
        synchronized (this.state) {
            if (this.code == 0) {
                if (((HandlerThread) this.first) == null) {
                    DebugLog.debug("Starting the looper thread.");
                    HandlerThread handlerThread = new HandlerThread("LooperProvider");
                    this.first = handlerThread;
                    handlerThread.start();
                    this.second = new LooperHandler(((HandlerThread) this.first).getLooper());
                    DebugLog.debug("Looper thread started.");
                } else {
                    DebugLog.debug("Resuming the looper thread");
                    this.state.notifyAll();
                }
            } else {
                // A positive count means an earlier call already started the thread.
                ArgChecks.notNull((HandlerThread) this.first, "Invalid state: handlerThread should already been initialized.");
            }
            this.code++;
            looper = ((HandlerThread) this.first).getLooper();
        }
        return looper;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("Code", this.code);
        jSONObject.put("Message", (String) this.first);
        jSONObject.put("Domain", (String) this.second);
        StreamReader streamReader = (StreamReader) this.state;
        // The cause recurses down the chain; with no cause the key holds the string "null".
        jSONObject.put("Cause", streamReader == null ? "null" : streamReader.toJson());
        return jSONObject;
    }

    /**
     * Ends the pending search and releases the chunk source; hasPendingState reports false
     * afterwards.
     */
    public void reset() {
        this.state = null;
        ((ChunkSource) this.second).release();
    }

    public boolean hasPendingState() {
        return (ChunkState) this.state != null;
    }

    /**
     * obj must be a SlotBinder; it receives the slot, both callbacks and then code.
     */
    @Override
    public void applyTo(Object obj) {
        ((SlotBinder) obj).bindSlot((AdSlot) this.first, (SlotCallback) this.second, (SlotCallback) this.state, this.code);
    }
}
