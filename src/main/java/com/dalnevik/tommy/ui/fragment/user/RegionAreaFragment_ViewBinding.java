/*
 * Assigns the four views RegionAreaFragment needs from source into its fields and clears them
 * again on unbind. No click listeners are attached here, since the fragment sets its own in init.
 */
package com.dalnevik.tommy.ui.fragment.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnevik.tommy.R;
import com.dalnevik.tommy.weight.view.AssortView;
import com.dalnevik.tommy.weight.view.TitleBar;

public class RegionAreaFragment_ViewBinding implements Unbinder {
    private RegionAreaFragment target;

    @UiThread
    public RegionAreaFragment_ViewBinding(RegionAreaFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException when the id is missing or the view has another
        // type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.assortView = Utils.findRequiredViewAsType(source, R.id.assort_view, "field 'assortView'", AssortView.class);
        target.textAssort = Utils.findRequiredViewAsType(source, R.id.text_assort, "field 'textAssort'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegionAreaFragment target = this.target;
        // A second unbind throws, because target is cleared before the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.recyclerView = null;
        target.assortView = null;
        target.textAssort = null;
    }
}
