/*
 * Turns taps on a RecyclerView's rows into callbacks that carry the row's adapter position. attach
 * keeps one helper per RecyclerView in the view's tag. The constructor registers an attach
 * listener that puts the forwarding listeners on each row as it attaches, and the forwarders
 * resolve the row to its ViewHolder. Forwarders are installed only at attach time, so a listener
 * set while rows are already shown reaches only rows attached after that.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import peldetro.icaller.screen.app.R;

public class ItemClickSupport {
    private final RecyclerView recyclerView;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    private View.OnClickListener clickForwarder = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // v is the row view that carries the forwarder, so getChildViewHolder resolves it
                // directly.
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
                // holder.getAdapterPosition() is what reaches the listener as the position argument.
                itemClickListener.onItemClick(recyclerView, holder.getAdapterPosition(), v);
            }
        }
    };
    
    private View.OnLongClickListener longClickForwarder = new View.OnLongClickListener() {
        
        @Override
        public boolean onLongClick(View v) {
            boolean consumed = false;
            if (itemLongClickListener != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
                // The listener's return value decides whether the long press is consumed; with no
                // listener it is not consumed.
                consumed = itemLongClickListener.onItemLongClick(recyclerView, holder.getAdapterPosition(), v);
            }
            return consumed;
        }
    };
    
    private RecyclerView.OnChildAttachStateChangeListener childAttachListener = new RecyclerView.OnChildAttachStateChangeListener() {


        @Override
        public void onChildViewAttachedToWindow(View view) {
            if (itemClickListener != null) {
                // Rows are recycled and attached again, so the forwarder is set on each attach.
                view.setOnClickListener(clickForwarder);
            }
            if (itemLongClickListener != null) {
                view.setOnLongClickListener(longClickForwarder);
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {

        }
    };


    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // attach finds an existing helper through this tag. ItemClickSupport2 uses the same key,
        // so the cast in attach fails if that class was attached first.
        this.recyclerView.setTag(R.id.item_click_support, this);
        this.recyclerView.addOnChildAttachStateChangeListener(childAttachListener);
    }

    public static ItemClickSupport attach(RecyclerView view) {
        ItemClickSupport support = (ItemClickSupport) view.getTag(R.id.item_click_support);
        if (support == null) {
            support = new ItemClickSupport(view);
        }
        return support;
    }


    /**
     * Returns this so calls chain, e.g. attach(list).setOnItemClickListener(l).
     */
    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
        return this;
    }



    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, int position, View v);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(RecyclerView recyclerView, int position, View v);
    }
}
