// Stand-in for RongCloud IMKit's ProviderManager (io.rong.imkit.widget.adapter): the row providers of a list, the first
// that takes an item drawing it, the default one the rest; the app replaces a kit provider with its own.
package io.rong.imkit.widget.adapter;

import java.util.ArrayList;
import java.util.List;

public class ProviderManager<T> {

    private final List<IViewProvider<T>> mProviders = new ArrayList<>();
    private IViewProvider<T> mDefaultProvider;

    public ProviderManager(List<IViewProvider<T>> providers) {
        mProviders.addAll(providers);
    }

    public void setDefaultProvider(IViewProvider<T> provider) {
        mDefaultProvider = provider;
    }

    public void replaceProvider(Class oldProviderClass, IViewProvider<T> provider) {
        for (int i = 0; i < mProviders.size(); i++) {
            if (mProviders.get(i).getClass() == oldProviderClass) {
                mProviders.set(i, provider);
                return;
            }
        }
    }

    /** The item's view type: its provider's place, the default provider's after them all. */
    public int getItemViewType(T item, int position) {
        for (int i = 0; i < mProviders.size(); i++) {
            if (mProviders.get(i).isItemViewType(item)) {
                return i;
            }
        }
        return mProviders.size();
    }

    public IViewProvider<T> getProvider(int viewType) {
        return viewType < mProviders.size() ? mProviders.get(viewType) : mDefaultProvider;
    }
}
