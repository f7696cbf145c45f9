// Replacement for chaychan MultipleItemRvAdapter: the item providers by view type.
package com.chaychan.adapter;

import android.util.SparseArray;

public class ProviderDelegate {
    private final SparseArray<BaseItemProvider> providers = new SparseArray<>();

    public void registerProvider(BaseItemProvider provider) {
        providers.put(provider.viewType(), provider);
    }

    public SparseArray<BaseItemProvider> getProviders() {
        return providers;
    }
}
