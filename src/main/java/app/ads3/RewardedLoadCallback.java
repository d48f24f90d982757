/*
 * Handles the outcome of a rewarded-ad load under the lock of the shared loader state. On success
 * or failure it updates that state, notifies the delegate, then reports an event whose b0 flag is
 * true for success and false for failure. If in.c.i() is true and a response sink was given, the
 * event goes to that sink, which is then finished with g(). Otherwise the event is filled in and
 * its m() result is sent through loaderState.g.
 */
package app.ads3;

public final class RewardedLoadCallback implements tp1 {

    public final oa1 loaderState;
    public final f31 delegate;
    public final me1 responseSink;
    public final ie1 event;
    public final na1 loader;

    public RewardedLoadCallback(oa1 loaderState, f31 delegate,
                                me1 responseSink, ie1 event,
                                na1 loader) {
        this.delegate = delegate;
        this.responseSink = responseSink;
        this.event = event;
        this.loader = loader;
        this.loaderState = loaderState;
    }

    @Override
    public final void e(Object result) {
        ne0 rpr = (lq0) result;
        // Same lock as m(), so reports of a success and a failure never interleave.
        synchronized (loaderState) {
            ((xi0) rpr.g.h.i).l = loaderState.d;
            delegate.e(rpr);
            loaderState.b.execute(
                    new fd0(loaderState.d));
            loaderState.d.f();
            if ((Boolean) in.c.i()) {
                me1 sink = responseSink;
                if (sink != null) {
                    sink.f(rpr.a.b);
                    sink.e(rpr.f.h);
                    ie1 event = this.event;
                    event
                            .b0(true);
                    sink.a(event);
                    sink.g();
                    return;
                }
            }
            oe1 sender = loaderState.g;
            event.b(rpr.a.b);
            event.L(rpr.f.h);
            event.b0(true);
            sender.b(event.m());
        }
    }

    @Override
    public final void m(Throwable throwable) {
        // The error details are built from the pending oq0 when there is one, and without it
        // otherwise; this happens before the lock is taken.
        oq0 future = (oq0) loaderState.e.j();
        w2.m2_2 logErr;
        if (future == null) {
            logErr = yb1.b(throwable, null);
        } else {
            logErr = yb1.b(throwable, future.c().l);
        }

        synchronized (loaderState) {
            // With a pending oq0, its listeners get the error and further work is posted to the
            // executor; otherwise the loader state records the error directly.
            if (future != null) {
                future.a().T0(new kg0(logErr, 0));
                loaderState.b.execute(new w2.p2_2(this, logErr));
            } else {
                loaderState.d.J(logErr);
                loaderState.c(loader).b().c().f.T0(listener -> ((oj0) listener).f());
            }

            ub1.b(logErr.h, throwable, "RewardedAdLoader.onFailure");
            delegate.a_7();

            if ((Boolean) in.c.i()) {
                me1 sink = responseSink;
                if (sink != null) {
                    sink.c(logErr);
                    ie1 event = this.event;
                    event.c(throwable);
                    event
                            .b0(false);
                    sink.a(event);
                    sink.g();
                    return;
                }
            }
            oe1 sender = loaderState.g;
            event.o(logErr);
            event.c(throwable);
            event
                    .b0(false);
            sender.b(event.m());
        }
    }
}
