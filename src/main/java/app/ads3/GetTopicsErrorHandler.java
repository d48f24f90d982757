/*
 * Stateless singleton failure handler. It passes the throwable with a fixed tag to v2.p_2.C.g.g
 * and returns up1.m of a k1.b_2 built from wn1.l in place of the error.
 */
package app.ads3;

public final class GetTopicsErrorHandler implements lp1 {

    public static final GetTopicsErrorHandler INSTANCE = new GetTopicsErrorHandler();

    @Override
    public final n5.a_2 h(Object throwable) {
        v2.p_2.C.g.g((Throwable) throwable,
                "GetTopicsApiWithRecordObservationActionHandler");
        return up1.m(new k1.b_2(wn1.l));
    }

}
