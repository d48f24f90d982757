/*
 * Records topic observations and requests topics for lists of strings. recordObservations calls
 * recordObservation with a fixed 2 for each entry. That call passes the string to the logger
 * together with the signals sink, or, when settings.j0 is set, wraps it in a gy0 task that runs
 * through the executor. requestTopics builds one pending result per string and attaches a k71
 * callback, carrying i, that runs on h40.a.
 */
package app.ads3;

import java.util.Iterator;
import java.util.List;

public final class TopicsRequester {

    public final va1 settings;

    public final xa1 topicsProvider;

    public final fy0 executor;

    public final bf1 logger;

    public final yb0 eligibility;

    public final me1 signalsSink;

    public TopicsRequester(fy0 executor, bf1 logger,
                           va1 settings,
                           xa1 topicsProvider,
                           yb0 eligibility,
                           me1 signalsSink) {
        this.settings = settings;
        this.topicsProvider = topicsProvider;
        this.executor = executor;
        this.logger = logger;
        this.eligibility = eligibility;
        this.signalsSink = signalsSink;
    }

    public final void recordObservation(String str, int i) {
        if (!settings.j0) {
            logger.a(str, signalsSink);
        } else {
            gy0 gy0Var =
                    new gy0(
                            v2.p_2.C.j.a(), topicsProvider.b, str,
                            i
                    );
            executor.b(new q1.a_2(executor, gy0Var));
        }
    }

    public final void recordObservations(List list) {
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            recordObservation((String) iterator.next(), 2);
        }
    }

    public final void requestTopics(List list, int i) {
        for (String str : (List<String>) list) {
            n5.a_2 p;
            // The eligibility check runs only when the am.Q8 setting is on and yb0.b accepts the
            // string; otherwise up1.m wraps the string itself.
            if ((((Boolean) w2.p_2.d.c.a(am.Q8)).booleanValue()) && yb0.b(str)) {
                p = eligibility.a(str, w2.n_2.f.e);
            } else {
                p = up1.m(str);
            }

            k71 k71Var = new k71(this, i);
            zp1 zp1Var = h40.a;
            p.b(new w2.k2_2(p, k71Var), zp1Var);
        }
    }
}
