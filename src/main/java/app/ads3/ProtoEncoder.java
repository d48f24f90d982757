/*
 * Converts a StatsBatch into a StatsListProto with one StatsEntryProto per batch entry, copying
 * type, startMillis and endMillis, then serializes it, Base64-encodes the bytes with flag 1 and
 * returns the string in an EncodedSignal as an already-completed PendingResult. All work runs
 * synchronously on the caller's thread, and an empty batch yields an empty list.
 */
package app.ads3;

import android.util.Base64;

import java.util.Iterator;

public final class ProtoEncoder implements AsyncTransform {
    public static final ProtoEncoder INSTANCE = new ProtoEncoder();

    @Override
    public final future.PendingResult encodeToBase64(Object obj) {
        stats.StatsBatch batch = (stats.StatsBatch) obj;
        LiteMessageBuilder listBuilder = StatsListProto.newBuilder();
        Iterator it = batch.entries.iterator();
        while (it.hasNext()) {
            stats.StatsEntry entry = (stats.StatsEntry) it.next();
            LiteMessageBuilder entryBuilder = StatsEntryProto.newBuilder();
            int type = entry.type;
            // Each static setter writes into builder.instance directly, so copyOnWrite precedes
            // every one, addEntry on the list builder included.
            entryBuilder.copyOnWrite();
            StatsEntryProto.setType((StatsEntryProto) entryBuilder.instance, type);
            long startMillis = entry.startMillis;
            entryBuilder.copyOnWrite();
            StatsEntryProto.setStartMillis((StatsEntryProto) entryBuilder.instance, startMillis);
            long endMillis = entry.endMillis;
            entryBuilder.copyOnWrite();
            StatsEntryProto.setEndMillis((StatsEntryProto) entryBuilder.instance, endMillis);
            listBuilder.copyOnWrite();
            StatsListProto.addEntry((StatsListProto) listBuilder.instance, (StatsEntryProto) entryBuilder.build());
        }
        return FutureUtil.immediate(new EncodedSignal(Base64.encodeToString(((StatsListProto) listBuilder.build()).toByteArray(), 1), 1, 1));
    }
}
