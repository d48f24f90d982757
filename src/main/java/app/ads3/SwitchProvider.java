/*
 * Provider whose fixed switchingId picks what each get() returns. Ids 0, 2 and 4 build a new
 * object on every call, 1 returns the constant "banner", and 3 asks the client info for a new
 * value. Every other id returns the shared light executor.
 */
package app.ads3;

import app.ads.task.ClientSettings;

import com.google.android.gms.internal.ads.t_2;
import com.google.android.gms.internal.ads.v_2;

import java.util.Objects;

public final class SwitchProvider implements InstanceFactory {
    public final int switchingId;

    public SwitchProvider(int i) {
        this.switchingId = i;
    }

    @Override
    public final Object get() {
        switch (this.switchingId) {
            case 0:
                return new t_2(3);
            case 1:
                return "banner";
            case 2:
                return new SignalConfig("", v_2.SIGNALS, v_2.RENDERER);
            case 3:
                Flag flag = Flags.clientFlag;
                return ClientSettings.INSTANCE.clientInfo.create();
            case 4:
                return new SignalStore();
            default:
                // Any id outside 0 to 4 lands here, so 5 and 42 both yield the same
                // AdExecutors.light instance. A null executor fails fast with the given message
                // instead of being returned.
                TaskExecutor executor = AdExecutors.light;
                Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
                return executor;
        }
    }
}
