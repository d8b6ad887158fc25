/*
 * Routes row taps the same way as ItemClickSupport, but with the forwarders and the attach
 * listener written as named inner classes. Field initializers create all three before the
 * constructor body runs, so childAttachListener is already set when the constructor registers it.
 * attach reuses the instance stored in the RecyclerView's tag under the key ItemClickSupport also
 * uses, so only one of the two classes can be attached to a given RecyclerView.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import peldetro.icaller.screen.app.R;

public class ItemClickSupport2 {
    private final RecyclerView recyclerView;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    private View.OnClickListener clickForwarder = new ClickForwarder();
    private View.OnLongClickListener longClickForwarder = new LongClickForwarder();

    /**
     * Non-static inner class, so each tap reads the outer instance's current itemClickListener; a
     * listener replaced later takes effect on rows that already carry this forwarder.
     */
    class ClickForwarder implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
                // The value of holder.getAdapterPosition() is passed on as the position argument.
                itemClickListener.onItemClick(recyclerView, holder.getAdapterPosition(), v);
            }
        }
    }

    class LongClickForwarder implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            boolean consumed = false;
            if (itemLongClickListener != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
                // The listener's boolean is returned to the view system; with no listener the long
                // press is left unconsumed.
                consumed = itemLongClickListener.onItemLongClick(recyclerView, holder.getAdapterPosition(), v);
            }
            return consumed;
        }
    }

    private RecyclerView.OnChildAttachStateChangeListener childAttachListener = new ChildAttachListener();


    private ItemClickSupport2(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.recyclerView.setTag(R.id.item_click_support, this);
        this.recyclerView.addOnChildAttachStateChangeListener(childAttachListener);
    }

    public static ItemClickSupport2 attach(RecyclerView view) {
        // If the tag holds an ItemClickSupport instead, this cast throws ClassCastException.
        ItemClickSupport2 support = (ItemClickSupport2) view.getTag(R.id.item_click_support);
        if (support == null) {
            support = new ItemClickSupport2(view);
        }
        return support;
    }


    public ItemClickSupport2 setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
        return this;
    }



    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, int position, View v);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(RecyclerView recyclerView, int position, View v);
    }

    class ChildAttachListener implements RecyclerView.OnChildAttachStateChangeListener {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // Checked when each row attaches. A row attached while the listener is still null gets
            // no forwarder until it is attached again.
            if (itemClickListener != null) {
                view.setOnClickListener(clickForwarder);
            }
            if (itemLongClickListener != null) {
                view.setOnLongClickListener(longClickForwarder);
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {

        }
    }
}
