/*
 * Adapts a list of items to a RecyclerView with an optional header row, empty-state row and
 * load-more footer. It turns adapter positions into data indexes by subtracting the header count,
 * which is 0 or 1. Every data edit goes through this class, so each change is followed by the
 * matching notify call. Changes that turn the list empty or non-empty use a full refresh, because
 * the empty row and footer may appear or go. Holders are built reflectively when first needed, and
 * the load-more module is created lazily and calls back through onLoadMoreViewChanged.
 */
package com.vallato.framework.pull.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.framework.R;
import com.vallato.framework.pull.holder.BaseViewHolder;
import com.vallato.framework.pull.listener.OnItemClickListener;
import com.vallato.framework.pull.listener.OnItemLongClickListener;
import com.vallato.framework.pull.more.BaseLoadMoreModule;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over a list of T. Rows, top to bottom: one header row holding every view
 * given to addHeaderView, then the items (or the empty view while the list is empty and useEmpty
 * is on), then the load-more footer while the load-more module has a listener and the list has
 * items.
 * <p>
 * Item holders are built by reflection from the VH type argument, with a (View) constructor, or
 * (adapter, View) for an inner class of the adapter. Positions given to initHolder, getItem and the
 * click listeners are indexes into the data list, not adapter positions.
 *
 * @param <T>  item type
 * @param <VH> item holder type
 */
public abstract class BaseHolderAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * The three row types differ from 0, which getItemViewType returns for ordinary items.
     */
    private static final int HEADER_VIEW = 0x10000111;
    private static final int LOAD_MORE_VIEW = 0x10000222;
    private static final int EMPTY_VIEW = 0x10000555;

    /**
     * May be the caller's own list after setNewInstance, so the two share one object.
     */
    private List<T> data = new ArrayList<>();

    private Context context;

    private RecyclerView recyclerView;

    /**
     * One vertical layout holds every header, so all headers together form a single row.
     */
    private LinearLayout headerLayout;

    /**
     * A wrapper whose only child is the current empty view.
     */
    private FrameLayout emptyLayout;

    private boolean useEmpty = true;

    private OnItemClickListener onItemClickListener;

    private OnItemLongClickListener onItemLongClickListener;

    private BaseLoadMoreModule loadMoreModule;

    /**
     * Cached result of getHolderClass, so the class hierarchy is walked only once.
     */
    private Class<?> holderClass;

    /**
     * 列表项布局
     */
    protected abstract int getLayoutId();

    /**
     * 绑定列表项
     *
     * @param position index of item in the data list
     */
    protected abstract void initHolder(VH holder, T item, int position);

    /**
     * The recycler's context once attached, or the parent's context of the first holder created.
     */
    public Context getContext() {
        return context;
    }

    /**
     * Null until the adapter is attached to a RecyclerView.
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public List<T> getData() {
        return data;
    }

    /**
     * Replaces the list with a copy of data (empty for null) and redraws everything.
     */
    public void setData(List<T> data) {
        // Copied, so later changes to the caller's list don't reach the adapter without a notify.
        this.data = data == null ? new ArrayList<>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    /**
     * Replaces the item at index and redraws its row.
     */
    public void setData(int index, T item) {
        if (index < 0 || index >= data.size()) {
            return;
        }
        data.set(index, item);
        // Adapter position is the index plus the header row: with a header, index 2 is row 3.
        notifyItemChanged(index + getHeaderLayoutCount());
    }

    /**
     * Uses the given list itself as the data, unless it is not a java.util.ArrayList, which is
     * copied so that later additions work.
     */
    public void setNewInstance(List<T> list) {
        if (list == null) {
            data = new ArrayList<>();
        } else if (list instanceof ArrayList) {
            // Adapter and caller now share this list. Changes made directly on it show up here,
            // but only the adapter's own methods notify the RecyclerView.
            data = list;
        } else {
            data = new ArrayList<>(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Same as setNewInstance.
     */
    public void setNewData(List<T> list) {
        setNewInstance(list);
    }

    /**
     * Keeps the current list object and replaces its contents with list (cleared for null).
     */
    public void setList(Collection<? extends T> list) {
        // When list is the current data object, clearing it first would also empty the source, so
        // only the refresh runs.
        if (list != data) {
            data.clear();
            if (list != null) {
                data.addAll(list);
            }
        }
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        // With a header, 3 items and the footer this gives 1 + 3 + 1 = 5. With a header and the
        // empty view it gives 1 + 1, plus 1 if the module reports a footer.
        int count = getHeaderLayoutCount();
        if (hasEmptyView()) {
            count++;
        } else {
            count += data.size();
        }
        if (getLoadMoreModule().hasLoadMoreView()) {
            count++;
        }
        return count;
    }

    public void addData(T item) {
        boolean wasEmpty = data.isEmpty();
        data.add(item);
        // The first item replaces the empty row and may bring the footer, so a single insert would
        // not describe the change.
        if (wasEmpty) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(data.size() - 1 + getHeaderLayoutCount());
        }
    }

    /**
     * Inserts the item at index; an index past the end appends.
     */
    public void addData(int index, T item) {
        boolean wasEmpty = data.isEmpty();
        // Out-of-range indexes are pulled in: -3 becomes 0, and 99 with 5 items becomes 5.
        int at = Math.max(0, Math.min(index, data.size()));
        data.add(at, item);
        if (wasEmpty) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(at + getHeaderLayoutCount());
        }
    }

    public void addData(Collection<? extends T> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        boolean wasEmpty = data.isEmpty();
        int start = data.size();
        data.addAll(items);
        if (wasEmpty) {
            notifyDataSetChanged();
        } else {
            // The new items start right after the old last item, shifted by the header row.
            notifyItemRangeInserted(start + getHeaderLayoutCount(), items.size());
        }
    }

    /**
     * Removes the first item equal to item, if any.
     */
    public void remove(T item) {
        // Matches by equals, so only the first equal item goes.
        int index = data.indexOf(item);
        if (index >= 0) {
            removeAt(index);
        }
    }

    public void removeAt(int index) {
        if (index < 0 || index >= data.size()) {
            return;
        }
        data.remove(index);
        // The last item's row may turn into the empty row, so the whole list is refreshed.
        if (data.isEmpty()) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(index + getHeaderLayoutCount());
        }
    }

    /**
     * Empties the list.
     */
    public void clean() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Adds the view at the bottom of the header row, creating the row with the first header.
     */
    public void addHeaderView(View view) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(view.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Only the first header adds a row. Later headers grow the same view, so no further notify
        // is needed.
        boolean first = headerLayout.getChildCount() == 0;
        // A view without layout params gets full width and its natural height.
        if (view.getLayoutParams() == null) {
            headerLayout.addView(view, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            headerLayout.addView(view);
        }
        if (first) {
            notifyItemInserted(0);
        }
    }

    private int getHeaderLayoutCount() {
        return headerLayout != null && headerLayout.getChildCount() > 0 ? 1 : 0;
    }

    /**
     * The view shown instead of the items while the list is empty and useEmpty is on.
     */
    public void setEmptyView(View view) {
        boolean had = hasEmptyView();
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(view.getContext());
            // RecyclerView.LayoutParams because this wrapper itself becomes the row view.
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Only one empty view is kept at a time.
        emptyLayout.removeAllViews();
        // A view can have only one parent, so it is taken out of its old one before being added.
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        emptyLayout.addView(view);
        // Refreshes when the empty row was shown before or is shown now.
        if (had || hasEmptyView()) {
            notifyDataSetChanged();
        }
    }

    /**
     * Inflates the layout as the empty view. Needs the adapter to be attached, or a context from
     * an earlier holder.
     */
    public void setEmptyView(@LayoutRes int layoutResId) {
        Context inflateContext = recyclerView != null ? recyclerView.getContext() : context;
        if (inflateContext == null) {
            throw new IllegalStateException("setEmptyView(int) needs the adapter attached to a RecyclerView");
        }
        FrameLayout parent = new FrameLayout(inflateContext);
        // Inflated against a throwaway parent without attaching, so the XML layout params are kept
        // for the FrameLayout wrapper.
        View view = LayoutInflater.from(inflateContext).inflate(layoutResId, parent, false);
        setEmptyView(view);
    }

    public boolean isUseEmpty() {
        return useEmpty;
    }

    public void setUseEmpty(boolean useEmpty) {
        boolean had = hasEmptyView();
        this.useEmpty = useEmpty;
        // Refreshes only when the empty row actually appears or goes.
        if (had != hasEmptyView()) {
            notifyDataSetChanged();
        }
    }

    private boolean hasEmptyView() {
        // All four must hold: the flag is on, the list is empty, the wrapper exists and it has a
        // child.
        return useEmpty && data.isEmpty() && emptyLayout != null && emptyLayout.getChildCount() > 0;
    }

    public BaseLoadMoreModule getLoadMoreModule() {
        if (loadMoreModule == null) {
            loadMoreModule = new BaseLoadMoreModule(this);
        }
        return loadMoreModule;
    }

    /**
     * Ends a load-more round: true when more pages may follow, false when this was the last.
     */
    public void loadMoreComplete(boolean hasMore) {
        if (hasMore) {
            getLoadMoreModule().loadMoreComplete();
        } else {
            getLoadMoreModule().loadMoreEnd();
        }
    }

    /**
     * Adapter position of the footer row; only meaningful while it is shown.
     */
    public int getLoadMoreViewPosition() {
        // The last row: with 5 rows, position 4.
        return getItemCount() - 1;
    }

    /**
     * Called by the load-more module when its listener changes whether the footer row exists.
     */
    public void onLoadMoreViewChanged(boolean had, boolean has) {
        // The footer's presence has already changed, so getItemCount already reflects it.
        if (had == has) {
            return;
        }
        if (has) {
            // An added footer is the new last row.
            notifyItemInserted(getItemCount() - 1);
        } else {
            // The removed footer sat at the old last position, which equals the new count: 5 rows
            // become 4, and row 4 is removed.
            notifyItemRemoved(getItemCount());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        int headerCount = getHeaderLayoutCount();
        // With a header, position 0 is the header row.
        if (position < headerCount) {
            return HEADER_VIEW;
        }
        if (hasEmptyView()) {
            // While the empty row shows, any row after it can only be the footer.
            return position == headerCount ? EMPTY_VIEW : LOAD_MORE_VIEW;
        }
        // With a header and 3 items, positions 1 to 3 are items (type 0) and position 4 is the
        // footer.
        return position - headerCount < data.size() ? 0 : LOAD_MORE_VIEW;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Filled here so setEmptyView(int) can inflate before the adapter is attached.
        if (context == null) {
            context = parent.getContext();
        }
        switch (viewType) {
            case HEADER_VIEW:
                return new BaseViewHolder(detach(headerLayout));
            case EMPTY_VIEW:
                return new BaseViewHolder(detach(emptyLayout));
            case LOAD_MORE_VIEW:
                // Each footer holder inflates its own view, unlike the shared header and empty
                // views.
                return new BaseViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.pull_view_load_more, parent, false));
            default:
                View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
                VH holder = createHolder(view);
                bindClickListeners(holder);
                return holder;
        }
    }

    /**
     * The header and empty rows reuse one view, which may still sit in an old holder's parent.
     */
    private static View detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        return view;
    }

    /**
     * Listeners are attached when the holder is made, so only those set before that take effect;
     * item views that set their own click listener are left alone when no listener is set.
     */
    private void bindClickListeners(VH holder) {
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int position = holder.getBindingAdapterPosition();
                // Checked again at click time, so clearing a listener later makes existing holders
                // ignore clicks. NO_POSITION covers a holder whose row is being removed.
                if (position == RecyclerView.NO_POSITION || onItemClickListener == null) {
                    return;
                }
                onItemClickListener.onItemClick(this, v, position - getHeaderLayoutCount());
            });
        }
        if (onItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                int position = holder.getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION || onItemLongClickListener == null) {
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
                return onItemLongClickListener.onItemLongClick(this, v, position - getHeaderLayoutCount());
            });
        }
    }

    @SuppressWarnings("unchecked")
    private VH createHolder(View view) {
        Class<?> clazz = getHolderClass();
        try {
            // A non-static inner class's constructor takes the enclosing instance first, so this
            // adapter is passed along with the view.
            if (clazz.isMemberClass() && !Modifier.isStatic(clazz.getModifiers())) {
                Constructor<?> constructor = clazz.getDeclaredConstructor(clazz.getDeclaringClass(), View.class);
                constructor.setAccessible(true);
                return (VH) constructor.newInstance(this, view);
            }
            Constructor<?> constructor = clazz.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return (VH) constructor.newInstance(view);
        } catch (ReflectiveOperationException e) {
            // A constructor that throws arrives wrapped in InvocationTargetException, so its cause
            // is unwrapped. Runtime exceptions are rethrown unchanged and checked ones are
            // wrapped.
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException("Cannot create " + clazz.getName(), cause);
        }
    }

    /**
     * The first type argument, up the superclass chain, that is a BaseViewHolder class.
     */
    private Class<?> getHolderClass() {
        if (holderClass != null) {
            return holderClass;
        }
        Class<?> clazz = getClass();
        while (clazz != null && clazz != Object.class) {
            Type type = clazz.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                // Only concrete arguments count. A type variable, as in a subclass that is itself
                // still generic, is neither a Class nor a ParameterizedType, so the search moves
                // up to the superclass.
                for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                    Class<?> raw = null;
                    if (argument instanceof Class) {
                        raw = (Class<?>) argument;
                    } else if (argument instanceof ParameterizedType
                            && ((ParameterizedType) argument).getRawType() instanceof Class) {
                        raw = (Class<?>) ((ParameterizedType) argument).getRawType();
                    }
                    if (raw != null && BaseViewHolder.class.isAssignableFrom(raw)) {
                        holderClass = raw;
                        return raw;
                    }
                }
            }
            clazz = clazz.getSuperclass();
        }
        // With no holder type argument found, plain BaseViewHolder is built through its View
        // constructor.
        holderClass = BaseViewHolder.class;
        return holderClass;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
            case EMPTY_VIEW:
                // These views are built once and carry no per-position data to bind.
                break;
            case LOAD_MORE_VIEW:
                getLoadMoreModule().bindFooter(holder.itemView);
                break;
            default:
                int index = position - getHeaderLayoutCount();
                // The cast holds because every item holder comes from createHolder.
                initHolder((VH) holder, data.get(index), index);
                break;
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        this.context = recyclerView.getContext();
        // The wrapping happens only if the layout manager is set before the adapter is attached.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager gridManager = (GridLayoutManager) manager;
            GridLayoutManager.SpanSizeLookup itemLookup = gridManager.getSpanSizeLookup();
            // Header, empty and footer rows take the full width; items keep the manager's lookup.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (type == HEADER_VIEW || type == EMPTY_VIEW || type == LOAD_MORE_VIEW) {
                        return gridManager.getSpanCount();
                    }
                    return itemLookup.getSpanSize(position);
                }
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Cleared only when it is the recycler that was stored. The context is kept for later
        // inflation.
        if (this.recyclerView == recyclerView) {
            this.recyclerView = null;
        }
    }
}
