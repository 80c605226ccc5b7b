// Stand-in for the B4A FreeRV library's com.aghajari.freerv.Amir_RVAdapter, an androidx RecyclerView adapter run by B4A subs.
package com.aghajari.freerv;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

/**
 * Raises, at once, <prefix>_getitemcount (its int is the item count), <prefix>_oncreateviewholder(holder, viewType)
 * and <prefix>_onbindviewholder(holder, position); the holder is a panel the sub fills (LoadLayout).
 */
@BA.ShortName("Amir_RVAdapter")
public class Amir_RVAdapter extends AbsObjectWrapper<Amir_RVAdapter.Adapter> {
    /** The list ends after the last item (the only mode). */
    public static final int LOOP_NEVER = 0;

    public void Initialize(BA ba, String eventPrefix, int loopMode) {
        setObject(new Adapter(ba, eventPrefix.toLowerCase(BA.cul)));
    }

    public static class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final BA ba;
        private final String prefix;

        Adapter(BA ba, String prefix) {
            this.ba = ba;
            this.prefix = prefix;
        }

        @Override
        public int getItemCount() {
            Object count = ba == null ? null : ba.raiseEvent2(this, true, prefix + "_getitemcount", false);
            return count instanceof Number ? ((Number) count).intValue() : 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            BALayout item = new BALayout(parent.getContext());
            RecyclerView.LayoutManager lm = ((RecyclerView) parent).getLayoutManager();
            boolean vertical = lm != null && lm.canScrollVertically();
            item.setLayoutParams(new RecyclerView.LayoutParams(
                    vertical && parent.getWidth() > 0 ? parent.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT,
                    !vertical && parent.getHeight() > 0 ? parent.getHeight() : ViewGroup.LayoutParams.WRAP_CONTENT));
            ba.raiseEvent2(this, true, prefix + "_oncreateviewholder", false, holder(item), viewType);
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ba.raiseEvent2(this, true, prefix + "_onbindviewholder", false, holder((ViewGroup) holder.itemView), position);
        }

        private static PanelWrapper holder(ViewGroup view) {
            return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), view);
        }
    }
}
