/*
 * Lays out a RecyclerView as an optional header at position 0, then the data rows, then an
 * optional footer, so every data position is shifted by headerCount. A data row's view type is the
 * index of the first ViewTypeHandler whose validator accepts its item. The header and footer use
 * negative types, so onCreateViewHolder can tell them apart and call the matching provider.
 * onBindViewHolder works out the type again to decide whether to bind a data item or Unit. The
 * visibility setters change their flag before notifying, so the positions they report come from
 * the new item count.
 */
package com.brinorio.qrcode.tocase.base.adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A multi-type adapter with an optional header row before the data and an optional footer row after
 * it (e.g. a pagination row). The footer is hidden until {@link #setFooterVisible(boolean)} shows it.
 */
public class HeaderFooterRecyclerViewAdapter<T> extends RecyclerView.Adapter<SimpleViewHolder<?>> {
    /**
     * Negative, so these can never clash with handler indices, which start at 0.
     */
    private static final int TYPE_HEADER = -1;
    private static final int TYPE_FOOTER = -2;

    /**
     * Never null: the constructor and setData both replace null with an empty list.
     */
    private List<? extends T> data;
    private final Function2<? super Integer, ? super T, Long> idProvider;
    private final Function1<? super ViewGroup, ? extends SimpleViewHolder<?>> headerProvider;
    private final Function1<? super ViewGroup, ? extends SimpleViewHolder<?>> footerProvider;
    /**
     * Order matters: the first handler whose validator accepts an item wins, and its array index
     * becomes the view type.
     */
    private final ViewTypeHandler<T, ?>[] typeHandlers;
    private boolean headerVisible;
    private boolean footerVisible;

    @SafeVarargs
    public HeaderFooterRecyclerViewAdapter(List<? extends T> data,
                                           Function2<? super Integer, ? super T, Long> idProvider,
                                           Function1<? super ViewGroup, ? extends SimpleViewHolder<?>> headerProvider,
                                           Function1<? super ViewGroup, ? extends SimpleViewHolder<?>> footerProvider,
                                           ViewTypeHandler<T, ?>... typeHandlers) {
        this.data = data == null ? Collections.emptyList() : data;
        this.idProvider = idProvider;
        this.headerProvider = headerProvider;
        this.footerProvider = footerProvider;
        this.typeHandlers = typeHandlers;
        // The header starts shown exactly when a header provider exists; the footer always starts
        // hidden.
        this.headerVisible = headerProvider != null;
        // Stable ids are on only when an id provider is given.
        setHasStableIds(idProvider != null);
    }

    @SuppressWarnings("unchecked")
    public HeaderFooterRecyclerViewAdapter(List<? extends T> data,
                                           Function2<? super Integer, ? super T, Long> idProvider,
                                           Function1<? super ViewGroup, ? extends SimpleViewHolder<?>> headerProvider,
                                           Function1<? super ViewGroup, ? extends SimpleViewHolder<?>> footerProvider,
                                           Function1<? super ViewGroup, ? extends SimpleViewHolder<T>> viewHolderProvider) {
        // Wraps the single holder factory in one handler whose validator accepts every item, so
        // all data rows get view type 0; the double cast only reconciles the generic types.
        this(data, idProvider, headerProvider, footerProvider,
                new ViewTypeHandler<T, T>(el -> true, (Function1<ViewGroup, SimpleViewHolder<? extends T>>) (Function1<?, ?>) viewHolderProvider, null));
    }

    public List<? extends T> getData() { return data; }

    /**
     * Issues no notify call itself.
     */
    public void setData(List<? extends T> data) { this.data = data == null ? Collections.emptyList() : data; }

    public boolean isFooterVisible() { return footerVisible; }

    public boolean getFooterVisible() { return footerVisible; }

    public void setFooterVisible(boolean visible) {
        // Ignored when there is no footer provider, so footerVisible only becomes true when
        // onCreateViewHolder has a provider to call; setHeaderVisible applies the same guard.
        if (footerVisible == visible || footerProvider == null) return;
        footerVisible = visible;
        // The flag is already updated here. With a header and 3 items, showing gives a count of 5
        // and inserts at 4, while hiding gives a count of 4 and removes at 4.
        if (visible) notifyItemInserted(getItemCount() - 1); else notifyItemRemoved(getItemCount());
    }

    public boolean isHeaderVisible() { return headerVisible; }

    public void setHeaderVisible(boolean visible) {
        if (headerVisible == visible || headerProvider == null) return;
        headerVisible = visible;
        if (visible) notifyItemInserted(0); else notifyItemRemoved(0);
    }

    private int headerCount() { return headerVisible ? 1 : 0; }

    /**
     * Takes an index into data, not an adapter position; callers subtract headerCount first.
     */
    public T getItemAt(int pos) { return data.get(pos); }

    @Override
    public int getItemCount() { return headerCount() + data.size() + (footerVisible ? 1 : 0); }

    @Override
    public int getItemViewType(int position) {
        if (headerVisible && position == 0) return TYPE_HEADER;
        // Example: with a header and 2 items, position 3 gives index 2, which is past the data and
        // so is the footer.
        int index = position - headerCount();
        if (index >= data.size()) return TYPE_FOOTER;
        T item = getItemAt(index);
        for (int i = 0; i < typeHandlers.length; i++) {
            if (typeHandlers[i].getTypeValidator().invoke(item)) return i;
        }
        throw new IllegalStateException("Unregistered type for item at index: " + index);
    }

    @Override
    public long getItemId(int position) {
        int index = position - headerCount();
        // The header (index -1) and footer positions have no item, so they get NO_ID.
        if (idProvider == null || index < 0 || index >= data.size()) return RecyclerView.NO_ID;
        return idProvider.invoke(index, getItemAt(index));
    }

    @NonNull
    @Override
    public SimpleViewHolder<?> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) return headerProvider.invoke(parent);
        if (viewType == TYPE_FOOTER) return footerProvider.invoke(parent);
        return typeHandlers[viewType].getViewHolderProvider().invoke(parent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull SimpleViewHolder<?> holder, int position) {
        int type = getItemViewType(position);
        // Header and footer rows have no data item, so they are bound with Unit.
        if (type == TYPE_HEADER || type == TYPE_FOOTER) {
            ((SimpleViewHolder<Object>) holder).bindHolder(kotlin.Unit.INSTANCE, null);
        } else {
            ((SimpleViewHolder<Object>) holder).bindHolder(getItemAt(position - headerCount()), null);
        }
    }
}
