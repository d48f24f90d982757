/*
 * LoaderFactory base that leaves both loader creation and the data source to subclasses.
 */
package app.ads3;

public abstract class AbstractLoader implements LoaderFactory {

    public abstract LoadedAdTask createLoader(SdkHelper helper, LoadContext context, LoadParams params);

    @Override
    public abstract AdDataSource getDataSource();
}
