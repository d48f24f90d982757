/*
 * Abstract AdPresenter that adds no state of its own: subclasses supply the view, its type, size,
 * loader and renderer info, and implement release and attaching into a ViewGroup.
 */
package app.ads3;

import android.view.View;
import android.view.ViewGroup;

public abstract class AdViewAdapter extends AdPresenter {
    public AdViewAdapter(PresenterConfig config) {
        super(config);
    }

    public abstract int getType();

    public abstract client.AdSizeInfo getSize();

    public abstract LoaderInfo getLoader();

    public abstract LoaderInfo getRenderer();

    public abstract View getView();

    public abstract void release();

    public abstract void attach(ViewGroup viewGroup, client.LayoutSpec layoutSpec);
}
